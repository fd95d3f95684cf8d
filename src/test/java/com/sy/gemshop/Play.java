package com.sy.gemshop;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;
import com.sy.game.MessageScreen;

/** Gets into play on an empty level; reads the messages that the item screens show. */
public abstract class Play extends GameTest {

	/** A message is on top: it closes after its time. */
	protected static void closeMessage() {
		assertTrue(top() instanceof MessageScreen);
		frames(80);
		assertFalse(top() instanceof MessageScreen);
	}
}
