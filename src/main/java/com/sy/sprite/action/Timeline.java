/*
 * Reads a named timeline whose keyframes may be sparse and expands them into one Keyframe per
 * frame, from the lowest index to the highest. startIndex ends as the highest index and endIndex
 * as the lowest, and findKeyframe fills each gap from an earlier keyframe.
 */
package com.sy.sprite.action;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import com.sy.sprite.data.SpriteResource;

public final class Timeline {

  protected int startIndex;
  private String name;
  private int count;
  private boolean looping;
  protected Vector keyframes;
  protected int endIndex;
  private SpriteResource resource;
  protected TimelineOwner owner;
  private boolean ready;

  public Timeline() {
    this.startIndex = 0;
    this.endIndex = 0;
    this.name = "";
    this.keyframes = new Vector();
    this.looping = true;
    this.ready = false;
  }

  /**
   * Returns the keyframe with exactly this index. Otherwise it returns the last keyframe in stored
   * order whose index is lower, or the first keyframe if none is lower, replaced by a fresh copy
   * when that keyframe is an end marker. An empty vector gives null; with indices 0 and 5, frame 3
   * gets keyframe 0.
   */
  private Keyframe findKeyframe(int frame, Vector vector) {
    Keyframe found = null;

    int position;
    for (position = 0; position < vector.size(); ++position) {
      Keyframe candidate = (Keyframe) vector.elementAt(position);
      if (candidate.getIndex() == frame) {
        found = candidate;
        break;
      }
    }

    if (found == null) {
      if (vector.size() > 0) {
        position = 0;

        for (int j = vector.size() - 1; j >= 0; --j) {
          if (((Keyframe) vector.elementAt(j)).getIndex() < frame) {
            position = j;
            break;
          }
        }

        found = (Keyframe) vector.elementAt(position);
        if (found.isEnd()) {
          found.getSprite();
          found = found.copy();
          if (position < vector.size() - 1) {
            vector.elementAt(position + 1);
          }
        }
      }
    }

    return found;
  }

  public final int getStart() {
    return this.startIndex;
  }

  final void readFrom(DataInputStream stream, SpriteResource resource) throws IOException {
    this.owner = new TimelineOwner(this);
    stream.readInt();
    this.resource = resource;
    this.name = stream.readUTF();
    this.count = stream.readInt();
    stream.readInt();
    Vector loaded = new Vector();
    // Starts high so the first keyframe lowers it; with no keyframes endIndex stays 50000,
    // startIndex stays 0 and the expansion loop adds nothing.
    this.endIndex = 50000;
    int keyframeCount = stream.readInt();

    for (int i = 0; i < keyframeCount; ++i) {
      Keyframe keyframe = new Keyframe();
      keyframe.readFrom(stream);
      loaded.add(keyframe);
      int index = keyframe.getIndex();
      if (index > this.startIndex) {
        this.startIndex = index;
      }

      if (index < this.endIndex) {
        this.endIndex = index;
      }
    }

    for (int frame = this.endIndex; frame <= this.startIndex; ++frame) {
      Keyframe keyframe = this.findKeyframe(frame, loaded);
      this.keyframes.add(keyframe);
    }

  }
}
