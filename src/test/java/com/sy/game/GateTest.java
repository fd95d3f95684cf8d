package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.microedition.b.r;

import org.junit.jupiter.api.Test;

class GateTest extends GameTest {

	/** Opens gate select with the progress jd and taps the gate; true when its map starts to load. */
	private static boolean opens(int jd, int gate) {
		GameScreen.engine.a("jd", jd);
		r.a(new GateSelectScreen());
		frames(1);
		int played = GateSelectScreen.gateCounts[gate];
		tap(145 + gate % 4 * 190, 145 + gate / 4 * 150);
		assertEquals(played + (top() instanceof LoadingScreen ? 1 : 0), GateSelectScreen.gateCounts[gate]);
		return top() instanceof LoadingScreen;
	}

	@Test
	void gateOneLoadsItsOwnMapSilentlyWhenMuted() throws Exception {
		writeLevel(null, "set ran|1");
		File archive = new File(CLASSES, "2.z1");
		archive.mkdirs();
		for (String name : new String[] { "1.m", "1.s", "tiles.png" }) {
			Files.copy(new File(CLASSES, "1.z1/" + name).toPath(), new File(archive, name.equals("1.m") ? "21.m" : name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		writeLevel(null, "set ran|2");
		javax.microedition.c.b.a(true);
		assertTrue(opens(10, 1));
		assertEquals(1, GateSelectScreen.lastGate);
		assertFalse(GameScreen.music.d());
		frames(8);
		assertTrue(GameScreen.map.isActive());
		assertEquals(1, GameScreen.engine.a("ran"));
	}

	@Test
	void gatesUpToAJdOfTenthsOpenAndBackLeadsToTheMenu() {
		assertFalse(opens(9, 1));
		assertTrue(top() instanceof MessageScreen);
		assertTrue(opens(35, 3));
		assertFalse(opens(35, 4));
		assertTrue(opens(200, 7));
		r.a(new GateSelectScreen());
		tap(80, 435);
		assertTrue(top() instanceof MainMenuScreen);
	}
}
