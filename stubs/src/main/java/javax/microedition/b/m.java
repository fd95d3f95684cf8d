// Stand-in for the framework's javax.microedition.b.m (the font), written for this project.
package javax.microedition.b;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class m {
	/** A family that shows Chinese when it is installed; Dialog otherwise. */
	static final String FAMILY = "WenQuanYi Micro Hei";
	final Font font;
	private final FontMetrics metrics;

	public m() {
		Font f = new Font(FAMILY, Font.PLAIN, 18);
		font = f.getFamily().equals(FAMILY) ? f : new Font(Font.DIALOG, Font.PLAIN, 18);
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		metrics = g.getFontMetrics(font);
		g.dispose();
	}

	/** The width of s in pixels. */
	public int a(String s) { return s == null ? 0 : metrics.stringWidth(s); }

	/** The line height in pixels. */
	public int b() { return metrics.getHeight(); }
}
