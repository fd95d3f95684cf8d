package com.sy;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.android.SYGameApp;
import com.sy.game.MessageScreen;

import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.microedition.b.k;
import javax.microedition.b.o;
import javax.microedition.b.p;
import javax.microedition.b.r;
import javax.microedition.midlet.MIDlet;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the game as the host does, with no saved game, and drives it frame by frame. Levels are
 * written onto the test classpath: archive /1.z1 holds the map 1.m (gate 0's) and its script.
 */
public abstract class GameTest {

	protected static final o SCREEN = o.a(854, 480);
	protected static final File CLASSES = new File("target/test-classes");

	@BeforeEach
	void startGame() {
		File[] records = new File(System.getProperty("records.dir")).listFiles();
		for (int i = 0; records != null && i < records.length; i++) {
			records[i].delete();
		}
		javax.a.a.b.answer(1);
		new SYGameApp().a();
	}

	protected static void frames(int count) {
		for (int i = 0; i < count; i++) {
			MIDlet.frame(SCREEN.b());
		}
	}

	protected static void tap(int x, int y) {
		k.d().c(new p(x, y));
	}

	protected static r top() {
		return k.d();
	}

	/** A message is on top: it closes after its time. */
	protected static void closeMessage() {
		assertTrue(top() instanceof MessageScreen);
		frames(80);
		assertFalse(top() instanceof MessageScreen);
	}

	/** From the main menu into gate 0's level, shown and active. */
	protected static void play() {
		tap(427, 125);
		tap(10, 10);
		tap(145, 145);
		frames(8);
	}

	protected static int count(int rgb, int x0, int y0, int x1, int y1) {
		BufferedImage screen = (BufferedImage) k.image(SCREEN);
		int n = 0;
		for (int y = y0; y < y1; y++) {
			for (int x = x0; x < x1; x++) {
				n += (screen.getRGB(x, y) & 0xFFFFFF) == rgb ? 1 : 0;
			}
		}
		return n;
	}

	protected static boolean until(int max, BooleanSupplier condition) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
			frames(1);
		}
		return condition.getAsBoolean();
	}

	/**
	 * A 30 by 15 map of 32 px tiles walled at its border, with an NPC (id 101) at 600,300, a monster
	 * of the given role (id 200) at 700,300, the hero at 200,300, and an exit area (to map row 0) at
	 * x 900; the script lines run once it is shown.
	 */
	protected static void writeLevel(String monster, String... script) throws IOException {
		writeLevel(30, monster, script);
	}

	/** The same level with the given number of columns. */
	protected static void writeLevel(int columns, String monster, String... script) throws IOException {
		File archive = new File(CLASSES, "1.z1");
		archive.mkdirs();
		ImageIO.write(new BufferedImage(128, 64, BufferedImage.TYPE_INT_ARGB), "png", new File(archive, "tiles.png"));
		Files.write(new File(archive, "1.s").toPath(), String.join("\n", script).getBytes(StandardCharsets.UTF_8));
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(archive, "1.m")))) {
			out.writeUTF("test");
			out.writeShort(1);
			out.writeShort(32);
			out.writeShort(columns);
			out.writeShort(15);
			out.writeShort(1);
			out.writeUTF("tiles.png");
			for (int layer = 0; layer < 2; layer++) {
				for (int cell = 0; cell < columns * 15; cell++) {
					out.writeShort(layer == 0 ? cell % 8 : (cell % 7 == 0 ? 1 : -1));
				}
			}
			for (int row = 0; row < 15; row++) {
				for (int column = 0; column < columns; column++) {
					out.writeByte(row == 0 || row == 14 || column == 0 || column == columns - 1 ? 1 : 0);
				}
			}
			out.writeShort(1);
			out.writeShort(0);
			out.writeShort(900);
			out.writeShort(200);
			out.writeShort(60);
			out.writeShort(200);
			out.writeUTF("exit");
			out.writeShort(monster == null ? 1 : 2);
			out.writeUTF("npc1");
			out.writeShort(101);
			out.writeShort(600);
			out.writeShort(300);
			out.writeBoolean(true);
			if (monster != null) {
				out.writeUTF(monster);
				out.writeShort(200);
				out.writeShort(700);
				out.writeShort(300);
				out.writeBoolean(false);
			}
			out.writeShort(200);
			out.writeShort(300);
			out.writeUTF("1.s");
		}
	}
}
