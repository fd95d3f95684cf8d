/*
 * Reads one sub-frame entry: two origin ints, a q, then a flipped flag. An IOException is printed
 * and leaves the unread fields at their defaults.
 */
package com.sy.sprite.data;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.b.q;

public final class FrameInfo {

  private q point = new q();
  int originX;
  int originY;
  boolean flipped = false;

  final q getPoint() {
    return this.point;
  }

  final void readFrom(DataInputStream stream) {
    try {
      this.originX = stream.readInt();
      this.originY = stream.readInt();

      this.point.a(stream);

      this.flipped = stream.readBoolean();
    } catch (IOException e) {
      e.printStackTrace();
    }

  }
}
