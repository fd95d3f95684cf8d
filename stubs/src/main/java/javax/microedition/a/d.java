// Stand-in for the framework's javax.microedition.a.d (a resource archive), written for this project.
package javax.microedition.a;

import java.util.HashMap;
import java.util.Map;
import javax.microedition.b.h;
import javax.microedition.b.o;

/** An archive is a classpath folder of its name; names and entries may start with "/" or not. */
public class d {
	private static final Map<String, d> opened = new HashMap<>();
	private final String folder;

	public d(String name) {
		folder = "/" + strip(name) + "/";
	}

	/** The archive of that name, opened once. */
	public static d a(String name) { return opened.computeIfAbsent(strip(name), d::new); }

	private static String strip(String name) { return name.startsWith("/") ? name.substring(1) : name; }

	/** The image entry; null (with a log line) when missing. */
	public o b(String entry) { return f.image(d(entry), folder + strip(entry)); }

	/** The entry's bytes; null when missing. */
	public byte[] d(String entry) { return f.bytes(folder + strip(entry)); }

	public boolean e(String entry) { return f.class.getResource(folder + strip(entry)) != null; }

	/** The number font in the image entry. */
	public h f(String entry) { return new h(b(entry)); }

	/** The table entry; null (with a log line) when missing. */
	public c g(String entry) {
		byte[] data = d(entry);
		if (data == null) {
			e.b("archive", "no table " + folder + strip(entry));
			return null;
		}
		return new c(data);
	}
}
