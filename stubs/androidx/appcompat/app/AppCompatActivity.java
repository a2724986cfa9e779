// Stand-in for androidx.appcompat, which no registry here serves as a jar: a plain android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike androidx's AppCompatActivity, this stub has no AppCompat theme check and no action bar
 * support.
 */
public class AppCompatActivity extends Activity {
}
