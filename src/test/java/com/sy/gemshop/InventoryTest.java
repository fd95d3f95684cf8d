package com.sy.gemshop;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;
import com.sy.game.AchievementScreen;

import javax.microedition.b.r;

import org.junit.jupiter.api.Test;

class InventoryTest extends GameTest {

	/** A sword and gems 4 and 5 in the inventory: the sword's gem picker opens. */
	private static GemItem openGemPicker() {
		GameScreen.worldState.addItem(0, 1);
		GameScreen.worldState.addItem(4, 1);
		GameScreen.worldState.addItem(5, 1);
		r.a(new AchievementScreen(), true);
		frames(1);
		tap(180, 160);
		GemItem sword = GameScreen.worldState.selected;
		tap(740, 264);
		return sword;
	}

	@Test
	void useMenuInlaysAGemWithTheKeys() {
		GemItem sword = openGemPicker();
		assertTrue(top() instanceof GemPickerScreen);
		frames(1);
		for (int key : new int[] { 0, 1, 1, 4 }) {
			top().a(key);
		}
		frames(1);
		top().a(1);
		frames(1);
		top().a(4);
		assertEquals(0, sword.gemSlots[0]);
		assertEquals(5, sword.gemSlots[1]);
		assertEquals(0, GemInventory.getOwnedCount(5));
		top().a(0);
		top().a(4);
		frames(1);
		top().a(4);
		assertEquals(0, sword.gemSlots[0]);
		assertEquals(0, GemInventory.getOwnedCount(5));
		assertEquals(1, GemInventory.getOwnedCount(4));
		top().a(7);
		assertTrue(top() instanceof AchievementScreen);
	}

	@Test
	void gemCursorStopsAtTheLastGem() {
		GemItem sword = openGemPicker();
		top().a(4);
		top().a(1);
		frames(1);
		top().a(1);
		top().a(1);
		top().a(0);
		frames(1);
		top().a(4);
		assertEquals(4, sword.gemSlots[0]);
	}

	@Test
	void useMenuDrinksAPotion() {
		GameScreen.worldState.addItem(7, 2);
		GameScreen.player.hp = 1;
		r.a(new AchievementScreen(), true);
		frames(1);
		tap(180, 160);
		tap(740, 152);
		closeMessage();
		assertEquals(GameScreen.player.attributes.maxHp(), GameScreen.player.hp);
		assertEquals(1, GemInventory.getOwnedCount(7));
	}

	@Test
	void suitPieceReportsTheSuitPiecesOwned() {
		GameScreen.worldState.addItem(0, 1);
		assertTrue(new GemItem(1).getDescription().contains("**铁卫套装**><11/2>"));
		GameScreen.worldState.addItem(1, 1);
		assertTrue(new GemItem(1).getDescription().contains("**铁卫套装**>2/2"));
		SuitInfo suit = new SuitInfo(0);
		assertEquals(suit.buildReport("套装效果"), suit.buildReport("套装效果"));
		assertEquals("普通的木盾。", new GemItem(3).getDescription());
	}
}
