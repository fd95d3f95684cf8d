// Stand-in for the framework's javax.microedition.b.a.a.i (one int field of a script object), written for this project.
package javax.microedition.b.a.a;

public class i {
	/** The field's index. */
	public int b;
	private int value;
	/** The engine and variable this cell is bound to (g.b(String)), or null for a plain cell. */
	g engine;
	String var;

	public int a() { return engine != null ? engine.a(var) : value; }

	public void a(int v) {
		if (engine != null) {
			engine.a(var, v);
		} else {
			value = v;
		}
	}
}
