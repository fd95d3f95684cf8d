// Stand-in for the framework's javax.microedition.b.f (the pose of one sprite piece), written for this project.
package javax.microedition.b;

public class f {
	/** The part: x, y, w, h in the image. */
	public q a;
	/** The transform: its width and height give the drawn size; a negative width mirrors. */
	public q b = new q();
	/** The angle in degrees. */
	public int d;
	private p point = new p();
	int layer;

	public void a(int layer) { this.layer = layer; }

	public void a(q part) { a = part; }

	public void b(q transform) { b = transform; }

	/** Keeps a copy of the point: the piece's top-left, relative to where it is drawn. */
	public void a(p point) { this.point = point.a(); }

	/** A copy of the point. */
	public p a() { return point.a(); }
}
