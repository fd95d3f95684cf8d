package com.sy.sprite.action;

/**
 * What a Timeline belongs to.
 */
final class TimelineOwner {

  private Timeline timeline;

  TimelineOwner(Timeline timeline) {
    this.timeline = timeline;
  }
}
