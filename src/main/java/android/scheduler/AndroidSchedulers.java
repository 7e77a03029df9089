/*
 * Builds a HandlerScheduler bound to the main Looper inside a holder class, passes a Callable
 * returning it to h4.a_2.d, and hands the stored value through h4.a_2.e on each getMainThread
 * call.
 */
package android.scheduler;

import android.os.Handler;
import android.os.Looper;

import g4.h_2;

import java.util.concurrent.Callable;

public abstract class AndroidSchedulers {
  
 private static final h_2 mainThread = h4.a_2.d(new Callable<h_2>() {
    @Override public h_2 call() {
      return MainHolder.instance;
    }
  });
  
 public static h_2 getMainThread() {
    return h4.a_2.e(mainThread);
  }

 // Created lazily on first access
 private static abstract class MainHolder {
    static final h_2 instance =
        new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }
}
