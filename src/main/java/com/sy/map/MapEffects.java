package com.sy.map;

/**
 * The map's answer to a released key. No map effect here lasts beyond the key that started it,
 * so there is nothing to undo.
 */
public final class MapEffects {

	public static void reset() {
	}
}
