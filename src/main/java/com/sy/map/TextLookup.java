/*
 * Returns the int that a() gives for the table's b entry keyed by keyPrefix joined with the column
 * number.
 */
package com.sy.map;

public final class TextLookup {
	private String keyPrefix;

	javax.microedition.b.a.a.g table;

	public TextLookup(javax.microedition.b.a.a.g table) {
		this.table = table;
	}

	public final int lookup(int col) {
		return table.b(keyPrefix + col).a();
	}
}
