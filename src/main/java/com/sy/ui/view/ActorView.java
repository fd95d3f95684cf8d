package com.sy.ui.view;

import javax.microedition.b.a.a.f;

/**
 * A view that follows the script command an actor was placed by.
 */
public final class ActorView {

  public f source;

  public final void bind(f source) {
    this.source = source;
  }
}
