/*
 * Draws an image bar cut from its left end, so its width follows value over max; setImage must
 * come before getHeight or draw.
 */
package com.sy.sprite.bar;

import javax.microedition.b.n;
import javax.microedition.b.o;
import javax.microedition.b.p;

/**
 * An image bar shown filled to value/max from its left end.
 */
public final class ProgressBar {

  private o image;
  private p position = new p();
  private int value;
  private int max = 1;

  public final void setImage(o image) {
    this.image = image;
  }

  public final void setPosition(int x, int y) {
    position.c(x, y);
  }

  public final p getPosition() {
    return position;
  }

  public final int getHeight() {
    return image.e();
  }

  public final void setValue(int value, int max) {
    this.value = value;
    this.max = max;
  }

  public final void draw(n g) {
    // Value is clamped to 0..max, e.g. image width 100, value 30, max 60 gives 50 px; a max of 0
    // or less draws nothing.
    int width = max > 0 ? image.d() * Math.max(0, Math.min(value, max)) / max : 0;
    if (width > 0) {
      g.a(image, 0, 0, width, image.e(), 0, position.a, position.b);
    }
  }
}
