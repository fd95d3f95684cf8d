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

	h moneyImage;

	TextBlock itemView = new TextBlock();
	public UpgradeScreen(GemItem itemGem) {
		super();
		this.upgradeMenu=new SpriteMenu("goodUp");
		item = itemGem;
		itemView.setText(item.getDescription(), 428);
		moneyImage = javax.microedition.a.d.a("/system.z1").f("moneyNumber.png");
	}

	@Override
	public final void a(n paramGraphics) {
		upgradeMenu.draw(paramGraphics);
		if (item != null)  paramGraphics.a(item.getIcon(), 374, 75);
		itemView.drawAt(paramGraphics, 248, 123);
		// The cost is drawn only with an item; the player's money is always drawn.
		if (item != null) moneyImage.a(paramGraphics, 305, 327, item.getUpgradeCost());
		moneyImage.a(paramGraphics, 305, 372, GameScreen.player.getMoney());
	}

	@Override
	public final void c(p paramPointerEvent) {
		 switch ( upgradeMenu.hitTest(paramPointerEvent)) {
		 case 0:
			 if (item != null) {
			      int i = item.getUpgradeCost();
			      // Money must strictly exceed the cost, so equal money gets the shortage message.
			      if (i < GameScreen.player.getMoney()) {
			        // Code 0 charges and refreshes the text and world state, and code 1 still
			        // charges. Codes 2, 3 and 4 charge nothing.
			        switch (item.upgrade()) {
			        case 0:
			          MessageScreen.show("升级成功");
			          GameScreen.player.addMoney(-i);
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
			          GameScreen.player.addMoney(-i);
			        }
			      }
			      else
			        MessageScreen.show("金钱不足");
			    }
			 break;
			
			 // Index 1 closes this screen.
			 case 1:
				
				    v();
				    break;
				    
		 }
			
		}
	
	
}
