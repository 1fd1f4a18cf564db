/* Stand-in for the update checker's version entry (see b.d.b.a.b_2): a() is the version. */
package b.d.b.a.c;

public class b_2 {
    private final String version;

    public b_2(String version) {
        this.version = version;
    }

    public String a() {
        return version;
    }
}
