/*
 * Drives the app once under Robolectric without asserting anything. It feeds MediaPlayer a sound
 * length first, resolves the launcher activity from the package manager, builds it through resume
 * and drains the main looper. It then walks the decor view, printing every non-empty text, and
 * draws that view into a bitmap saved as PNG. The config pins the window to 360 by 640 dp at
 * xhdpi, twice that in pixels, and NATIVE graphics lets the drawing put real pixels in the bitmap.
 */
package com.Learn.learntamilthroughquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: launches the app in its host here, Robolectric, from the manifest's
 * launcher intent, prints what the home screen shows and saves a picture of it as
 * target/home.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // The host's part: Robolectric's MediaPlayer plays a sound only once told its length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Context context = InstrumentationRegistry.getInstrumentation().getTargetContext();
        // This is null when the manifest declares no launcher activity, which makes the next line
        // throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work the activity posted to the main thread, so the printout and picture show its
        // result.
        shadowOf(getMainLooper()).idle();

        System.out.println("Started " + launcher.getName() + ": " + home.getTitle());
        print(home.getWindow().getDecorView(), "");

        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: target/home.png");
    }

    /**
     * Pre-order walk: a view's own text prints before its children's, and the indent passes on
     * unchanged. Buttons print too, being TextViews.
     */
    private static void print(View view, String indent) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
