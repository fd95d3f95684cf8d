// Stand-in for the framework's javax.microedition.a.c (a table), written for this project.
package javax.microedition.a;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A tab-separated UTF-8 text: the column names on the first line, then one row a line. */
public class c {
	/** The row count. */
	public int a;
	private final int columns;
	private final List<a> rows = new ArrayList<>();

	c(byte[] data) {
		String[] lines = new String(data, StandardCharsets.UTF_8).replace("\uFEFF", "").split("\r?\n");
		columns = lines[0].split("\t", -1).length;
		for (int i = 1; i < lines.length; i++) {
			if (!lines[i].isEmpty()) {
				rows.add(new a(lines[i].split("\t", -1)));
			}
		}
		a = rows.size();
	}

	/** The column count. */
	public int a() { return columns; }

	/** Row row; a missing row has no cells. */
	public a a(int row) { return row >= 0 && row < a ? rows.get(row) : new a(new String[0]); }

	public String a(int row, int col) { return a(row).b(col); }

	public byte b(int row, int col) { return a(row).a(col); }

	public short c(int row, int col) { return (short) a(row).d(col); }

	public int d(int row, int col) { return a(row).d(col); }
}
