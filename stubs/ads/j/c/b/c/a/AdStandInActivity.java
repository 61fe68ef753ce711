// Stand-in for the Google Mobile Ads SDK (outside ad service, not rebuilt): the full-screen ad screen.
package j.c.b.c.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdStandInActivity extends Activity {
    /** Set only by tests: every ad load then fails with a "No fill." load error. */
    public static boolean failLoads = false;

    /** The callback of the ad being shown. */
    static m_2 pending;

    /** Shows an interstitial or rewarded ad: opens this screen over the host activity. */
    public static void show(Activity host, m_2 callback) {
        pending = callback;
        host.startActivity(new Intent(host, AdStandInActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Ad");
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> {
            finish();
            m_2 callback = pending;
            pending = null;
            if (callback != null) {
                callback.a();
            }
        });
        layout.addView(text);
        layout.addView(close);
        setContentView(layout);
        if (savedInstanceState == null && pending != null) {
            pending.c();
        }
    }
}
