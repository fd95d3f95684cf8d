/*
 * Reads one action from a data stream: its name, looping flag, timelines and three Tween blocks,
 * in that fixed order. The highest timeline start becomes maxFrame, which sizes a per-frame flag
 * table filled from the second Tween. getRects reads the first Tween, so it returns parsed data
 * only after readFrom.
 */
package com.sy.sprite.action;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import com.sy.sprite.action.tween.Tween;
import com.sy.sprite.data.SpriteResource;
import javax.microedition.b.q;

/**
 * 一个动作或帧
 */
public final class Action {

  private Vector timelines = new Vector();
  private int maxFrame;
  private boolean looping;
  private String name = "";
  private Tween rectsA = new Tween(Action.this);
  private Tween rectsB = new Tween(Action.this);
  private Tween rectsC = new Tween(Action.this);
  private boolean[] flags;
  private boolean done = false;

  public final q[] getRects() {
    return this.rectsA.getRects(0);
  }

  final void readFrom(DataInputStream stream, SpriteResource resource) throws IOException {
    stream.readInt();
    this.name = stream.readUTF();
    this.looping = stream.readBoolean();
    this.maxFrame = 0;

    int count = stream.readInt();
    for (int i = 0; i < count; ++i) {
      Timeline timeline = new Timeline();
      timeline.readFrom(stream, resource);
      this.timelines.add(timeline);
      if (this.maxFrame < timeline.getStart()) {
        this.maxFrame = timeline.getStart();
      }
    }

    // One slot for each frame from 0 to maxFrame, so a maxFrame of 4 gives 5 entries.
    this.flags = new boolean[this.maxFrame + 1];

    stream.readInt();
    this.rectsA.readFrom(stream);
    this.rectsB.readFrom(stream);

    for (int i = 0; i < this.flags.length; ++i) {
      q[] rects = this.rectsB.getRects(i);
      // A frame is flagged only when both c and d of its first entry are positive; zero or
      // negative values leave it false.
      if (rects[0].c > 0 && rects[0].d > 0) {
        this.flags[i] = true;
      } else {
        this.flags[i] = false;
      }
    }

    this.rectsC.readFrom(stream);
  }
}
