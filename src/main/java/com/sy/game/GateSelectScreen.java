/*
 * Shows the gate menu and starts a stage on a tap. The unlock count is the engine's "jd" value
 * divided by 10. A tap on entry 8 returns to MainMenuScreen, and a tap on an open gate refills the
 * player, counts the launch and asks the engine to load that gate's two files.
 */
package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.revive.ReviveScreen;
import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;
import javax.microedition.midlet.MIDlet;

public final class GateSelectScreen extends r{
	/**
	 * Per-gate launch counts, indexed by the tapped gate 0 to 7; lastGate keeps the most recent
	 * one.
	 */
	public static int[] gateCounts=new int[8];
	public static int lastGate=0;
	SpriteMenu menu;
	GameScreen app;
	int unlockedGates;
		public GateSelectScreen(){
		super();
		ReviveScreen.reviveMode=false;
		app=GameScreen.instance;
		menu=new SpriteMenu("gateSelect");
	    // Example: a value of 35 gives 3, so gates 0 to 3 open. progress keeps the uncapped value
	    // for the menu state, while unlockedGates stops at 7.
	    int progress = unlockedGates=GameScreen.engine.a("jd")/10;
	   if(unlockedGates>7) {
		   unlockedGates=7;
	   }
	   if(unlockedGates>0) {
		  app.shopUnlocked=true;
	   }
		menu.setState(progress);	
	}
	@Override
	public final void a(n graphics){
			menu.draw(graphics);
			
		}
	@Override
	public final void c(p point){
		GameScreen.buttonSound.b();
			int gateIndex=menu.getSequence().hitTest(point);
			
			if (gateIndex == 8){
				a(new MainMenuScreen());
			}
			else if ( gateIndex >= 0) {
				// Parallel tables indexed by gate, so gate 4 loads "/301.m" with "/3.z1".
				int[] zIds={1,2,3,1,3,2,3,1};
				int[] mIds={1,21,31,11,301,211,311,111};
				// Gate i is open when i <= unlockedGates, so gate 0 opens even when the count is
				// 0.
				if(gateIndex<unlockedGates+1) {
					GameScreen.music = new javax.microedition.c.b("/bg1.mp3");
		            if(!javax.microedition.c.b.a()){
		              GameScreen.music.b();
		              }
					GameScreen.player.hp=GameScreen.player.attributes.maxHp();
					GameScreen.player.mp=GameScreen.player.attributes.maxMp();
					GameScreen.player.prepareStage();
					GameScreen.player.finished=false;
					gateCounts[gateIndex]++;
			       MIDlet.i();
			       MIDlet.i();
			       w();
			       
				   lastGate=gateIndex;
					GameScreen.engine.a("/"+mIds[gateIndex]+".m", "/"+zIds[gateIndex]+".z1");
				}
				else{
					MessageScreen.show("暂未开启");
				}
			
			}
		}
		}
