/*
 * Reads a counted list of Action records from a stream, each parsed in turn by Action.readFrom,
 * and exposes the first entry of the first action's getRects.
 */
package com.sy.sprite.action;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import com.sy.sprite.data.SpriteResource;
import javax.microedition.b.q;

/**
 * 动作列表
 */
public final class ActionList {

  private Vector actions = new Vector();

  public final q getFirstFrameRects() {
    // Returns null when the stream held no actions.
    return this.actions.size() > 0 ? ((Action) this.actions.elementAt(0)).getRects()[0] : null;
  }

  public final void readFrom(DataInputStream stream, SpriteResource resource) throws IOException {
    stream.readInt();
    int actionCount = stream.readInt();

    for (int i = 0; i < actionCount; ++i) {
      Action action = new Action();
      action.readFrom(stream, resource);
      this.actions.add(action);
    }

  }
}
