package com.sy.gemshop;

import com.sy.android.GameScreen;
import com.sy.game.AchievementScreen;
import com.sy.record.Records;

import javax.microedition.b.n;

/**
 * The records (achievements) of the records tab: each is obtained once what its row names reaches
 * its goal (0 the hero's level, 1 his score, 2 his money, 3 the gates played). They are checked
 * whenever the game is saved; those newly obtained count on the badge until the tab is seen.
 */
public final class GemRecord {

  /** Columns: id, name, what, goal. */
  private static javax.microedition.a.c recordTable;
  private static boolean[] obtained = new boolean[0];

  /** A new game starts with none: a saved game's come back with its load. */
  public GemRecord() {
    obtained = new boolean[obtained.length];
    Records.newCount = 0;
  }

  public static void loadData(javax.microedition.a.d data) {
    recordTable = data.g("/Record.xls");
    if (obtained.length != recordTable.a) {
      obtained = new boolean[recordTable.a];
    }
  }

  private static int progress(int what) {
    switch (what) {
    case 0:
      return GameScreen.player.level;
    case 1:
      return GameScreen.player.score;
    case 2:
      return GameScreen.player.getMoney();
    default:
      int played = 0;
      for (int i = 0; i < com.sy.game.GateSelectScreen.gateCounts.length; i++) {
        played += com.sy.game.GateSelectScreen.gateCounts[i];
      }
      return played;
    }
  }

  /** The list, each record with its obtained or missing icon; the badge is cleared. */
  public final void draw(n g, AchievementScreen screen) {
    Records.newCount = 0;
    g.b(screen.badgeA, 140, 100);
    for (int i = 0; i < obtained.length; i++) {
      int y = 150 + i * 40;
      g.b(obtained[i] ? screen.badgeB : screen.badgeC, 140, y);
      g.b(obtained[i] ? screen.obtainedIcon : screen.notObtainedIcon, 600, y);
      g.a(16777215);
      g.a(recordTable.a(i, 1), 200, y + 8, 0);
    }
  }

  /** The tab's load-and-start: the saved game comes back. */
  public final void load() {
    GameScreen.instance.loadGame(1);
  }

  public static void save(javax.microedition.d.h out) {
    for (int i = 0; i < obtained.length; i++) {
      if (!obtained[i] && progress(recordTable.d(i, 2)) >= recordTable.d(i, 3)) {
        obtained[i] = true;
        Records.newCount++;
      }
      out.a(obtained[i]);
    }
  }

  public static void load(javax.microedition.d.g in) {
    for (int i = 0; i < obtained.length; i++) {
      obtained[i] = in.a();
    }
  }
}
