/*
 * Reads one keyframe record from a stream, keeping its frame index, end flag, two doubles, an int
 * applied to an f instance, and a nested KeyframeSprite. Timeline uses getIndex and isEnd to fill
 * gaps between keyframes.
 */
package com.sy.sprite.action;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.b.q;

final class Keyframe {

  private int index;
  private javax.microedition.b.f point;
  private boolean hasEnd;
  private double x;
  private double y;
  private KeyframeSprite sprite;

  Keyframe() {
    this.point = new javax.microedition.b.f();
    this.sprite = new KeyframeSprite();
  }

  public final int getIndex() {
    return this.index;
  }

  final void readFrom(DataInputStream stream) throws IOException {
    stream.readInt();

    this.hasEnd = stream.readBoolean();
    this.index = stream.readInt();

    // This q is local and discarded; it is read only so the fields after it are read from their
    // own bytes.
    q bounds = new q();
    bounds.b(stream);

    stream.readDouble();
    this.x = stream.readDouble();
    this.y = stream.readDouble();
    int pointValue = stream.readInt();
    stream.readInt();
    stream.readInt();
    stream.readInt();
    stream.readInt();
    stream.readInt();

    this.point.a(pointValue);
    this.sprite.readFrom(stream);

  }

  public final boolean isEnd() {
    return this.hasEnd;
  }

  /**
   * Only x and y carry over, so copy().isEnd() is false, copy().getIndex() is 0, and the sprite is
   * a new KeyframeSprite.
   */
  public final Keyframe copy() {
    Keyframe keyframe = new Keyframe();
    keyframe.x = this.x;
    keyframe.y = this.y;
    return keyframe;
  }

  @Override
  public final Object clone() {
    return this.copy();
  }

  final KeyframeSprite getSprite() {
    return this.sprite;
  }

  @Override
  public final String toString() {
    return "坐标:" + this.point.a() + " " + this.point;
  }
}
