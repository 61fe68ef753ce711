// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the client API.
package j.c.b.c.e.a;

public class vk2 {
}
