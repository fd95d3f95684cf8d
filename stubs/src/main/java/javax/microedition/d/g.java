// Stand-in for the framework's javax.microedition.d.g (a record reader), written for this project.
package javax.microedition.d;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class g {
	private final DataInputStream in;

	private g(byte[] data) {
		in = new DataInputStream(new ByteArrayInputStream(data));
	}

	/** The record of that name, or null when there is none. */
	public static g a(String name) {
		Path path = h.file(name);
		try {
			return Files.isRegularFile(path) ? new g(Files.readAllBytes(path)) : null;
		} catch (IOException e) {
			return null;
		}
	}

	public String e() { return h.io(in::readUTF); }

	public boolean a() { return h.io(in::readBoolean); }

	public int d() { return h.io(in::readInt); }

	/** Closes the record. */
	public void f() {}
}
