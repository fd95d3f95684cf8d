/*
 * Tabbed screen whose bgMenu state picks the page: 0 shows the worldState list with the player's
 * money, 1 the SkillPanel, 2 the records, 4 the music page, and 3 draws nothing extra. Touches are
 * hit-tested against bgMenu's sequence. Hits 0 to 5 switch tabs, 6 calls v(), and every other
 * result goes to the handler of the page that is showing. When Records.newCount is positive, a
 * count badge is painted after the page, so it sits on top of every tab.
 */
package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.record.Records;
import com.sy.sprite.data.Sequence;
import com.sy.sprite.menu.SpriteMenu;
import com.sy.unit.Hero;

import javax.microedition.a.d;
import javax.microedition.b.h;
import javax.microedition.b.n;
import javax.microedition.b.o;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * Achievement and settings screen.
 */
public final class AchievementScreen extends r {
	/**
	 * Its state selects the visible page; the touch handler sets it, and a(n) switches on it.
	 */
	SpriteMenu bgMenu;
	private SpriteMenu musicMenu;
   public SpriteMenu useMenu;
   public SpriteMenu selectMenu;
	public o badgeA;
	public o badgeB;
	public o badgeC;
	private o numberBackground;
	public o notObtainedIcon;   // not obtained
	public o obtainedIcon;   // obtained
	SkillPanel panel;   // skill panel
	private h moneyNumberFont;   // coin number font
	h numberFont;   // number font
	/**
	 * Holds the last hit index from bgMenu's sequence and keeps it after the touch handler
	 * returns.
	 */
	public int selected;   // selected button index

	public AchievementScreen() {
		d menuRes = javax.microedition.a.d.a("system.z1");
		this.panel = new SkillPanel(menuRes);
		this.bgMenu = new SpriteMenu("bg", menuRes);
      this.useMenu = new SpriteMenu("use", menuRes);
		this.badgeA = menuRes.b("chengjiu03.png");
		this.badgeB = menuRes.b("chengjiu01.png");
		this.badgeC = menuRes.b("chengjiu04.png");
		this.notObtainedIcon = menuRes.b("noGet.png");
		this.obtainedIcon = menuRes.b("get.png");
		this.numberFont = menuRes.f("anum.png");
		this.numberFont.a(1);
		this.numberBackground = menuRes.b("numbg.png");
		this.moneyNumberFont = menuRes.f("moneyNumber.png");
		this.musicMenu = new SpriteMenu("music", menuRes);
      boolean musicOn = GameScreen.music.d();
      this.selectMenu = new SpriteMenu("xuanze", menuRes);
		// The music page picture starts in state 0 when music.d() is true and in state 1
		// otherwise.
		if(musicOn) {
			this.musicMenu.setState(0);
		} else {
			this.musicMenu.setState(1);
		}

      this.c(true);
		GameScreen.worldState.refresh();
	}

   public final void a(n graphics) {
      this.bgMenu.draw(graphics);
      switch(this.bgMenu.getState()) {
         case 0:
            GameScreen.worldState.draw(graphics, this);
            // The money figure is drawn at (500, 355) only on page 0.
            this.moneyNumberFont.a(graphics, 500, 355, GameScreen.player.getMoney());
            break;
         case 1:
            this.panel.a(graphics);
            break;
         case 2:
            GameScreen.records.draw(graphics, this);
            break;
         case 3:
         default:
            break;
         case 4:
            this.musicMenu.draw(graphics);
      }

      if(Records.newCount > 0) {
         graphics.b(this.numberBackground, 274, 19);
         this.numberFont.a(1);
         this.numberFont.a(graphics, 293, 25, Records.newCount);
      }

   }

	public final void c(p point) {
		GameScreen.buttonSound.b();
      Sequence sequence = this.bgMenu.getSequence();
      if(sequence != null) {
         this.selected = sequence.hitTest(point);
         // A tab hit i selects state i - 1, so hit 3 shows the records page. Hit 1 (state 0) also
         // calls worldState.refresh(), as the constructor does.
         if(this.selected >= 0 && this.selected < 6) {
            this.bgMenu.setState(this.selected - 1);
            if(this.selected == 1) {
               GameScreen.worldState.refresh();
            }
         } else if(this.selected == 6) {
            this.v();
         } else {
            // Any other hit, including negative results, is handled by the page that is showing.
            switch(this.bgMenu.getState()) {
               case 0:
                  GameScreen.worldState.onTouch(this.selected, point, this);
                  return;
               case 1:
                  byte level;
                  int cost;
                  switch(this.selected) {
                     case 7:
                        level = GameScreen.player.getSkillLevel(0);
                        cost = Hero.getBaseCost(0);
                        // The cost grows linearly with level: base * (2 * level + 1), so base 100
                        // at level 2 costs 500. Money must be strictly greater than the cost, so
                        // exactly 500 is refused. upgradeHero runs before the money is taken.
                        cost = level * (cost * 2) + cost;
                        if(GameScreen.player.getMoney() > cost) {
                           GameScreen.player.upgradeHero(0);
                           GameScreen.player.addMoney(-cost);
                           MessageScreen.show("升级成功");
                           return;
                        }

                        MessageScreen.show("金钱不足");
                        return;
                     case 8:
                        level = GameScreen.player.getSkillLevel(1);
                        cost = Hero.getBaseCost(1);
                        cost = level * (cost * 2) + cost;
                        if(GameScreen.player.getMoney() > cost) {
                           GameScreen.player.upgradeHero(1);
                           GameScreen.player.addMoney(-cost);
                           MessageScreen.show("升级成功");
                           return;
                        }

                        MessageScreen.show("金钱不足");
                        return;
                     default:
                        return;
                  }
               case 2:
                  // On the records page only hit 31 acts: records.load() runs first, then
                  // GameScreen.instance.start().
                  if(this.selected == 31) {
                     GameScreen.records.load();
                     GameScreen.instance.start();
                  }
                  break;
               case 3:
               default:
                  break;
               case 4:
                  switch(this.selected) {
                     case 7:
                        this.v();
                        return;
                     case 8:
                        // The picture state flips first, then the static flag is inverted. Then
                        // music.c() or b() is chosen by d(), and the state is overwritten to 1 or
                        // 0, so the final picture follows music.d() rather than the earlier flip.
                        if(this.musicMenu.getState() == 1) {
                           this.musicMenu.setState(0);
                        } else {
                           this.musicMenu.setState(1);
                        }

                        javax.microedition.c.b.a(!javax.microedition.c.b.a());
                        if(GameScreen.music.d()) {
                           GameScreen.music.c();
                           this.musicMenu.setState(1);
                           return;
                        } else {
                           GameScreen.music.b();
                           this.musicMenu.setState(0);
                           return;
                        }
                     // Hit 9 passes a new MainMenuScreen to a() and then falls through into the
                     // empty case 5.
                     case 9:
                        a(new MainMenuScreen());
                  }
               case 5:
            }

         }
      }
	}
}
