package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;

import org.junit.jupiter.api.Test;

class FlowTest extends GameTest {

	@Test
	void startShowsTheMainMenuWithMusic() {
		frames(2);
		assertTrue(top() instanceof MainMenuScreen);
		assertTrue(GameScreen.music.d());
	}

	@Test
	void gateZeroLoadsItsMapAndRunsItsScript() throws Exception {
		writeLevel("狼妖", "monsters 狼妖", "spawn 2|400,300", "set go|1");
		tap(427, 125);
		assertTrue(top() instanceof IntroScreen);
		tap(10, 10);
		assertTrue(top() instanceof GateSelectScreen);
		tap(145, 145);
		assertTrue(top() instanceof LoadingScreen);
		frames(8);
		assertFalse(top() instanceof LoadingScreen);
		assertTrue(GameScreen.map.isActive());
		frames(20);
		assertTrue(GameScreen.map.canGo());
	}
}
