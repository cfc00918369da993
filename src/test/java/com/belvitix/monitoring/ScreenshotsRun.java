package com.belvitix.monitoring;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvitix.monitoring.Account.SignInActivity;
import com.belvitix.monitoring.GreetingSlider.GreetingSlider;
import com.belvitix.monitoring.MainMeters.MainMeterActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app from MainActivity against the stand-in server and saves a picture of each screen
 * it reaches under target/screenshots/: sign-in on a first start, then, after the demo sign-in,
 * the greeting slider and the main screen with the demo account's objects, controllers and meters.
 * Run with the README's command; not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ScreenshotsRun extends AppTest {

    @Test
    public void startAndSignInWithTheDemoAccount() throws IOException {
        SignInActivity signIn = launch(SignInActivity.class);
        save(signIn, "1-sign-in");

        signIn.findViewById(R.id.loginDemoButton).performClick();
        GreetingSlider slider = open(signIn, GreetingSlider.class);
        save(slider, "2-greeting-slider");

        slider.findViewById(R.id.skip).performClick();
        MainMeterActivity main = open(slider, MainMeterActivity.class);
        RecyclerView meters = main.findViewById(R.id.meterRecycler);
        await(() -> meters.getAdapter() != null && meters.getAdapter().getItemCount() > 2);
        save(main, "3-main-screen");
    }

    private static void save(Activity activity, String name) throws IOException {
        // Lets the screen's fade-in animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
