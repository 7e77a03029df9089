package app.base;

/**
 * Common base of the app's own screens (ListActivity, MySetActivity, TelvedexActivity). It adds
 * nothing to the compat activity; the screens reach the fragment manager through it.
 */
public abstract class BaseActivity extends g.b_2 {
}
