package com.sy.game;

import static org.junit.jupiter.api.Assertions.*;

import com.sy.GameTest;
import com.sy.android.GameScreen;
import com.sy.android.SYGameApp;
import com.sy.gemshop.GemInventory;
import com.sy.role.MainPlayer;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SaveTest extends GameTest {

	@Test
	void aSavedGameComesBackAfterARestart() {
		MainPlayer hero = GameScreen.player;
		hero.level = 5;
		hero.addMoney(300);
		hero.upgradeHero(1);
		hero.skills.levels[2] = 3;
		Arrays.fill(GateSelectScreen.gateCounts, 0);
		GateSelectScreen.gateCounts[3] = 4;
		GameScreen.instance.skill2Unlocked = true;
		GameScreen.instance.shopUnlocked = false;
		GameScreen.worldState.addItem(1, 2);
		GameScreen.engine.a("jd", 35);
		GameScreen.instance.saveGame();
		GateSelectScreen.gateCounts[3] = 0;
		new SYGameApp().a();
		hero = GameScreen.player;
		assertEquals(5, hero.level);
		assertEquals(180, hero.hp);
		assertEquals(300, hero.getMoney());
		assertEquals(1, hero.getSkillLevel(1));
		assertEquals(3, hero.skills.levels[2]);
		assertEquals(4, GateSelectScreen.gateCounts[3]);
		assertTrue(GameScreen.instance.skill2Unlocked);
		assertFalse(GameScreen.instance.skill1Unlocked);
		assertFalse(GameScreen.instance.shopUnlocked);
		assertEquals(2, GemInventory.getOwnedCount(1));
		assertEquals(35, GameScreen.engine.a("jd"));
		tap(427, 125);
		tap(1, 1);
		tap(715, 145);
		assertTrue(top() instanceof LoadingScreen);
	}
}
