// Stand-in for the framework's javax.microedition.b.a.a.a (the script engine's bridge to the game), written for this project.
package javax.microedition.b.a.a;

import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.a.d;

public interface a {
	/** A command that the engine does not run itself: engine.b() holds its fields. */
	void a(String command, g engine);

	/** A map that the engine has opened, and its archive. */
	void a(DataInputStream map, d archive) throws IOException;

	/** A map starts to load. */
	void b(String map);
}
