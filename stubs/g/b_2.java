// Stands for androidx.appcompat.app.AppCompatActivity under its obfuscated name: Y0()=getSupportFragmentManager.
package g;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class b_2 extends AppCompatActivity {
    public FragmentManager Y0() {
        return getSupportFragmentManager();
    }
}
