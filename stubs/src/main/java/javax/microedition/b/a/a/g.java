// Stand-in for the framework's javax.microedition.b.a.a.g (the script engine), written for this project.
package javax.microedition.b.a.a;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.microedition.a.d;
import javax.microedition.a.e;
import javax.microedition.b.j;

/**
 * Runs a script: UTF-8 text, one command a line, "name field|field|..."; blank lines and lines
 * starting with '#' are skipped. It runs set, add, wait, pause, map and end itself; an object
 * script's numbered commands go to its owner, any other command to the bridge.
 */
public class g extends b {
	/** The game's engine: its bridge and its variables serve the object scripts too. */
	private static g game;
	private final a bridge;
	private final c owner;
	private final Map<String, Integer> vars;
	private d archive;
	int viewWidth, viewHeight;
	/** Loading steps done. */
	public int b;
	private String map, mapArchive;

	/** The game's engine. */
	public g(d archive, a bridge) {
		this.archive = archive;
		this.bridge = bridge;
		owner = null;
		vars = new HashMap<>();
		game = this;
	}

	/** An engine running owner's script. */
	public g(c owner) {
		this.owner = owner;
		bridge = game == null ? null : game.bridge;
		vars = game == null ? new HashMap<>() : game.vars;
	}

	/** Loads a script: the archive's entry when it has one, else a classpath resource. */
	@Override
	public void a(String script, d archive) {
		this.archive = archive;
		byte[] data = bytes(script, archive);
		List<f> cmds = new ArrayList<>();
		if (data == null) {
			e.b("script", "missing " + script);
		} else {
			for (String line : new String(data, StandardCharsets.UTF_8).replace("\uFEFF", "").split("\r?\n")) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				int space = line.indexOf(' ');
				String[] fields = space < 0 ? new String[0] : line.substring(space + 1).split("\\|", -1);
				cmds.add(new f(space < 0 ? line : line.substring(0, space), fields, this));
			}
		}
		load(cmds);
	}

	/** Loads a script and, when run is true, runs it until it waits. */
	public void a(String script, d archive, boolean run) {
		a(script, archive);
		if (run) {
			super.a();
		}
	}

	/** Counts a step of any map load, then runs the script. */
	@Override
	public void a() {
		if (map != null && ++b >= m()) {
			String name = map;
			map = null;
			open(name, d.a(mapArchive));
		}
		super.a();
	}

	@Override
	void run(f cmd) {
		switch (cmd.name) {
			case "set" -> a(cmd.c(0), cmd.b(1, 0));
			case "add" -> a(cmd.c(0), a(cmd.c(0)) + cmd.b(1, 0));
			case "wait" -> waits = cmd.b(0, 0);
			case "pause" -> e();
			case "map" -> a(cmd.c(0), cmd.c(1));
			case "end" -> next = script.size();
			default -> {
				int code = j.num(cmd.name, -1);
				if (owner != null && code >= 0) {
					owner.a(this, code);
				} else if (bridge != null) {
					bridge.a(cmd.name, this);
				} else {
					e.b("script", "no bridge for " + cmd);
				}
			}
		}
	}

	/** The view size. */
	public void a(int w, int h) {
		viewWidth = w;
		viewHeight = h;
	}

	/** A variable; 0 when unset. */
	public int a(String var) { return vars.getOrDefault(var, 0); }

	public void a(String var, int value) { vars.put(var, value); }

	/** A cell bound to the variable. */
	public i b(String var) {
		i cell = new i();
		cell.engine = this;
		cell.var = var;
		return cell;
	}

	/** Clears any map load in progress. */
	public void l() {
		map = null;
		b = 0;
	}

	/** The loading steps in all. */
	public int m() { return 5; }

	/** Loads a map: the bridge hears b(map) now, and gets the map's stream after m() ticks. */
	public void a(String map, String archive) {
		this.map = map;
		mapArchive = archive;
		b = 0;
		if (bridge != null) {
			bridge.b(map);
		}
	}

	private void open(String name, d arch) {
		byte[] data = bytes(name, arch);
		if (data == null || bridge == null) {
			e.b("map", "missing " + name);
			return;
		}
		try {
			bridge.a(new DataInputStream(new ByteArrayInputStream(data)), arch);
		} catch (IOException ex) {
			e.b("map", name + ": " + ex);
		}
	}

	/** The entry of arch when it has it, else the classpath resource; null when neither. */
	private static byte[] bytes(String name, d arch) {
		if (arch != null && arch.e(name)) {
			return arch.d(name);
		}
		return javax.microedition.a.f.bytes(name);
	}

	/** The archive of the running script. */
	public d j() { return archive; }

	/** The object running the script: the owner, or null for the game's engine. */
	public Object n() { return owner; }
}
