/*
 * Plays the intro: the intro image is drawn at the origin while the button image scrolls left 6
 * pixels per frame from x 700. Once the button passes x -10, the screen waits 40 more frames
 * before opening GateSelectScreen, and any tap opens it at once.
 */
package com.sy.game;

import com.sy.android.GameScreen;

import javax.microedition.b.n;
import javax.microedition.b.o;
import javax.microedition.b.p;
import javax.microedition.b.r;
import javax.microedition.midlet.MIDlet;

public final class IntroScreen extends r {
  private o introImage;
  private o buttonImage;
  int introX = 0;
  int frameCount=0;
  private p scroll=new p();
  boolean finished = false;
  public IntroScreen() {
	 javax.microedition.a.d resource = javax.microedition.a.d.a("introl.z1");
	
    introImage = resource.b("introduce.jpg");
    buttonImage = resource.b("op1.png");
    int imageWidth=introImage.d();
    introX = bs / 2 - imageWidth / 2;
    scroll.a(700, 0);
    
  }

  @Override
  public final void a(n g) {
    g. a(0);
    g.a(MIDlet.d());
    g.e(scroll.a+10,  scroll.b,bs, bt);
    g.b(introImage, 0, 0);
    g.a(buttonImage, scroll);
    // Starting from 700, it takes 119 moves of 6 to drop below -10, because 118 moves only reach
    // -8.
    if (scroll.a < -10)
      finished = true;
    else
      scroll.a(-6, 0);
    if (finished)
    {
      frameCount += 1;
      if (this.frameCount > 40)
        a(new GateSelectScreen());
    }
  }

  @Override
  public final void c(p point) {
	GameScreen.buttonSound.b();
	a(new GateSelectScreen());
  }
  
}
