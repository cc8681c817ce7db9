/*
 * Wraps one private preferences file with named setters and getters. Login writes the whole user
 * through SetPreferencesUser, EditProfile rewrites only the profile part, and the FCM token is
 * stored on its own. Every getter falls back to "" when its key was never written.
 */
package com.pelravex.hatcapp.HatcApp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user, the profile shown and the FCM token, all in the "Hatc" preferences file that
 * MyFirebaseMessagingService also uses.
 */
public class SharedPrefs {
    SharedPreferences prefs;

    public SharedPrefs(Context context) {
        // Each new SharedPrefs opens the same named file, so separate instances see the same
        // values.
        prefs = context.getSharedPreferences("Hatc", Context.MODE_PRIVATE);
    }

    public void SetPreferencesUser(String user_id, String username, String contact, String email, String course_start_date, String course_close_date) {
        prefs.edit().putString("user_id", user_id).putString("course_start_date", course_start_date)
                .putString("course_close_date", course_close_date).apply();
        // The profile goes through its own edit, so a login is stored in two apply() calls rather
        // than one.
        SetPreferencesProfile(username, contact, email);
    }

    public void SetPreferencesProfile(String username, String contact, String email) {
        prefs.edit().putString("username", username).putString("contact", contact).putString("email", email).apply();
    }

    public void SetPreferencesFcm_id(String fcm_id) {
        // Overwrites any earlier token; Login reads it back to send with the user id.
        prefs.edit().putString("fcm_id", fcm_id).apply();
    }

    public String GetPreferencesUser_id() {
        // An empty string means no user is stored; ChapterList and MainActivity still send it as
        // the id.
        return prefs.getString("user_id", "");
    }

    public String GetPreferencesUsername() {
        return prefs.getString("username", "");
    }

    public String GetPreferencescontact() {
        return prefs.getString("contact", "");
    }

    public String GetPreferencesEmail() {
        return prefs.getString("email", "");
    }

    public String GetPreferencesCourse_start_date() {
        return prefs.getString("course_start_date", "");
    }

    public String GetPreferencesCourse_close_date() {
        return prefs.getString("course_close_date", "");
    }

    public String GetPreferencesFcm_id() {
        return prefs.getString("fcm_id", "");
    }
}
