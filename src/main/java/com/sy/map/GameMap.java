package com.sy.map;

import com.sy.android.GameScreen;
import com.sy.android.core.Viewport;
import com.sy.npc.Npc;
import com.sy.role.Player;
import com.sy.sprite.action.Actor;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.b.n;
import javax.microedition.b.o;
import javax.microedition.b.p;
import javax.microedition.b.r;

/**
 * The map in play, read from a .m stream: its tiles (shown through MapRenderer), the blocking
 * cells, the areas, the roles placed on it and the script it runs once shown. The view follows
 * the focused actor. An area whose id is a row of the map table leads to that map once the
 * script has set "go".
 */
public final class GameMap extends r {

	/** Columns: id, name, map file, archive. */
	private static javax.microedition.a.c mapTable;

	public int tileSize;
	public o[] tiles;
	public int lastRow;
	public int lastColumn;
	private final GameScreen screen;
	private int mapId;
	private String name;
	private short[][] ground;
	private short[][] cover;
	private byte[][] blocked;
	private LevelInfo[] areas = new LevelInfo[0];
	private String script;
	private javax.microedition.a.d archive;
	private MapRenderer renderer;
	private Actor focus;
	private boolean loaded;
	private boolean active;

	public GameMap(GameScreen screen) {
		this.screen = screen;
	}

	public static void loadData(javax.microedition.a.d data) {
		mapTable = data.g("/Map.xls");
	}

	/**
	 * Order: name, id, tile size, columns, rows; the tile image count and names; the ground and
	 * cover layers (a short a cell, row by row: image * 1024 + tile, cover -1 for none); a blocking
	 * byte a cell; the area count and areas; the role count and, a role, its table name (an NPC's
	 * sprite), id, x, y and NPC flag; the hero's x and y; the script.
	 */
	public final void read(DataInputStream in, javax.microedition.a.d archive) throws IOException {
		this.archive = archive;
		name = in.readUTF();
		mapId = in.readShort();
		tileSize = in.readShort();
		int columns = in.readShort();
		int rows = in.readShort();
		tiles = new o[in.readShort()];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = archive.b(in.readUTF());
		}
		ground = readLayer(in, rows, columns);
		cover = readLayer(in, rows, columns);
		blocked = new byte[rows][columns];
		for (int row = 0; row < rows; row++) {
			in.readFully(blocked[row]);
		}
		areas = new LevelInfo[in.readShort()];
		for (int i = 0; i < areas.length; i++) {
			areas[i] = new LevelInfo();
			areas[i].read(in);
		}
		int roles = in.readShort();
		for (int i = 0; i < roles; i++) {
			String role = in.readUTF();
			int id = in.readShort();
			p at = new p(in.readShort(), in.readShort());
			Player placed = in.readBoolean() ? new Npc(role, id) : new Player(role);
			placed.id = id;
			placed.setPosition(at);
			Registry.add(placed);
		}
		GameScreen.player.setPosition(in.readShort(), in.readShort());
		script = in.readUTF();
		lastRow = rows - 1;
		lastColumn = columns - 1;
		GameScreen.engine.a("go", 0);
		renderer = new MapRenderer(this);
		renderer.initialize();
		MapRenderer.reset(renderer);
		loaded = true;
	}

	private static short[][] readLayer(DataInputStream in, int rows, int columns) throws IOException {
		short[][] layer = new short[rows][columns];
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				layer[row][column] = in.readShort();
			}
		}
		return layer;
	}

	/** A new map starts to load: nothing is shown until it is read. */
	public final void reset() {
		loaded = false;
		active = false;
	}

	/** The loading screen is done: the map comes into play and its script runs. */
	public final void activate() {
		active = true;
		if (script.length() > 0) {
			GameScreen.engine.a(script, archive, true);
		}
	}

	public final boolean isLoaded() {
		return loaded;
	}

	public final boolean isReady() {
		return renderer != null;
	}

	public final boolean isActive() {
		return loaded && active && !GameScreen.player.finished;
	}

	public final boolean canGo() {
		return isActive() && GameScreen.engine.a("go") != 0;
	}

	public final int getMapId() {
		return mapId;
	}

	public final String getName() {
		return name;
	}

	public final p getViewOffset() {
		return Viewport.getOffset();
	}

	public final void setFocus(Actor actor) {
		focus = actor;
	}

	/** The cell's tile: ground (layer 1) or cover (2); a cell off the map has none. */
	private int cell(int row, int column, int layer) {
		if (row < 0 || column < 0 || row > lastRow || column > lastColumn) {
			return layer == 1 ? 0 : -1;
		}
		return layer == 1 ? ground[row][column] : cover[row][column];
	}

	final int tileSourceX(int row, int column, int layer) {
		int tile = cell(row, column, layer) & 1023;
		return tile % (tiles[fillTile(row, column, layer)].d() / tileSize) * tileSize;
	}

	final int tileSourceY(int row, int column, int layer) {
		int tile = cell(row, column, layer) & 1023;
		return tile / (tiles[fillTile(row, column, layer)].d() / tileSize) * tileSize;
	}

	/** The tile image the cell draws from. */
	final int fillTile(int row, int column, int layer) {
		return Math.max(0, cell(row, column, layer)) >> 10;
	}

	/** Above 0 where the cell has a cover tile. */
	final int getTileMask(int column, int row) {
		return cell(row, column, 2) + 1;
	}

	final int mapWidth() {
		return (lastColumn + 1) * tileSize;
	}

	final int mapHeight() {
		return (lastRow + 1) * tileSize;
	}

	/** Whether the actor may stand at the map point: on the map and off the blocking cells. */
	public final boolean canMove(p point, Actor actor) {
		if (point.a < 0 || point.b < 0 || point.a >= mapWidth() || point.b >= mapHeight()) {
			return false;
		}
		return blocked[point.b / tileSize][point.a / tileSize] == 0;
	}

	/** A role from the role table, put in play at the map point. */
	public final Player spawnRole(String role, p at) {
		Player spawned = new Player(role);
		spawned.setPosition(at);
		Registry.add(spawned);
		return spawned;
	}

	/** Scrolls to the focus and draws the view; the hero in an open exit leaves for its map. */
	public final void draw(n g) {
		if (focus != null) {
			MapRenderer.scrollTo(renderer, focus.position.a - bs / 2, focus.position.b - bt / 2);
		}
		MapRenderer.paintView(renderer, g);
		Viewport.getOffset().c(-renderer.targetX, -renderer.targetY);
		if (canGo()) {
			for (int i = 0; i < areas.length; i++) {
				if (areas[i].containsPoint(GameScreen.player.position)) {
					int row = areas[i].getLevelId();
					GameScreen.engine.a(mapTable.a(row, 2), mapTable.a(row, 3));
					return;
				}
			}
		}
	}

	/** The gate progress ("jd") kept across plays. */
	public final void save(javax.microedition.d.h out) {
		out.a(GameScreen.engine.a("jd"));
	}

	public final void load(javax.microedition.d.g in) {
		GameScreen.engine.a("jd", in.d());
	}
}
