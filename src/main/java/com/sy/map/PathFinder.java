package com.sy.map;

import javax.microedition.b.p;

/**
 * The angle, in degrees, from a start point to an end point; 0 points right and 90 down.
 */
public final class PathFinder {

	private p start = new p();
	private p end = new p();

	public final void setStart(p start) {
		this.start = start;
	}

	public final void setEnd(p end) {
		this.end = end;
	}

	public final double getAngle() {
		double angle = Math.toDegrees(Math.atan2(end.b - start.b, end.a - start.a));
		return angle < 0 ? angle + 360 : angle;
	}
}
