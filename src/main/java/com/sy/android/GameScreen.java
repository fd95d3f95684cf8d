/*
 * Central in-game screen whose static fields (map, player, engine, worldState, records, sounds)
 * are state that other screens read and write. The constructor loads the data archives, builds the
 * HUD, creates the map and main player, applies save slot 1 and then builds the sound objects.
 * Each a() call advances the engine, the frame counter, the buff timer and, while inGame, player
 * input. a(n) runs renderGame and then the border flash and floating texts. Point callbacks turn
 * menu hits into key presses or other screens. saveGame and loadGame persist the same fields in
 * the same order.
 */
package com.sy.android;

import com.sy.game.AchievementScreen;
import com.sy.game.GateSelectScreen;
import com.sy.game.LoadingScreen;
import com.sy.game.MainMenuScreen;
import com.sy.game.MessageScreen;
import com.sy.game.MissionHelper;
import com.sy.game.ShopScreen;
import com.sy.game.TutorialScreen;
import com.sy.gemshop.GemInventory;
import com.sy.gemshop.GemItem;
import com.sy.gemshop.GemRecord;
import com.sy.gemshop.SuitInfo;
import com.sy.map.FloatingText;
import com.sy.map.GameMap;
import com.sy.map.MapEffects;
import com.sy.map.Registry;
import com.sy.map.StageInfo;
import com.sy.revive.ReviveScreen;
import com.sy.role.MainPlayer;
import com.sy.role.Player;
import com.sy.role.RoleSupport;
import com.sy.role.res.RoleResources;
import com.sy.sprite.action.Actor;
import com.sy.sprite.bar.ProgressBar;
import com.sy.sprite.data.Sequence;
import com.sy.sprite.data.Sprite;
import com.sy.sprite.menu.SpriteMenu;
import com.sy.unit.Hero;
import com.sy.unit.Skill;

import java.util.Vector;

import javax.microedition.a.f;
import javax.microedition.b.h;
import javax.microedition.b.k;
import javax.microedition.b.n;
import javax.microedition.b.o;
import javax.microedition.b.p;
import javax.microedition.b.r;
import javax.microedition.midlet.MIDlet;

public final class GameScreen extends r {
	public static javax.microedition.c.b music;

	public static javax.microedition.c.c moneySound;
	public static javax.microedition.c.c buttonSound;
	public static javax.microedition.c.c soundPool;
	/**
	 * A positive value runs the flash in a(n): 1 sets flashCount to 3, 2 raises it by one per
	 * frame until 5, and 3 lowers it to 0 and then sets the state to -1; 0 or -1 does nothing.
	 */
	public static int flashState;
	int flashCount;
	int blinkState;
	/**
	 * Frames of invincibility left; while it is positive, renderGame decrements it, alternates
	 * blinkState and keeps inGame false.
	 */
	int invincibleTimer;
	public javax.microedition.a.d dataFile;
	private Player focusedMonster;
	private String focusedName;
	private h levelNumFont;
	private h hpNumFont;
	private o separatorImage;
	private boolean musicWasPlaying;
	public boolean stopped;
	public String[] monsterNames;
	public int idleTime = 0;
	private boolean hasTarget = false;
	/**
	 * buffActive blocks the default point handling in c(p); when buffTimed is set, buffTimer
	 * counts down in a() and both flags clear at zero.
	 */
	private boolean buffActive = false;
	private int buffTimer = 0;
	private boolean buffTimed = false;
	/**
	 * addMessage queues into pendingTexts, a(n) moves texts into activeTexts and drops them once
	 * they are finished.
	 */
	private Vector activeTexts = new Vector();
	private Vector pendingTexts = new Vector();
	private static SpriteMenu uiMenu;
	private static SpriteMenu skillMenu;
	/**
	 * Once it passes 90000000 it resets to 0, so it never overflows and frameCounter % 3 stays
	 * non-negative.
	 */
	public static int frameCounter;
	public static GameMap map;
	public static javax.microedition.b.a.a.g engine;
	public static MainPlayer player;
	public static GameScreen instance;
	public static javax.microedition.a.d memoryFile;
	public static GemInventory worldState;
	public static StageInfo stageInfo;
	public static Player target;
	public static GemRecord records;
	/**
	 * Filled in the constructor from /res/ico/0.png through /res/ico/30.png.
	 */
	public static o[] iconImages = new o[31];
	/**
	 * Recomputed by renderGame on every frame once the map is ready; a() updates player input only
	 * while it is true.
	 */
	private static boolean inGame = false;

	/**
	 * Only texts that are still pending are checked for duplicates, not active ones. A new text is
	 * placed at the player's position, with the height of player.getSprite(0) subtracted from its
	 * b coordinate.
	 */
	public static void addMessage(String text, int duration) {
		GameScreen gs = instance;
		int count = 0;
		for (int idx = 0; idx < gs.pendingTexts.size(); idx++) {
			if (((FloatingText) gs.pendingTexts.elementAt(idx)).getText().equals(text)) {
				count++;
			}
		}
		if (count > 0) {
			return;
		} else {
			p pos = player.getPosition();
			Sequence frame = player.getSprite(0);
			gs.pendingTexts.addElement(new FloatingText(pos.a, pos.b
					- frame.getHeight(), text, duration));
			return;
		}
	}

	/**
	 * releaseResources re-adds the current player to the Registry before the reference is dropped.
	 */
	public static void releaseGame() {
		releaseResources();
		player = null;
	}

	public static boolean isInGame() {
		return inGame;
	}

	public static boolean hurtFlag = false;
	public static byte saveSlot = 1;
	/**
	 * Record names are this prefix plus a number; loadGame(1) and saveGame both use "SY_Guanyu1".
	 */
	public static String savePrefix = "SY_Guanyu";
	public static byte confirmLabel = 0;
	public static byte backLabel = 1;

	public static void onIdle() {
	}

	/**
	 * The revive ShopScreen's packages 6, 7 and 8 set these flags and draw them as overlays; they
	 * are persisted with the save.
	 */
	public boolean skill1Unlocked;
	public boolean skill2Unlocked;
	public boolean skill3Unlocked;
	public o progressBarBg;
	public SelectionCursor uiPanel;
	ProgressBar hpBar = new ProgressBar();
	ProgressBar mpBar = new ProgressBar();
	ProgressBar expBar = new ProgressBar();

	ProgressBar monsterHpBar = new ProgressBar();

	/**
	 * Loaded from hp0.png and hp1.png; only index 0 is drawn, beside the focused monster's bar.
	 */
	private o[] hpBarIcons = new o[2];
	public boolean touchDown = false;

	public ProgressBar bossBar = new ProgressBar();

	public boolean inputLocked = false;

	/**
	 * Counts how many times the revive ShopScreen is opened from the shop icon; it is saved and
	 * loaded.
	 */
	public int shopCount = 0;

	/**
	 * Controls both drawing the shop icon and handling its hit in c(p).
	 */
	public boolean shopUnlocked = true;

	private SpriteMenu goMenu;

	private SpriteMenu shopIconMenu;

	public GameScreen() {
		saveSlot = 1;
		RoleSupport.setScreen(this);
		instance = this;
		initServices();
		// The engine is built while dataFile still holds /data.z1 from initServices; initUI
		// switches it to /main.z1 afterwards.
		engine = new javax.microedition.b.a.a.g(dataFile, new ScriptBridge(this));
		records = new GemRecord();
		engine.a(bs, bt);
		javax.microedition.c.b.a(!SYGameApp.isSoundAvailable());
		engine.a("/propty.s", dataFile, true);
		for (int i = 0; i < iconImages.length; i++) {
			iconImages[i] = f.b("/res/ico/" + i + ".png");
		}
		goMenu = new SpriteMenu("go");
		shopIconMenu = new SpriteMenu("shopicon");
		// initUI creates worldState, so it has to run before worldState.init() and loadGame.
		initUI();
		map = new GameMap(this);
		MissionHelper.getRowCount();
		engine.a("jd", 0);
		engine.l();
		memoryFile = javax.microedition.a.d.a("/memory.z1");
		worldState.init();
		player = new MainPlayer(saveSlot);
		// loadGame feeds the record into worldState, player and map, so all three must already
		// exist here.
		loadGame(1);
		// This second call puts dataFile back on /data.z1, since initUI left it on /main.z1, and
		// reloads every table.
		initServices();
		uiPanel = new SelectionCursor(this);
		a(new MainMenuScreen());
		moneySound = new javax.microedition.c.c("money.ogg");
		buttonSound = new javax.microedition.c.c("button.ogg");
		soundPool = new javax.microedition.c.c();
		// spawnMonsters refers to "call.ogg" by this same name.
		String[] soundNames = { "win.ogg", "dian.ogg", "getGood.wav",
				"call.ogg", "jineng.ogg", "par.mp3", "npcdie.mp3",
				"levelup.mp3", "attack.WAV" };
		for (int i = 0; i < soundNames.length; i++) {
			soundPool.a(soundNames[i]);
		}
	}

	private void initServices() {
		dataFile = javax.microedition.a.d.a("/data.z1");
		MissionHelper.load(dataFile);
		GemItem.loadData(dataFile);
		SuitInfo.loadSuitData(dataFile);
		Skill.loadTable(dataFile);
		Hero.loadTable(dataFile);
		Player.loadData(dataFile);
		GameMap.loadData(dataFile);
        GemRecord.loadData(dataFile);
	}

	/**
	 * Positions are fixed pixels for the 854x480 canvas that SYGameApp sets. The monster bar is
	 * centred: a 300-pixel image gives x = (854 - 300) / 2 = 277.
	 */
	private void initUI() {
		dataFile = javax.microedition.a.d.a("/main.z1");
		worldState = new GemInventory();
		RoleResources.load(dataFile);
		hpBar.setImage(dataFile.b("hp.png"));
		mpBar.setImage(dataFile.b("mp.png"));
		expBar.setImage(dataFile.b("exp.png"));
		levelNumFont = dataFile.f("levelNum.png");
		levelNumFont.a(1);
		hpNumFont = dataFile.f("hpNum.png");
		separatorImage = dataFile.b("fenzhi.png");
		hpBar.setPosition(250, 418);
		mpBar.setPosition(250, 443);
		expBar.setPosition(148, 471);

		uiMenu = new SpriteMenu("ui", dataFile);
		skillMenu = new SpriteMenu("skill", dataFile);
		for (int idx = 0; idx < hpBarIcons.length; idx++) {
			this.hpBarIcons[idx] = dataFile.b("hp" + idx + ".png");
		}
		o challengeBarIcon = dataFile.b("hp1.png");
		this.monsterHpBar.setImage(challengeBarIcon);
		int imgWidth = challengeBarIcon.d();
		int challengeBarX = (bs - imgWidth) / 2;
		this.monsterHpBar.setPosition(challengeBarX, 30);
		GemItem.hurtFont = dataFile.f("hurt1.png");
		this.progressBarBg = dataFile.b("jindu0.png");
		stageInfo = new StageInfo(dataFile.b("label.png"));
		this.bossBar.setImage(dataFile.b("jindu1.png"));
		Actor.clearCache();
	}

	/**
	 * The Registry is emptied, then the main player is put back; a player whose isLoaded is false
	 * is not re-added.
	 */
	private static void releaseResources() {
		Actor.clearCache();
		Registry.clear();
		GameHelper.addIfLoaded(player);
	}

	@Override
	public final void a() {
		if (engine != null) {
			engine.a();
		}
		if (++frameCounter > 90000000) {
			frameCounter = 0;
		}
		if (buffTimed) {
			buffTimer--;
			if (buffTimer <= 0) {
				buffActive = false;
				buffTimed = false;
			}
		}
		if (player != null && inGame) {
			player.input.update();
		}

	}

	@Override
	public final void a(int keyCode) {
		player.input.keyPressed(keyCode);
	}

	/**
	 * The shared target is replaced even with null; hasTarget only ever changes from false to true
	 * here.
	 */
	public final void setTarget(Player theTarget) {
		if (theTarget != null) {
			this.hasTarget = true;
		}
		target = theTarget;
	}

	/**
	 * Argument 0 is the Registry id (kind 1) of the target. The target is looked up before
	 * player.status is set to 11, and then a com.sy.game.GameScreen wrapping this screen is passed
	 * to a.
	 */
	public final void onStartGame(javax.microedition.b.a.a.f args) {
		target = GameHelper.getSpriteById(args.b(0, 0));
		player.status.value = 11;
		engine.e();
		a(new com.sy.game.GameScreen(this));
	}

	@Override
	public void a(n graphics) {
		if (map != null) {
			int idx;
			renderGame(graphics);
			if (flashState > 0) {
				switch (flashState) {
				case 1:
					flashState = 2;
					flashCount = 3;
					break;
				case 2:
					flashCount++;
					if (flashCount >= 5) {
						flashState = 3;
					}
					break;
				case 3:
					flashCount--;
					if (flashCount <= 0) {
						flashState = -1;
					}
					break;

				}

				graphics.a(16711680);
				// Each pass makes four graphics.b calls inset by i from the edges of the bs×bt
				// canvas, so flashCount 5 covers insets 0 to 4.
				for (int i = 0; i < flashCount; i++) {
					graphics.b(0, i, bs, i);
					graphics.b(0, bt - i, bs, bt - i);
					graphics.b(i, 0, i, bt);
					graphics.b(bs - 1 - i, 0, bs - 1 - i, bt);
				}
			}
			graphics.b(MIDlet.d());
			// The newest pending text (lastElement) moves first. Two texts queued together appear
			// three frames apart, with the later one shown first.
			if (frameCounter % 3 == 0 && pendingTexts.size() > 0) {
				FloatingText text = (FloatingText) pendingTexts.lastElement();
				activeTexts.addElement(text);
				pendingTexts.removeElement(text);
			}
			for (idx = 0; idx < activeTexts.size(); idx++) {
				FloatingText text = (FloatingText) activeTexts.elementAt(idx);
				text.draw(graphics);
				if (text.isFinished()) {
					// idx-- makes sure the element that shifts into idx is not skipped.
					activeTexts.removeElementAt(idx--);
				}
			}
		}

	}

	@Override
	public final void a(p point) {
		if (player != null) {
			player.input.clear();
		}
		if (this.uiPanel != null) {
			this.uiPanel.onRelease(point);
		}
		b(-200);

	}

	@Override
	public final void a(boolean isGamePaused) {
		if (!isGamePaused) {
			// isMusicPlaying
			if (music.d()) {
				this.musicWasPlaying = true;
				music.c();
				javax.microedition.c.b.a(true);
			} else {
				this.musicWasPlaying = false;
			}
		} else if (this.musicWasPlaying) {
			javax.microedition.c.b.a(false);
			music.b();
		}
	}

	/** The records tab's load-and-start: gate select over the loaded game. */
	public final void start() {
		a(new GateSelectScreen());
	}

	/** The loading screen's end: the map comes into play and its script runs. */
	public final void onLoaded() {
		map.activate();
	}

	/**
	 * spawnMonsters picks from this array and does nothing while it is null.
	 */
	public final void setMonsterNames(String[] names) {
		this.monsterNames = names;
	}

	@Override
	public final void b(int keyCode) {

		if (player != null) {
			player.input.keyReleased(keyCode);
		}
		MapEffects.reset();
	}

	/**
	 * Argument 0 sets buffActive and makes inGame its inverse, until renderGame recomputes inGame.
	 * Argument 1 is the buff's length: 60 makes a() clear it after 60 calls, while 0 or less keeps
	 * it until the next call.
	 */
	public final void restoreBuff(javax.microedition.b.a.a.f args) {
		this.buffActive = args.g(0);
		if (this.buffActive) {
			inGame = false;
		} else {
			inGame = true;
		}
		this.buffTimer = args.b(1, 0);
		this.buffTimed = false;
		if (this.buffTimer > 0) {
			this.buffTimed = true;
		}
	}

	/**
	 * The focus follows Player.cameraTarget only when player.useCameraTarget is set and the target
	 * is non-null. Nothing is drawn until map.isReady().
	 */
	public final void renderGame(n g) {
		if (player != null && player.useCameraTarget && Player.cameraTarget != null) {
			map.setFocus(Player.cameraTarget);
		} else {
			map.setFocus(player);
		}
		if (map.isReady()) {

			map.draw(g);

			if (invincibleTimer > 0) {
				invincibleTimer--;
				// With a delay of 4, the timer moving to 9 and then 8 gives blinkState 1 and then
				// 2, and a new delay is drawn. The delay must be non-zero here.
				if (invincibleTimer % nextFlashDelay == 0) {
					blinkState = 2;
					nextFlashDelay = h(3, 12);
				} else {
					blinkState = 1;
				}
				switch (blinkState) {
				case 1:
					g.a(0);
					break;
				case 2:
					g.a(16711680);
					break;
				}
				g.a(MIDlet.d());
				inGame = false;
			} else {
				hurtFlag = false;
				// k.a() > 0 forces inGame false whatever map.isActive() and s() say.
				if (map.isActive()) {
					inGame = true;
				} else {
					inGame = false;
					if (s()) {
						inGame = true;
					}
				}
				if (k.a() > 0) {
					inGame = false;
				}
			}
			Registry.draw(g);
			uiMenu.draw(g);
			skillMenu.draw(g);
			// Below 100 mp, sprite 1 of the skill sequence is drawn, and below 80 mp sprite 0 is
			// drawn too. For example, mp 90 draws only sprite 1 and mp 50 draws both.
			if (player.mp < 100) {
				Sequence seq = skillMenu.getSequence();
				Sprite sprite = seq.getSprite(0);
				if (player.mp < 80) {
					sprite.draw(g);
				}

				seq.getSprite(1).draw(g);

			}

			if (player != null) {
				hpBar.setValue(player.hp, player.attributes.maxHp());
				mpBar.setValue(player.mp, player.attributes.maxMp());
				expBar.setValue(player.exp, player.expInfo.needed());
				hpBar.draw(g);
				mpBar.draw(g);
				expBar.draw(g);

				levelNumFont.a(g, 200, 430, player.level);

				hpNumFont.a(g, 280, 418, player.hp);
				// The separator is placed at 280 plus hpNumFont.b(), read right after the value is
				// drawn, and the maximum starts 10 pixels further on; the mp row repeats this at
				// 445.
				int hpSeparatorX = hpNumFont.b() + 280;

				g.b(this.separatorImage, hpSeparatorX, 418);

				int x = hpSeparatorX + 10;
				hpNumFont.a(g, x, 418, player.attributes.maxHp());

				hpNumFont.a(g, 280, 445, player.mp);
				int mpSeparatorX = hpNumFont.b() + 280;

				g.b(this.separatorImage, mpSeparatorX, 445);
				hpNumFont.a(g, hpNumFont.b() + 280 + 10, 445,
						player.attributes.maxMp());
			}
			if (this.shopUnlocked) {
				this.shopIconMenu.draw(g);
			}
			if (this.uiPanel != null) {
				this.uiPanel.draw(g);
			}
			// The bar and focusedName are shown only while the focused monster has more than 1 hp.
			if (this.focusedMonster != null && this.focusedMonster.hp > 1) {
				g.a(16711680);
				p point = this.monsterHpBar.getPosition();
				g.b(this.hpBarIcons[0], point.a - 8, point.b - 8);
				this.monsterHpBar.draw(g);
				this.monsterHpBar
						.setValue(this.focusedMonster.hp, this.focusedMonster.maxHp);
				g.a(65280);
				g.a(this.focusedName, bs / 2, point.b
						+ this.monsterHpBar.getHeight() + 10, 16711680, 65280, 17);
			}

			if (map.canGo()) {
				goMenu.draw(g);
			}
		}
	}

	@Override
	public final void b(p point) {
		c(point);
	}

	/**
	 * Fields are read in the same order that saveGame writes them after its leading string.
	 * GateSelectScreen.gateCounts.length must match the length used when saving, or
	 * secondDeathCount misaligns. On an exception, reading stops, fields already read stay
	 * updated, and dataLoader.f() is still called.
	 */
	public final void loadGame(int slot) {
		javax.microedition.d.g dataLoader = null;
		try {
			dataLoader = javax.microedition.d.g.a(savePrefix
					+ slot);
			if (dataLoader != null) {
				dataLoader.e();
				worldState.load(dataLoader);
				player.load(dataLoader);
				map.load(dataLoader);
				GemRecord.load(dataLoader);
				this.skill1Unlocked = dataLoader.a();
				this.skill2Unlocked = dataLoader.a();
				this.skill3Unlocked = dataLoader.a();
				this.shopUnlocked = dataLoader.a();
				ReviveScreen.deathCount = dataLoader.d();
				this.shopCount = dataLoader.d();
				for (int idx = 0; idx < GateSelectScreen.gateCounts.length; idx++) {
					GateSelectScreen.gateCounts[idx] = dataLoader.d();
				}
				ReviveScreen.secondDeathCount = dataLoader.d();
				dataLoader.f();
			}

		} catch (Exception ex) {
			if (dataLoader != null) {
				dataLoader.f();
			}
		}

	}

	/**
	 * A count of 0 or less spawns nothing. The same point object from argument 1 is reused for
	 * every spawn, after spawnPoint.a is given the absolute view offset.
	 */
	public final void spawnMonsters(javax.microedition.b.a.a.f args) {
		if (this.monsterNames != null) {
			int spawnCount = args.b(0, 0);
			p spawnPoint = args.a(1);
			for (int idx = 0; idx < spawnCount; idx++) {
				int nameIdx = h(0,
						this.monsterNames.length);
				p mapBoundary = map.getViewOffset();
				spawnPoint.a(Math.abs(mapBoundary.a),
						Math.abs(mapBoundary.b));
				Player mob = map.spawnRole(
						this.monsterNames[nameIdx], spawnPoint);
				mob.startAI();
				mob.setFacing(h(0, 3));
				soundPool.b("call.ogg");
			}

		}

	}

	@Override
	public final void c(p point) {
		if (this.inputLocked) {
			return;
		} else {
			this.touchDown = false;
			switch (uiMenu.getSequence().hitTest(point)) {
			case 0:
				a(49);
				return;
			case 1:
				a(51);
				return;
			case 2:
				GameScreen.buttonSound.b();
				a(new AchievementScreen());
				return;
			case 3:
				GameScreen.buttonSound.b();
				a(new ShopScreen());
				break;
			case 4:
				// This works only when shopIconMenu reports a press and the shop is unlocked.
				if (this.shopIconMenu.isPressed() && this.shopUnlocked) {
					GameScreen.buttonSound.b();
					this.shopCount++;
					MIDlet.i();
					a(new com.sy.revive.ShopScreen(this));
				}

				break;
			default:
				// Other points are dropped during a buff or invincibility. Otherwise they reach
				// uiPanel only while engine.h() holds and the map is active.
				if (buffActive || invincibleTimer > 0) {
					return;
				} else if ((engine.h() && map.isActive()) || this.touchDown) {
					if (this.uiPanel != null) {
						this.uiPanel.onPress(point);

					}
				}
			}
		}
	}

	/**
	 * The game is saved first. a(new p(0, 0)) runs this class's release handler to clear held
	 * input before the Registry is emptied. Active texts keep playing.
	 */
	public final void resetGame() {
		this.focusedMonster = null;
		this.saveGame();
		a(new LoadingScreen());
		a(new p(0, 0));
		player.pendingTarget = null;
		releaseResources();
		target = null;
		if (player != null) {
			player.resetState();
		}
		this.pendingTexts.removeAllElements();
	}

	/**
	 * Setting nextFlashDelay here gives renderGame's modulus a divisor. hurtFlag stays true until
	 * the timer runs out.
	 */
	public final void startInvincibility(javax.microedition.b.a.a.f args) {
		this.blinkState = args.b(0, 0);
		this.invincibleTimer = args.b(1, 0);
		hurtFlag = true;
		this.reviveReady = false;
		this.nextFlashDelay = h(2, 7);

	}

	/**
	 * The focused monster is always the Registry entry with id 200. Setting reviveMode counts
	 * later deaths in secondDeathCount.
	 */
	public final void showFocusedMonster(javax.microedition.b.a.a.f args) {
		MIDlet.i();
		ReviveScreen.reviveMode = true;
		this.focusedMonster = GameHelper.getSpriteById(200);
		this.focusedName = args.c(0);
	}

	public final void stopGame() {
		this.stopped = true;
		this.idleTime = 0;
		player.input.clear();
		engine.d();

	}

	/**
	 * isTutorial is read before the new screen exists. Argument 0 is shown only when it is longer
	 * than 2 characters, so "" or "ok" is skipped.
	 */
	public final void openNpcDialog(javax.microedition.b.a.a.f args) {
		boolean isTutorial = k.d() instanceof TutorialScreen;
		TutorialScreen tutorialView = new TutorialScreen(this, args);
		String message = args.c(0);
		a(tutorialView, !isTutorial);
		if (message.length() > 2) {
			MessageScreen.show(message);
		}
	}

	/**
	 * The record starts with a "slot,level" string such as "1,12". A failure is only printed to
	 * the console with its stack trace.
	 */
	public final void saveGame() {
		try {
			javax.microedition.d.h fs = new javax.microedition.d.h(
					savePrefix + 1);
			fs.a(saveSlot + "," + player.level);

			worldState.save(fs);
			player.save(fs);
			map.save(fs);

			GemRecord.save(fs);
			fs.a(this.skill1Unlocked);
			fs.a(this.skill2Unlocked);
			fs.a(this.skill3Unlocked);
			fs.a(this.shopUnlocked);
			fs.a(ReviveScreen.deathCount);
			fs.a(this.shopCount);
			for (int idx = 0; idx < GateSelectScreen.gateCounts.length; idx++) {
				fs.a(GateSelectScreen.gateCounts[idx]);
			}
			fs.a(ReviveScreen.secondDeathCount);
			fs.a();
		} catch (Exception ex) {
			System.out.println("保存有问题");
			ex.printStackTrace();
		}

	}

	/**
	 * renderGame takes invincibleTimer % nextFlashDelay, so this must be non-zero whenever
	 * invincibleTimer is positive.
	 */
	int nextFlashDelay = 0;

	boolean reviveReady = true;
}
