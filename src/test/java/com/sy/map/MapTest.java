package com.sy.map;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;
import com.sy.game.LoadingScreen;
import com.sy.role.MainPlayer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.b.p;

import org.junit.jupiter.api.Test;

/** The map in play: scrolling, exits, movement limits, mission markers. */
class MapTest extends GameTest {

	private static void playTiled(String... script) throws Exception {
		writeLevel("狼妖", script);
		BufferedImage tiles = new BufferedImage(128, 64, BufferedImage.TYPE_INT_RGB);
		Graphics g = tiles.getGraphics();
		for (int t = 0; t < 8; t++) {
			g.setColor(new Color((t + 1) * 0x1F1F1F));
			g.fillRect(t % 4 * 32, t / 4 * 32, 32, 32);
		}
		ImageIO.write(tiles, "png", new File(CLASSES, "1.z1/tiles.png"));
		play();
	}

	private static int tile(int x, int y) {
		int cell = y / 32 * 30 + x / 32;
		return (cell % 7 == 0 ? 2 : cell % 8 + 1) * 0x1F1F1F;
	}

	@Test
	void viewFollowsTheHeroWithinTheMap() throws Exception {
		playTiled();
		p view = GameScreen.map.getViewOffset();
		for (int step = 0; step < 24; step++) {
			top().a(step < 12 ? 3 : 2);
			frames(10);
			int x = GameScreen.player.position.a;
			assertEquals(-Math.min(106, Math.max(0, x - 427)), view.a, "hero at " + x);
			assertEquals(0, view.b);
			for (int sx = 5; sx < 854; sx += 47) {
				assertEquals(1, count(tile(sx - view.a, 100), sx, 100, sx + 1, 101), "x " + sx);
			}
			top().b(step < 12 ? 3 : 2);
		}
	}

	@Test
	void mapNarrowerThanTheScreenShowsFromItsLeftEdge() throws Exception {
		writeLevel(20, null);
		play();
		assertEquals(0, GameScreen.map.getViewOffset().a);
	}

	@Test
	void exitAreaLoadsTheNextMapOnceGoIsSet() throws Exception {
		playTiled("wait 20", "set go|1");
		GameScreen.player.setPosition(920, 300);
		frames(5);
		assertTrue(GameScreen.map.isActive());
		assertTrue(until(30, () -> top() instanceof LoadingScreen));
		frames(8);
		assertTrue(GameScreen.map.isActive());
		assertEquals(200, GameScreen.player.position.a);
	}

	@Test
	void tileSearcherStopsAtWallsAndRoles() throws Exception {
		playTiled();
		MainPlayer hero = GameScreen.player;
		TileSearcher search = new TileSearcher(hero);
		hero.setPosition(60, 300);
		assertEquals(7, search.spanLimit(2, 20));
		assertEquals(7, search.forwardLimit(2, 20));
		assertEquals(6, search.backwardLimit(2, 20));
		assertEquals(20, search.spanLimit(3, 20));
		hero.setPosition(600, 330);
		assertEquals(28, search.spanLimit(0, 50));
		assertEquals(50, search.forwardLimit(0, 50));
	}

	@Test
	void missionMarkerOverNpcFollowsTheMissionState() throws Exception {
		playTiled();
		String[] marks = { "new", "doing", "done" };
		int[][] states = { { 0, 0 }, { 3, 1 }, { 3, 2 } };
		for (int i = 0; i < 3; i++) {
			GameScreen.engine.a("null0", states[i][0]);
			GameScreen.engine.a("null1", states[i][1]);
			frames(1);
			BufferedImage mark = ImageIO.read(getClass().getResource("/data.z1/mission_" + marks[i] + ".png"));
			assertEquals(16 * 22, count(mark.getRGB(0, 0) & 0xFFFFFF, 590, 200, 606, 222), marks[i]);
		}
		GameScreen.engine.a("null1", 3);
		frames(1);
		assertEquals(16 * 22, count(tile(590, 200), 590, 200, 606, 222));
	}
}
