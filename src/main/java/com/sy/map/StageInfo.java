package com.sy.map;

import javax.microedition.b.n;
import javax.microedition.b.o;

/**
 * The soft-key label strip: one label a row of its image (0 confirm, 1 back).
 */
public final class StageInfo {

	public int width;
	public int height;
	private o strip;

	public StageInfo(o strip) {
		this.strip = strip;
		width = strip.d();
		height = strip.e() / 2;
	}

	public final void drawLabel(n g, int x, int y, int label) {
		g.a(strip, 0, label * height, width, height, 0, x, y);
	}
}
