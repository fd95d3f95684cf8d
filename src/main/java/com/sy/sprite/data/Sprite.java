/*
 * Holds one sprite layer read from a stream, with part indices into its owning SpriteResource plus
 * a transform and a pose used for drawing. readFrom resolves its image part through the owner, so
 * the owner's parts must be read first. mirrorFrom builds this pose from another sprite, taking
 * 360 minus its angle and negating x values.
 */
package com.sy.sprite.data;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.q;

public final class Sprite {

  private SpriteResource owner;
  private int offsetX = 0;
  private int offsetY = 0;
  private int angle = 0;
  private q transform = new q();
  private javax.microedition.b.f pose = new javax.microedition.b.f();
  private String label;
  private int layer;

  public Sprite(SpriteResource owner) {
    this.label = "";
    this.owner = owner;
  }

  public final Sprite copy() {
    // label is not copied, so the copy's label is empty.
    Sprite sprite = new Sprite(this.owner);
    sprite.offsetX = this.offsetX;
    sprite.offsetY = this.offsetY;
    sprite.angle = this.angle;
    sprite.layer = this.layer;
    sprite.transform = this.transform.b();

    sprite.pose.a(this.layer);
    sprite.pose.d = this.angle;
    sprite.pose.a(this.pose.a);
    sprite.pose.b(this.pose.b);
    sprite.pose.a(this.pose.a());
    return sprite;
  }

  final void mirrorFrom(Sprite source) {
    // An angle of 30 becomes 330; below, a point.a of 10 with a rect.c of magnitude 20 becomes
    // -30.
    this.angle = 360 - source.angle;
    q rect = source.transform.b();
    rect.d(-rect.c, rect.d);
    p point = source.pose.a();
    rect.a = -this.transform.a;
    point.a = -point.a - Math.abs(rect.c);
    this.pose.b(rect);
    this.pose.d = this.angle;
    this.pose.a(point);
  }

  final void readFrom(DataInputStream stream) throws IOException {
    p point = new p();
    stream.readInt();
    this.label = stream.readUTF();
    this.transform.a(stream);
    point.a = stream.readInt();
    point.b = stream.readInt();

    this.angle = stream.readInt();
    this.offsetX = stream.readInt();
    this.offsetY = stream.readInt();
    this.layer = stream.readInt();
    stream.readBoolean();

    this.pose.a(this.layer);
    this.pose.d = this.angle;
    // offsetY selects the owner's image part and offsetX the sub-frame within it; the same offsetY
    // indexes owner.images in drawAt.
    q part = this.owner.getPart(this.offsetY, this.offsetX);
    this.pose.a(part);
    this.pose.b(this.transform);
    this.pose.a(point);
  }

  public final void draw(n graphics) {
    this.drawAt(graphics, this.owner.getLoader().getOrigin());
  }

  public final void drawAt(n graphics, p origin) {
    p position = origin.a();
    graphics.a(this.owner.images[this.offsetY], this.pose, position);
    graphics.e(0, 0, 2000, 2000);
  }

  @Override
  public final Object clone() {
    return this.copy();
  }

  @Override
  public final String toString() {
    return "角度" + this.angle + " " + this.transform;
  }
}
