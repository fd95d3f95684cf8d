package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameHelper;
import com.sy.android.GameScreen;
import com.sy.map.Registry;
import com.sy.role.MainPlayer;
import com.sy.role.Player;
import com.sy.unit.Skill;

import javax.microedition.b.p;

import org.junit.jupiter.api.Test;

/** Play and the hero's hit rules. */
public class PlayTest extends GameTest {

	@Test
	void heroWalksWithKeysAndTouchPad() throws Exception {
		writeLevel(null);
		play();
		p hero = GameScreen.player.position;
		top().a(3);
		frames(5);
		top().b(3);
		frames(2);
		assertEquals(230, hero.a);
		tap(50, 380);
		frames(5);
		top().a(new p(50, 380));
		frames(2);
		assertEquals(200, hero.a);
		tap(100, 320);
		frames(5);
		top().a(new p(100, 320));
		frames(2);
		assertEquals("(200,270)", hero.toString());
	}

	@Test
	void spawnedMonsterWalksToHeroAndHurtsHim() throws Exception {
		writeLevel(null, "monsters 狼妖", "spawn 1|400,300");
		play();
		Player wolf = (Player) Registry.get(2, 0);
		assertEquals("狼妖", wolf.getName());
		assertTrue(until(120, () -> GameScreen.player.hp < 100));
		assertTrue(wolf.position.a <= 260);
		assertEquals(92, GameScreen.player.hp);
	}

	@Test
	void heroKillsMonsterForExpAndMoneyShowingDamage() throws Exception {
		writeLevel(null, "monsters 狼妖", "spawn 1|300,300");
		play();
		Player wolf = (Player) Registry.get(2, 0);
		GameScreen.player.exp = 80;
		tap(700, 200);
		assertTrue(until(30, () -> count(0xFFFF00, 150, 150, 250, 240) > 0));
		assertTrue(until(120, () -> !Registry.getActors().contains(wolf)));
		assertEquals(2, GameScreen.player.level);
		assertEquals(10, GameScreen.player.exp);
		assertEquals(20, GameScreen.player.getMoney());
	}

	@Test
	void skillButtonSpendsRageOnASkillThatHurtsTheMonsterByIt() throws Exception {
		writeLevel("狼妖");
		play();
		Player wolf = GameHelper.getSpriteById(200);
		GameScreen.player.setPosition(wolf.position.a - 10, wolf.position.b);
		GameScreen.player.mp = 79;
		tap(635, 435);
		assertEquals(79, GameScreen.player.mp);
		GameScreen.player.mp = 100;
		tap(635, 435);
		assertEquals(20, GameScreen.player.mp);
		assertTrue(until(10, () -> wolf.hp < 120));
	}

	@Test
	void bossBarInvincibleFlashAndGoArrow() throws Exception {
		writeLevel("狼妖", "wait 20", "focus 狼妖", "wait 20", "invincible 1|30", "wait 40", "set go|1");
		play();
		int arrow = count(0, 780, 200, 840, 280);
		assertEquals(0, count(0xFF0000, 300, 20, 554, 80));
		assertTrue(until(30, () -> count(0xFF0000, 300, 20, 554, 80) > 0));
		assertEquals(0, count(0xFF0000, 0, 0, 1, 480));
		assertTrue(until(40, () -> count(0xFF0000, 0, 0, 1, 480) > 0));
		assertEquals(arrow, count(0, 780, 200, 840, 280));
		assertTrue(until(60, () -> count(0, 780, 200, 840, 280) == 0));
	}

	@Test
	void buffTakesAGivenDurationElseTheTables() {
		Player wolf = new Player("狼妖");
		assertEquals(5, new Skill(new int[] { 3, 10, 0 }, wolf).getDuration());
		assertEquals(7, new Skill(new int[] { 3, 0, 7 }, wolf).getDuration());
	}

	@Test
	void dodgeDefenseAndCritFollowTheHerosSkills() {
		MainPlayer hero = GameScreen.player;
		int[] skill = hero.skills.levels;
		Player wolf = new Player("狼妖");
		skill[1] = 20;
		hero.onHit(null, wolf);
		assertEquals(100, hero.hp);
		hero.hitSelf(0, 8, 1, null);
		assertEquals(92, hero.hp);
		skill[1] = 0;
		skill[2] = 3;
		hero.onHit(null, wolf);
		assertEquals(90, hero.hp);
		skill[2] = 10;
		hero.onHit(null, wolf);
		assertEquals(89, hero.hp);
		skill[0] = 20;
		skill[3] = 1;
		hero.hitTarget(15, wolf, 0, null);
		assertEquals(88, wolf.hp);
		hero.hitTarget(15, wolf, 1, null);
		assertEquals(71, wolf.hp);
	}
}
