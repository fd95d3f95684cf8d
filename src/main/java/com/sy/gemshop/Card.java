package com.sy.gemshop;

/**
 * A set of bonuses: hp, attack, defense and crit, each shown when above 0.
 */
public class Card {

  private static final String[] NAMES = { "生命", "攻击", "防御", "暴击" };

  public int[] values = new int[NAMES.length];

  public String getDescription() {
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < values.length; i++) {
      if (values[i] > 0) {
        text.append(NAMES[i]).append('+').append(values[i]).append(' ');
      }
    }
    return text.toString().trim();
  }
}
