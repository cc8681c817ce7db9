package com.pelravex.hatcapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelravex.hatcapp.Fragment.FragmentStudyMaterial;
import com.pelravex.hatcapp.HatcApp.Login;
import com.pelravex.hatcapp.HatcApp.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.PhpBackend;

/**
 * The start, not a test of the suite: runs the stand-in server with stubs' data (or -Ddata=FILE),
 * points the app at it, launches Login under Robolectric and writes target/login.png; then logs in
 * as asha and writes the home screen to target/home.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Lets the main looper, and so the server's answers, run for a second, or up to 10 s until done. */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && (i < 100 || !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void png(Activity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }

    @Test
    public void start() throws Exception {
        PhpBackend backend = new PhpBackend(System.getProperty("data", "stubs/data.json"));
        FragmentStudyMaterial.BASE_URL = backend.baseUrl();
        // The Android host creates the manifest's providers at start; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        idle(() -> true);
        png(login, "target/login.png");

        ((EditText) login.findViewById(R.id.username)).setText("asha");
        ((EditText) login.findViewById(R.id.password)).setText("asha123");
        login.findViewById(R.id.login).performClick();
        idle(login::isFinishing);
        Activity home = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        idle(() -> true);
        png(home, "target/home.png");
        backend.stop();
    }
}
