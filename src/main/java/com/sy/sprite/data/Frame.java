package com.sy.sprite.data;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One action of a resource: its variants, each a FrameSet of poses.
 */
public final class Frame {

  private FrameSet[] sets;

  /**
   * A set count, then for each set a pose count and, a pose, its sequence index and delay.
   */
  Frame(DataInputStream stream) throws IOException {
    sets = new FrameSet[stream.readInt()];
    for (int i = 0; i < sets.length; i++) {
      int poses = stream.readInt();
      int[] sequence = new int[poses];
      int[] delay = new int[poses];
      for (int j = 0; j < poses; j++) {
        sequence[j] = stream.readInt();
        delay[j] = stream.readInt();
      }
      sets[i] = new FrameSet(sequence, delay);
    }
  }

  public final int size() {
    return sets.length;
  }

  public final FrameSet get(byte index) {
    return sets[index];
  }
}
