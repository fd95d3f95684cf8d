// Stand-in for the framework's javax.microedition.a.f (classpath resources), written for this project.
package javax.microedition.a;

import java.io.IOException;
import java.io.InputStream;
import javax.microedition.b.o;

public class f {
	/** The classpath resource at path ("/" in front or not), or null. */
	public static InputStream a(String path) {
		return f.class.getResourceAsStream(path.startsWith("/") ? path : "/" + path);
	}

	/** The classpath image at path, or null (with a log line). */
	public static o b(String path) {
		return image(bytes(path), path);
	}

	/** All bytes of the classpath resource at path, or null (a helper of this stand-in). */
	public static byte[] bytes(String path) {
		try (InputStream in = a(path)) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException ex) {
			return null;
		}
	}

	/** The image that data encodes, or null with a log line naming where. */
	static o image(byte[] data, String where) {
		o img = data == null ? null : o.a(data, data.length);
		if (img == null) {
			e.b("image", "missing " + where);
		}
		return img;
	}
}
