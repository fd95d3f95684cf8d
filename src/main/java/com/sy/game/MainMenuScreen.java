/*
 * Main menu that creates the background music, builds the menu sprite from the /befor resource,
 * and turns each touched hit index into an action. Those actions open the intro, help or about
 * screens, toggle sound, exit, or call moreGames. The help and about screens get this menu as
 * their owner, and hit results outside 0 to 5 do nothing.
 */
package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.android.SYGameApp;
import com.sy.sprite.data.Sequence;
import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.a.d;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * Main menu screen.
 */
public final class MainMenuScreen extends r {
	SpriteMenu menuView; // main menu
	GameScreen app;

	public MainMenuScreen() {
		GameScreen.music = new javax.microedition.c.b("/bg0.mp3");
		GameScreen.music.b();
		d menuRes = javax.microedition.a.d.a("/befor");
		this.menuView = new SpriteMenu("menu", menuRes, (byte) 0);
		// State 1 is chosen when sound is unavailable or when javax.microedition.c.b.a() returns
		// true; otherwise the menu stays in its initial state.
		if(!SYGameApp.isSoundAvailable() || javax.microedition.c.b.a()) {
			this.menuView.setState(1);
		}

		this.app = GameScreen.instance;
		this.c(true);
	}

	public final void a(n graphics) {
		this.menuView.draw(graphics);
	}

	public final void c(p point) {
		GameScreen.buttonSound.b();
      Sequence sequence = this.menuView.getSequence();
      switch(sequence.hitTest(point)) {
		case 0:
			this.a(new IntroScreen(), true);
			return;
		case 1:
         // The sound item flips the picture between states 0 and 1, inverts the static flag, and
         // then calls c() or b() on music depending on d().
         this.menuView.setState(this.menuView.getState() == 0 ? 1 : 0);
			javax.microedition.c.b.a(!javax.microedition.c.b.a());
			if(GameScreen.music.d()) {
				GameScreen.music.c();
			} else {
				GameScreen.music.b();
			}
			break;
		case 2:
         this.a(new HelpScreen(this), true);
			return;
		case 3:
			this.a(new AboutScreen(this), true);
			return;
		case 4:
			SYGameApp.instance.exit();
			return;
		case 5: {
			SYGameApp.moreGames();
			return;
		}
		}
	}
}
