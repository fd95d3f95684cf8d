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
		assertNotNull(GameScreen.player);
		assertFalse(GameScreen.map.isLoaded());
	}

	@Test
	void gateZeroLoadsItsMapAndRunsItsScript() throws Exception {
		writeLevel("狼妖", "monsters 狼妖", "spawn 2|400,300", "set ran|7", "set go|1");
		int played = GateSelectScreen.gateCounts[0];
		javax.microedition.c.b menuMusic = GameScreen.music;
		tap(427, 125);
		assertTrue(top() instanceof IntroScreen);
		tap(10, 10);
		assertTrue(top() instanceof GateSelectScreen);
		GameScreen.player.hp = 1;
		GameScreen.player.mp = 0;
		tap(145, 145);
		assertTrue(top() instanceof LoadingScreen);
		assertNotSame(menuMusic, GameScreen.music);
		assertTrue(GameScreen.music.d());
		assertEquals(GameScreen.player.attributes.maxHp(), GameScreen.player.hp);
		assertEquals(100, GameScreen.player.mp);
		assertEquals(played + 1, GateSelectScreen.gateCounts[0]);
		frames(3);
		assertTrue(top() instanceof LoadingScreen);
		assertFalse(GameScreen.map.isLoaded());
		frames(5);
		assertFalse(top() instanceof LoadingScreen);
		assertTrue(GameScreen.map.isActive());
		assertEquals(7, GameScreen.engine.a("ran"));
		frames(20);
		assertTrue(GameScreen.map.canGo());
	}

	@Test
	void pauseStopsTheMusicAndResumeBringsItBack() {
		GameScreen.instance.a(false);
		assertFalse(GameScreen.music.d());
		GameScreen.instance.a(true);
		assertTrue(GameScreen.music.d());
		assertFalse(javax.microedition.c.b.a());
		GameScreen.music.c();
		GameScreen.instance.a(false);
		GameScreen.instance.a(true);
		assertFalse(GameScreen.music.d());
	}
}
