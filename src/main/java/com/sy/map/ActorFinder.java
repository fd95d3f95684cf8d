package com.sy.map;

import com.sy.sprite.action.Actor;

import java.util.Vector;

import javax.microedition.b.p;

/**
 * Finds what stands at a point of the map, the source itself aside.
 */
public final class ActorFinder {

	/** A role whose feet cover the point. */
	public static Actor findActor(Actor source, p point) {
		return find(source, point, true);
	}

	/** Anything else in play that covers the point. */
	public static Actor findObstacle(Actor source, p point) {
		return find(source, point, false);
	}

	private static Actor find(Actor source, p point, boolean roles) {
		Vector actors = Registry.getActors();
		for (int i = 0; i < actors.size(); i++) {
			Actor actor = (Actor) actors.elementAt(i);
			if (actor != source && actor.isKind(0) == roles && actor.isShown() && actor.containsPoint(point)) {
				return actor;
			}
		}
		return null;
	}
}
