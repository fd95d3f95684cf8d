package com.sy.gemshop;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;
import com.sy.game.MessageScreen;

/** Gets into play on an empty level; reads the messages that the item screens show. */
public abstract class Play extends GameTest {

	protected static void play() throws Exception {
		writeLevel(null);
		tap(427, 125);
		tap(10, 10);
		tap(145, 145);
		frames(8);
		assertTrue(GameScreen.map.isActive());
	}

	/** A message is on top: it closes after its time. */
	protected static void closeMessage() {
		assertTrue(top() instanceof MessageScreen);
		frames(80);
		assertFalse(top() instanceof MessageScreen);
	}
}
