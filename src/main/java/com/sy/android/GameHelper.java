/*
 * Static helpers over Registry: fetch entries by id, register actors only once they report
 * isLoaded, and create a summoned Hero at full hp for an owner.
 */
package com.sy.android;

import com.sy.map.Registry;
import com.sy.role.Player;
import com.sy.sprite.action.Actor;
import com.sy.unit.Hero;

import javax.microedition.b.j;

public final class GameHelper extends j {
	public static Player getSpriteById(int id) {
		return (Player) Registry.get(id, 1);
	}

	public static void addIfLoaded(Actor sprite) {
		if (sprite.isLoaded()) {
			Registry.add(sprite);
		}
	}

	/**
	 * A null name falls back to "sji2"; a hero that fails to load is dropped without being
	 * registered.
	 */
	public static void spawnCharacter(Player owner, String name) {
		String s1;
		if (name == null) {
			s1 = "sji2";
		} else {
			s1 = name;
		}
		Hero hero = new Hero(owner, s1);
		hero.summoned = true;
		if (hero.isLoaded()) {
			hero.setIndexAndUpdate(h(0, hero.getFrameCount()));
			hero.hp = hero.getMaxHp();
			addIfLoaded(hero);
		}
	}

	public static Actor getResource(int idx) {
		return Registry.get(idx, 0);
	}
}
