/*
 * Stores the app instance and sets r.bs and r.bt to 854 and 480 before constructing GameScreen,
 * whose layout reads them.
 */
package com.sy.android;

import javax.microedition.b.r;
import javax.microedition.midlet.MIDlet;

public class SYGameApp extends MIDlet {
    public static SYGameApp instance;

	@Override
	public final void a() {
	    instance = this;
		javax.microedition.b.b.c();
		r.bs = 854;
        r.bt = 480;
        a(new GameScreen());
	}
}
