// Stands for io.reactivex.android.schedulers.AndroidSchedulers under its obfuscated name: a()=mainThread(), the project's android.scheduler.AndroidSchedulers.
package i4;

import g4.h_2;

public final class a_2 {
    private a_2() {
    }

    public static h_2 a() {
        return android.scheduler.AndroidSchedulers.getMainThread();
    }
}
