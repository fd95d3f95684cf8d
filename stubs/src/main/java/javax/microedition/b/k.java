// Stand-in for the framework's javax.microedition.b.k (queries on the screen stack), written for this project.
package javax.microedition.b;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

public class k {
	/** The number of open overlays that pause the game. */
	public static int a() { return (int) r.overlays.stream().filter(s -> s.pausing).count(); }

	/** The top screen: the top overlay, else the base. */
	public static r d() { return r.overlays.isEmpty() ? r.base : r.overlays.get(r.overlays.size() - 1); }

	/** For the host (MIDlet): sets the base screen. */
	public static void setBase(r screen) { r.base = screen; }

	/** For the host (MIDlet): the pixels of img. */
	public static Image image(o img) { return img.image(); }

	/** For the host (MIDlet): the base screen then the overlays bottom up, as a copy. */
	public static List<r> screens() {
		List<r> all = new ArrayList<>();
		if (r.base != null) {
			all.add(r.base);
		}
		all.addAll(r.overlays);
		return all;
	}
}
