/*
 * Revive prompt showing the "relive" menu. Constructing it counts a death in deathCount, or in
 * secondDeathCount while reviveMode is set. Hit 0 hands 0 to a javax.a.a.b built around this
 * screen. Hit 1 leaves the stage for gate select and resumes MainPlayer.sharedState; b() also
 * resumes it and then calls v().
 */
package com.sy.revive;

import com.sy.android.GameScreen;
import com.sy.game.GateSelectScreen;
import com.sy.role.MainPlayer;
import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.a.d;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;
import javax.microedition.midlet.MIDlet;

public final class ReviveScreen extends r implements javax.a.a.a {
	/**
	 * These static counters are persisted by GameScreen's saveGame and loadGame.
	 */
	public static int deathCount=0;
	public static int secondDeathCount=0;
	/**
	 * Set by GameScreen.showFocusedMonster; nothing in this file clears it.
	 */
	public static boolean reviveMode=false;
	SpriteMenu reliveMenu;

	public ReviveScreen() {
		if(!reviveMode){
			deathCount++;
			String deathKey = String.valueOf(GateSelectScreen.lastGate) + "_die_" + deathCount;
			MIDlet.i();
		}else {
			secondDeathCount++;
			String deathKey = String.valueOf(GameScreen.map.getMapId()) + "die_" + secondDeathCount;
			MIDlet.i();
		}
		reliveMenu = new SpriteMenu("relive",new d("buy"), (byte) 0);
	}

	@Override
	public final void a(n graphics) {
		reliveMenu.draw(graphics);
	}

	@Override
	public final void b() {
		MainPlayer.sharedState.resume();
		v();
	}

	@Override
	public final void c() {
	}

	@Override
	public final void c(p touchPoint) {
		GameScreen.buttonSound.b();
		switch (this.reliveMenu.hitTest(touchPoint)) {
		case 0:
			//复活
			new javax.a.a.b(this).a(0);
			break;
		case 1:
			GameScreen.player.leaveStage();
			a(new GateSelectScreen());
			MainPlayer.sharedState.resume();
			break;
		}
	}

	@Override
	public final void d() {
	}

}
