// Stand-in for the framework's javax.microedition.a.b (the about text), written for this project.
package javax.microedition.a;

import java.nio.charset.StandardCharsets;

public class b {
	/** The about text, from the classpath's /about.txt; "" when missing. */
	public static String b() {
		byte[] data = f.bytes("/about.txt");
		return data == null ? "" : new String(data, StandardCharsets.UTF_8);
	}
}
