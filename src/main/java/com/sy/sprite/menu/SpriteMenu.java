package com.sy.sprite.menu;

import com.sy.sprite.action.Actor;
import com.sy.sprite.data.Sequence;

import javax.microedition.b.n;
import javax.microedition.b.p;

/**
 * A named sprite layout: each state is one action of its resource, animated as it is drawn; the
 * sequence shown holds the hit boxes that a screen tests. The resource's last sequence is the
 * overlay layer, drawn over the states. The opening animation of a state is finished once its last
 * pose has shown.
 */
public final class SpriteMenu extends Actor {

  private int state;
  private boolean shown;

  /** A layout from the classpath. */
  public SpriteMenu(String name) {
    super(name, 0);
    setState(0);
  }

  public SpriteMenu(String name, javax.microedition.a.d archive) {
    this(name, archive, (byte) 0);
  }

  public SpriteMenu(String name, javax.microedition.a.d archive, byte state) {
    resource = loadResource(name, archive, 0);
    setState(state);
  }

  public final void setState(int state) {
    this.state = state;
    setIndexAndUpdate(state);
  }

  public final int getState() {
    return state;
  }

  /** Moves the layout's origin to the point. */
  public final void setOrigin(p point) {
    drawPoint.e(point);
  }

  public final void draw(n g) {
    drawAt(g, drawPoint.a, drawPoint.b);
  }

  public final void drawAt(n g, int x, int y) {
    paintAt(g, x, y);
    shown = true;
    if (isAtEnd()) {
      resetRepeat();
    }
  }

  public final Sequence getOverlay() {
    return resource.getSequence(resource.getSequenceCount() - 1);
  }

  public final void drawOverlay(n g) {
    getOverlay().draw(g, drawPoint);
  }

  /** The sequence shown last, whose hit boxes answer hitTest. */
  public final Sequence getSequence() {
    return getCurrentFrame();
  }

  /** The index of the hit box under the point, else -1. */
  public final int hitTest(p point) {
    Sequence sequence = getSequence();
    return sequence == null ? -1 : sequence.hitTest(point.b(-drawPoint.a, -drawPoint.b));
  }

  /** True once the layout has been on screen. */
  public final boolean isPressed() {
    return shown;
  }
}
