package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.map.TextBlock;

import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * The panel grows 8 px per frame to the text height, shows the text, then shrinks 8 px per frame
 * and closes itself.
 */
public final class MessageScreen extends r {
	private boolean active = true;

	  private int currentHeight = 0;

	  private boolean autoClose;

	  private javax.microedition.b.a.a.g loader;

	  private TextBlock text = new TextBlock();

	  private boolean closing = false;

	  private byte waitFrames = 0;

	  private boolean showText = false;

	  private int lifetime = 0;

	  private MessageScreen(String paramString)
	  {
	    setText(paramString, null);
	  }

	  public MessageScreen(javax.microedition.b.a.a.g paramLoader, String paramString, boolean paramBoolean)
	  {
	    autoClose = paramBoolean;
	    if (paramLoader != null) {
	      paramLoader.e();
	    }
	    setText(paramString, paramLoader);
	    if (autoClose)
	      lifetime = 15;
	  }

	  public static void show(String text) {
	    a(new MessageScreen(text), true);
	  }

	  private void setText(String paramString, javax.microedition.b.a.a.g paramLoader) {
	    loader = paramLoader;
	    text.setText(paramString, bs - bw * 2 - 2);
	    if (loader != null) {
	      loader.e();
	    }
	    lifetime = 5;
	  }

	  @Override
	  public final void a(int paramInt) {
	    if (lifetime < 0) {
	      closing = true;
	    }
	  }
@Override
public final void c(p paramPointerEvent){
	GameScreen.buttonSound.b();
		// Early taps do nothing until lifetime has run out.
		a(0);

	}
	  @Override
	  public final void a(n paramGraphics)
	  {
	    paramGraphics.e(0, 0, bs, bt);
	    // Example: 3 lines with bv 16 give a 56 px panel, centred vertically.
	    int pHeight=text.getLineCount()*bv+8;
	   int pY = (bt - pHeight) / 2;
	    paramGraphics.a(1841428);
	    paramGraphics.d(-1, pY - currentHeight / 2, bs + 2, currentHeight);
	    if (showText)
	    {
	      paramGraphics.a(15866651);
	      text.draw(paramGraphics, pY - currentHeight / 2 + 4);
	      // Capped at 61 so the byte never overflows. Without autoClose, the panel closes after 60
	      // shown frames.
	      if (waitFrames < 61)
	        waitFrames = (byte)(waitFrames + 1);
	    }
	    if ((waitFrames > 60) && (!autoClose))
	    {
	      closing = true;
	      waitFrames = 0;
	    }
	    if (currentHeight > 0)
	    {
	      paramGraphics.a(8947316);
	      paramGraphics.c(-1, pY - currentHeight / 2 - 2, bs + 2, currentHeight + 3);
	      paramGraphics.a(1184012);
	      paramGraphics.c(-1, pY - currentHeight / 2 - 1, bs + 2, currentHeight + 1);
	    }

	    if ((!active) || (closing)) {

	      currentHeight -= 8;
	      showText = false;
	      // The loader's d() runs only once the panel has fully shrunk.
	      if (currentHeight < 0) {
	        currentHeight = 0;
	        v();
	        if (loader != null)
	    	   loader.d();
	        active = false;
	      }

	    }

	      else {
	      currentHeight += 8;
	      if (currentHeight > pHeight) {
	        currentHeight = pHeight;
	        showText = true;
	      }
	      lifetime -= 1;
	    }

	  }

}
