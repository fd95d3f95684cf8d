// Stand-in for the framework's javax.microedition.b.q (a rectangle: x, y, width, height), written for this project.
package javax.microedition.b;

import java.io.DataInputStream;
import java.io.IOException;

public class q {
	public int a, b, c, d;

	public q() {
	}

	public q(int x, int y, int w, int h) {
		c(x, y);
		d(w, h);
	}

	/** Reads x, y, w, h as four ints. */
	public void a(DataInputStream s) throws IOException {
		c(s.readInt(), s.readInt());
		d(s.readInt(), s.readInt());
	}

	/** Reads x, y, w, h as four shorts. */
	public void b(DataInputStream s) throws IOException {
		c(s.readShort(), s.readShort());
		d(s.readShort(), s.readShort());
	}

	/** True when the two intersect. */
	public boolean a(q o) { return a < o.a + o.c && o.a < a + c && b < o.b + o.d && o.b < b + d; }

	/** Translates by o. */
	public void a(p o) { c(a + o.a, b + o.b); }

	public q b() { return new q(a, b, c, d); }

	/** True when pt lies inside. */
	public boolean b(p pt) { return pt.a >= a && pt.a <= a + c && pt.b >= b && pt.b <= b + d; }

	public void c(int x, int y) {
		a = x;
		b = y;
	}

	public void d(int w, int h) {
		c = w;
		d = h;
	}

	/** Outlines this rect moved by dx, dy in rgb and writes label at its top-left. */
	public void a(n g, int dx, int dy, int rgb, String label) {
		g.a(rgb);
		g.c(a + dx, b + dy, c, d);
		g.a(label, a + dx, b + dy, 0);
	}

	@Override
	public String toString() { return "[" + a + "," + b + "," + c + "," + d + "]"; }
}
