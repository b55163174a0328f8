// Stand-in for the bottom tab bar library's selection listener (d.a.a.f.a_2).
package d.a.a.f;

public interface a_2 {
    /** A new tab was selected. */
    void a(int index, int old);

    /** The selected tab was tapped again. */
    void b(int index);
}
