// Stand-in for the framework's javax.microedition.b.h (a number font: a strip of the digits 0 to 9), written for this project.
package javax.microedition.b;

public class h {
	private final o strip;
	private int spacing;
	private int lastWidth;

	public h(o strip) { this.strip = strip; }

	/** Extra pixels between digits. */
	public void a(int spacing) { this.spacing = spacing; }

	/** Draws value in decimal (a leading '-' is skipped) with its top-left at x, y. */
	public void a(n g, int x, int y, int value) {
		String digits = String.valueOf(Math.abs((long) value));
		if (strip == null) {
			lastWidth = 0;
			return;
		}
		int w = strip.d() / 10;
		for (int i = 0; i < digits.length(); i++) {
			g.a(strip, (digits.charAt(i) - '0') * w, 0, w, strip.e(), 0, x + i * (w + spacing), y);
		}
		lastWidth = digits.length() * (w + spacing) - spacing;
	}

	public void a(n g, p at, int value) { a(g, at.a, at.b, value); }

	/** The width of the number drawn last. */
	public int b() { return lastWidth; }
}
