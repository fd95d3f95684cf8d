/*
 * Reads one image part: its name, optional embedded image bytes decoded through o.a, and a counted
 * array of FrameInfo entries whose q values getSubFrame returns. Any exception is printed and
 * stops reading, leaving later fields unset.
 */
package com.sy.sprite.data;

import java.io.DataInputStream;

import javax.microedition.b.o;
import javax.microedition.b.q;

public final class ImagePart {

  private String name;
  private int subFrameCount;
  private o image;
  boolean visible;
  private FrameInfo[] subFrames;

  public final o getImage() {
    return this.image;
  }

  public final q getSubFrame(int index) {
    return this.subFrames[index].getPoint();
  }

  final void readFrom(DataInputStream stream) {
    try {
      this.name = stream.readUTF();
      stream.readInt();

      this.visible = stream.readBoolean();
      // With the flag false nothing is decoded and getImage returns null, which SpriteResource
      // answers by loading the part by name.
      if (this.visible) {
        int size = stream.readInt();
        byte[] bytes = new byte[size];
        stream.readFully(bytes);

        this.image = o.a(bytes, size);
      }

      this.subFrameCount = stream.readInt();
      stream.readInt();
      this.subFrames = new FrameInfo[this.subFrameCount];

      for (int i = 0; i < this.subFrameCount; ++i) {
        this.subFrames[i] = new FrameInfo();
        this.subFrames[i].readFrom(stream);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  final String getName() {
    return this.name;
  }
}
