// Stand-in for the framework's javax.microedition.a.e (the log), written for this project.
package javax.microedition.a;

public class e {
	/** A log line on stderr. */
	public static void b(String tag, String msg) { System.err.println("[" + tag + "] " + msg); }
}
