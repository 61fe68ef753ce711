// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the mediation adapter creator.
package j.c.b.c.e.a;

public class db {
}
