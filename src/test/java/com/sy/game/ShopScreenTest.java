package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.android.GameScreen;
import com.sy.gemshop.GemInventory;
import com.sy.GameTest;

import org.junit.jupiter.api.Test;

class ShopScreenTest extends GameTest {

	@Test
	void merchantSellsTheTappedItemForItsPrice() throws Exception {
		writeLevel(null);
		play();
		tap(720, 30);
		assertTrue(top() instanceof ShopScreen);
		frames(1);
		tap(180, 160);
		GameScreen.player.addMoney(299);
		tap(740, 150);
		closeMessage();
		assertEquals(0, GemInventory.getOwnedCount(0));
		assertEquals(299, GameScreen.player.getMoney());
		GameScreen.player.addMoney(1);
		tap(740, 150);
		closeMessage();
		assertEquals(1, GemInventory.getOwnedCount(0));
		assertEquals(0, GameScreen.player.getMoney());
		tap(810, 30);
		assertSame(GameScreen.instance, top());
	}
}
