/*
 * Runs the whole app under Robolectric from its launcher screen to MainActivity and records what
 * that screen shows. It starts a ShopServer, publishes the server's url in the shop.server system
 * property, and resolves the package's launcher activity. It then drives the main looper round by
 * round, taps the guide's start button whenever it is present, and follows each newly started
 * screen. Once MainActivity is reached, or after 200 rounds, it lets the screen settle, prints the
 * screen's visible texts, and draws its window into target/app-start.png.
 */
package com.jalrorex.tw.qgq;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: plays the host's part. Starts the stand-in shop server in this JVM, launches the
 * manifest's launcher activity and runs the looper through the splash (and, on a first run, the guide's start
 * button) to the main screen, then prints its visible texts and writes target/app-start.png.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        System.setProperty("shop.server", server.url());
        // The launcher intent is limited to this app's package, so only its own launcher activity
        // resolves.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity screen = launch(Class.forName(info.activityInfo.name), launch);
        // This loop runs at most 200 rounds and stops as soon as the current screen's simple class
        // name is MainActivity.
        for (int i = 0; i < 200 && !screen.getClass().getSimpleName().equals("MainActivity"); i++) {
            // idleFor advances the looper's clock by 100 ms, so delayed posts such as a splash
            // timer fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A real sleep gives network replies handled on other threads time to arrive.
            Thread.sleep(50);
            View start = screen.findViewById(R.id.guide_start);
            if (start != null) start.performClick();
            // getNextStartedActivity consumes the started intent, so each started screen is
            // launched only once. The earlier screen is not finished.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) screen = launch(Class.forName(next.getComponent().getClassName()), next);
        }
        // Twenty more rounds give the main screen time to load its data before it is captured.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppTestBase.texts(root));
        // The bitmap is the size of the window's decor view at this moment.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        // try-with-resources closes the file even if compress fails.
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * The cast is unchecked because the class comes from a name. setup() takes the activity
     * through create, start and resume until it is visible.
     */
    @SuppressWarnings("unchecked")
    private static Activity launch(Class<?> type, Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }
}
