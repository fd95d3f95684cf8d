package com.sy.android;

import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * The touch pad of play: a press on the screen's left side walks the hero toward the point from
 * the pad's centre (the direction keys that his input takes), one on the right side attacks, and
 * a release stops. Also the selection cursor that lists draw over their chosen row.
 */
public final class SelectionCursor {

	public static final int CENTER_X = 100, CENTER_Y = 380, RADIUS = 80;

	private int key = -1;

	/** The pad of the screen's play. */
	public SelectionCursor(GameScreen screen) {
	}

	public final void onPress(p point) {
		int pressed;
		if (point.a < r.bs / 2) {
			int dx = point.a - CENTER_X;
			int dy = point.b - CENTER_Y;
			if (Math.abs(dx) > Math.abs(dy)) {
				pressed = dx < 0 ? 2 : 3;
			} else {
				pressed = dy < 0 ? 0 : 1;
			}
		} else {
			pressed = 4;
		}
		if (key != pressed) {
			onRelease(point);
			key = pressed;
			GameScreen.player.input.keyPressed(key);
		}
	}

	public final void onRelease(p point) {
		if (key >= 0) {
			GameScreen.player.input.keyReleased(key);
			key = -1;
		}
	}

	/** Outlines the pad while a direction is held. */
	public final void draw(n g) {
		if (key >= 0 && key < 4) {
			g.a(16776960);
			g.c(CENTER_X - RADIUS, CENTER_Y - RADIUS, RADIUS * 2, RADIUS * 2);
		}
	}

	/** A yellow marker pointing down at x, y. */
	public static void draw(n g, int x, int y) {
		g.a(16776960);
		g.b(x - 6, y - 8, x + 6, y - 8);
		g.b(x - 6, y - 8, x, y);
		g.b(x + 6, y - 8, x, y);
	}
}
