/*
 * Works as a launch-and-screenshot run rather than an assertion test. It starts the local
 * horoscope server and points the horoscope.url system property at it before the activity is
 * built. It then renders the decor view into a bitmap and writes that bitmap to disk.
 */
package com.example.sumitgohil.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import horoscope.HoroscopeServer;

/**
 * The start command (README): starts the horoscope stand-in on a free local port, launches
 * MainActivity under Robolectric and writes a PNG of its window to target/main-window.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the OS choose a free port; baseUrl reports the one chosen.
        HoroscopeServer server = HoroscopeServer.start(0);
        System.setProperty("horoscope.url", server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must already exist, or the FileOutputStream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/main-window.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/main-window.png; horoscope at " + server.baseUrl());
        server.stop();
    }
}
