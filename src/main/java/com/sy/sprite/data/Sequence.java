package com.sy.sprite.data;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.q;

/**
 * One drawable pose: its bounds, its placed sprites and its boxes (hit boxes for menus, attack and
 * body boxes for fighting), all relative to the point it is drawn at.
 */
public final class Sequence {

  private static final int[] BOX_COLORS = { 255, 16711680, 65280 };

  private SpriteResource owner;
  private q bounds = new q();
  private Sprite[] sprites = new Sprite[0];
  private q[][] boxes = { new q[0], new q[0], new q[0] };
  private Sequence mirror;

  public Sequence(SpriteResource owner) {
    this.owner = owner;
  }

  /**
   * Order: bounds, the sprite count and sprites, then for hit, attack and body boxes in turn a
   * count and that many rects.
   */
  final void readFrom(DataInputStream stream) throws IOException {
    bounds.a(stream);
    sprites = new Sprite[stream.readInt()];
    for (int i = 0; i < sprites.length; i++) {
      sprites[i] = new Sprite(owner);
      sprites[i].readFrom(stream);
    }
    for (int type = 0; type < boxes.length; type++) {
      boxes[type] = new q[stream.readInt()];
      for (int i = 0; i < boxes[type].length; i++) {
        boxes[type][i] = new q();
        boxes[type][i].a(stream);
      }
    }
  }

  public final void draw(n graphics, p origin) {
    for (int i = 0; i < sprites.length; i++) {
      sprites[i].drawAt(graphics, origin);
    }
  }

  /** The left-right mirror image, made once and kept. */
  public final Sequence mirrored() {
    if (mirror == null) {
      mirror = new Sequence(owner);
      mirror.mirror = this;
      mirror.bounds = flip(bounds);
      mirror.sprites = new Sprite[sprites.length];
      for (int i = 0; i < sprites.length; i++) {
        mirror.sprites[i] = sprites[i].copy();
        mirror.sprites[i].mirrorFrom(sprites[i]);
      }
      for (int type = 0; type < boxes.length; type++) {
        mirror.boxes[type] = new q[boxes[type].length];
        for (int i = 0; i < boxes[type].length; i++) {
          mirror.boxes[type][i] = flip(boxes[type][i]);
        }
      }
    }
    return mirror;
  }

  private static q flip(q rect) {
    return new q(-rect.a - rect.c, rect.b, rect.c, rect.d);
  }

  /** The index of the hit box that holds the point, else -1. */
  public final int hitTest(p point) {
    for (int i = 0; i < boxes[0].length; i++) {
      if (boxes[0][i].b(point)) {
        return i;
      }
    }
    return -1;
  }

  public final boolean hasBoxes() {
    return boxes[1].length > 0;
  }

  public final q[] getAttackBoxes() {
    return boxes[1];
  }

  public final q[] getBodyBoxes() {
    return boxes[2];
  }

  /** Type 0 outlines the hit boxes, 1 the attack boxes and 2 the body boxes. */
  public final void drawBoxes(n graphics, int x, int y, int type) {
    for (int i = 0; i < boxes[type].length; i++) {
      boxes[type][i].a(graphics, x, y, BOX_COLORS[type], String.valueOf(i));
    }
  }

  public final q getBounds() {
    return bounds;
  }

  public final int getHeight() {
    return bounds.d;
  }

  public final Sprite getSprite(int index) {
    return sprites[index];
  }
}
