/*
 * Shop screen over the "buyshop" menu. A hit stores its index and, except for 11 (which calls
 * v()), hands index + 1 to a javax.a.a.b built around this screen. b() grants the package for the
 * stored index, saves through GameScreen and shows a message, while c() and d() only show
 * messages. Drawing adds one overlay sprite for each unlocked skill flag.
 */
package com.sy.revive;

import com.sy.android.GameScreen;
import com.sy.game.MessageScreen;
import com.sy.sprite.data.Sequence;
import com.sy.sprite.data.Sprite;
import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.a.d;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

public final class ShopScreen extends r implements javax.a.a.a {
	/**
	 * Kept between calls, so b() grants whatever index the last hit stored.
	 */
	private int purchaseIndex;
	GameScreen gameScreen;
	private SpriteMenu shopMenu = new SpriteMenu("buyshop",new d("buy"), (byte) 0);

	public ShopScreen(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	@Override
	public final void a(n g) {
		shopMenu.draw(g);
		Sequence icon = shopMenu.getOverlay();
		if (gameScreen.skill1Unlocked) {
			Sprite s1 = icon.getSprite(0);
			s1.draw(g);
		}
		if (gameScreen.skill2Unlocked) {
			Sprite s2 = icon.getSprite(1);
			s2.draw(g);
		}
		if (gameScreen.skill3Unlocked) {
			Sprite s3 = icon.getSprite(2);
			s3.draw(g);
		}

	}

	@Override
	public final void b() {
		// Indices 0 to 5 give one item each, mapping in order to ids 9, 10, 13, 12, 11 and 14.
		// Indices 6 to 10 are bundles: 6, 7 and 8 also set skill1, skill2 and skill3, and 7 to 10
		// add money.
		switch (this.purchaseIndex) {
		case 0:
			GameScreen.worldState.addItem(9, 1);
			break;
		case 1:
			GameScreen.worldState.addItem(10, 1);
			break;
		case 2:
			GameScreen.worldState.addItem(13, 1);
			break;
		case 3:
			GameScreen.worldState.addItem(12, 1);
			break;
		case 4:
			GameScreen.worldState.addItem(11, 1);
			break;
		case 5:
			GameScreen.worldState.addItem(14, 1);
			break;
		case 6:
			GameScreen.worldState.addItem(9, 1);
			GameScreen.worldState.addItem(10, 1);
			GameScreen.worldState.addItem(11, 1);
			GameScreen.worldState.addItem(12, 1);
			GameScreen.worldState.addItem(13, 1);
			this.gameScreen.skill1Unlocked = true;
			break;
		// Bundles 6 and 7 give items 9 to 13 only; bundles 8 to 10 add item 14 as well.
		case 7:
			GameScreen.worldState.addItem(9, 2);
			GameScreen.worldState.addItem(10, 2);
			GameScreen.worldState.addItem(11, 2);
			GameScreen.worldState.addItem(12, 2);
			GameScreen.worldState.addItem(13, 2);
			this.gameScreen.skill2Unlocked = true;
			GameScreen.player.addMoney(20000);
			break;
		case 8:
			GameScreen.worldState.addItem(9, 3);
			GameScreen.worldState.addItem(10, 3);
			GameScreen.worldState.addItem(12, 3);
			GameScreen.worldState.addItem(13, 3);
			GameScreen.worldState.addItem(11, 3);
			GameScreen.worldState.addItem(14, 3);
			this.gameScreen.skill3Unlocked = true;
			GameScreen.player.addMoney(50000);
			break;
		case 9:
			GameScreen.worldState.addItem(9, 4);
			GameScreen.worldState.addItem(10, 4);
			GameScreen.worldState.addItem(12, 4);
			GameScreen.worldState.addItem(13, 4);
			GameScreen.worldState.addItem(11, 4);
			GameScreen.worldState.addItem(14, 4);
			GameScreen.player.addMoney(100000);
			break;
		case 10:
			GameScreen.worldState.addItem(9, 6);
			GameScreen.worldState.addItem(10, 6);
			GameScreen.worldState.addItem(12, 6);
			GameScreen.worldState.addItem(13, 6);
			GameScreen.worldState.addItem(11, 6);
			GameScreen.worldState.addItem(14, 6);
			GameScreen.player.addMoney(100000);
			break;

		}
		// Saving right after the grant keeps the new items, flags and money. An index with no case
		// still saves and shows the message.
		this.gameScreen.saveGame();
		MessageScreen.show("购买成功");
	}

	@Override
	public final void c() {
		MessageScreen.show("购买失败");
	}

	@Override
	public final void c(p touchPoint) {
		GameScreen.buttonSound.b();
		this.purchaseIndex = this.shopMenu.hitTest(touchPoint);
		javax.a.a.b invokeObj = null;
		// A negative hit index creates no object and leads to no further action.
		if (this.purchaseIndex >= 0) {
			invokeObj = new javax.a.a.b(this);
		}
		switch (this.purchaseIndex) {
		case 11:
			v();
			break;

		}
		if (this.purchaseIndex >= 0 && this.purchaseIndex != 11) {
			invokeObj.a(this.purchaseIndex + 1);
		}

	}

	@Override
	public final void d() {
		MessageScreen.show("购买取消");
	}

}
