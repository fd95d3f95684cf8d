// Stand-in for the framework's javax.microedition.b.a.a.f (the fields of one script command), written for this project.
package javax.microedition.b.a.a;

import java.util.regex.Pattern;
import javax.microedition.b.j;
import javax.microedition.b.l;
import javax.microedition.b.p;

/** One command line, "name field|field|...". */
public class f {
	final String name;
	private final String[] fields;
	private final g engine;

	f(String name, String[] fields, g engine) {
		this.name = name;
		this.fields = fields;
		this.engine = engine;
	}

	/** Field i's text; "" when missing. */
	public String c(int i) { return i >= 0 && i < fields.length ? fields[i] : ""; }

	/** The field count. */
	public int c() { return fields.length; }

	public int b(int i, int def) { return j.num(c(i), def); }

	/** True for "1" or "true". */
	public boolean g(int i) { return j.flag(c(i)); }

	/** Field i as a point "x,y". */
	public p a(int i) {
		int[] v = a(i, 2);
		return new p(v[0], v[1]);
	}

	/** Field i as a vector "x,y". */
	public l b(int i) {
		int[] v = a(i, 2);
		return new l(v[0], v[1]);
	}

	/** The first n comma-separated ints of field i; 0 for missing ones. */
	public int[] a(int i, int n) { return a(i, n, 0); }

	/** The first n comma-separated ints of field i; def for missing ones. */
	public int[] a(int i, int n, int def) {
		String[] parts = f(i);
		int[] v = new int[n];
		for (int k = 0; k < n; k++) {
			v[k] = k < parts.length ? j.num(parts[k], def) : def;
		}
		return v;
	}

	/** Field i split at ','; none when the field is empty. */
	public String[] f(int i) { return c(i).isEmpty() ? new String[0] : c(i).split(",", -1); }

	/** Field 0 split at sep, or at ',' when sep is empty. */
	public String[] a(String sep) { return c(0).split(Pattern.quote(sep.isEmpty() ? "," : sep), -1); }

	/** The engine running this command. */
	public g f() { return engine; }

	@Override
	public String toString() { return name + " " + String.join("|", fields); }
}
