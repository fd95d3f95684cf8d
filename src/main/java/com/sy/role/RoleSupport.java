package com.sy.role;

import com.sy.android.GameScreen;

/**
 * The screen that the roles play on.
 */
public final class RoleSupport {

	public static GameScreen screen;

	public static void setScreen(GameScreen gameScreen) {
		screen = gameScreen;
	}
}
