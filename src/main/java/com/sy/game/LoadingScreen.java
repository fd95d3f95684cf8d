/*
 * Draws a loading view each frame until the map reports it is loaded, then sets ready, calls v()
 * and hands control to the app's onLoaded. While waiting, and only once the engine's m() is at
 * least 3, it shows one message from the shared list and a bar filled in proportion to the
 * engine's b over m().
 */
package com.sy.game;

import com.sy.android.GameScreen;

import java.util.Vector;

import javax.microedition.b.n;
import javax.microedition.b.r;

public final class LoadingScreen extends r{
	private final byte LOADING = 0;

	  private byte phase = 0;

	  /**
	   * This list is static and shared; its first line is added by the first instance only.
	   */
	  private static Vector  messages = new Vector ();

	  private int messageIndex = 0;

	  public boolean ready = false;

	  public LoadingScreen() {
	   
	   
	    if (!messages.contains("加载主文件中"))
	      messages.add("加载主文件中");
	    messageIndex = h(0, messages.size());
	  }

	  @Override
	  public final void a(n graphics) {
	    graphics.e(0, 0, bs, bt);
		  switch (phase)
	    {
	    case LOADING:
	      if (GameScreen.map.isLoaded()) {
	        ready = true;
	       
	        v();
	        GameScreen.instance.onLoaded();
	      }
	      else if (GameScreen.engine.m() >= 3)
	      {
	        graphics.a(0);
	        graphics.d(0, 0, bs, bt);
	       
	        
	          String[] lines = javax.microedition.b.j.a((String)messages.elementAt(messageIndex), 160, '\n');
	          for (int i = 0; i < lines.length; i++)
	          {
	            graphics.a(16776960);
	            // Each wrapped line sits bv + 2 pixels below the previous one, starting at y 5.
	            graphics.a(lines[i], bs / 2, (bv + 2) * i + 5, 17);
	          }
	        
	          int barWidth = bs - 40;
	          int textOffset = bv / 2 + bv;
	          int barY = bt / 2;
	          // Example: bs 240 gives barWidth 200, and b 5 of m 10 gives 100, i.e. 50%. The width is
	          // capped at full.
	          int width = GameScreen.engine.b * barWidth / GameScreen.engine.m();
	          if (width > barWidth)
	            width = barWidth;
	          graphics.a(7828339);
	          graphics.c(barY, barWidth);
	          graphics.a(332596);
	          graphics.d(20, barY, width, 8);
	          graphics.e(0, 0, bs, bt);
	          graphics.a(13421772);
	          graphics.b(barY, barWidth);
	          // The percentage comes from the clamped width, so it tops out at 100; a width of 100
	          // on a 200 bar shows 50%.
	          String loadingText = "加载" + width * 100 / barWidth + "%";
	          graphics.a(13421772);
	          graphics.a(loadingText, (bs - bu.a(loadingText)) / 2, barY - textOffset, 0);
	        }
	       
	      }
	    }

	  /**
	   * Appends every entry of textEntries to the static list, which later LoadingScreen instances
	   * draw from; unlike the constructor, this does not skip duplicates.
	   */
	  public static void addMessages(javax.microedition.b.a.a.f textEntries)
	  {
	    for (int i = 0; i < textEntries.c(); i++)
	    messages.add(textEntries.c(i));
	  }
}
