// Stand-in for the framework's javax.microedition.d.h (a record writer), written for this project.
package javax.microedition.d;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** One file a record, in the folder named by the system property records.dir (default ~/.sygame). */
public class h {
	private final String name;
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);

	public h(String name) {
		this.name = name;
	}

	static Path file(String name) {
		return Paths.get(System.getProperty("records.dir", System.getProperty("user.home") + "/.sygame"), name);
	}

	/** A step of record I/O. */
	interface Io<T> {
		T run() throws IOException;
	}

	/** Runs step, its IOException turned unchecked. */
	static <T> T io(Io<T> step) {
		try {
			return step.run();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void a(String s) { io(() -> { out.writeUTF(s); return null; }); }

	public void a(boolean v) { io(() -> { out.writeBoolean(v); return null; }); }

	public void a(int v) { io(() -> { out.writeInt(v); return null; }); }

	/** Commits: writes the record's file. */
	public void a() {
		Path path = file(name);
		io(() -> Files.write(Files.createDirectories(path.getParent()).resolve(path.getFileName()), bytes.toByteArray()));
	}
}
