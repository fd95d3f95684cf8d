/*
 * Shows the fixed help text, wrapped to the screen width, under a filled background, and routes
 * key presses and touches through one handler.
 */
package com.sy.game;

import com.sy.android.GameScreen;

import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * Simple text screen.
 */
final class HelpScreen extends r {
	final MainMenuScreen owner;
   String helpText = "左下角为主角移动按钮,右下角为攻击按钮,每杀死一个小兵会回复一点怒气，怒气值满后点击技能图即可释放技能。";

   HelpScreen(MainMenuScreen owner) {
      this.owner = owner;
   }

   public final void a(int key) {
      GameScreen.buttonSound.b();
      this.v();
   }

   public final void a(n graphics) {
      // The extra 10 subtracted from bs - bw makes the wrap width narrower than AboutScreen's, so
      // lines break earlier.
      String[] lines = javax.microedition.b.j.a(this.helpText, this.bs - this.bw - 10, '\n');
      graphics.a(0);
      graphics.d(0, 0, this.bs, this.bt);
      graphics.a(16776960);

      for(int i = 0; i < lines.length; ++i) {
         // Line i is drawn at y = bv * i + 20, so with bv 20 the third line (i 2) lands at y 60.
         graphics.a(lines[i], 5, this.bv * i + 20, 0);
      }

      graphics.a("点击屏幕返回", this.bs / 2, this.bt - this.bv - 20, 17);
   }

   /**
    * A touch calls a(0), so tapping anywhere behaves like a key press.
    */
   public final void c(p point) {
      this.a(0);
   }
}
