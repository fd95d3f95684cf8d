package com.sy.android.core;

import javax.microedition.b.p;

/**
 * The map's view offset: what is added to a map point to place it on the screen.
 */
public final class Viewport {

  private static p offset = new p();

  public static p getOffset() {
    return offset;
  }
}
