// Stand-in for the framework's javax.microedition.b.r (a screen, and the stack of screens), written for this project.
package javax.microedition.b;

import java.util.ArrayList;
import java.util.List;

/** A screen: its handlers do nothing until overridden. */
public class r extends j {
	public static int bs = 854, bt = 480;
	public static m bu = new m();
	/** The line height. */
	public static int bv = bu.b() + 2;
	/** The margin. */
	public static int bw = 10;

	/** The base screen, set by MIDlet.a(r). */
	static r base;
	/** The overlays over the base, bottom first. */
	static final List<r> overlays = new ArrayList<>();
	boolean pausing;

	/** Tick. */
	public void a() {}

	/** Key press. */
	public void a(int key) {}

	/** Key release. */
	public void b(int key) {}

	public void a(n g) {}

	/** Pointer press. */
	public void c(p at) {}

	/** Pointer drag. */
	public void b(p at) {}

	/** Pointer release. */
	public void a(p at) {}

	/** Shown (true) or hidden (false). */
	public void a(boolean shown) {}

	/** Closes all overlays and shows screen as the only one. */
	public static void a(r screen) {
		overlays.clear();
		overlays.add(screen);
	}

	/** Pushes screen over the current ones when over is true, else as a(r). */
	public static void a(r screen, boolean over) {
		if (over) {
			overlays.remove(screen);
			overlays.add(screen);
		} else {
			a(screen);
		}
	}

	/** Closes this overlay. */
	public void v() { overlays.remove(this); }

	/** Closes all overlays. */
	public void w() { overlays.clear(); }

	/** The screen under this one: the overlay below it, else the base (the base gives itself). */
	public r u() {
		int i = overlays.indexOf(this);
		return i > 0 ? overlays.get(i - 1) : base != null ? base : this;
	}

	/** True while nothing lies over this screen. */
	public boolean s() { return k.d() == this; }

	/** Marks this overlay as pausing the game. */
	public void c(boolean pauses) { pausing = pauses; }
}
