// Stand-in for the framework's javax.microedition.b.l (a vector), written for this project.
package javax.microedition.b;

public class l {
	public int a, b;

	public l() {
	}

	public l(int x, int y) {
		a(x, y);
	}

	public void a(l o) { a(o.a, o.b); }

	public void a(int x, int y) {
		a = x;
		b = y;
	}
}
