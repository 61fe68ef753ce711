// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): native ad options as sent to a loader (not kept: nothing reads them).
package j.c.b.c.e.a;

public class y2 {
    public y2(int version, boolean returnUrlsOnly, int imageOrientation, boolean multipleImages,
            int adChoicesPlacement, r_2 videoOptions, boolean customMute, int mediaAspectRatio) {
    }
}
