/*
 * Each frame renders through the shared app and then updates the static player. While the app's
 * target is the player, the player's endCounter ticks once per frame until reached(1) holds.
 */
package com.sy.game;

import javax.microedition.b.n;
import javax.microedition.b.r;

public final class GameScreen extends r {
	private  com.sy.android.GameScreen app;

	public GameScreen(com.sy.android.GameScreen gameApp) {
		super();
		c(true);
		app = gameApp;
	}

	@Override
	public final void a(n graphics) {
		
		app.renderGame(graphics);
		 com.sy.android.GameScreen.player.update();
		if (com.sy.android.GameScreen.target == com.sy.android.GameScreen.player) {
			 com.sy.android.GameScreen.player.endCounter.count++;
			 if (com.sy.android.GameScreen.player.endCounter.reached(1)) {
				  // The player goes to state 0 with its actions cleared before v() and the
				  // engine's d() run.
				  com.sy.android.GameScreen.player.setState(0);
				  com.sy.android.GameScreen.player.resetActions();
				 
					     v();
						 com.sy.android.GameScreen.engine.d();
			 }
	    }	
		
	}
	
}
