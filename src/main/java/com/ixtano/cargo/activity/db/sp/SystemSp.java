package com.ixtano.cargo.activity.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtano.cargo.activity.app.MyApplication;

/**
 * The app's own settings in shared preferences, loaded once like UserSp.
 */
public class SystemSp {

    private static final String fileName = "ownerSystem";
    private static SystemSp systemSp;

    /**
     * Whether a push message plays its sound; on until the user turns it off.
     */
    public boolean isSoundOpen;

    public static synchronized SystemSp sharedInstance() {
        if (systemSp == null) {
            systemSp = new SystemSp();
            systemSp.isSoundOpen = preferences().getBoolean("isSoundOpen", true);
        }
        return systemSp;
    }

    public void saveToPreference() {
        preferences().edit().putBoolean("isSoundOpen", isSoundOpen).commit();
    }

    private static SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
