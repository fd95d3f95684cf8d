/*
 * load must run before draw, because it fills the static mission table, text lookup and menu that
 * all instances share. draw scans the table rows for one that names the npc in column 4 with a
 * lookup value of 0, or in column 5 with a value under 3. For the first such row, it draws the
 * menu in that value's state at x, y.
 */
package com.sy.game;

import com.sy.map.TextLookup;
import com.sy.npc.Npc;
import com.sy.android.GameScreen;
import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.a.c;
import javax.microedition.a.d;
import javax.microedition.b.n;

public final class MissionHelper {
	private static TextLookup textLookup;
	private static c missionTable;
	private static SpriteMenu menu;
	public  int level;
	public static void load(d data) {
		missionTable = data.g("/Miss.xls");
		textLookup = new TextLookup(GameScreen.engine);
		menu = new SpriteMenu("mission", data);
	}
	public final void draw(n g,int x,int y,Npc npc) {
		
		boolean visible=false;
		for (int i = 0; i < missionTable.a; i++) {
			level=textLookup.lookup(i);
			if ((missionTable.d(i, 4) == npc.id)
					&& (level == 0)) {
				visible = true;
				break;
			
			}else if((missionTable.d(i,5) == npc.id)&&(level<3)){
				visible=true;
				break;
			}
		}
		if (!visible || level >= 3)
		return;
		menu.setState(level);
		menu.drawAt(g, x, y);
	}
	public static int getRowCount() {
	return missionTable.a;
}
	
}
