package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.android.GameScreen;
import com.sy.gemshop.GemInventory;
import com.sy.gemshop.GemItem;
import com.sy.GameTest;
import com.sy.record.Records;
import com.sy.unit.Hero;

import java.util.Arrays;

import javax.microedition.b.r;

import org.junit.jupiter.api.Test;

class AchievementScreenTest extends GameTest {

	@Test
	void hudOpensItAndItsSkillTabUpgradesHeroesOnlyWhenMoneyExceedsTheCost() throws Exception {
		writeLevel(null);
		play();
		tap(800, 30);
		assertTrue(top() instanceof AchievementScreen);
		frames(1);
		tap(370, 40);
		GameScreen.player.addMoney(100);
		tap(755, 175);
		closeMessage();
		assertEquals(0, GameScreen.player.getSkillLevel(0));
		assertEquals(100, GameScreen.player.getMoney());
		GameScreen.player.addMoney(1);
		tap(755, 175);
		closeMessage();
		assertEquals(1, GameScreen.player.getSkillLevel(0));
		assertEquals(1, GameScreen.player.getMoney());
		GameScreen.player.addMoney(999);
		assertEquals(300, new Hero(0).getUpgradeCost());
		tap(755, 175);
		closeMessage();
		tap(755, 322);
		closeMessage();
		assertEquals(2, GameScreen.player.getSkillLevel(0));
		assertEquals(1, GameScreen.player.getSkillLevel(1));
		assertEquals(1000 - 300 - 150, GameScreen.player.getMoney());
		tap(670, 40);
		tap(400, 405);
		assertTrue(top() instanceof MainMenuScreen);
	}

	@Test
	void settingsTabTogglesMusicAndGoesBack() {
		r menu = top();
		r.a(new AchievementScreen(), true);
		frames(1);
		tap(670, 40);
		tap(755, 322);
		assertFalse(GameScreen.music.d());
		assertTrue(javax.microedition.c.b.a());
		tap(755, 322);
		assertTrue(GameScreen.music.d());
		assertFalse(javax.microedition.c.b.a());
		tap(755, 175);
		assertSame(menu, top());
	}

	@Test
	void recordsComeOnSaveAndItsTabLoadsTheSavedGame() {
		Arrays.fill(GateSelectScreen.gateCounts, 0);
		GameScreen.worldState.addItem(0, 2);
		r.a(new AchievementScreen(), true);
		frames(1);
		tap(180, 160);
		GemItem item = GameScreen.worldState.selected;
		item.level = 3;
		item.gemSlots[1] = 5;
		GameScreen.player.addMoney(4999);
		GameScreen.instance.saveGame();
		assertEquals(0, Records.newCount);
		GameScreen.player.addMoney(1);
		GameScreen.instance.saveGame();
		GameScreen.instance.saveGame();
		assertEquals(1, Records.newCount);
		GameScreen.player.addMoney(-5000);
		GameScreen.worldState.addItem(0, -2);
		item.level = 0;
		item.gemSlots[1] = 0;
		tap(490, 40);
		frames(1);
		assertEquals(0, Records.newCount);
		tap(720, 425);
		assertTrue(top() instanceof GateSelectScreen);
		assertEquals(5000, GameScreen.player.getMoney());
		assertEquals(2, GemInventory.getOwnedCount(0));
		assertEquals(3, item.level);
		assertEquals(5, item.gemSlots[1]);
	}
}
