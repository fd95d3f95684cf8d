// Stand-in for the framework's javax.microedition.b.n (graphics), written for this project over a Graphics2D.
package javax.microedition.b;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class n {
	private final Graphics2D g;

	n(o target) {
		g = target.image().createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		a();
	}

	/** Restores the defaults: black, the font, and the clip on the whole target. */
	public void a() {
		g.setColor(Color.BLACK);
		g.setFont(r.bu.font);
		g.setClip(null);
	}

	public void a(int rgb) { g.setColor(new Color(rgb & 0xFFFFFF)); }

	/** Outlines rect in the current colour (the outline lies inside the rect). */
	public void a(q rect) { c(rect.a, rect.b, rect.c, rect.d); }

	public void b(q rect) { e(rect.a, rect.b, rect.c, rect.d); }

	/** Text at x, y placed by the J2ME anchor bits (0 is left-top). */
	public void a(String s, int x, int y, int anchor) {
		if (s == null) {
			return;
		}
		FontMetrics fm = g.getFontMetrics();
		if ((anchor & 1) != 0) {
			x -= fm.stringWidth(s) / 2;
		} else if ((anchor & 8) != 0) {
			x -= fm.stringWidth(s);
		}
		if ((anchor & 32) != 0) {
			y -= fm.getDescent();
		} else if ((anchor & 2) != 0) {
			y += fm.getAscent() - fm.getHeight() / 2;
		} else if ((anchor & 64) == 0) {
			y += fm.getAscent();
		}
		g.drawString(s, x, y);
	}

	/** Text in rgb with a one-pixel outline in outlineRgb. */
	public void a(String s, int x, int y, int rgb, int outlineRgb, int anchor) {
		a(outlineRgb);
		a(s, x - 1, y, anchor);
		a(s, x + 1, y, anchor);
		a(s, x, y - 1, anchor);
		a(s, x, y + 1, anchor);
		a(rgb);
		a(s, x, y, anchor);
	}

	public void b(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }

	/** Outlines the w x h rect at x, y: the outline covers exactly those pixels. */
	public void c(int x, int y, int w, int h) { g.drawRect(x, y, w - 1, h - 1); }

	public void d(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }

	public void e(int x, int y, int w, int h) { g.setClip(x, y, w, h); }

	/** Fills the loading bar's track, (20, y, w, 8). */
	public void c(int y, int w) { d(20, y, w, 8); }

	/** Outlines the loading bar's track, (20, y, w, 8). */
	public void b(int y, int w) { c(20, y, w, 8); }

	public void a(o img, int x, int y) {
		if (img != null) {
			g.drawImage(img.image(), x, y, null);
		}
	}

	public void b(o img, int x, int y) { a(img, x, y); }

	public void a(o img, p at) { a(img, at.a, at.b); }

	/**
	 * Draws region (sx, sy, w, h) of img turned by a J2ME transform (0 none, 1 vertical flip, 2
	 * mirror, 3 rot180, 4 mirror+rot270, 5 rot90, 6 rot270, 7 mirror+rot90) with its top-left at
	 * dx, dy.
	 */
	public void a(o img, int sx, int sy, int w, int h, int transform, int dx, int dy) {
		if (img == null) {
			return;
		}
		int x0 = Math.max(sx, 0), y0 = Math.max(sy, 0);
		w = Math.min(sx + w, img.d()) - x0;
		h = Math.min(sy + h, img.e()) - y0;
		if (w <= 0 || h <= 0) {
			return;
		}
		BufferedImage part = img.image().getSubimage(x0, y0, w, h);
		// Each row: m00, m10, m01, m11, m02, m12 of the map from the region onto its turned box.
		double[] m = switch (transform) {
			case 1 -> new double[] {1, 0, 0, -1, 0, h};
			case 2 -> new double[] {-1, 0, 0, 1, w, 0};
			case 3 -> new double[] {-1, 0, 0, -1, w, h};
			case 4 -> new double[] {0, 1, 1, 0, 0, 0};
			case 5 -> new double[] {0, 1, -1, 0, h, 0};
			case 6 -> new double[] {0, -1, 1, 0, 0, w};
			case 7 -> new double[] {0, -1, -1, 0, h, w};
			default -> new double[] {1, 0, 0, 1, 0, 0};
		};
		AffineTransform at = AffineTransform.getTranslateInstance(dx, dy);
		at.concatenate(new AffineTransform(m));
		g.drawImage(part, at, null);
	}

	/**
	 * Draws a sprite piece: the part pose.a of img with its top-left at at plus the pose's point,
	 * sized |pose.b.c| x |pose.b.d| (the part's size where those are 0), mirrored when pose.b.c is
	 * negative, turned pose.d degrees about its centre.
	 */
	public void a(o img, f pose, p at) {
		q part = pose.a;
		if (img == null || part == null) {
			return;
		}
		q t = pose.b;
		int w = t == null || t.c == 0 ? part.c : Math.abs(t.c);
		int h = t == null || t.d == 0 ? part.d : Math.abs(t.d);
		p point = pose.a();
		int x = at.a + point.a, y = at.b + point.b;
		boolean mirror = t != null && t.c < 0;
		AffineTransform old = g.getTransform();
		g.rotate(Math.toRadians(pose.d), x + w / 2.0, y + h / 2.0);
		g.drawImage(img.image(), mirror ? x + w : x, y, mirror ? x : x + w, y + h,
				part.a, part.b, part.a + part.c, part.b + part.d, null);
		g.setTransform(old);
	}
}
