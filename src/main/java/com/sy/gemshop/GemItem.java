package com.sy.gemshop;

import com.sy.android.GameScreen;

import javax.microedition.b.h;
import javax.microedition.b.n;
import javax.microedition.b.o;
import javax.microedition.b.r;

/**
 * An item of the item table, with its upgrade level and the gems set in its slots (a slot holds a
 * gem's item id, 0 when empty). Types: 0 equipment, 1 gem, 2 potion (heals its value), 3 book
 * (trains the skill its value names).
 */
public final class GemItem {

  /**
   * Columns: id, name, suit id (-1 none), type, price, icon, gem slots, top level, hero (0 any,
   * else the save slot), value, info, upgrade cost.
   */
  private static javax.microedition.a.c itemTable;
  /** The highest level this mode upgrades to. */
  public static final int MODE_TOP = 5;
  public static h hurtFont;
  private static int pageSize = 1;

  public final int id;
  public final o icon;
  public int level;
  public int[] gemSlots;

  public GemItem(int id) {
    this.id = id;
    icon = GameScreen.iconImages[itemTable.d(id, 5)];
    gemSlots = new int[itemTable.d(id, 6)];
  }

  public static void loadData(javax.microedition.a.d data) {
    itemTable = data.g("/Goods.xls");
  }

  public static int getCount() {
    return itemTable.a;
  }

  public static String getName(int id) {
    return itemTable.a(id, 1);
  }

  public static int getSuitId(int id) {
    return itemTable.d(id, 2);
  }

  public final int getType() {
    return itemTable.d(id, 3);
  }

  public final int getPrice() {
    return itemTable.d(id, 4);
  }

  public final int getValue() {
    return itemTable.d(id, 9);
  }

  public final o getIcon() {
    return icon;
  }

  public final String getName() {
    return level > 0 ? getName(id) + "+" + level : getName(id);
  }

  public final String getInfoText() {
    return itemTable.a(id, 10);
  }

  /** A row of a list: the name and, up to the given level, the upgrade it has. */
  public final String getListText(int maxLevel) {
    return getName() + " (" + Math.min(level, maxLevel) + "/" + maxLevel + ")";
  }

  /** The info; a suit piece adds its suit's report. */
  public final String getDescription() {
    int suit = getSuitId(id);
    if (suit < 0) {
      return getInfoText();
    }
    return getInfoText() + "\n" + new SuitInfo(suit).buildReport("套装效果");
  }

  public final int getMaxIndex() {
    return itemTable.d(id, 7);
  }

  /** The base cost times the next level. */
  public final int getUpgradeCost() {
    return itemTable.d(id, 11) * (level + 1);
  }

  /**
   * 0 done, 1 failed (the higher the level, the likelier), 2 too high for this mode, 3 not this
   * hero's, 4 at the top.
   */
  public final int upgrade() {
    if (level >= getMaxIndex()) {
      return 4;
    }
    int hero = itemTable.d(id, 8);
    if (hero != 0 && hero != GameScreen.saveSlot) {
      return 3;
    }
    if (level >= MODE_TOP) {
      return 2;
    }
    if (javax.microedition.b.j.h(0, 10) < level) {
      return 1;
    }
    level++;
    return 0;
  }

  public final void equipGem(int slot, GemItem gem) {
    gemSlots[slot] = gem.id;
  }

  public static void setPageSize(int rows) {
    pageSize = rows;
  }

  /** A bar beside a list: its thumb is the page's share of the gems owned. */
  public static void drawScrollBar(n g, int x, int y) {
    int total = Math.max(pageSize, GemInventory.getItems().size());
    int height = pageSize * (r.bv + 3);
    int bar = height * pageSize / total;
    int left = x + 190;
    int top = y - height / 2;
    g.a(8947848);
    g.c(left, top, 6, height);
    g.d(left, top, 6, bar);
  }
}
