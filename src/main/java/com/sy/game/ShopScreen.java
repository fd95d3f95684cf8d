/*
 * Shop screen that loads its menus from system.z1, clears worldState's selection and resets it on
 * creation, then draws the shop menu with worldState on top. Each touch's hit index, its point and
 * this screen are passed to worldState.onTouch.
 */
package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.a.d;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * Merchant screen.
 */
public final class ShopScreen extends r {
   SpriteMenu shopMenu;
   public SpriteMenu useMenu;
   public SpriteMenu selectMenu;

   public ShopScreen() {
      d menuRes = javax.microedition.a.d.a("system.z1");
      shopMenu = new SpriteMenu("shop", menuRes);
      selectMenu = new SpriteMenu("xuanze", menuRes);
      useMenu = new SpriteMenu("use", menuRes);
      // useMenu starts in state 1 here, while AchievementScreen never sets its useMenu's state.
      useMenu.setState(1);
      GameScreen.worldState.selected = null;
      GameScreen.worldState.reset();
   }

   public final void a(n graphics) {
      shopMenu.draw(graphics);
      GameScreen.worldState.draw(graphics, this);
   }

   public final void c(p point) {
      GameScreen.buttonSound.b();
      int index = shopMenu.hitTest(point);
      GameScreen.worldState.onTouch(index, point, this);
   }
}
