// Stand-in for the framework's javax.microedition.b.o (an image), written for this project.
package javax.microedition.b;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public class o {
	private final BufferedImage image;

	o(BufferedImage image) { this.image = image; }

	/** A blank w x h image, opaque black. */
	public static o a(int w, int h) {
		o img = new o(new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_ARGB));
		img.b().d(0, 0, w, h);
		return img;
	}

	/** The image that the first len bytes of data encode (PNG, JPEG, GIF, BMP); null if none. */
	public static o a(byte[] data, int len) {
		try {
			BufferedImage read = data == null ? null : ImageIO.read(new ByteArrayInputStream(data, 0, len));
			if (read == null) {
				return null;
			}
			BufferedImage argb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
			argb.createGraphics().drawImage(read, 0, 0, null);
			return new o(argb);
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	/** A graphics that draws into this image. */
	public n b() { return new n(this); }

	public int d() { return image.getWidth(); }

	public int e() { return image.getHeight(); }

	BufferedImage image() { return image; }
}
