/*
 * Base for units that follow a target Player. Each frame, seekTargets counts repeatCount down by
 * actionType and tests hits. Hostile units test themselves against the player; units whose target
 * is the player or on team 1 test other collidable players and queue them on the player's
 * attackQueue. The two a overloads are script hooks: one applies numbered commands, the other
 * reads or writes numbered fields. Path rows hold four ints each, used as x, y, pose index and
 * frame.
 */
package com.sy.unit;

import com.sy.role.Player;
import com.sy.sprite.action.Actor;
import com.sy.map.Registry;

import java.util.Vector;

import javax.microedition.b.a.a.f;
import javax.microedition.b.a.a.i;
import javax.microedition.b.l;
import javax.microedition.b.n;

public abstract class Unit extends Actor
{
	public static javax.microedition.a.c unitTable;
	public int[][] path;
	int pathIndex = 0;
	/**
	 * 0 makes waypoints relative to the target; 1 makes them absolute.
	 */
	int pathMode = 0;
	int pathStep = 0;
	public boolean pursues = false;
	boolean oneShot = false;
	byte actionType = 0;
	boolean mirror = false;
	/**
	 * 1 tests hits with overlapsOther; any other value uses overlapsBase.
	 */
	byte targetMode = 0;
	int offsetX;
	int offsetY;
	public int delay2 = 0;
	protected Player target;
	/**
	 * When true, the unit is painted even out of game, and seekTargets skips hit tests.
	 */
	public boolean visible;
	private int timer;
	/** Its blow's strength, in thousandths of the owner's. */
	public int strength = 1000;
	private boolean shown = true;
	/** Drawn over the roles. */
	public boolean onTop;

	public Unit() {
	}

	public Unit(String name, int level) {
		super(name, level);
	}

	public final void setShown(boolean shown) {
		this.shown = shown;
	}

	public final void setOnTop(boolean onTop) {
		this.onTop = onTop;
	}

	@Override
	public final boolean isShown() {
		return shown;
	}

	public final void setStrength(int strength) {
		this.strength = strength;
	}

	public final void moveBy(int dx, int dy) {
		setPosition(position.a + dx, position.b + dy);
	}

	private void flipOffset() {
		setOffset(new l(-offset.a, offset.b));
	}

  private void loadPath(f reader) {
		// The first row only supplies pathStep; each later row becomes one waypoint, so c() of 5
		// gives 4 waypoints.
		int n = reader.c() - 1;
		path = new int[n][4];
		pathStep = reader.b(0, 1);

    for (int i = 0; i < n; i++) {
			int j = i + 1;
			int[] v = reader.a(j, 4);
			path[i] = v;
		}
	}

	public static int getSkillCost(int id) {
		return unitTable.d(id, 6);
	}

	public static int getIconId(int id) {
		return unitTable.c(id, 8); }

	public final Player getTarget() {
		return target; }

	final void seekTargets() {
		switch (actionType) {
		case 1:
			if ((target != null) && (target.isDead()))
				resetRepeat();
			break;
		case 0:
			repeatCount -= 1;
			if (repeatCount < 0)
				resetRepeat();
			break;
		}

		if (isEnabled()) {
			if ((!visible) && (com.sy.android.GameScreen.player.position.f(position) < delay))
			{
				boolean hit = false;
				// Hostile case: the unit has no target, or its target is neither the player nor on
				// team 1.
				if ((target == null) || ((target != com.sy.android.GameScreen.player) && (target.team != 1))) {
					switch (targetMode) {
					case 1:
						hit = overlapsOther(com.sy.android.GameScreen.player);
						break;
					default:
						hit = overlapsBase(com.sy.android.GameScreen.player);
					}

					if (hit) {
						// pursues applies this unit's own effect to the player. A target also
						// queues this unit on hitQueue and applies the target's effect unless the
						// player is invincible.
						if (pursues)
							applyEffect(com.sy.android.GameScreen.player);
						if (target != null) {
							com.sy.android.GameScreen.player.hitQueue.add(this);
							if (!com.sy.android.GameScreen.player.invincible)
								target.applyEffect(com.sy.android.GameScreen.player);
						}
						if (oneShot)
							repeatCount = 0;
						markStart();
					}
				} else {
					Vector objects = Registry.getActors();

					for (int i = 0; i < objects.size(); i++) {
						Actor p = (Actor)objects.elementAt(i);

						// Only living players of kind 0 that can collide with the player are
						// queued.
						if (p.isKind(0))
							if (p.canCollideWith(com.sy.android.GameScreen.player))
								if (p.repeatCount > 0) {
									if (overlapsBase(p)) {
										Player e = (Player)p;
										com.sy.android.GameScreen.player.attackQueue.add(e, this);
										if (oneShot)
											resetRepeat();
										markStart(); }
					      }
					}
        }
			}
			if (repeatCount <= 0) {
				resetRepeat();
			}
  	}
	}

	public final int getCost() { int lv = com.sy.android.GameScreen.player.getSkillLevel(width);
		int cost;
		switch (width) {
		default:
			cost = 1; break;
		case 1:
			// Example: width 1, base 100, level 2 gives 260. getTotalCost adds one more step of
			// 80, giving 340.
			cost = getSkillCost(width) + lv * 80; break;
		case 0:
			cost = getSkillCost(width) + lv * 15; break;
		}

		return cost;
	}

	public final int getTotalCost() {
		int extra = 0;
		switch (width) {
		case 1:
			extra = 80; break;
		case 0:
			extra = 15; break;
     }

		extra += getCost();
		return extra;
	}

	public final void setTarget(Player e) {
		// Nothing happens when the target is unchanged or the unit is not collidable. Otherwise
		// the offset is flipped and animation 2 runs.
		if ((target != e) && (isCollidable())) {
			if (isCollidable()) {
				target = e;
				flipOffset();
			}
			runAnimation(2);
		}
	}

	@Override
	public final void a(javax.microedition.b.a.a.b reader, int code) {
    f value = reader.b();
		switch (code) {
     case 0:
       updateCycle(value.g(0));
       break;
     case 2:
       pathIndex = ((byte)value.b(0, 0));
       break;
     case 13:
       if (value.g(0))
         target = com.sy.android.GameScreen.player;
       break;
     case 11:
       setStrength(value.b(0, 0));
       break;
     case 12:
       actionType = ((byte)value.b(0, 0));
       break;
     case 9:
       pursues = value.g(0);
       break;
     case 6:
       // Command 6 loads target-relative waypoints and command 7 loads absolute ones; both restart
       // at index 0.
       pathIndex = 0; pathMode = 0;
       loadPath(value);
       break;
     case 7:
       pathMode = 1; pathIndex = 0;
       loadPath(value);
       break;
      case 5:
        flipOffset();
        break;
      case 8:
        path = null;
        break;
      case 10:
       oneShot = true;
       break;
      case 14:
      width = value.b(0,0);
       break;
     case 4:
			// The x offset is negated unless the unit is mirrored and has its mirror flag.
			l point = value.b(0);
			if ((isMirrored()) && (mirror))
				point.a(point.a, point.b);
			else point.a(-point.a, point.b);
			setOffset(point);
			break;
		}
	}

	@Override
	public final void a(i d, int opera) {
		// d.b picks the field: 0 x, 1 y, 2 repeatCount, 3 layer, 4 delay2, 5 timer, 6 direction, 7
		// height. opera 0 reads from d; anything else writes to it.
		switch (d.b) {
		case 4:
			if (opera == 0)
				delay2 = d.a();
			else
				d.a(delay2);
			break;
		case 2:
			if (opera == 0)
				repeatCount = d.a();
			else d.a(repeatCount);
			break;
		case 3:
			if (opera == 0)
				layer = d.a();
			else d.a(layer);
			break;
		case 1:
			if (opera == 0)
				position.b = d.a();
			else d.a(position.b);
			break;
		case 6:
			if (opera == 0)
				setDirection(d.a());
			else
				d.a(getDirection());
			break;
		case 0:
			if (opera == 0)
				position.a = d.a();
			else {
				d.a(position.a);
			}
			break;
		case 5:
			if (opera == 0)
				timer = d.a();
			else
				d.a(timer);
			break;
		case 8:
			// Field 8 ignores opera and always writes 0, then also 1 when mirrored.
			d.a(0);
			if (isMirrored())
				d.a(1);
			break;
		case 7:
			if (opera == 0)
				height = d.a();
			else {
				d.a(height);
			}
			break;
		}
	}

	@Override
	public final int getKind() {
		return 1;
	}

	public final void draw(n g) {
		if (isShown()) {
			if (target != null) {
				setPosition(target.position.a + offsetX, target.position.b + offsetY);
				// The unit ends once its target's count reaches 0.
				if (target.repeatCount <= 0)
					resetRepeat();
			}
			paintAtPoint(g, position);
		}
	}

	@Override
	public final void applyEffect(Actor o) {
		if (o.isKind(0)) {
			Player e = (Player)o;

			if (target != null)
				if (pursues) {
					e.onHit(focusListener, e);
					e.addBuff(new Skill(getBoundsValues(), e), true);
				} else {
					e.onHit(target.focusListener, target);
				}
			com.sy.android.GameHelper.spawnCharacter(e, null);
		}
	}

	public final void runAnimation(int s)
  {
		if (listener != null) {
			layer = s;
			listener.d();
			// Steps the listener repeatedly within this one call until h() returns true.
			while (!listener.h()) {
				listener.a();
			}
		}
	}
}
