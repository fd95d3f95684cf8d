package com.sy.sprite.data;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.game.NinePatchRenderer;
import com.sy.role.Player;

import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.b.k;
import javax.microedition.b.o;

import org.junit.jupiter.api.Test;

/** Sprite streams, a role's animation and nine-patch panels. */
class SpriteTest extends GameTest {

	private static SpriteResource sprite(String name, int version, boolean tags) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(CLASSES, name + ".sp")))) {
			int[] head = { version, 0, 0, 1, 0, 0, 20, 20, 0, 0, 0, 0, 0, 0 };
			for (int value : head) {
				out.writeInt(value);
			}
			out.writeUTF("");
			int[] frames = { 1, 1, 2, 0, 1, 0, 1 };
			for (int value : frames) {
				out.writeInt(value);
			}
			if (tags) {
				out.writeBoolean(true);
				out.writeUTF("a,b");
			}
		}
		return SpriteResource.create("/" + name + ".sp", null, 0, null);
	}

	@Test
	void spriteStreamsOfVersion30And31Load() throws Exception {
		SpriteResource old = sprite("v30", 30, false);
		assertTrue(old.loaded);
		assertNull(old.tagList);
		SpriteResource tagged = sprite("v31", 31, true);
		assertTrue(tagged.loaded);
		assertNotNull(tagged.tagList);
		assertEquals(1, tagged.getFrameCount());
		assertFalse(sprite("cut", 31, false).loaded);
	}

	@Test
	void roleSpriteLoadsAndPlaysItsAttack() {
		Player wolf = new Player("狼妖");
		assertTrue(wolf.isLoaded());
		wolf.setIndexAndUpdate(Player.ATTACK);
		String drawn = "";
		for (int i = 0; i < 9; i++) {
			wolf.paintAt(SCREEN.b(), 100, 300);
			drawn += wolf.getSequenceIndex() + (wolf.isAtEnd() ? "!" : "");
		}
		assertEquals("0011110!01", drawn);
	}

	@Test
	void ninePatchCoversItsPanelExactly() {
		new NinePatchRenderer();
		o panel = o.a(500, 300);
		NinePatchRenderer.drawNinePatch(panel.b(), 100, 100, 310, 160, 0);
		BufferedImage drawn = (BufferedImage) k.image(panel);
		int colour = ((BufferedImage) k.image(NinePatchRenderer.cornerImages[0])).getRGB(0, 0);
		for (int y = 90; y < 270; y++) {
			for (int x = 90; x < 420; x++) {
				boolean in = x >= 100 && x < 410 && y >= 100 && y < 260;
				assertEquals(in ? colour : 0xFF000000, drawn.getRGB(x, y), x + "," + y);
			}
		}
	}
}
