// Stand-in for the framework's javax.microedition.a.a (a table row), written for this project.
package javax.microedition.a;

import javax.microedition.b.j;

/** A table row: missing or empty cells read as 0, "" and false. */
public class a {
	private final String[] cells;

	a(String[] cells) {
		this.cells = cells;
	}

	public byte a(int col) { return (byte) d(col); }

	public String b(int col) { return col >= 0 && col < cells.length ? cells[col] : ""; }

	public int d(int col) { return j.num(b(col), 0); }

	/** True for "1" or "true". */
	public boolean e(int col) { return j.flag(b(col)); }
}
