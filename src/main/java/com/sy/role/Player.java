package com.sy.role;

import com.sy.android.GameScreen;
import com.sy.android.core.Viewport;
import com.sy.map.TileSearcher;
import com.sy.role.res.RoleResources;
import com.sy.sprite.action.Actor;
import com.sy.unit.Skill;

import java.util.Vector;

import javax.microedition.b.a.a.f;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.q;

/**
 * A role that fights: a monster, an NPC's role or the hero. Its actions are 0 stand, 1 walk,
 * 2 attack, 3 hurt and 4 die; it faces left while its sprite is mirrored.
 */
public class Player extends Actor {

	public static final int STAND = 0, WALK = 1, ATTACK = 2, HURT = 3, DIE = 4;

	/** Columns: name, sprite, hp, attack, defense, speed, exp, money, team. */
	private static javax.microedition.a.c roleTable;
	public static Player cameraTarget;

	public int id = -1;
	public int hp;
	public int maxHp;
	public int attack;
	public int defense;
	public int team;
	public int baseMoveSpeed;
	public int moveMode;
	public int expValue;
	public int moneyValue;
	public Status statusEffect = new Status();
	protected Vector buffs = new Vector();
	protected int action = -1;
	protected boolean dead;
	private boolean gone;
	private boolean thinking;
	private boolean struck;
	private int restTime;

	/** A buff that holds the role. */
	public static final class Status {
		public Skill skill;

		public final boolean isActive() {
			return skill != null && skill.repeatCount > 0;
		}
	}

	protected Player() {
	}

	/** The role of that name in the role table. */
	public Player(String name) {
		for (int row = 0; row < roleTable.a; row++) {
			if (roleTable.a(row, 0).equals(name)) {
				setName(name);
				load(roleTable.a(row, 1), roleTable.d(row, 2), roleTable.d(row, 3), roleTable.d(row, 4),
						roleTable.d(row, 5));
				expValue = roleTable.d(row, 6);
				moneyValue = roleTable.d(row, 7);
				team = roleTable.d(row, 8);
				return;
			}
		}
	}

	protected final void load(String sprite, int hp, int attack, int defense, int speed) {
		resource = loadResource(sprite, RoleResources.archive, 0);
		this.hp = maxHp = hp;
		this.attack = attack;
		this.defense = defense;
		this.speed = baseMoveSpeed = speed;
		setAction(STAND);
	}

	public static void loadData(javax.microedition.a.d data) {
		roleTable = data.g("/Role.xls");
	}

	@Override
	public final int getKind() {
		return 0;
	}

	public final p getPosition() {
		return position;
	}

	/** The bounds of the sprite's sequence. */
	public final q getFrame(int index) {
		return getSprite(index).getBounds();
	}

	public final boolean isDead() {
		return dead;
	}

	@Override
	public boolean isShown() {
		return !gone;
	}

	/** A helper on the hero's side. */
	public final boolean isMinion() {
		return team == 1 && this != GameScreen.player;
	}

	public final void startAI() {
		thinking = true;
	}

	public final void setMoveMode(int mode) {
		moveMode = mode;
	}

	public final void setMoveSpeed(int speed) {
		this.speed = speed;
	}

	public final void applyBonus(int amount) {
		hp = Math.min(maxHp, hp + amount);
	}

	/** Starts the skill on this role; a replacing buff also holds it. */
	public final void addBuff(Skill skill, boolean replace) {
		skill.setOwner(this);
		skill.activate();
		buffs.addElement(skill);
		if (replace) {
			statusEffect.skill = skill;
		}
	}

	protected final void setAction(int action) {
		if (this.action != action) {
			this.action = action;
			setIndexAndUpdate(action);
			setPoseFrame(0);
		}
	}

	/** A hit made by an attacker: its attack less this role's defense, at least 1. */
	public void onHit(f source, Player attacker) {
		takeDamage(Math.max(1, (attacker == null ? 0 : attacker.attack) - defense), attacker);
	}

	@Override
	public void applyEffect(Actor other) {
		if (other.isKind(0)) {
			((Player) other).onHit(focusListener, this);
		}
	}

	public void takeDamage(int amount, Player attacker) {
		if (dead) {
			return;
		}
		hp -= amount;
		GameScreen.addMessage("-" + amount, 20);
		if (hp <= 0) {
			hp = 0;
			die(attacker);
		} else if (moveMode == 0) {
			setAction(HURT);
		}
	}

	/** The hero gets the role's exp and money and a point of rage. */
	protected void die(Player killer) {
		dead = true;
		setAction(DIE);
		MainPlayer hero = GameScreen.player;
		if (hero != null && team != 1) {
			hero.addExp(expValue);
			hero.addMoney(moneyValue);
			hero.mp = Math.min(hero.attributes.maxMp(), hero.mp + 10);
			GameScreen.soundPool.b("npcdie.mp3");
		}
	}

	/** Walks along one direction as far as the map and the actors let it. */
	protected final void walk(int direction, int steps) {
		int allowed = new TileSearcher(this).spanLimit(direction, steps);
		int[][] moves = { { 0, -allowed }, { 0, allowed }, { -allowed, 0 }, { allowed, 0 } };
		setPosition(position.a + moves[direction][0], position.b + moves[direction][1]);
		setFacing(direction);
	}

	/**
	 * Walks toward the hero and attacks once its attack boxes reach him; rests a little between
	 * attacks.
	 */
	private void think() {
		MainPlayer hero = GameScreen.player;
		if (hero == null || hero.isDead() || moveMode != 0) {
			return;
		}
		if (action == ATTACK) {
			if (!struck && overlapsBase(hero)) {
				struck = true;
				if (!hero.invincible) {
					hero.onHit(focusListener, this);
				}
			}
			if (isAtEnd()) {
				setAction(STAND);
				restTime = 20;
			}
		} else if (action == HURT) {
			if (isAtEnd()) {
				setAction(STAND);
			}
		} else if (restTime > 0) {
			restTime--;
		} else {
			int dx = hero.position.a - position.a;
			int dy = hero.position.b - position.b;
			setMirrored(dx < 0);
			if (Math.abs(dx) <= getFrame(0).c * 3 / 2 && Math.abs(dy) <= speed) {
				struck = false;
				setAction(ATTACK);
			} else {
				setAction(WALK);
				if (Math.abs(dx) > getFrame(0).c / 2) {
					walk(dx < 0 ? 2 : 3, Math.min(speed, Math.abs(dx)));
				}
				if (dy != 0) {
					walk(dy < 0 ? 0 : 1, Math.min(speed, Math.abs(dy)));
				}
			}
		}
	}

	/** One frame of play: the AI, the buffs running down, the hurt pose ending. */
	public void update() {
		if (!dead) {
			if (thinking) {
				think();
			} else if (action == HURT && isAtEnd()) {
				setAction(STAND);
			}
		}
		for (int i = buffs.size() - 1; i >= 0; i--) {
			if (((Skill) buffs.elementAt(i)).repeatCount <= 0) {
				buffs.removeElementAt(i);
			}
		}
	}

	@Override
	public void paintSelf(n g) {
		if (GameScreen.isInGame()) {
			update();
		}
		paintAtPoint(g, position);
		if (dead && isAtEnd()) {
			gone = true;
		}
		p offset = Viewport.getOffset();
		for (int i = 0; i < buffs.size(); i++) {
			((Skill) buffs.elementAt(i)).drawSkill(g, position.a + offset.a, position.b + offset.b);
		}
	}
}
