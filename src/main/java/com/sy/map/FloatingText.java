package com.sy.map;

import com.sy.android.core.Viewport;

import javax.microedition.b.n;
import javax.microedition.b.p;

/**
 * A text that rises from a map point for a number of frames, then is finished.
 */
public final class FloatingText {

  private int x;
  private int y;
  private String text;
  private int frames;
  private int age;

  public FloatingText(int x, int y, String text, int frames) {
    this.x = x;
    this.y = y;
    this.text = text;
    this.frames = frames;
  }

  public final String getText() {
    return text;
  }

  public final void draw(n g) {
    p offset = Viewport.getOffset();
    g.a(text, x + offset.a, y + offset.b - age * 2, 16776960, 0, 17);
    age++;
  }

  public final boolean isFinished() {
    return age >= frames;
  }
}
