package com.sy.sprite.data;

/**
 * The poses of one variant of an action: a sequence index and a delay a pose.
 */
public final class FrameSet {

  private int[] sequence;
  private int[] delay;

  FrameSet(int[] sequence, int[] delay) {
    this.sequence = sequence;
    this.delay = delay;
  }

  public final int size() {
    return sequence.length;
  }

  public final int getSequenceAt(int pose) {
    return sequence[pose];
  }

  public final int getDelay(int pose) {
    return delay[pose];
  }

  /** Frames that one run takes: a pose shows for its delay, at least one frame. */
  public final int getLength() {
    int length = 0;
    for (int i = 0; i < delay.length; i++) {
      length += Math.max(1, delay[i]);
    }
    return length;
  }
}
