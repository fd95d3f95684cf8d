// Stand-in for the framework's javax.microedition.b.a.a.d (a source of saved ints), written for this project.
package javax.microedition.b.a.a;

public interface d {
	int[] a();
}
