package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;
import com.sy.map.Registry;
import com.sy.unit.Hero;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.b.r;

import org.junit.jupiter.api.Test;

/** Script-driven scenes: each pauses the script until it is done. */
class ScriptTest extends GameTest {

	private static int x() {
		return GameScreen.engine.a("x");
	}

	@Test
	void speechPagesOnTapsThenResumesTheScript() throws Exception {
		writeLevel(null, "speech 1|" + "山路上有妖怪出没，村民不敢出门。".repeat(8), "set x|1");
		play();
		int taps = 0;
		for (; taps < 30 && top() instanceof SpeechScreen; taps++) {
			assertEquals(0, x());
			tap(10, 10);
			frames(3);
		}
		assertEquals(1, x());
		assertTrue(taps >= 5);
	}

	@Test
	void messageShowsItsWrappedLinesThenClosesItself() throws Exception {
		String text = "";
		while (r.bu.a(text) < 1250) {
			text += "wolves ";
		}
		writeLevel(null, "message " + text + "|0", "set x|1");
		play();
		assertTrue(top() instanceof MessageScreen);
		frames(15);
		assertEquals(2 * r.bv + 7, count(0x1C1914, 2, 0, 3, 480));
		assertEquals(0, x());
		assertTrue(until(100, () -> x() == 1));
		assertFalse(top() instanceof MessageScreen);
	}

	@Test
	void tutorialStepWaitsForATapOnItsFocusBox() throws Exception {
		writeLevel(null, "dialog 0|100,100|0|0|0", "set x|1");
		play();
		assertTrue(top() instanceof TutorialScreen);
		tap(300, 100);
		frames(2);
		assertEquals(0, x());
		tap(630, 430);
		frames(2);
		assertEquals(1, x());
		assertEquals(20, GameScreen.player.mp);
	}

	@Test
	void cutSceneEndsOnceItsTargetIsTheHero() throws Exception {
		writeLevel(null, "start 101", "set x|1");
		play();
		frames(3);
		assertTrue(top() instanceof com.sy.game.GameScreen);
		assertEquals(0, x());
		GameScreen.instance.setTarget(GameScreen.player);
		frames(2);
		assertFalse(top() instanceof com.sy.game.GameScreen);
		assertEquals(1, x());
		assertEquals(0, GameScreen.player.status.value);
	}

	@Test
	void unitsOfTheScriptJoinTheMap() throws Exception {
		writeLevel("狼妖", "summon fx|300,300|30,0", "trigger sji2|30,0,0|300,300|0,0",
				"hero2 hero0|40,0,0|300,300|0,0", "call 200|sji2", "summon fx|300,300|30,0|0|1", "trigger sji2|30,0,0|0,0|0,0");
		Files.writeString(new File(CLASSES, "1.z1/fx.s").toPath(), "set x|1");
		play();
		List<String> units = new ArrayList<>();
		for (Object actor : Registry.getActors()) {
			units.add(actor.getClass().getSimpleName() + (actor instanceof Hero && ((Hero) actor).summoned ? "*" : ""));
		}
		assertEquals(List.of("MainPlayer", "Npc", "Player", "Summon", "Trigger", "Hero", "Hero*", "Summon", "Trigger"), units);
		assertEquals(1, x());
	}
}
