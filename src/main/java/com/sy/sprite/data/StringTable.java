package com.sy.sprite.data;

/**
 * The tags that a resource carries.
 */
final class StringTable {

  private String[] tags;

  StringTable(String[] tags) {
    this.tags = tags;
  }
}
