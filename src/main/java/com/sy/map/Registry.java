package com.sy.map;

import com.sy.role.Player;
import com.sy.sprite.action.Actor;
import com.sy.unit.Unit;

import java.util.Vector;

import javax.microedition.b.n;

/**
 * The actors in play. They are drawn in order of their feet, each through its paintSelf; those
 * that have finished or gone leave.
 */
public final class Registry {

	private static Vector actors = new Vector();

	public static void add(Actor actor) {
		if (!actors.contains(actor)) {
			actors.addElement(actor);
		}
	}

	/** By 0: the actor at that place in the list; by 1: the role with that id. */
	public static Actor get(int key, int by) {
		if (by == 0) {
			return key >= 0 && key < actors.size() ? (Actor) actors.elementAt(key) : null;
		}
		for (int i = 0; i < actors.size(); i++) {
			Actor actor = (Actor) actors.elementAt(i);
			if (actor.isKind(0) && ((Player) actor).id == key) {
				return actor;
			}
		}
		return null;
	}

	public static Vector getActors() {
		return actors;
	}

	public static void clear() {
		actors.removeAllElements();
	}

	/** Units drawn over the roles come last; the rest by their feet. */
	private static int layer(Actor actor) {
		return (actor instanceof Unit && ((Unit) actor).onTop ? 1 << 20 : 0) + actor.position.b;
	}

	public static void draw(n g) {
		Actor[] order = new Actor[actors.size()];
		actors.copyInto(order);
		java.util.Arrays.sort(order, (a, b) -> layer(a) - layer(b));
		for (int i = 0; i < order.length; i++) {
			order[i].paintSelf(g);
			if (order[i].isFinished() || !order[i].isShown()) {
				actors.removeElement(order[i]);
			}
		}
	}
}
