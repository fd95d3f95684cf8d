package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;
import com.sy.revive.ReviveScreen;

import org.junit.jupiter.api.Test;

/** Death and revive. */
class ReviveTest extends GameTest {

	private static void die() throws Exception {
		writeLevel(null, "monsters 狼妖", "spawn 1|300,300");
		PlayTest.play();
		GameScreen.player.hp = 8;
		assertTrue(until(60, () -> top() instanceof ReviveScreen));
	}

	@Test
	void revivePaidThroughBillingRestoresTheHero() throws Exception {
		die();
		tap(335, 305);
		frames(2);
		assertTrue(top() instanceof ReviveScreen);
		assertTrue(GameScreen.player.isDead());
		javax.a.a.b.answer(0);
		tap(335, 305);
		frames(2);
		assertFalse(top() instanceof ReviveScreen);
		assertFalse(GameScreen.player.isDead());
		assertEquals(100, GameScreen.player.hp);
		assertTrue(GameScreen.map.isActive());
	}

	@Test
	void giveUpLeavesTheStageForGateSelect() throws Exception {
		die();
		tap(519, 305);
		assertTrue(top() instanceof GateSelectScreen);
		assertFalse(GameScreen.map.isActive());
	}
}
