/*
 * Drives the app from its launcher activity as a user would and saves a PNG of each screen it
 * reaches. Robolectric records started activities instead of opening them, so each next screen is
 * built from the intent the previous one started, and activityClass turns that intent into a
 * class. The sign-in fields take the phone and password system properties, or their defaults. Then
 * the four tabs are each tapped and drawn in turn.
 */
package com.ixtano.cargo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): starts the server stand-in, runs the launcher under Robolectric
 * as the host, follows the screens it opens, signs in there with the seed account as a user would,
 * shows each tab of the main screen, and writes each screen to target/screens/ as PNG. Left out
 * of the normal test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTestCase {

    /**
     * Numbers the images in writing order.
     */
    private int count;

    @Test
    public void start() throws IOException {
        System.out.println("server stand-in at " + server.url());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();
        write(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        // When the launcher starts no further screen, only its own image is written and sign-in
        // and the tabs are skipped.
        if (next != null) {
            Activity login = Robolectric.buildActivity(activityClass(next), next).setup().get();
            write(login);
            ((EditText) login.findViewById(R.id.login_user_phone)).setText(System.getProperty("phone", "13800000001"));
            ((EditText) login.findViewById(R.id.login_user_password)).setText(System.getProperty("password", "123456"));
            tap(login.findViewById(R.id.commit_btn));
            // The sign-in answer comes over the network, so the main looper runs until the login
            // screen finishes itself; only then does it hold the next intent.
            waitFor(login::isFinishing);
            Intent home = shadowOf(login).getNextStartedActivity();
            Activity tabs = Robolectric.buildActivity(activityClass(home), home).setup().get();
            for (int tab : new int[]{R.id.main_tab_order, R.id.main_tab_demand, R.id.main_tab_wallet, R.id.main_tab_user}) {
                tap(tabs.findViewById(tab));
                // Waits until no dialog shown so far is still on screen, so each tab's image is
                // taken after any loading dialog has closed.
                waitFor(() -> !ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
                write(tabs);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent names its target only by class name; a name that is not found fails the
            // run as an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void write(Activity activity) throws IOException {
        waitFor(() -> true);
        View view = activity.getWindow().getDecorView();
        // The decor view was laid out by setup, so its measured size sets the bitmap, and native
        // graphics mode draws real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // ++count runs before formatting, so numbering starts at 01: the third image of
        // MainActivity is 03-MainActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written: " + file);
    }
}
