package com.teltatec.damage2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import app.common.OnResultListener;
import app.common.SystemTimer;
import app.common.TimerTickEvent;
import app.badge.BadgeRegistry;

/**
 * The application object. It owns the objects every screen shares: the game parameters with their
 * overrides from the params table, the badge registry, the app settings and the ad-free timer.
 */
public class MyApp extends Application implements OnResultListener {

    /**
     * The same object as solvavikCountCache. Both names are read by callers.
     */
    public SolvavikCountCache appInitializer;

    public SolvavikCountCache solvavikCountCache;

    public SystemTimer timer;

    /**
     * The same registry as badgeRegistry.
     */
    public BadgeRegistry dataStore;

    public BadgeRegistry badgeRegistry;

    public AppSettings settings;

    /**
     * Set by ListActivity when it resumes; nothing here reads it.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    /**
     * The activity last resumed, held weakly; UpdateChecker shows its progress dialog on it.
     */
    private WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    /**
     * All three accessors return the application object behind the given context.
     */
    public static MyApp getInstance(Context context) {
        return (MyApp) context.getApplicationContext();
    }

    public static MyApp from(Context context) {
        return getInstance(context);
    }

    public static MyApp get(Context context) {
        return getInstance(context);
    }

    public Activity getCurrentActivity() {
        return currentActivityRef.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The overrides must be loaded before any screen reads a parameter.
        SolvavikCountCache cache = new SolvavikCountCache();
        cache.loadOverrides(this);
        appInitializer = cache;
        solvavikCountCache = cache;
        settings = new AppSettings(cache);

        BadgeRegistry registry = new BadgeRegistry(this);
        dataStore = registry;
        badgeRegistry = registry;

        // A session saved before the app was closed goes on counting; without one the timer stays
        // stopped.
        timer = new SystemTimer(this);
        timer.resume(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivityRef.get() == activity) {
                    currentActivityRef = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * Called by the timer when its session ends. Screens with a banner reload it on this event, and
     * the main screen enables its ad button again.
     */
    @Override
    public void onResult(SystemTimer systemTimer) {
        EventBus.getDefault().post(new TimerTickEvent());
    }
}
