package com.sy.sprite.action;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The sprite a Keyframe shows: a sequence and a pose in it.
 */
final class KeyframeSprite {

  private int sequence;
  private int pose;

  final void readFrom(DataInputStream stream) throws IOException {
    sequence = stream.readInt();
    pose = stream.readInt();
  }
}
