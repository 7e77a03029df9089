// Stands for io.reactivex.schedulers.Schedulers under its obfuscated name: b()=io(), the project's scheduling.Schedulers io scheduler.
package v4;

import g4.h_2;

public final class a_2 {
    private a_2() {
    }

    public static h_2 b() {
        return scheduling.Schedulers.getIo();
    }
}
