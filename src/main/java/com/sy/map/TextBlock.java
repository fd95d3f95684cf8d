/*
 * Wraps text into lines and draws them either centred or from a given x, splitting each line at
 * its colour tags so tagged parts draw in their palette colour.
 */
package com.sy.map;

import javax.microedition.b.j;
import javax.microedition.b.n;
import javax.microedition.b.r;

/**
 * Text wrapped to a width. A part written "<Ntext>" shows in colour N of the palette.
 */
public final class TextBlock {

  private static final int[] PALETTE = { 16777215, 16711680, 65280, 255, 16776960, 16744448,
      65535, 16711935, 13421772, 3394611 };

  private String[] lines = new String[0];

  public final void setText(String text, int width) {
    lines = j.a(text, width, '\n');
  }

  public final int getLineCount() {
    return lines.length;
  }

  /** Each line centred on the screen, the first at y. */
  public final void draw(n g, int y) {
    for (int i = 0; i < lines.length; i++) {
      drawLine(g, lines[i], (r.bs - r.bu.a(plain(lines[i]))) / 2, y + i * r.bv);
    }
  }

  public final void drawAt(n g, int x, int y) {
    for (int i = 0; i < lines.length; i++) {
      drawLine(g, lines[i], x, y + i * r.bv);
    }
  }

  private static String plain(String line) {
    // Strips each '<' with its digit and every '>', so "a<1red>b" measures as "aredb" and the tags
    // do not shift the centring.
    return line.replaceAll("<\\d|>", "");
  }

  private static void drawLine(n g, String line, int x, int y) {
    int start = 0;
    while (start < line.length()) {
      int open = line.indexOf('<', start);
      int close = open < 0 ? -1 : line.indexOf('>', open);
      // A '<' with no later '>', an empty "<>" or no digit after '<' ends the scan, and the rest
      // of the line draws as plain text.
      if (open < 0 || close < 0 || open + 1 >= close || !Character.isDigit(line.charAt(open + 1))) {
        g.a(line.substring(start), x, y, 0);
        return;
      }
      String before = line.substring(start, open);
      g.a(before, x, y, 0);
      x += r.bu.a(before);
      String part = line.substring(open + 2, close);
      // A single digit, 0 to 9, always indexes one of the ten palette entries.
      g.a(PALETTE[line.charAt(open + 1) - '0']);
      g.a(part, x, y, 0);
      x += r.bu.a(part);
      start = close + 1;
    }
  }
}
