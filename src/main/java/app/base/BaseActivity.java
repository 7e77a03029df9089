package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's own screens (ListActivity, MySetActivity, TelvedexActivity). It adds
 * nothing to the compat activity; the screens reach the fragment manager through it.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
