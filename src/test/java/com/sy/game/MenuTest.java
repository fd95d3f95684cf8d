package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;
import com.sy.android.SYGameApp;

import org.junit.jupiter.api.Test;

class MenuTest extends GameTest {

	@Test
	void soundButtonFlipsTheMuteFlagAndTheMenuState() {
		MainMenuScreen menu = (MainMenuScreen) top();
		tap(427, 185);
		assertTrue(javax.microedition.c.b.a());
		assertEquals(1, menu.menuView.getState());
		assertFalse(GameScreen.music.d());
		tap(427, 185);
		assertFalse(javax.microedition.c.b.a());
		assertEquals(0, menu.menuView.getState());
		assertTrue(GameScreen.music.d());
	}

	@Test
	void helpAndAboutOpenAndCloseOnATap() {
		tap(427, 245);
		frames(1);
		assertTrue(top() instanceof HelpScreen);
		tap(1, 1);
		assertTrue(top() instanceof MainMenuScreen);
		tap(427, 305);
		frames(1);
		assertTrue(top() instanceof AboutScreen);
		tap(1, 1);
		assertTrue(top() instanceof MainMenuScreen);
	}

	@Test
	void moreGamesStaysAndExitEndsTheApp() {
		boolean[] ended = new boolean[1];
		new SYGameApp() {
			@Override
			public void exit() {
				ended[0] = true;
			}
		}.a();
		tap(427, 425);
		assertTrue(top() instanceof MainMenuScreen);
		assertFalse(ended[0]);
		tap(427, 365);
		assertTrue(ended[0]);
	}

	@Test
	void introGoesToGateSelectWhenItsScrollIsDone() {
		tap(427, 125);
		frames(159);
		assertTrue(top() instanceof IntroScreen);
		frames(1);
		assertTrue(top() instanceof GateSelectScreen);
	}
}
