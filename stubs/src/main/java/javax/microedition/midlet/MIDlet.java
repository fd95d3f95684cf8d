// Stand-in for the framework's javax.microedition.midlet.MIDlet (the application and its host window), written for this project.
package javax.microedition.midlet;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.CountDownLatch;
import javax.microedition.b.k;
import javax.microedition.b.n;
import javax.microedition.b.o;
import javax.microedition.b.p;
import javax.microedition.b.q;
import javax.microedition.b.r;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public abstract class MIDlet {
	private static final CountDownLatch ended = new CountDownLatch(1);
	private static JFrame window;
	private static Timer timer;
	private static boolean shown = true;
	private static r base;

	/** Starts the application. */
	public abstract void a();

	/** Sets the base screen. */
	public final void a(r screen) {
		base = screen;
		k.setBase(screen);
	}

	/** Ends the host loop (no System.exit: the JVM ends once main returns). */
	public void exit() {
		ended.countDown();
		if (timer != null) {
			timer.stop();
		}
		if (window != null) {
			window.dispose();
		}
	}

	/** An analytics event: nothing here. */
	public static void i() {}

	public static void moreGames() { System.err.println("MIDlet: \"more games\" opens nothing here"); }

	public static boolean isSoundAvailable() { return true; }

	/** The screen rect. */
	public static q d() { return new q(0, 0, r.bs, r.bt); }

	/** One frame: ticks every screen, then paints the base and the overlays bottom up. */
	public static void frame(n g) {
		for (r s : k.screens()) {
			s.a();
		}
		for (r s : k.screens()) {
			g.b(d());
			s.a(g);
		}
	}

	/** Runs the MIDlet class named by args[0] (default com.sy.android.SYGameApp) in a window. */
	public static void main(String[] args) throws Exception {
		String name = args.length > 0 ? args[0] : "com.sy.android.SYGameApp";
		MIDlet app = (MIDlet) Class.forName(name).getDeclaredConstructor().newInstance();
		app.a();
		if (GraphicsEnvironment.isHeadless()) {
			System.err.println("MIDlet: headless, no window");
			return;
		}
		SwingUtilities.invokeAndWait(() -> open(app));
		ended.await();
	}

	private static void open(MIDlet app) {
		o screen = o.a(r.bs, r.bt);
		n g = screen.b();
		View view = new View(screen);
		window = new JFrame(app.getClass().getSimpleName());
		window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		window.setResizable(false);
		window.add(view);
		window.pack();
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) { k.d().c(new p(e.getX(), e.getY())); }

			@Override
			public void mouseDragged(MouseEvent e) { k.d().b(new p(e.getX(), e.getY())); }

			@Override
			public void mouseReleased(MouseEvent e) { k.d().a(new p(e.getX(), e.getY())); }
		};
		view.addMouseListener(mouse);
		view.addMouseMotionListener(mouse);
		view.setFocusable(true);
		view.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (key(e.getKeyCode()) >= 0) {
					k.d().a(key(e.getKeyCode()));
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
				if (key(e.getKeyCode()) >= 0) {
					k.d().b(key(e.getKeyCode()));
				}
			}
		});
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) { app.exit(); }

			@Override
			public void windowIconified(WindowEvent e) { show(false); }

			@Override
			public void windowDeactivated(WindowEvent e) { show(false); }

			@Override
			public void windowDeiconified(WindowEvent e) { show(true); }

			@Override
			public void windowActivated(WindowEvent e) { show(true); }
		});
		timer = new Timer(50, e -> {
			g.a();
			g.d(0, 0, r.bs, r.bt);
			frame(g);
			view.repaint();
		});
		window.setVisible(true);
		view.requestFocusInWindow();
		timer.start();
	}

	/** Tells the base screen that the window was shown or hidden, once a change. */
	private static void show(boolean now) {
		if (now != shown && base != null && ended.getCount() > 0) {
			shown = now;
			base.a(now);
		}
	}

	/** The game's key code: arrows 0-3, fire 4, back 7, digits their characters; else -1. */
	private static int key(int code) {
		switch (code) {
			case KeyEvent.VK_UP: return 0;
			case KeyEvent.VK_DOWN: return 1;
			case KeyEvent.VK_LEFT: return 2;
			case KeyEvent.VK_RIGHT: return 3;
			case KeyEvent.VK_ENTER: case KeyEvent.VK_SPACE: return 4;
			case KeyEvent.VK_ESCAPE: case KeyEvent.VK_BACK_SPACE: return 7;
			default: return code >= KeyEvent.VK_0 && code <= KeyEvent.VK_9 ? code : -1;
		}
	}

	/** The window's canvas: shows the off-screen image. */
	private static final class View extends JPanel {
		private final Image image;

		View(o screen) {
			image = k.image(screen);
			setPreferredSize(new Dimension(r.bs, r.bt));
		}

		@Override
		protected void paintComponent(Graphics g) { g.drawImage(image, 0, 0, null); }
	}
}
