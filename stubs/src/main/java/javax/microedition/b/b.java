// Stand-in for the framework's javax.microedition.b.b (start-up), written for this project.
package javax.microedition.b;

public class b {
	/** Start-up: makes sure the font exists. */
	public static void c() {
		if (r.bu == null) {
			r.bu = new m();
		}
	}
}
