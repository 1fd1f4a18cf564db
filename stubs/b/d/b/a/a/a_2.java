/* Stand-in for the update checker's error (see b.d.b.a.b_2). */
package b.d.b.a.a;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
