package com.sy.gemshop;

import com.sy.android.GameScreen;
import com.sy.game.AchievementScreen;
import com.sy.game.MessageScreen;
import com.sy.game.ShopScreen;
import com.sy.game.UpgradeScreen;
import com.sy.sprite.menu.SpriteMenu;

import java.util.Vector;

import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * The items owned and their counts, shown as a grid of cells on the achievement screen's inventory
 * tab (use, upgrade or inlay the chosen item) and in the merchant's shop (buy it).
 */
public final class GemInventory {

  public static final int LEFT = 140, TOP = 120, CELL = 80, COLUMNS = 6, ROWS = 3;

  private static int[] counts = new int[0];
  private static GemItem[] items = new GemItem[0];

  /** The chosen item; its menu of actions is open while it is set. */
  public GemItem selected;
  private Vector shown = new Vector();
  private GemPickerScreen picker;

  public final void init() {
    counts = new int[GemItem.getCount()];
    items = new GemItem[counts.length];
    for (int id = 0; id < items.length; id++) {
      items[id] = new GemItem(id);
    }
  }

  public final void addItem(int id, int count) {
    counts[id] += count;
  }

  public static int getOwnedCount(int id) {
    return counts[id];
  }

  /** The gems owned. */
  public static Vector getItems() {
    Vector gems = new Vector();
    for (int id = 0; id < items.length; id++) {
      if (counts[id] > 0 && items[id].getType() == 1) {
        gems.addElement(items[id]);
      }
    }
    return gems;
  }

  public final void useGem(GemItem gem) {
    counts[gem.id]--;
  }

  /** The grid shows what is owned. */
  public final void refresh() {
    shown.removeAllElements();
    for (int id = 0; id < items.length; id++) {
      if (counts[id] > 0) {
        shown.addElement(items[id]);
      }
    }
    selected = null;
  }

  /** The grid shows what is for sale. */
  public final void reset() {
    shown.removeAllElements();
    for (int id = 0; id < items.length; id++) {
      if (items[id].getPrice() > 0) {
        shown.addElement(items[id]);
      }
    }
  }

  public final void closeInventory() {
    if (picker != null) {
      picker.v();
      picker = null;
    }
  }

  public final void draw(n g, AchievementScreen screen) {
    draw(g, true, screen.selectMenu, screen.useMenu);
  }

  public final void draw(n g, ShopScreen screen) {
    draw(g, false, screen.selectMenu, screen.useMenu);
  }

  /** The cells with the counts owned or the prices; the chosen one marked, its menu open. */
  private void draw(n g, boolean owned, SpriteMenu select, SpriteMenu use) {
    for (int i = 0; i < shown.size() && i < COLUMNS * ROWS; i++) {
      GemItem item = (GemItem) shown.elementAt(i);
      g.a(item.icon, cellX(i) + 8, cellY(i) + 8);
      if (owned) {
        GemItem.hurtFont.a(g, cellX(i) + 40, cellY(i) + 56, counts[item.id]);
      } else {
        g.a(16776960);
        g.a(String.valueOf(item.getPrice()), cellX(i) + 4, cellY(i) + CELL - r.bv, 0);
      }
    }
    if (selected != null) {
      select.drawAt(g, cellX(shown.indexOf(selected)), cellY(shown.indexOf(selected)));
      use.draw(g);
    }
  }

  private static int cellX(int cell) {
    return LEFT + cell % COLUMNS * CELL;
  }

  private static int cellY(int cell) {
    return TOP + cell / COLUMNS * CELL;
  }

  /** The item in the cell under the point, or null. */
  private GemItem itemAt(p point) {
    int column = (point.a - LEFT) / CELL;
    int row = (point.b - TOP) / CELL;
    int cell = row * COLUMNS + column;
    if (point.a < LEFT || point.b < TOP || column >= COLUMNS || row >= ROWS || cell >= shown.size()) {
      return null;
    }
    return (GemItem) shown.elementAt(cell);
  }

  /**
   * With an item chosen, the use menu's button 0 uses it (a potion heals, a book trains), 1 opens
   * its upgrade and 2 its gem slots; a touch elsewhere chooses again.
   */
  public final void onTouch(int index, p point, AchievementScreen screen) {
    if (selected != null) {
      int button = screen.useMenu.hitTest(point);
      if (button >= 0) {
        act(button);
        return;
      }
    }
    selected = itemAt(point);
  }

  private void act(int button) {
    GemItem item = selected;
    switch (button) {
    case 0:
      if (item.getType() == 2) {
        GameScreen.player.applyBonus(item.getValue());
      } else if (item.getType() == 3) {
        GameScreen.player.skills.levels[item.getValue()]++;
      } else {
        MessageScreen.show("不能使用");
        return;
      }
      counts[item.id]--;
      refresh();
      MessageScreen.show("使用成功");
      break;
    case 1:
      r.a(new UpgradeScreen(item), true);
      break;
    case 2:
      if (item.gemSlots.length == 0) {
        MessageScreen.show("没有宝石孔");
        return;
      }
      picker = new GemPickerScreen(item);
      r.a(picker, true);
      break;
    default:
      break;
    }
  }

  /** Hit 0 closes the shop; with an item chosen, the use menu's button 0 buys it. */
  public final void onTouch(int index, p point, ShopScreen screen) {
    if (index == 0) {
      screen.v();
      return;
    }
    if (selected != null && screen.useMenu.hitTest(point) == 0) {
      int price = selected.getPrice();
      if (GameScreen.player.getMoney() >= price) {
        GameScreen.player.addMoney(-price);
        addItem(selected.id, 1);
        MessageScreen.show("购买成功");
      } else {
        MessageScreen.show("金钱不足");
      }
      return;
    }
    selected = itemAt(point);
  }

  /** A count, a level and the gem slots an item. */
  public final void save(javax.microedition.d.h out) {
    for (int id = 0; id < counts.length; id++) {
      out.a(counts[id]);
      out.a(items[id].level);
      for (int slot = 0; slot < items[id].gemSlots.length; slot++) {
        out.a(items[id].gemSlots[slot]);
      }
    }
  }

  public final void load(javax.microedition.d.g in) {
    for (int id = 0; id < counts.length; id++) {
      counts[id] = in.d();
      items[id].level = in.d();
      for (int slot = 0; slot < items[id].gemSlots.length; slot++) {
        items[id].gemSlots[slot] = in.d();
      }
    }
  }
}
