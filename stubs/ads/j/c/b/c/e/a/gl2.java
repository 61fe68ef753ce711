// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the client singletons.
package j.c.b.c.e.a;

public class gl2 {
    public static gl2 j = new gl2();

    public vk2 b = new vk2();
    public l0 f = new l0();
}
