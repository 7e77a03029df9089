/*
 * Builds the MainViewModel for the main screen. It checks that all four arguments are non-null,
 * then constructs a DamageCalculator.
 */
package app.zalvavio;

import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.MainActivity;

import app.common.ViewDelegate;

public final class MainPresenterFactory {
    public final MainViewModel createPresenter(ViewDelegate zalvaVioDelegate, MainActivity mainActivity, MainView view, SolvavikCountCache params) {
        Intrinsics.checkNotNullParameter(zalvaVioDelegate, "zalvaVioDelegate");
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(params, "params");
        // The factory passes itself in, along with the delegate, activity, view and parameter
        // cache.
        return new DamageCalculator(this, zalvaVioDelegate, mainActivity, view, params);
    }
}
