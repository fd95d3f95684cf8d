package com.sy.game;

import com.sy.android.GameCanvas;

import javax.microedition.b.n;
import javax.microedition.b.r;

public final class GameScreen extends r {
	private  GameCanvas app;

	public GameScreen(GameCanvas gameApp) {
		super();
		c(true);
		app = gameApp;
	}

	/**
	 * Renders, then updates the player. While the target is the player, the counter ticks, and
	 * once reached(1) holds the player is reset and this screen closes.
	 */
	@Override
	public final void a(n graphics) {
		
		app.renderGame(graphics);
		 GameCanvas.player.update();
		if (GameCanvas.target == GameCanvas.player) {
			 GameCanvas.player.endCounter.count++;
			 if (GameCanvas.player.endCounter.reached(1)) {
				  GameCanvas.player.setState(0);
				  GameCanvas.player.resetActions();
				 
					     v();
						 GameCanvas.engine.d();
			 }
	    }	
		
	}
	
}
