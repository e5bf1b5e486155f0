// Stand-in for the support library's AppCompatActivity: a platform Activity whose theme gives it
// the platform action bar, which getSupportActionBar wraps.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // When the theme has no action bar, this wraps null instead of returning null as the
        // library does, so later calls throw.
        return new ActionBar(getActionBar());
    }
}
