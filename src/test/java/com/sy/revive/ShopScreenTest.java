package com.sy.revive;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.android.GameScreen;
import com.sy.android.SYGameApp;
import com.sy.gemshop.GemInventory;
import com.sy.GameTest;

import javax.microedition.b.r;

import org.junit.jupiter.api.Test;

class ShopScreenTest extends GameTest {

	@Test
	void paidPackGivesItsItemsMoneyAndSkillAndIsSaved() throws Exception {
		writeLevel(null);
		play();
		frames(1);
		tap(650, 30);
		assertTrue(top() instanceof ShopScreen);
		javax.a.a.b.answer(0);
		tap(700, 240);
		closeMessage();
		new SYGameApp().a();
		for (int id = 9; id <= 13; id++) {
			assertEquals(2, GemInventory.getOwnedCount(id));
		}
		assertEquals(0, GemInventory.getOwnedCount(14));
		assertEquals(20000, GameScreen.player.getMoney());
		assertTrue(GameScreen.instance.skill2Unlocked);
	}

	@Test
	void failedAndCancelledPaymentsGiveNothing() {
		r.a(new ShopScreen(GameScreen.instance), true);
		frames(1);
		tap(100, 130);
		closeMessage();
		javax.a.a.b.answer(2);
		tap(100, 130);
		closeMessage();
		assertEquals(0, GemInventory.getOwnedCount(9));
		tap(810, 30);
		assertFalse(top() instanceof ShopScreen);
	}
}
