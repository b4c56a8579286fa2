/*
 * Launches the app the way a launcher does and follows the chain of activities it starts, one
 * screen at a time, until a screen starts nothing. On each screen the main looper is drained
 * first. If the privacy screen is shown, it is captured and accepted. Virtual time is then
 * advanced past the splash fallback before the next started intent is read. report renders the
 * window to a PNG and prints the visible texts, which collectTexts gathers in a depth-first walk,
 * and the test asserts that the last screen is the main activity.
 */
package it.zenvatec.ntiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: launches the launcher activity as a launcher would, lets it run as a new user
 * meets it (the privacy screen is accepted), and reports the screen it reaches, with a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity; each later intent comes from
        // the activity before it, so the loop ends when a screen starts nothing.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // Each activity is built from the intent that started it, so extras set by the
            // previous screen reach it; setup runs create, start and resume.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View accept = activity.findViewById(R.id.acceptPrivacyButton);
            if (accept != null) {
                report(activity, "privacy-screen");
                accept.performClick();
            }
            // The splash's fallback fires after 4 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Reading the next started activity takes it off the shadow's queue, so a screen that
            // started nothing yields null and ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        report(activity, "app-start");
        assertEquals("it.zenvatec.ntiles.ui.activity.MainActivity", activity.getClass().getName());
    }

    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the configured 360dp by 640dp screen at xhdpi's factor of two;
        // layout must follow measure so the draw has sizes to use.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The PNG goes to the directory in the buildDir system property, or to a relative target
        // directory when the property is unset; a file of the same name is overwritten.
        File png = new File(System.getProperty("buildDir", "target"), name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen reached: " + activity.getClass().getName() + "\nTexts shown:" + texts
                + "\nPNG: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // subtree is skipped as a whole.
        if (!view.isShown()) return;
        // Empty texts are left out; buttons are TextViews too, so their captions are listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
