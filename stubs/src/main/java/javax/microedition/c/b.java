// Stand-in for the framework's javax.microedition.c.b (music), written for this project: it keeps the state and plays nothing.
package javax.microedition.c;

public class b {
	private static boolean mute;
	private boolean playing;

	public b(String name) {
	}

	/** Plays, unless the mute flag is set. */
	public void b() { playing = !mute; }

	/** Stops. */
	public void c() { playing = false; }

	public boolean d() { return playing; }

	public static void a(boolean muted) { mute = muted; }

	/** The mute flag. */
	public static boolean a() { return mute; }
}
