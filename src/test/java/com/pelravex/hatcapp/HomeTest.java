/*
 * Robolectric tests for the home screen and what it opens: banners and courses, the profile
 * fragment, the notification list and profile editing. A fresh MainActivity is built before each
 * test, so its three requests are sent every time. The profile and edit checks depend on the user
 * stored in SharedPrefs when the test runs.
 */
package com.pelravex.hatcapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelravex.hatcapp.HatcApp.ChapterList;
import com.pelravex.hatcapp.HatcApp.EditProfile;
import com.pelravex.hatcapp.HatcApp.MainActivity;
import com.pelravex.hatcapp.HatcApp.NotificationList;
import com.pelravex.hatcapp.HatcApp.SharedPrefs;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends ServerTest {
    MainActivity home;

    @Before
    public void openHome() {
        // Registers Picasso's content provider before the activity is built, because Robolectric
        // does not start providers by itself and Picasso's default instance takes its context from
        // this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsBannersAndCoursesAndOpensChapters() throws Exception {
        ViewPager festival = home.findViewById(R.id.viewPager);
        RecyclerView offers = home.findViewById(R.id.offerRecyclerView);
        // Waits for both banner adapters, since the two answers may arrive in either order.
        waitFor(() -> festival.getAdapter() != null && offers.getAdapter() != null);
        // Two festival pages and one offer are expected from the banner answers.
        assertEquals(2, festival.getAdapter().getCount());
        assertEquals(1, offers.getAdapter().getItemCount());

        RecyclerView courses = home.findViewById(R.id.recyclerView);
        TextView second = row(courses, 1).findViewById(R.id.text1);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("First Aid", second.getText().toString());
        // Clicking the second course must start ChapterList with that course's id.
        row(courses, 1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ChapterList.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("course_id"));
    }

    @Test
    public void profileMenuShowsStoredUserAndOpensEditProfile() {
        shadowOf(home).clickMenuItem(R.id.profile);
        // Runs the pending fragment transaction so FragmentProfile's views exist before they are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Asha Menon", ((TextView) home.findViewById(R.id.name)).getText().toString());
        assertEquals("2027-01-04", ((TextView) home.findViewById(R.id.course_close_date)).getText().toString());
        home.findViewById(R.id.editprofile).performClick();
        assertEquals(EditProfile.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notificationsMenuListsServerNotifications() throws Exception {
        shadowOf(home).clickMenuItem(R.id.notifications);
        Intent next = shadowOf(home).getNextStartedActivity();
        // Builds the activity from the captured intent, since Robolectric records started
        // activities without launching them.
        NotificationList list = Robolectric.buildActivity(NotificationList.class, next).setup().get();
        TextView first = row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.title);
        assertEquals("Anatomy test on Monday", first.getText().toString());
    }

    @Test
    public void editProfileSavesFieldsAndCloses() {
        EditProfile edit = Robolectric.buildActivity(EditProfile.class).setup().get();
        TextView email = edit.findViewById(R.id.email);
        // The field starts from the stored email.
        assertEquals("asha@example.com", email.getText().toString());
        email.setText("asha.m@example.com");
        edit.findViewById(R.id.save).performClick();
        // The edited email is stored, and the untouched name keeps its value.
        assertEquals("asha.m@example.com", new SharedPrefs(edit).GetPreferencesEmail());
        assertEquals("Asha Menon", new SharedPrefs(edit).GetPreferencesUsername());
        // finish() runs right after saving.
        assertEquals(true, edit.isFinishing());
    }
}
