// Stand-in for the framework's javax.microedition.b.a.a.c (an object that owns a script), written for this project.
package javax.microedition.b.a.a;

public interface c {
	/** A numbered command of the object's script: script.b() holds its fields. */
	void a(b script, int code);

	/** Reads (op 0) or writes one int field, field.b, for saving. */
	void a(i field, int op);
}
