/*
 * Routes each script command by exact string match. Most commands hand the engine's arguments to a
 * GameScreen method; others open a speech or message screen, or put a summon, trigger or hero
 * built from the engine into play. An unmatched name is only logged. A map's load resets the game
 * and the shared map, then its stream is read into that map.
 */
package com.sy.android;

import com.sy.game.LoadingScreen;
import com.sy.game.MessageScreen;
import com.sy.game.SpeechScreen;
import com.sy.map.Registry;
import com.sy.unit.Hero;
import com.sy.unit.Summon;
import com.sy.unit.Trigger;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.b.a.a.a;
import javax.microedition.b.a.a.f;
import javax.microedition.b.a.a.g;
import javax.microedition.b.r;

/**
 * The game's side of the script engine: each command that the engine does not run itself goes to
 * the screen, the unit or the GameScreen method that it names, and the maps that the engine opens
 * are read by the GameMap.
 */
public final class ScriptBridge implements a {

	private final GameScreen screen;

	public ScriptBridge(GameScreen screen) {
		this.screen = screen;
	}

	public final void a(String command, g engine) {
		f args = engine.b();
		if (command.equals("start")) {
			screen.onStartGame(args);
		} else if (command.equals("buff")) {
			screen.restoreBuff(args);
		} else if (command.equals("spawn")) {
			screen.spawnMonsters(args);
		} else if (command.equals("monsters")) {
			String[] names = new String[args.c()];
			for (int i = 0; i < names.length; i++) {
				names[i] = args.c(i);
			}
			screen.setMonsterNames(names);
		} else if (command.equals("invincible")) {
			screen.startInvincibility(args);
		} else if (command.equals("focus")) {
			screen.showFocusedMonster(args);
		} else if (command.equals("dialog")) {
			screen.openNpcDialog(args);
		} else if (command.equals("stop")) {
			screen.stopGame();
		} else if (command.equals("target")) {
			screen.setTarget(GameHelper.getSpriteById(args.b(0, 0)));
		} else if (command.equals("tip")) {
			GameScreen.addMessage(args.c(0), args.b(1, 30));
		} else if (command.equals("save")) {
			screen.saveGame();
		} else if (command.equals("speech")) {
			r.a(new SpeechScreen(engine), true);
		} else if (command.equals("message")) {
			r.a(new MessageScreen(engine, args.c(0), args.g(1)), true);
		} else if (command.equals("loadtext")) {
			LoadingScreen.addMessages(args);
		} else if (command.equals("summon")) {
			Registry.add(new Summon(engine));
		} else if (command.equals("trigger")) {
			GameHelper.addIfLoaded(new Trigger(engine));
		} else if (command.equals("hero2")) {
			GameHelper.addIfLoaded(new Hero(engine, 2));
		} else if (command.equals("hero3")) {
			GameHelper.addIfLoaded(new Hero(engine, 3));
		} else if (command.equals("call")) {
			// An empty second argument becomes null, so spawnCharacter gets null rather than ""
			// for a call with no name.
			String name = args.c(1);
			GameHelper.spawnCharacter(GameHelper.getSpriteById(args.b(0, 0)), name.length() > 0 ? name : null);
		} else {
			// Logged rather than thrown, so a script with an unknown command keeps running.
			javax.microedition.a.e.b("script", "unknown command " + command);
		}
	}

	public final void b(String map) {
		screen.resetGame();
		// Clears the map's loaded and active flags, so isActive and canGo stay false and no exit
		// fires until the new map is read.
		GameScreen.map.reset();
	}

	public final void a(DataInputStream map, javax.microedition.a.d archive) throws IOException {
		// Reading sets the script variable "go" to 0, which keeps exits closed until the map's
		// script sets it.
		GameScreen.map.read(map, archive);
	}
}
