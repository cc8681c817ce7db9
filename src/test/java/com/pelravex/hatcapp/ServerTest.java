package com.pelravex.hatcapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravex.hatcapp.Fragment.FragmentStudyMaterial;
import com.pelravex.hatcapp.HatcApp.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.PhpBackend;

/**
 * Runs each test against the stand-in server in stubs/, with its data, as user 7 (asha) logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected PhpBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new PhpBackend("stubs/data.json");
        FragmentStudyMaterial.BASE_URL = backend.baseUrl();
        new SharedPrefs(RuntimeEnvironment.getApplication()).SetPreferencesUser("7", "Asha Menon", "9846012345",
                "asha@example.com", "2026-01-05", "2027-01-04");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Lets the main looper run, and so Retrofit's callbacks, until done or 10 s have passed. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list shows rows, then gives row i. */
    protected static View row(RecyclerView list, int i) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
