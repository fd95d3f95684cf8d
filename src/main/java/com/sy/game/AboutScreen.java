/*
 * Text page that fills the screen, draws the wrapped text from javax.microedition.a.b.b() line by
 * line with a centred return prompt, and sends key presses and touches through one handler.
 */
package com.sy.game;

import com.sy.android.GameScreen;

import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * Simple text screen.
 */
final class AboutScreen extends r {
   final MainMenuScreen owner;

   AboutScreen(MainMenuScreen owner) {
      this.owner = owner;
   }

   public final void a(int key) {
      GameScreen.buttonSound.b();
      this.v();
   }

   public final void a(n graphics) {
      // The wrap width is bs minus bw, and line i is drawn at y = bv * i + 20, so with bv 20 the
      // third line (i 2) lands at y 60.
      String[] lines = javax.microedition.b.j.a(javax.microedition.a.b.b(), this.bs - this.bw, '\n');
      graphics.a(0);
      graphics.d(0, 0, this.bs, this.bt);
      graphics.a(16776960);

      for(int i = 0; i < lines.length; ++i) {
         graphics.a(lines[i], 5, this.bv * i + 20, 0);
      }

      graphics.a("点击屏幕返回", this.bs / 2, this.bt - this.bv - 20, 17);
   }

   /**
    * A touch calls a(0), so tapping anywhere takes the same path as a key press.
    */
   public final void c(p point) {
      this.a(0);
   }
}
