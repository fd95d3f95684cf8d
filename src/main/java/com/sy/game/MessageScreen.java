/*
 * Pops up a text panel that grows by 8 pixels a frame until it fits the text, then shows the text.
 * Once closing, it shrinks by 8 pixels a frame, after which v() runs and a given engine gets d().
 * A key or tap closes it once lifetime has gone negative, or, when autoClose is false, it closes
 * after the text has shown for 61 frames.
 */
package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.map.TextBlock;

import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

public final class MessageScreen extends r {
	private boolean active = true;

	  private int currentHeight = 0;

	  /**
	   * When true, the text timeout is skipped, so only a key or tap closes the panel, and
	   * lifetime starts at 15 instead of 5.
	   */
	  private boolean autoClose;

	  private javax.microedition.b.a.a.g engine;

	  private TextBlock text = new TextBlock();

	  private boolean closing = false;

	  private byte waitFrames = 0;

	  private boolean showText = false;

	  private int lifetime = 0;

	  private MessageScreen(String message)
	  {
	    setText(message, null);
	  }

	  public MessageScreen(javax.microedition.b.a.a.g engine, String message, boolean autoClose)
	  {
	    this.autoClose = autoClose;
	    if (engine != null) {
	      engine.e();
	    }
	    setText(message, engine);
	    if (autoClose)
	      lifetime = 15;
	  }

	  /**
	   * Builds a panel with no engine and passes it to the inherited a(..., true).
	   */
	  public static void show(String text) {
	    a(new MessageScreen(text), true);
	  }

	  private void setText(String message, javax.microedition.b.a.a.g engine) {
	    this.engine = engine;
	    text.setText(message, bs - bw * 2 - 2);
	    if (engine != null) {
	      engine.e();
	    }
	    lifetime = 5;
	  }

	  @Override
	  public final void a(int key) {
	    // lifetime drops by one on each frame that is not closing, so from 5 a key counts only
	    // after six frames.
	    if (lifetime < 0) {
	      closing = true;
	    }
	  }
@Override
public final void c(p point){
	GameScreen.buttonSound.b();
		// Taps go through the key path, so the same lifetime guard applies to them.
		a(0);

	}
	  @Override
	  public final void a(n graphics)
	  {
	    graphics.e(0, 0, bs, bt);
	    // Example: 2 lines with bv 20 give a height of 48 and panelY = (bt - 48) / 2; the drawn
	    // rectangle grows around panelY.
	    int panelHeight=text.getLineCount()*bv+8;
	   int panelY = (bt - panelHeight) / 2;
	    graphics.a(1841428);
	    graphics.d(-1, panelY - currentHeight / 2, bs + 2, currentHeight);
	    if (showText)
	    {
	      graphics.a(15866651);
	      text.draw(graphics, panelY - currentHeight / 2 + 4);
	      if (waitFrames < 61)
	        waitFrames++;
	    }
	    if ((waitFrames > 60) && (!autoClose))
	    {
	      closing = true;
	      waitFrames = 0;
	    }
	    if (currentHeight > 0)
	    {
	      graphics.a(8947316);
	      graphics.c(-1, panelY - currentHeight / 2 - 2, bs + 2, currentHeight + 3);
	      graphics.a(1184012);
	      graphics.c(-1, panelY - currentHeight / 2 - 1, bs + 2, currentHeight + 1);
	    }

	    if ((!active) || (closing)) {

	      currentHeight -= 8;
	      showText = false;
	      // The engine's d() runs only once the panel has fully shrunk.
	      if (currentHeight < 0) {
	        currentHeight = 0;
	        v();
	        if (engine != null)
	    	   engine.d();
	        active = false;
	      }

	    }

	      else {
	      // The text appears only at full height, so a 48-pixel panel shows its text after 6
	      // frames.
	      currentHeight += 8;
	      if (currentHeight > panelHeight) {
	        currentHeight = panelHeight;
	        showText = true;
	      }
	      lifetime -= 1;
	    }

	  }

}
