/*
 * Keeps an off-screen buffer slightly larger than the screen, addressed modulo its size, and
 * scrolls the map through it. initialize must run first to size the buffer; reset or refresh then
 * fill it whole. scrollTo moves the view and, each time the offset crosses a tile, draws only the
 * newly exposed column or row into the slot it wraps to. paintView copies the buffer to the screen
 * in four pieces that undo the wrap. Each tile draws layer 1, plus layer 2 on top when its mask is
 * positive.
 */
package com.sy.map;

import javax.microedition.b.n;
import javax.microedition.b.o;

final class MapRenderer {
	final GameMap game;

	
	/**
	 * Tile rows, and in colEnd tile columns, held by the buffer; initialize sets them before the
	 * sizes are raised to the screen size.
	 */
	private int rowEnd;

	private int colEnd;

	/**
	 * A tile goes to col * tileSize % viewWidth, so a newly drawn column reuses the slot of one
	 * that scrolled out.
	 */
	o buffer;

	private n graphics;

	int viewWidth;

	 int viewHeight;

	
	 /**
	  * Two tiles; scrollTo draws a new column only once the target runs more than this past
	  * offsetX.
	  */
	 int margin;

	/**
	 * Clamped view position in map pixels, read by paintView.
	 */
	int targetX;

	int targetY;

	/**
	 * Map pixels of the first buffered column and row; scrollTo moves them in whole tiles from the
	 * 0 that reset sets.
	 */
	int offsetX;

	int offsetY;
	//绘制地图
	MapRenderer(GameMap game) {
		this.game = game;
	}

	// Caps both sizes at the screen size while both are positive
	static void clamp(int x1, int y2){
	    if(x1 > (0) && y2 > (0)){
	      if(x1 > (GameMap.bs)){
	    	 x1 = (GameMap.bs); 
	      }
	      if(y2 > (GameMap.bt)){
	    	  y2 = (GameMap.bt);
	      }
	    }
				
	 }

	/**
	 * Draws count tiles down column col from rowStart, each at its wrapped buffer position, and
	 * adds layer 2 where getTileMask(col, row) is positive.
	 */
	final void drawTilesHorizontal(int col, int rowStart, int count) {
		for (int i = 0; i < count; i++) {
			int sourceX = game.tileSourceX(rowStart + i, col, 1);
			int sourceY = game.tileSourceY(rowStart + i, col, 1);
			int sourceImage = game.fillTile(rowStart + i, col, 1);
			int tileSize = game.tileSize;
			n target = graphics;
			o[] images = game.tiles;
			target.a(images[sourceImage], sourceX, sourceY, tileSize, tileSize, 0, col * tileSize % viewWidth, (rowStart + i) * tileSize % viewHeight);
			if (game.getTileMask(col, rowStart + i) > 0) {
				int maskX = game.tileSourceX(rowStart + i, col, 2);
				int maskY = game.tileSourceY(rowStart + i, col, 2);
				int maskImage = game.fillTile(rowStart + i, col, 2);
				int maskSize = game.tileSize;
				n maskTarget = graphics;
				o[] maskImages = game.tiles;
				maskTarget.a(maskImages[maskImage], maskX, maskY, maskSize, maskSize, 0, col * maskSize % viewWidth, (rowStart + i) * maskSize % viewHeight);
			}
		}
		// continues from where the first pass stopped up to the last buffered row
		for (; count < rowEnd; count++) {
			int sourceX = game.tileSourceX(rowStart + count, col, 1);
			int sourceY = game.tileSourceY(rowStart + count, col, 1);
			int sourceImage = game.fillTile(rowStart + count, col, 1);
			int tileSize = game.tileSize;
			n target = graphics;
			o[] images = game.tiles;
			target.a(images[sourceImage], sourceX, sourceY, tileSize, tileSize, 0, col * tileSize % viewWidth, (rowStart + count) * tileSize % viewHeight);
			if (game.getTileMask(col, rowStart + count) > 0) {
				int maskX = game.tileSourceX(rowStart + count, col, 2);
				int maskY = game.tileSourceY(rowStart + count, col, 2);
				int maskImage = game.fillTile(rowStart + count, col, 2);
				int maskSize = game.tileSize;
				n maskTarget = graphics;
				o[] maskImages = game.tiles;
				maskTarget.a(maskImages[maskImage], maskX, maskY, maskSize, maskSize, 0, col * maskSize % viewWidth, (rowStart + count) * maskSize % viewHeight);
			}
		}
		

	}

	/**
	 * Row counterpart of drawTilesHorizontal: draws count tiles along row from colStart, wrapped
	 * into the buffer.
	 */
	final void drawTilesVertical(int colStart, int row, int count) {
		
		int y=0;
		while(y<count) {
			int sourceX = game.tileSourceX(row, colStart + y, 1);
			int sourceY = game.tileSourceY(row, colStart + y, 1);
			int sourceImage = game.fillTile(row, colStart + y, 1);
			int tileSize = game.tileSize;
			n target = graphics;
			o[] images = game.tiles;
			target.a(images[sourceImage], sourceX, sourceY, tileSize, tileSize, 0, (colStart + y) * tileSize % viewWidth, row * tileSize % viewHeight);
		if (game.getTileMask(colStart + y, row) > 0) {
			int maskX = game.tileSourceX(row, colStart + y, 2);
			int maskY = game.tileSourceY(row, colStart + y, 2);
			int maskImage = game.fillTile(row, colStart + y, 2);
			int maskSize = game.tileSize;
			n maskTarget = graphics;
			o[] maskImages = game.tiles;
			maskTarget.a(maskImages[maskImage], maskX, maskY, maskSize, maskSize, 0, (colStart + y) * maskSize % viewWidth, row * maskSize % viewHeight);
		}
		y++;
	}
		// continues from where the first pass stopped up to the last buffered column
		while(count< colEnd) {
			int sourceX = game.tileSourceX(row, colStart + count, 1);
			int sourceY = game.tileSourceY(row, colStart + count, 1);
			int sourceImage = game.fillTile(row, colStart + count, 1);
			int tileSize = game.tileSize;
			n target = graphics;
			o[] images = game.tiles;
			target.a(images[sourceImage], sourceX, sourceY, tileSize, tileSize, 0, (colStart + count) * tileSize % viewWidth, row * tileSize % viewHeight);
		if (game.getTileMask(colStart + count, row) > 0) {
			int maskX = game.tileSourceX(row, colStart + count, 2);
			int maskY = game.tileSourceY(row, colStart + count, 2);
			int maskImage = game.fillTile(row, colStart + count, 2);
			int maskSize = game.tileSize;
			n maskTarget = graphics;
			o[] maskImages = game.tiles;
			maskTarget.a(maskImages[maskImage], maskX, maskY, maskSize, maskSize, 0, (colStart + count) * maskSize % viewWidth, row * maskSize % viewHeight);
		}
		count++;
	}
}

	/**
	 * Returns the view to the map origin and redraws the whole buffer; initialize must have run,
	 * as drawAll needs graphics and the buffer sizes.
	 */
	static void reset(MapRenderer renderer) {
		renderer.targetX = 0;
		renderer.targetY = 0;
		renderer.offsetX = 0;
		renderer.offsetY = 0;
		renderer.drawAll();
	}

	// Clamps the target to the map, then draws the columns and rows that scroll into the buffer
	static void scrollTo(MapRenderer renderer, int x, int y) {
		// The zero clamps run last, so a map smaller than the screen is shown from its corner.
		if (y > renderer.game.mapHeight() - GameMap.bt) {
			y = renderer.game.mapHeight() - GameMap.bt;
		}
		if (x >= renderer.game.mapWidth() - GameMap.bs) {
			x = renderer.game.mapWidth() - GameMap.bs;
		}
		if (y < 0) {
			y = 0;
		}
		if (x < 0) {
			x = 0;
		}
		renderer.targetX = x;
		renderer.targetY = y;
		// Example with tileSize 16, margin 32, viewWidth 272, offsetX 0 and x 50: column 17 is
		// drawn at buffer x 272 % 272 = 0 and offsetX becomes 16; since 50 > 48, column 18
		// follows, offsetX becomes 32, and the loop stops.
		while (x > renderer.offsetX + renderer.margin) {
			int col = (renderer.offsetX + renderer.viewWidth) / renderer.game.tileSize;
			if (col <= renderer.game.lastColumn) {
				int firstRow = renderer.firstRow();
				int rows = renderer.rowsLeft();
				renderer.pixelOffsetX();
				renderer.pixelOffsetY();
				renderer.drawTilesHorizontal(col, firstRow, rows);
			}
			renderer.offsetX += renderer.game.tileSize;
		}
		while (x < renderer.offsetX) {
			// Moving left, offsetX steps back first, so the column drawn is the one now at the
			// buffer's left edge.
			renderer.offsetX -= renderer.game.tileSize;
			int firstColumn = renderer.firstColumn();
			int firstRow = renderer.firstRow();
			int rows = renderer.rowsLeft();
			renderer.pixelOffsetX();
			renderer.pixelOffsetY();
			renderer.drawTilesHorizontal(firstColumn, firstRow, rows);
		}
		// Same as the horizontal case, for rows.
		while (y > renderer.offsetY + renderer.margin) {
			int row = (renderer.offsetY + renderer.viewHeight) / renderer.game.tileSize;
			if (row <= renderer.game.lastRow) {
				int firstColumn = renderer.firstColumn();
				int cols = renderer.colsLeft();
				renderer.pixelOffsetX();
				renderer.pixelOffsetY();
				renderer.drawTilesVertical(firstColumn, row, cols);
			}
			renderer.offsetY += renderer.game.tileSize;
		}
		while (y < renderer.offsetY) {
			renderer.offsetY -= renderer.game.tileSize;
			int firstColumn = renderer.firstColumn();
			int firstRow = renderer.firstRow();
			int cols = renderer.colsLeft();
			renderer.pixelOffsetX();
			renderer.pixelOffsetY();
			renderer.drawTilesVertical(firstColumn, firstRow, cols);
		}
	}

	// Splits the wrapped buffer into its four screen quadrants
	static void paintView(MapRenderer renderer, n g) {
		// Example with viewWidth 272, bs 240 and targetX 40: x is 40 and width 232, so buffer
		// columns 40 to 271 fill screen x 0 to 231 and buffer columns 0 to 7 fill screen x 232 to
		// 239; rows split the same way.
		int x = renderer.targetX % renderer.viewWidth;
		int y = renderer.targetY % renderer.viewHeight;
		int width = renderer.viewWidth - x;
		int height = renderer.viewHeight - y;
		o topLeft = renderer.buffer;
		g.a(topLeft, x, y, width, height, 0, 0, 0);
		o topRight = renderer.buffer;
		g.a(topRight, 0, y, GameMap.bs - width, height, 0, width, 0);
		o bottomLeft = renderer.buffer;
		g.a(bottomLeft, x, 0, width, GameMap.bt - height, 0, 0, height);
		o bottomRight = renderer.buffer;
		g.a(bottomRight, 0, 0, GameMap.bs - width, GameMap.bt - height, 0, width, height);
	}

	public final void initialize() {
		// Adds two tiles of extra buffer on each axis beyond the rounded-up screen size.
		margin = this.game.tileSize * 2;
		int i ;
		// rounds the screen size up to whole tiles
		for(i=0;i<GameMap.bs;i+=this.game.tileSize);
		// Example: bs 240 and tileSize 16 give 240 + 32 = 272. A map 200 wide caps this at 200 and
		// colEnd at 12, and viewWidth is then raised back to 240 so the buffer still covers the
		// screen.
		viewWidth = i + margin;
		if (viewWidth >= game.mapWidth()) {
			viewWidth = game.mapWidth();
		}
		for(i=0;i<GameMap.bt;i+=this.game.tileSize);
		viewHeight = i + margin;
		if (viewHeight > game.mapHeight()) {
			viewHeight = game.mapHeight();
		}
		// The counts are taken before that raise, so they stay within the map's size in tiles.
		colEnd = viewWidth / this.game.tileSize;
		rowEnd = viewHeight / this.game.tileSize;
		if(viewWidth<GameMap.bs) {
			viewWidth=GameMap.bs;
		}
		if(viewHeight<GameMap.bt) {
			viewHeight=GameMap.bt;
		}
		// graphics draws into this buffer and every tile-drawing method uses it, so none of them
		// may run before initialize.
		buffer = o.a(viewWidth, viewHeight);
		graphics = this.buffer.b();
	}
	/**
	 * Fills every buffered slot starting from map row 0 and column 0, which matches the zero
	 * offsets that reset sets.
	 */
	final void drawAll(){
	  int i = 0;
	  while(i< rowEnd){
		  int j=0;
		  while(j<colEnd) {
		  int sourceX = game.tileSourceX(i, j, 1);
		  int sourceY = game.tileSourceY(i, j, 1);
		  int sourceImage = game.fillTile(i, j, 1);
		  int tileWidth = game.tileSize;
		  int tileHeight = game.tileSize;
		  n target = graphics;
		  o[] images = game.tiles;
		  target.a(images[sourceImage], sourceX, sourceY, tileWidth, tileWidth, 0, j * tileWidth % viewWidth, i * tileWidth % viewHeight);

		  if(game.getTileMask(j,i) >0){
		    int maskX = game.tileSourceX(i, j, 2);
		    int maskY = game.tileSourceY(i, j, 2);
		    int maskImage = game.fillTile(i, j, 2);
		    int maskWidth = game.tileSize;
		    int maskHeight = game.tileSize;
		    n maskTarget = graphics;
		    o[] maskImages = game.tiles;
		    maskTarget.a(maskImages[maskImage], maskX, maskY, maskWidth, maskWidth, 0, j * maskWidth % viewWidth, i * maskWidth % viewHeight);
		  }
		
			j++;
		
	  }
		i++;
	  }
	}
	

	public final void refresh() {
		drawAll();
	}

	/**
	 * Map tile column at the current offset; for example, offsetX 48 with tileSize 16 gives column
	 * 3.
	 */
	final int firstColumn() {
		return offsetX / game.tileSize;
	}

	final int firstRow() {
		return offsetY / game.tileSize;
	}

	final int pixelOffsetX() {
		return offsetX % viewWidth;
	}

	final int pixelOffsetY() {
		return offsetY % viewHeight;
	}

	/**
	 * Tile rows from the wrapped offset down to the buffer's bottom edge: viewHeight 272, offsetY
	 * 48 and tileSize 16 give (272 - 48) / 16 = 14. colsLeft does the same across.
	 */
	final int rowsLeft() {
		return (viewHeight - offsetY % viewHeight) / game.tileSize;
	}

	final int colsLeft() {
		return (viewWidth - offsetX % viewWidth) / game.tileSize;
	}
	
}
