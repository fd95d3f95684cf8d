/*
 * Draws bordered panels by cutting one of five shared images into a 3x3 grid of tiles and placing
 * those tiles across the requested rectangle. The constructor loads tip.png and kuang0.png to
 * kuang4.png from system.z1 into static fields the first time any instance is built, so
 * drawNinePatch needs an instance to have been created first. Subclasses override getLayer, onKey
 * and paint, and the inherited a(int) and a(n) hooks forward to them.
 */
package com.sy.game;

import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.b.n;
import javax.microedition.b.o;
import javax.microedition.b.r;

/**
 * 九宫格渲染器，用于绘制可拉伸的边框和面板。
 *
 * <p>将图片分成 3×3 共 9 块区域：四角固定、四边沿单方向平铺、中心区域双向平铺，
 * 从而实现任意尺寸面板的边框绘制。</p>
 */
public class NinePatchRenderer extends r {

    // 静态资源
    public static o backgroundImage;
    /**
     * Integer division by 3 drops leftover pixels: a 100-pixel-wide image gives 33-pixel tiles at
     * source x 0, 33 and 66, and its last pixel column is never drawn.
     */
    public static o[] cornerImages = new o[5];   // 九宫格图片数组
    public static SpriteMenu bgmSound;
    public static SpriteMenu clickSound;

    /**
     * 绘制九宫格拉伸框。
     *
     * <p>九宫格分割方式：</p>
     * <pre>
     * ┌──────┬──────────────┬──────┐
     * │ 左上 │    上边框     │ 右上 │
     * ├──────┼──────────────┼──────┤
     * │ 左边 │    中心区域   │ 右边 │
     * ├──────┼──────────────┼──────┤
     * │ 左下 │    下边框     │ 右下 │
     * └──────┴──────────────┴──────┘
     * </pre>
     *
     * @param g         绘图上下文
     * @param x         左上角 X 坐标
     * @param y         左上角 Y 坐标
     * @param width     总宽度
     * @param height    总高度
     * @param patchIndex 使用的图片索引 (0-4)
     */
    public static void drawNinePatch(n g, int x, int y,
                                     int width, int height, int patchIndex) {
        if (cornerImages == null) return;

        // 计算分区坐标（每个分区约占图片的 1/3 × 1/3）
        int[] columnWidths = new int[]{
                0,
                cornerImages[patchIndex].d() / 3,
                cornerImages[patchIndex].d() / 3 * 2
        };
        // These arrays hold source offsets (0, t, 2t) for each tile column and row, not sizes.
        // Index 0 is the left or top strip, 1 the middle, 2 the right or bottom.
        int[] rowHeights = new int[]{
                0,
                cornerImages[patchIndex].e() / 3,
                cornerImages[patchIndex].e() / 3 * 2
        };

        int tileW = cornerImages[patchIndex].d() / 3;   // 每块宽度
        int tileH = cornerImages[patchIndex].e() / 3;   // 每块高度
        // The -1 leaves room for the edge tiles: with tileW 32 and width 200, 200 / 32 = 6, so 5
        // middle columns are drawn, from x + 32 to x + 192. A width below one tile gives -1 and
        // the loops draw nothing, while an image under 3 pixels wide makes tileW 0 and this
        // division throws ArithmeticException.
        int numCols = width / tileW - 1;                // 水平方向平铺块数
        int numRows = height / tileH - 1;               // 垂直方向平铺块数

        // 绘制中心区域（可拉伸）
        for (int row = 0; row < numRows; row++) {
            for (int col = 0; col < numCols; col++) {
                // Each middle cell copies the centre tile from source (t, t) to x + tileW * (col +
                // 1), y + tileH * (row + 1).
                g.a(cornerImages[patchIndex],
                        columnWidths[1], rowHeights[1],
                        tileW, tileH, 0,
                        x + tileW + col * tileW,
                        y + tileH + row * tileH);
            }
        }

        // 绘制上下边框（可水平拉伸）
        for (int col = 0; col < numCols - 1; col++) {
            // 上边框
            g.a(cornerImages[patchIndex],
                    columnWidths[1], rowHeights[0],
                    tileW, tileH, 0,
                    x + tileW + col * tileW, y);
            // 下边框
            g.a(cornerImages[patchIndex],
                    columnWidths[1], rowHeights[2],
                    tileW, tileH, 0,
                    x + tileW + col * tileW, y + height - tileH);
        }

        // 绘制左右边框（可垂直拉伸）
        for (int row = 0; row < numRows - 1; row++) {
            // 左边框
            g.a(cornerImages[patchIndex],
                    columnWidths[0], rowHeights[1],
                    tileW, tileH, 0,
                    x, y + tileH + row * tileH);
            // 右边框
            g.a(cornerImages[patchIndex],
                    columnWidths[2], rowHeights[1],
                    tileW, tileH, 0,
                    x + width - tileW, y + tileH + row * tileH);
        }

        // 绘制四角（固定不拉伸）
        g.a(cornerImages[patchIndex],
                columnWidths[0], rowHeights[0],
                tileW, tileH, 0, x, y);                              // 左上
        // The other three corner draws copy a 2x2 block of tiles, starting at source (0, t), (t,
        // 0) or (t, t), placed flush against the far edges, so they cover the ends of the edge
        // strips.
        g.a(cornerImages[patchIndex],
                columnWidths[0], rowHeights[1],
                tileW * 2, tileH * 2, 0, x, y + height - tileH * 2); // 左下
        g.a(cornerImages[patchIndex],
                columnWidths[1], rowHeights[0],
                tileW * 2, tileH * 2, 0, x + width - tileW * 2, y);  // 右上
        g.a(cornerImages[patchIndex],
                columnWidths[1], rowHeights[1],
                tileW * 2, tileH * 2, 0, x + width - tileW * 2, y + height - tileH * 2); // 右下

        g.e(0, 0, bs, bt);
    }

    /**
     * Loads the shared images once; a dialog on a layer above 0 pauses the game.
     */
    public NinePatchRenderer() {
        // Loading runs only while backgroundImage is null, so every instance shares one set of
        // images. Because the field is public, reassigning it to null makes the next constructor
        // reload.
        if (backgroundImage == null) {
            javax.microedition.a.d res = javax.microedition.a.d.a("system.z1");
            backgroundImage = res.b("tip.png");
            for (int i = 0; i < cornerImages.length; i++) {
                cornerImages[i] = res.b("kuang" + i + ".png");
            }
        }
        // getLayer() is called from the constructor, so an override runs before the subclass's own
        // field initialisers have executed.
        c(getLayer() > 0);
    }

    public int getLayer() {
        return 0;
    }

    public void onKey(int key) {
    }

    public void paint(n graphics) {
    }

    /**
     * The inherited one-letter hooks only forward to onKey and paint, which subclasses override
     * instead.
     */
    @Override
    public void a(int key) {
        onKey(key);
    }

    @Override
    public void a(n graphics) {
        paint(graphics);
    }
}
