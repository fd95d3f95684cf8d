/*
 * Timed effect on a Player, built from a skillTable row chosen by the type stored in width;
 * loadTable must fill the table first. activate applies the start effect for types 3 and 7.
 * drawSkill paints the effect and, while in game, calls tick, which counts repeatCount down and
 * applies per-type results: type 1 adds duration to the owner's count at expiry, type 3 restores
 * movement, and type 4 passes duration to a hit call every tenth tick.
 */
package com.sy.unit;

import com.sy.role.Player;
import com.sy.sprite.action.Actor;

import javax.microedition.b.n;

public final class Skill extends Actor
{
	public byte tier;
  public int cooldown;
	public static javax.microedition.a.c skillTable;
  private Player owner;
	private boolean silent;
	private int duration;

	public Skill(int aType, int range) {
		cooldown = 0;
		width = aType;
		repeatCount = range;
		javax.microedition.a.a row = skillTable.a(width);
		// The row value is only the default; the reader and array constructors override it when
		// their third value is positive.
		duration = row.a(4);
		readFields(row);
	}

	public Skill(javax.microedition.b.a.a.d reader) {
		cooldown = 0;
		int[] v = reader.a();
		width = v[0];
		repeatCount = v[1];
		javax.microedition.a.a row = skillTable.a(width);
		duration = row.a(4);
		if (v[2] > 0)
			duration = v[2];
		readFields(row);
	}

	public Skill(int[] v, Player unit) {
		cooldown = 0;
		width = v[0];
		// Type 0 returns before owner is set, so the first tick zeroes repeatCount.
		if (width == 0)
			return;
		owner = unit;
		javax.microedition.a.a row = skillTable.a(width);
		setName(row.b(1));
		// Zero means the row's column 2 supplies the count.
		if (v[1] != 0)
			repeatCount = v[1];
		else {
			repeatCount = row.d(2);
		}

		updateCycle(row.d(10) == 0);
		duration = row.a(4);
		if (v[2] > 0)
			duration = v[2];
		readFields(row);
	}

	private void readFields(javax.microedition.a.a row) {
		setName(row.b(1));
		tier = row.a(3);
		setFacing(row.a(7));
		cooldown = row.d(9);
		String gfxBase = row.b(5);
		silent = row.e(11);
		setPosition(0, 0);
		// The pose is reset to index 0, frame 1 after the sprites load.
		loadSpritesAt(gfxBase, 1);
		setIndexAndUpdate(0);
		changeFrame(1);
	}

	public static void loadTable(javax.microedition.a.d data) {
		skillTable = data.g("/Par.xls");
	}

	public final void activate() {
		switch (width) {
		case 3:
			owner.setMoveMode(1);
			// Type 3 switches the owner to move mode 1 at speed duration. tick restores mode 0 and
			// baseMoveSpeed once the count runs out.
			owner.setMoveSpeed(duration);
			break;
		case 7:
			owner.applyBonus(repeatCount);
			break;
		}
	}

	public final void tick()
	{
		if (owner == null) {
			repeatCount = 0;
			return; }
		repeatCount -= 1;

		switch (width) {
     case 1:
      if (repeatCount <= 0)
        owner.repeatCount += duration;
      break;
     case 3:
			if (repeatCount <= 0) {
				owner.setMoveMode(0);
				owner.setMoveSpeed(owner.baseMoveSpeed);
			}
			break;
     case 4:
			// Example: starting at 30, hits fire at counts 20, 10 and 0, but only while the
			// owner's count is above 1. The player hits itself; any other owner is hit through the
			// player.
			if ((repeatCount % 10 == 0) && (owner.repeatCount > 1)) {
				if (owner == com.sy.android.GameScreen.player)
					com.sy.android.GameScreen.player.hitSelf(0, duration, 3, this);
				else {
					com.sy.android.GameScreen.player.hitTarget(duration, owner, 1, this);
				}
			}

			break;
		}
	}

	public final int getDuration()
	{
		return duration;
	}

	public final boolean isSilent() {
		return silent;
	}

	public final void setOwner(Player unit) {
		owner = unit;
	}

	@Override
	public final int getKind() {
		return 3;
	}

	public final void drawSkill(n g, int px, int py) {
		if (isShown())
			paintAt(g, px, py);
		if (com.sy.android.GameScreen.isInGame()) {
			tick();
		}
	}

	@Override
	public final String toString()
	{
		return getName();
	}
}
