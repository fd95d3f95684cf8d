// Stand-in for the billing SDK's javax.a.a.a (a payment listener), written for this project.
package javax.a.a;

public interface a {
	/** Paid. */
	void b();

	/** Failed. */
	void c();

	/** Cancelled. */
	void d();
}
