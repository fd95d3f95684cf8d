// Stand-in for the framework's javax.microedition.c.c (sound effects), written for this project: it plays nothing.
package javax.microedition.c;

public class c {
	public c() {
	}

	public c(String name) {
	}

	/** Adds an effect. */
	public void a(String name) {}

	/** Plays (nothing is heard). */
	public void b() {}

	/** Plays the named effect (nothing is heard). */
	public void b(String name) {}
}
