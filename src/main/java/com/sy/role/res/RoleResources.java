package com.sy.role.res;

/**
 * Where the roles' sprites are kept: the main archive.
 */
public final class RoleResources {

	public static javax.microedition.a.d archive;

	public static void load(javax.microedition.a.d main) {
		archive = main;
	}
}
