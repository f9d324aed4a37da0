/*
 * Sets the app up once at start. It stores itself in a static field for code that has no Context,
 * initialises Fresco, and registers itself for activity lifecycle callbacks, so topActivity
 * follows the newest created or resumed activity.
 */
package com.ixtano.cargo.activity.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: initialises Fresco and keeps the activity in front as topActivity.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static MyApplication instance;

    /**
     * The activity that was resumed last.
     */
    public Activity topActivity;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate, so getInstance returns null only until the application has been
        // created.
        instance = this;
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume also sets it, so coming back to an earlier activity makes that one topActivity
        // again; pause, stop and destroy leave it unchanged.
        topActivity = activity;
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
    }
}
