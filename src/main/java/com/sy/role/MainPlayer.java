package com.sy.role;

import com.sy.android.GameScreen;
import com.sy.map.Registry;
import com.sy.revive.ReviveScreen;
import com.sy.sprite.action.Actor;
import com.sy.unit.Hero;
import com.sy.unit.Skill;
import com.sy.unit.Unit;

import java.util.Vector;

import javax.microedition.b.a.a.f;
import javax.microedition.b.a.a.g;
import javax.microedition.b.j;
import javax.microedition.b.r;

/**
 * The hero: moved and made to attack by the keys and the touch pad; his level, exp, money, rage
 * (mp), hero levels and trained skills, and the hits that the units of a frame queue on him.
 */
public final class MainPlayer extends Player {

	public static final State sharedState = new State();

	public final Input input = new Input();
	public final Attributes attributes = new Attributes();
	public final ExpInfo expInfo = new ExpInfo();
	public final Skills skills = new Skills();
	public final Mode status = new Mode();
	public final Counter endCounter = new Counter();
	public final Vector hitQueue = new Vector();
	public final AttackQueue attackQueue = new AttackQueue();
	public int level = 1;
	public int exp;
	public int mp;
	public int score;
	public boolean invincible;
	public boolean finished;
	public boolean useCameraTarget;
	public boolean blockedByActors;
	public Player pendingTarget;
	private int money;
	private byte[] heroLevels = new byte[2];
	private int slot;
	private int invincibleTime;
	private boolean struck;
	private g skillScript;

	/** Brings the hero back after death: full hp and a moment of safety. */
	public static final class State {
		public final void resume() {
			MainPlayer hero = GameScreen.player;
			hero.dead = false;
			hero.hp = hero.attributes.maxHp();
			hero.setAction(STAND);
			hero.invincible = true;
			hero.invincibleTime = 40;
		}
	}

	public final class Attributes {
		public final int maxHp() {
			return 100 + (level - 1) * 20;
		}

		public final int maxMp() {
			return 100;
		}
	}

	public final class ExpInfo {
		public final int needed() {
			return level * 100;
		}
	}

	/** Levels of crit, dodge, defense, damage, speed and exp, raised by items. */
	public static final class Skills {
		public final int[] levels = new int[6];

		public final int critLevel() {
			return levels[0];
		}

		public final int dodgeLevel() {
			return levels[1];
		}

		public final int defenseLevel() {
			return levels[2];
		}

		public final int damageLevel() {
			return levels[3];
		}

		public final int speedLevel() {
			return levels[4];
		}

		public final int expLevel() {
			return levels[5];
		}
	}

	/** 0 in play; 11 while a cut-scene moves the hero. */
	public static final class Mode {
		public int value;
	}

	public static final class Counter {
		public int count;

		public final boolean reached(int frames) {
			return count >= frames;
		}
	}

	/** The roles that the hero's blows and units reached this frame. */
	public static final class AttackQueue {
		final Vector targets = new Vector();
		final Vector units = new Vector();

		public final void add(Player target, Unit unit) {
			targets.addElement(target);
			units.addElement(unit);
		}
	}

	/**
	 * Held keys: 0 up, 1 down, 2 left, 3 right (or '2', '8', '4', '6'), 4 or '5' attack; '1' and
	 * '3' release the two skills.
	 */
	public final class Input {
		private boolean[] held = new boolean[5];

		public final void keyPressed(int key) {
			int code = toCode(key);
			if (code >= 0) {
				held[code] = true;
			} else if (key == 49) {
				release(1, 80);
			} else if (key == 51) {
				release(2, 100);
			}
		}

		public final void keyReleased(int key) {
			int code = toCode(key);
			if (code >= 0) {
				held[code] = false;
			}
		}

		public final void clear() {
			held = new boolean[5];
		}

		private int toCode(int key) {
			switch (key) {
			case 50:
				return 0;
			case 56:
				return 1;
			case 52:
				return 2;
			case 54:
				return 3;
			case 53:
				return 4;
			default:
				return key >= 0 && key <= 4 ? key : -1;
			}
		}

		/** One tick: walks with the held directions, or starts an attack. */
		public final void update() {
			if (dead || status.value == 11 || action == ATTACK || action == HURT) {
				return;
			}
			if (held[4]) {
				struck = false;
				setAction(ATTACK);
				GameScreen.soundPool.b("attack.WAV");
				return;
			}
			boolean moving = false;
			for (int direction = 0; direction < 4; direction++) {
				if (held[direction]) {
					walk(direction, speed + skills.speedLevel());
					moving = true;
				}
			}
			setAction(moving ? WALK : STAND);
		}
	}

	public MainPlayer(int slot) {
		this.slot = slot;
		team = 1;
		id = 0;
		load("player" + slot, attributes.maxHp(), 10, 0, 6);
	}

	@Override
	public final boolean isShown() {
		return true;
	}

	public final String getSpeakerId() {
		return String.valueOf(slot);
	}

	public final int getMoney() {
		return money;
	}

	public final void addMoney(int amount) {
		money += amount;
		if (amount > 0) {
			GameScreen.moneySound.b();
		}
	}

	/** Exp, raised by the exp skill; each level filled brings the next, full hp and its effect. */
	public final void addExp(int amount) {
		score += amount;
		exp += amount * (100 + skills.expLevel() * 10) / 100;
		while (exp >= expInfo.needed()) {
			exp -= expInfo.needed();
			level++;
			hp = maxHp = attributes.maxHp();
			Registry.add(new Hero(this));
			GameScreen.soundPool.b("levelup.mp3");
		}
	}

	public final byte getSkillLevel(int hero) {
		return heroLevels[hero];
	}

	public final void upgradeHero(int hero) {
		heroLevels[hero]++;
	}

	/** Runs the skill's script from memory.z1 when the rage suffices. */
	private void release(int skill, int cost) {
		if (mp >= cost && !dead && status.value != 11) {
			mp -= cost;
			skillScript = new g(this);
			skillScript.a("skill" + skill + ".s", GameScreen.memoryFile, true);
			GameScreen.soundPool.b("jineng.ogg");
		}
	}

	/** Damage dealt by the hero: a melee blow (kind 0) may be critical. */
	public final void hitTarget(int damage, Player target, int kind, Skill skill) {
		if (kind == 0 && j.h(0, 100) < skills.critLevel() * 5) {
			damage *= 2;
		}
		pendingTarget = target;
		target.takeDamage(damage + skills.damageLevel() * 2, this);
	}

	/** Damage taken by the hero: a blow (kind 0) may be dodged. */
	public final void hitSelf(int from, int damage, int kind, Skill skill) {
		if (kind == 0 && j.h(0, 100) < skills.dodgeLevel() * 5) {
			GameScreen.addMessage("闪避", 20);
			return;
		}
		takeDamage(Math.max(1, damage - skills.defenseLevel() * 2), null);
	}

	@Override
	public final void onHit(f source, Player attacker) {
		hitSelf(0, attacker == null ? 0 : attacker.attack, 0, null);
	}

	@Override
	protected final void die(Player killer) {
		dead = true;
		setAction(DIE);
		r.a(new ReviveScreen(), true);
	}

	private int blowDamage(Unit unit) {
		int damage = attack + level * 5;
		return unit == null ? damage : damage * unit.strength / 1000;
	}

	@Override
	public final void update() {
		for (int i = 0; i < attackQueue.targets.size(); i++) {
			hitTarget(blowDamage((Unit) attackQueue.units.elementAt(i)),
					(Player) attackQueue.targets.elementAt(i), 0, null);
		}
		attackQueue.targets.removeAllElements();
		attackQueue.units.removeAllElements();
		if (hitQueue.size() > 0 && !invincible) {
			invincible = true;
			invincibleTime = 15;
		}
		hitQueue.removeAllElements();
		if (invincibleTime > 0 && --invincibleTime == 0) {
			invincible = false;
		}
		if (skillScript != null && !skillScript.h()) {
			skillScript.a();
		}
		if (dead) {
			return;
		}
		if (action == ATTACK) {
			if (!struck) {
				for (int i = 0; i < Registry.getActors().size(); i++) {
					Actor actor = (Actor) Registry.getActors().elementAt(i);
					if (actor != this && actor.isKind(0) && ((Player) actor).team != 1
							&& !((Player) actor).isDead() && overlapsBase(actor)) {
						attackQueue.add((Player) actor, null);
						struck = true;
					}
				}
			}
			if (isAtEnd()) {
				setAction(STAND);
			}
		} else if (action == HURT && isAtEnd()) {
			setAction(STAND);
		}
	}

	public final void setState(int state) {
		status.value = state;
		endCounter.count = 0;
	}

	/** Stops every action: keys, queued hits and the pose. */
	public final void resetActions() {
		input.clear();
		hitQueue.removeAllElements();
		attackQueue.targets.removeAllElements();
		attackQueue.units.removeAllElements();
		setAction(STAND);
	}

	public final void resetState() {
		resetActions();
		setState(0);
		useCameraTarget = false;
		buffs.removeAllElements();
	}

	/** Ready for a new stage: alive and still. */
	public final void prepareStage() {
		dead = false;
		invincible = false;
		invincibleTime = 0;
		resetState();
	}

	public final void leaveStage() {
		finished = true;
		resetState();
	}

	public final void save(javax.microedition.d.h out) {
		out.a(level);
		out.a(exp);
		out.a(mp);
		out.a(money);
		out.a(score);
		for (int i = 0; i < heroLevels.length; i++) {
			out.a(heroLevels[i]);
		}
		for (int i = 0; i < skills.levels.length; i++) {
			out.a(skills.levels[i]);
		}
	}

	public final void load(javax.microedition.d.g in) {
		level = in.d();
		exp = in.d();
		mp = in.d();
		money = in.d();
		score = in.d();
		for (int i = 0; i < heroLevels.length; i++) {
			heroLevels[i] = (byte) in.d();
		}
		for (int i = 0; i < skills.levels.length; i++) {
			skills.levels[i] = in.d();
		}
		hp = maxHp = attributes.maxHp();
	}
}
