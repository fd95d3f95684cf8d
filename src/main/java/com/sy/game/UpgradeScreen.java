/*
 * Shows an item's icon, wrapped description and upgrade cost, plus the player's money, over the
 * "goodUp" menu. Menu entry 0 tries an upgrade when the player can pay and reports each result
 * code of the item's upgrade() with a message; entry 1 calls v().
 */
package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.gemshop.GemItem;
import com.sy.map.TextBlock;
import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.b.h;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;

public final class UpgradeScreen extends r {
	SpriteMenu upgradeMenu;

	GemItem item;

	h moneyFont;

	TextBlock itemView = new TextBlock();
	public UpgradeScreen(GemItem item) {
		super();
		this.upgradeMenu=new SpriteMenu("goodUp");
		this.item = item;
		itemView.setText(item.getDescription(), 428);
		moneyFont = javax.microedition.a.d.a("/system.z1").f("moneyNumber.png");
	}

	@Override
	public final void a(n graphics) {
		upgradeMenu.draw(graphics);
		if (item != null)  graphics.a(item.getIcon(), 374, 75);
		itemView.drawAt(graphics, 248, 123);
		if (item != null) moneyFont.a(graphics, 305, 327, item.getUpgradeCost());
		// Money is drawn even without an item, since only the icon and the cost depend on one.
		moneyFont.a(graphics, 305, 372, GameScreen.player.getMoney());
	}

	@Override
	public final void c(p point) {
		 switch ( upgradeMenu.hitTest(point)) {
		 case 0:
			 if (item != null) {
			      int cost = item.getUpgradeCost();
			      // Money must exceed the cost strictly, so with 500 money a cost of 500 is
			      // refused.
			      if (cost < GameScreen.player.getMoney()) {
			        // Codes 0 and 1 both charge the cost; only code 0 also rewrites the
			        // description and refreshes the world state, and codes 2 to 4 charge nothing.
			        switch (item.upgrade()) {
			        case 0:
			          MessageScreen.show("升级成功");
			          GameScreen.player.addMoney(-cost);
			          itemView.setText(item.getDescription(), 428);
			          GameScreen.worldState.refresh();
			          break;
			        case 2:
			          MessageScreen.show("物品等级太高，不能在本模式升级");
			          break;
			        case 3:
			          MessageScreen.show("不是当前角色使用");
			          break;
			        case 4:
			          MessageScreen.show("不能在升级了");
			          break;
			        case 1:
			          MessageScreen.show("升级失败");
			          GameScreen.player.addMoney(-cost);
			        }
			      }
			      else
			        MessageScreen.show("金钱不足");
			    }
			 break;
			
			 case 1:
				
				    v();
				    break;
				    
		 }
			
		}
	
	
}
