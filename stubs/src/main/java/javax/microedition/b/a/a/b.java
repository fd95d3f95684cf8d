// Stand-in for the framework's javax.microedition.b.a.a.b (a script runner), written for this project.
package javax.microedition.b.a.a;

import java.util.ArrayList;
import java.util.List;
import javax.microedition.a.d;

/** The runner's loop; the engine (g) loads scripts and runs their commands. */
public abstract class b {
	List<f> script = new ArrayList<>();
	/** The index of the next command. */
	int next;
	private f current = new f("", new String[0], null);
	private boolean paused;
	/** a() calls still to wait through. */
	int waits;

	/** Loads a script from the archive (or the classpath). */
	public abstract void a(String script, d archive);

	/** Starts cmds from the top. */
	void load(List<f> cmds) {
		script = cmds;
		next = 0;
		waits = 0;
		paused = false;
	}

	/** Runs commands until one pauses or waits, or the script ends. */
	public void a() {
		if (paused) {
			return;
		}
		if (waits > 0) {
			waits--;
			return;
		}
		while (next < script.size() && !paused && waits == 0) {
			current = script.get(next++);
			run(current);
		}
	}

	/** Runs one command. */
	abstract void run(f cmd);

	/** The current command's fields. */
	public f b() { return current; }

	/** Resumes. */
	public void d() { paused = false; }

	/** Pauses: the script waits until d(). */
	public void e() { paused = true; }

	/** True once the script is done (and when none is loaded). */
	public boolean h() { return next >= script.size() && !paused && waits == 0; }
}
