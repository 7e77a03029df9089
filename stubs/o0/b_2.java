// Stands for butterknife.internal.DebouncingOnClickListener under its obfuscated name: b(View)=doClick.
package o0;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {
    public abstract void b(View v);

    @Override
    public final void doClick(View v) {
        b(v);
    }
}
