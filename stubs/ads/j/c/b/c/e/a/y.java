// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): a settings flag.
package j.c.b.c.e.a;

public class y<T> {
    public final T a;

    public y(T value) {
        this.a = value;
    }
}
