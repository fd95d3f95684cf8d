/*
 * Unit subclass with several kinds of construction: from a unitTable row picked by type, attached
 * to a Player, or built from a script reader in mode 2 or 3. loadTable must run before the
 * row-based constructor and the static getters, because they all read unitTable. On each paint,
 * paintSelf moves and draws the unit according to actionType, runs seekTargets, advances the
 * animation and counts repeatCount down, calling resetRepeat once it runs out. Static helpers
 * derive attack, range and upgrade cost from table columns and the player's skill level for the
 * type held in width.
 */
package com.sy.unit;

import com.sy.role.Player;
import com.sy.sprite.action.Actor;
import com.sy.map.PathFinder;
import com.sy.map.PathSolver;

import javax.microedition.b.a.a.f;
import javax.microedition.b.a.a.g;
import javax.microedition.b.l;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.q;

public final class Hero extends Unit
{
	public static final String[] menuLabels = { "学习", "升级", "设置", "详细" };
	public byte rank;
	public byte star;
	private byte cost;
	int bonus;
	private int state = 0;
	private boolean engaged;
	public boolean summoned;
	public int hp;

	public Hero() {
	}

	/**
	 * width holds the type id, and getUpgradeCost and the skill-level lookups reuse it later.
	 */
	public Hero(int aType) {
		width = aType;
		javax.microedition.a.a row = unitTable.a(aType);
		setName(row.b(1));
		// A row-built hero lasts at least 30 counts, whatever its sequence length.
		if (repeatCount < 30)
			repeatCount = 30;
		rank = row.a(2);
		star = row.a(7);
		speed = getSkillCost(width);
		bonus = row.d(11);
		// cost is the player's skill level for this type; firstSkillLevel and secondSkillLevel
		// read it.
		cost = com.sy.android.GameScreen.player.getSkillLevel(width);
	}

	public Hero(Player unit) {
		super("lv", 1);
		p p = unit.position;
		setPosition(p.a, p.b - 1);
		setOnTop(false);
		target = unit;
		repeatCount = getSequenceLength();
	}

	public Hero(Player unit, String file) {
		super(file, 2);
		q bb = unit.getFrame(0).b();
		// x is taken by j.h from the unit's x plus or minus bb.c/2, and y from between bb.d and
		// bb.d/2 above the unit.
		setPosition(javax.microedition.b.j.h(unit.position.a - bb.c / 2, unit.position.a + bb.c / 2), javax.microedition.b.j.h(unit.position.b - bb.d, unit.position.b - bb.d / 2));

		setOnTop(false);
		setDirection(1);
	}

	public Hero(Player unit, String file, byte rank) {
		super(file, 1);
		setPosition(unit.position);
		setOnTop(false);
		setDirection(-1);
		target = unit;
		// actionType 1 makes paintSelf draw this unit only while it is engaged with its target.
		actionType = 1;
	}

	public Hero(g reader, int i)
	{
		setOnTop(false);
		state = i;
		switch (state) {
		case 2:
			f v = reader.b();
			loadSpritesAt(v.c(0), 1);

			// key holds the repeat count, the one-shot flag (1 means on) and the target mode.
			int[] key = v.a(1, 3);
			repeatCount = key[0];
			if (key[1] == 1)
				oneShot = true;
			targetMode = (byte)key[2];
			Actor unit = (Actor) reader.n();
			int[] offsets = v.a(2, 2);
			if (unit != null) {
				if (unit.isKind(0))
					target = ((Player)unit);
				else if (unit.isKind(1))
					target = ((Hero)unit).target;
				// Zero offsets snap the unit onto its target's position. Non-zero offsets are then
				// used as an absolute position instead.
				if (offsets[0] + offsets[1] == 0)
					setPosition(target.position);
			}
			if (offsets.length == 2 && offsets[0] + offsets[1] != 0)
				setPosition(offsets[0], offsets[1]);
			setIndexAndPose(v.a(3, 2));

			setDirection(v.b(4, 0));

			int[] xx = new int[2];
			// Only a three-value field 5 gives a motion vector, aimed from the current position
			// toward dest through PathFinder's angle. Otherwise the offset stays (0,0).
			if (v.f(5).length == 3) {
				int[] dest = v.a(5, 3, 1);
				p t = new p(dest[0], dest[1]);
				PathFinder pa = new PathFinder();
				pa.setStart(position);
				pa.setEnd(t);
				PathSolver ps = new PathSolver();
				ps.setAngle((int) pa.getAngle());
				l point = ps.getVector();
				xx[0] = point.a;
				xx[1] = point.b;
			}

			setOffset(new l(xx[0], xx[1]));

			setStrength(v.b(6, 0));

			// A count of -1 means the unit has no countdown and stays until its target dies.
			if (repeatCount == -1)
				actionType = 1;
			else {
				actionType = 0;
			}
			setShown(true);
			break;
		case 3:
      f data = reader.b();
      loadSpritesAt(data.c(0), 1);
      repeatCount = data.b(1, 0);
      int[] offs = data.a(2, 2);
      offsetX = offs[0];
      offsetY = offs[1];
      setIndexAndPose(data.a(3, 2));
      setFacing(data.b(4, 0));
      // Mode 3 follows the player at offsetX/offsetY through draw.
      target = com.sy.android.GameScreen.player;
      actionType = 3;
      break;
		}

		speed = com.sy.android.GameScreen.player.speed;

		setShown(true);
	}

  @Override
  public final void setOffset(l point)
  {
    super.setOffset(point);

    // Clearing path makes paintSelf's mode 0 move the unit by the new offset instead of following
    // waypoints.
    path = null;
  }

	public static void loadTable(javax.microedition.a.d data) {
		// The file name depends on the save slot, so the table belongs to the slot that is current
		// when this runs.
		unitTable = data.g("/hero" + com.sy.android.GameScreen.saveSlot + ".xls");
	}

	public static int getAttack(int aType) {
		// Example: skill level 3, column 9 = 5 and column 3 = 10 give 3*5+10 = 25.
		return com.sy.android.GameScreen.player.getSkillLevel(aType) * unitTable.b(aType, 9) + unitTable.c(aType, 3);
	}

	public static int getRange(int id) {
		return unitTable.b(id, 4);
	}

	public static int getBaseCost(int id) {
		return unitTable.d(id, 11);
	}

	/** The hero's level. */
	public final int firstSkillLevel() {
		return cost;
	}

	/** The second skill is learnt rank levels after the first. */
	public final int secondSkillLevel() {
		// Example: cost 5 and rank 2 give 3; cost 1 and rank 2 clamp to 0.
		return Math.max(0, cost - rank);
	}

	/** A summon lasts one run of its animation. */
	public final int getMaxHp() {
		return getSequenceLength();
	}

	public final int getUpgradeCost() {
		int lv = com.sy.android.GameScreen.player.getSkillLevel(width);
		int baseCost = getBaseCost(width);

		// Equals base*(1+2*lv); base 10 at level 2 gives 50.
		return baseCost + lv * (baseCost * 2);
	}

  @Override
  public final void paintSelf(n g)
  {
    boolean inRange = true;

    // inRange is false only while engaged with a target that is hidden.
    if ((engaged) && (target != null))
      inRange = target.isShown();
    if (((com.sy.android.GameScreen.isInGame()) && (inRange)) || (visible)) {
      switch (actionType) {
      case 0:
        if (path != null) {
          // In pathMode 0 each waypoint is relative to the target and also sets the pose; in
          // pathMode 1 it is an absolute position.
          if (pathMode == 0) {
            p offset = target.position.b(path[pathIndex][0], path[pathIndex][1]);
            setIndexAndUpdate(path[pathIndex][2]);
            changeFrame(path[pathIndex][3]);
            position.e(offset);
          } else {
            setPosition(path[pathIndex][0], path[pathIndex][1]);
          }if ((isShown()) && (overlapsScreen())) {
            paintAtPoint(g, position);
          }if (repeatCount % pathStep == 1)
            pathIndex += 1;
          if (pathIndex > path.length - 1)
            pathIndex = 0;
        }
        else {
          moveBy(offset.a, offset.b);
          if ((isShown()) && (overlapsScreen()))
            paintAtPoint(g, position);
        }
        break;
      case 2:
        draw(g);
        break;
      case 3:
        draw(g);
        repeatCount -= 1;
        break;
      }

      if ((speed > 0) && (isShown()) && (isReady())) {
        seekTargets();
      }
    }
    if ((inRange) && (actionType == 1) && (isShown())) {
      if (target != null) {
        // Engagement is recomputed every frame, and it drops while the target is hidden or its
        // statusEffect is active.
        engaged = ((target.isShown()) && (!target.statusEffect.isActive()));
        if (target.repeatCount <= 0)
          resetRepeat();
      }
      if (engaged) {
        paintAtPoint(g, position);
      }
    }

    if ((com.sy.android.GameScreen.isInGame()) || (visible)) {
      runAnimation(1);
      switch (actionType) {
      // In mode -1 the unit ends only when its target is dead. Modes 0 and 3 end when the count
      // runs out.
      case -1:
        if ((target != null) && (target.isDead()))
          resetRepeat();
        break;
      case 0:
      case 3:
        repeatCount -= 1;
        if (repeatCount <= 0)
          resetRepeat();
      }
    }
  }
}
