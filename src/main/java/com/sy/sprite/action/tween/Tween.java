package com.sy.sprite.action.tween;

import java.io.DataInputStream;
import java.io.IOException;

import com.sy.sprite.action.Action;
import javax.microedition.b.q;

/**
 * One rect track of an Action: the rects of each frame.
 */
public final class Tween {

  private static final q[] NONE = { new q() };

  private Action action;
  private q[][] rects = new q[0][];

  public Tween(Action action) {
    this.action = action;
  }

  /**
   * A frame count, then for each frame a rect count and that many rects.
   */
  public final void readFrom(DataInputStream stream) throws IOException {
    rects = new q[stream.readInt()][];
    for (int i = 0; i < rects.length; i++) {
      rects[i] = new q[stream.readInt()];
      for (int j = 0; j < rects[i].length; j++) {
        rects[i][j] = new q();
        rects[i][j].a(stream);
      }
    }
  }

  /** The frame's rects; a frame the track does not reach has one empty rect. */
  public final q[] getRects(int frame) {
    return frame < rects.length && rects[frame].length > 0 ? rects[frame] : NONE;
  }
}
