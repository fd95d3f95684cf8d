package com.sy.npc;

import com.sy.game.MissionHelper;
import com.sy.role.Player;

import javax.microedition.b.n;
import javax.microedition.b.p;

/**
 * A role that does not fight, placed on the map with its id; a mission marker floats over it while
 * one of its missions is open.
 */
public final class Npc extends Player {

	private MissionHelper missions = new MissionHelper();

	public Npc(String sprite, int id) {
		this.id = id;
		team = 2;
		load(sprite, 1, 0, 0, 0);
	}

	@Override
	public final void paintSelf(n g) {
		super.paintSelf(g);
		p at = getAnchorPoint();
		missions.draw(g, at.a, at.b - getFrame(0).d, this);
	}
}
