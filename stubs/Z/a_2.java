// Stands for androidx.viewbinding.ViewBinding under its obfuscated name: a()=getRoot (callers use both names).
package Z;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
