package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.android.GameScreen;
import com.sy.gemshop.GemItem;
import com.sy.GameTest;

import javax.microedition.b.p;
import javax.microedition.b.r;

import org.junit.jupiter.api.Test;

class UpgradeScreenTest extends GameTest {

	@Test
	void inventoryOpensItAndItUpgradesOnlyWhenMoneyExceedsTheCost() {
		GameScreen.worldState.addItem(0, 1);
		r.a(new AchievementScreen(), true);
		frames(1);
		tap(180, 160);
		GemItem item = GameScreen.worldState.selected;
		tap(740, 208);
		assertTrue(top() instanceof UpgradeScreen);
		frames(1);
		GameScreen.player.addMoney(100);
		tap(550, 338);
		closeMessage();
		assertEquals(0, item.level);
		assertEquals(100, GameScreen.player.getMoney());
		GameScreen.player.addMoney(1);
		tap(550, 338);
		closeMessage();
		assertEquals(1, item.level);
		assertEquals(1, GameScreen.player.getMoney());
		tap(550, 390);
		assertTrue(top() instanceof AchievementScreen);
	}

	@Test
	void eachResultCodeChargesOnlyForATry() {
		GameScreen.player.addMoney(100000);
		GemItem item = new GemItem(0);
		item.level = 9;
		upgrade(item);
		item.level = 5;
		upgrade(item);
		assertEquals(5, item.level);
		GemItem ring = new GemItem(2);
		GameScreen.saveSlot = 2;
		upgrade(ring);
		assertEquals(0, ring.level);
		assertEquals(100000, GameScreen.player.getMoney());
		GameScreen.saveSlot = 1;
		upgrade(ring);
		assertEquals(1, ring.level);
		assertEquals(99900, GameScreen.player.getMoney());
		do {
			item.level = 4;
			int money = GameScreen.player.getMoney();
			upgrade(item);
			assertEquals(money - 500, GameScreen.player.getMoney());
		} while (item.level == 5);
		assertEquals(4, item.level);
	}

	private static void upgrade(GemItem item) {
		UpgradeScreen screen = new UpgradeScreen(item);
		r.a(screen, true);
		screen.c(new p(550, 338));
		assertTrue(top() instanceof MessageScreen);
	}
}
