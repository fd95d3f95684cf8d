// Stand-in for the framework's javax.microedition.b.p (a point), written for this project.
package javax.microedition.b;

public class p {
	public int a, b;

	public p() {
	}

	public p(int x, int y) {
		c(x, y);
	}

	public p a() { return new p(a, b); }

	/** Translates by dx, dy. */
	public void a(int dx, int dy) { c(a + dx, b + dy); }

	/** True when both are 0 (an unset point). */
	public boolean b() { return a == 0 && b == 0; }

	/** A translated copy. */
	public p b(int dx, int dy) { return new p(a + dx, b + dy); }

	public void c(int x, int y) {
		a = x;
		b = y;
	}

	public void e(p o) { c(o.a, o.b); }

	/** The distance to o. */
	public int f(p o) { return (int) Math.hypot(a - o.a, b - o.b); }

	public int g(p o) { return Math.abs(a - o.a); }

	public int h(p o) { return Math.abs(b - o.b); }

	/** The vector this - o. */
	public l i(p o) { return new l(a - o.a, b - o.b); }

	@Override
	public String toString() { return "(" + a + "," + b + ")"; }
}
