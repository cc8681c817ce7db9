/*
 * Tests the Login screen against the local back end that ServerTest starts for each test. One test
 * checks that a good login saves the profile, sends the FCM token and opens MainActivity. One
 * checks that a wrong password shows the server's message and opens nothing. One checks that a
 * version mismatch shows an update message when the screen starts.
 */
package com.pelravex.hatcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelravex.hatcapp.FireBase.MyFirebaseMessagingService;
import com.pelravex.hatcapp.HatcApp.Login;
import com.pelravex.hatcapp.HatcApp.MainActivity;
import com.pelravex.hatcapp.HatcApp.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {

    /**
     * Builds a fresh Login through its whole start-up lifecycle, fills both fields and clicks
     * login. It does not wait for the server's reply, so callers must use waitFor before
     * asserting.
     */
    private Login logIn(String username, String password) throws InterruptedException {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void logsInStoresUserSendsTokenAndOpensHome() throws Exception {
        // Gives the messaging service token-42 before logging in, because the test later expects
        // that same value to reach the back end as the user's fcm_id.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-42");
        Login login = logIn("ravi", "ravi123");
        // The login screen finishing marks that the server's reply has been handled and the next
        // screen started.
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPrefs prefs = new SharedPrefs(login);
        assertEquals("8", prefs.GetPreferencesUser_id());
        assertEquals("Ravi Kumar", prefs.GetPreferencesUsername());
        assertEquals("2027-02-09", prefs.GetPreferencesCourse_close_date());
        // The token upload may land after the screen finishes, so this waits for the second users
        // row to gain the fcm_id field that update_fcm_on_login writes.
        waitFor(() -> backend.data.getAsJsonArray("users").get(1).getAsJsonObject().has("fcm_id"));
        assertEquals("token-42", backend.data.getAsJsonArray("users").get(1).getAsJsonObject().get("fcm_id").getAsString());
    }

    @Test
    public void wrongPasswordShowsServerMsg() throws Exception {
        Login login = logIn("ravi", "nope");
        // waitFor gives up after 10 s without failing, so the assertion below is what fails if the
        // toast never appears.
        waitFor(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void outdatedVersionShowsServerMsg() throws Exception {
        // Changes the stored version before the screen is built, because the check runs at
        // start-up with no click. The back end then answers with an error naming 2.0.
        backend.data.addProperty("app_version", "2.0");
        Robolectric.buildActivity(Login.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please update the app to version 2.0", ShadowToast.getTextOfLatestToast());
    }
}
