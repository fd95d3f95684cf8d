package com.sy.map;

import javax.microedition.b.l;

/**
 * The step vector, STEP pixels long, along an angle in degrees.
 */
public final class PathSolver {

	public static final int STEP = 8;

	private int angle;

	public final void setAngle(int angle) {
		this.angle = angle;
	}

	public final l getVector() {
		double radians = Math.toRadians(angle);
		return new l((int) Math.round(Math.cos(radians) * STEP), (int) Math.round(Math.sin(radians) * STEP));
	}
}
