/*
 * Launches IntroductionsActivity under Robolectric, with an intro_mode extra when a mode is given,
 * and waits for its loading dialog to close. AppTest reuses open for every test. start also reads
 * the api and mode system properties, draws the window's decor view into an ARGB_8888 bitmap and
 * saves it as a PNG. NATIVE graphics mode is what makes that drawing produce real pixels.
 */
package com.dormerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dormerio.util.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

// The host's part of the start (stubs/start.sh): opens the intro screen (-Dmode) against the API
// at -Dapi and writes a PNG of it under target/.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        NetworkManager.baseUrl = System.getProperty("api");
        String mode = System.getProperty("mode");
        // With no -Dmode the intent carries no extra, and the file is named intro-null.png.
        View screen = open(mode == null ? null : Integer.valueOf(mode)).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/intro-" + mode + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    // Starts the screen and runs the main looper until the loading is gone, five seconds at most.
    static Activity open(Integer mode) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroductionsActivity.class);
        if (mode != null)
            intent.putExtra("intro_mode", mode);
        Activity activity = Robolectric.buildActivity(IntroductionsActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Sleeping gives the worker thread real time for its HTTP call, and idleFor then runs the
        // paused main looper so the posted result is delivered. A null or already closed dialog
        // ends the loop at once.
        for (int i = 0; i < 500 && loading != null && loading.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return activity;
    }
}
