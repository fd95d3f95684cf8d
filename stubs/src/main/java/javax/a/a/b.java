// Stand-in for the billing SDK's javax.a.a.b (a payment), written for this project: it never charges.
// It answers "failed" unless a test has set the next answer with answer(int); only tests call that.
package javax.a.a;

public class b {
	private static int next = 1;
	private final a listener;

	public b(a listener) {
		this.listener = listener;
	}

	/** Asks to pay for item code and answers at once. */
	public void a(int code) {
		int kind = next;
		next = 1;
		if (kind == 0) {
			listener.b();
		} else if (kind == 2) {
			listener.d();
		} else {
			listener.c();
		}
	}

	/** Sets the next answer (0 paid, 1 failed, 2 cancelled); it resets to failed after each use. */
	public static void answer(int kind) {
		next = kind;
	}
}
