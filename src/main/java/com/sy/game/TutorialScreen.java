/*
 * Tutorial overlay that draws a teach sprite and a hand pointer set up from an f argument list. A
 * touch counts only when its hit index on the teach sprite equals the stored focus index. Then the
 * point is forwarded to the screen from u(), unless that is this screen, and GameScreen.engine.d()
 * is called.
 */
package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.sprite.data.Sequence;
import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.b.a.a.f;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * 教学引导界面。
 *
 * <p>在游戏内显示教学提示文本和手指引导动画，
 * 玩家按照提示完成操作后触发下一阶段教学。</p>
 */
public final class TutorialScreen extends r {
    private SpriteMenu teachText;      // 教学提示文字菜单
    private SpriteMenu handPointer;     // 手指引导动画菜单
    GameScreen owner;  // 父界面引用
	private int focusIndex;

	public TutorialScreen(GameScreen owner, f args) {
		this.owner = owner;
		this.teachText = new SpriteMenu("teach");
		this.handPointer = new SpriteMenu("hand");
		this.loadTutorial(args);
	}

	/**
	 * It can be called again on an existing screen. Argument 3 sets the teach state, 1 the hand
	 * origin, 2 the focus index, and 4 the owner's touchDown; b(i, 0) reads with 0 as its second
	 * argument.
	 */
	public final void loadTutorial(f args) {
		args.f().e();
		this.teachText.setState(args.b(3, 0));
		this.handPointer.setOrigin(args.a(1));
		this.focusIndex = args.b(2, 0);
		this.owner.touchDown = args.g(4);
	}

	public final void a(n graphics) {
		this.teachText.draw(graphics);
		this.handPointer.drawOverlay(graphics);
	}

	public final void c(p point) {
		GameScreen.buttonSound.b();
		r below = this.u();
		Sequence sequence = this.teachText.getSequence();
		// A missing sequence or any other hit index ignores the touch entirely, so nothing reaches
		// the screen below.
		if(sequence != null && sequence.hitTest(point) == this.focusIndex) {
			if(below != this) {
				below.c(point);
			}

			GameScreen.engine.d();
		}
	}
}
