/*
 * Starts the app the way the launcher would and checks that, with no stored account,
 * WelcomeActivity forwards to LoginActivity. The login screen is then laid out and drawn to a PNG
 * file. The class config fixes the screen at 360 by 640 dp at xhdpi, and native graphics mode
 * makes drawing produce real pixels.
 */
package com.mivilio.rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mivilio.rider.view.activity.LoginActivity;
import com.mivilio.rider.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: with the backend stand-in running and the app pointed at it, the launcher activity, for a
 * rider with no stored account, opens the login screen; a picture of it goes to target/screens/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends BackendTest {

    @Test
    public void launcherOpensLoginForNewUser() throws Exception {
        // The MAIN and LAUNCHER intent matches the way the home screen starts the activity.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Runs the main-thread tasks queued so far, so that a start of the next activity posted
        // during setup is recorded.
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Starts LoginActivity with the intent WelcomeActivity sent, so it receives the same
        // extras.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        View screen = login.get().getWindow().getDecorView();
        // 720 by 1280 pixels is 360 by 640 dp at xhdpi's factor of 2, matching the configured
        // qualifiers. The test measures and lays out the decor view itself before drawing it.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the directory the tests run in, and mkdirs does nothing if the
        // directory already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
