/*
 * Runs once at process start: registers Crashlytics crash reporting with Fabric, then maps the
 * build flavor to the category and course ids that screens read from the static fields. A flavor
 * matching none of the branches keeps the defaults of 3.
 */
package com.dormerio;

import android.content.Context;

import com.activeandroid.app.Application;
import com.crashlytics.android.Crashlytics;
import com.dormerio.structure.Category;
import com.dormerio.util.HaamimApps;

import io.fabric.sdk.android.Fabric;

public class HaamimApplication extends Application {

    /**
     * Read by IntroductionsActivity for both the lesson and the teacher requests, and set in
     * onCreate before any activity starts.
     */
    public static int categoryId = 3;
    public static int courseId = 3;
    Context context = this;
    public static String default_tab= Category.LEVEL;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        if (BuildConfig.FLAVOR.equals(HaamimApps.ravankhani)) {
            categoryId = 1;
            courseId = 1;
        } else if (BuildConfig.FLAVOR.equals(HaamimApps.tajvidq)) {
            categoryId = 2;
            courseId = 2;
        } else if (BuildConfig.FLAVOR.equals(HaamimApps.universal)) {
            categoryId = -1;
            courseId = -1;
        } else if (BuildConfig.FLAVOR.equals(HaamimApps.universal1)) {
            categoryId = -1;
            courseId = -1;
        } else if (BuildConfig.FLAVOR.equals(HaamimApps.soutvalahnq)) {
            categoryId = 4;
            courseId = 4;
        }
    }
}
