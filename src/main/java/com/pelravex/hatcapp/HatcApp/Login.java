/*
 * Runs the launcher screen. On start it reports the installed version to the server. The login
 * button sends the typed credentials along with the device's Android ID. On an accepted login the
 * user's fields go to SharedPrefs, the saved FCM token is sent for that user, and MainActivity
 * replaces this screen. A refused login shows the server's msg through ServerCallback and leaves
 * the form in place.
 */
package com.pelravex.hatcapp.HatcApp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.pelravex.hatcapp.Fragment.FragmentStudyMaterial;
import com.pelravex.hatcapp.R;
import com.pelravex.hatcapp.Services.ServerCallback;
import com.pelravex.hatcapp.Services.UserApi;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The launcher: checks the app version, logs the user in, stores the user and sends the saved FCM
 * token, then opens MainActivity.
 */
public class Login extends AppCompatActivity {
    EditText edt_username, edt_password;
    UserApi service;

    /**
     * Must run before any request, because service is null until it does; onCreate calls it before
     * the version check.
     */
    void api() {
        service = new Retrofit.Builder().baseUrl(FragmentStudyMaterial.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edt_username = findViewById(R.id.username);
        edt_password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(v -> login());
        api();
        try {
            // Reads versionName from the app's own package info. The lookup can fail only with
            // NameNotFoundException, which is just logged, and then no version check is sent.
            String version_name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Only an outdated version has something to say: the server's msg.
            service.Getapp_version(version_name, "app_version").enqueue(new ServerCallback(this) {
                @Override
                protected void onSuccess(JSONObject jsonObject) {
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void login() {
        // ANDROID_ID is a per-device string, sent as device_id with every login attempt.
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        service.login(edt_username.getText().toString(), edt_password.getText().toString(), device_id, "candidatelogin")
                .enqueue(new ServerCallback(this) {
                    @Override
                    protected void onSuccess(JSONObject jsonObject) throws JSONException {
                        JSONObject user = jsonObject.getJSONObject("data");
                        SharedPrefs sharedPrefs = new SharedPrefs(Login.this);
                        // All getString calls run before anything is stored. A missing field
                        // throws and ServerCallback catches it, so nothing is saved and the user
                        // stays on this screen.
                        sharedPrefs.SetPreferencesUser(user.getString("user_id"), user.getString("name"), user.getString("contact"),
                                user.getString("email"), user.getString("course_start_date"), user.getString("course_close_date"));
                        // Sends "" when no token has been saved yet. It uses the application
                        // context because finish() below may end this activity before the answer
                        // arrives.
                        service.GetFcm(user.getString("user_id"), sharedPrefs.GetPreferencesFcm_id(), "update_fcm_on_login")
                                .enqueue(new ServerCallback(getApplicationContext()) {
                                    @Override
                                    protected void onSuccess(JSONObject jsonObject) {
                                    }
                                });
                        // Does not wait for the token update. finish() removes Login from the back
                        // stack, so Back from MainActivity does not return to the form.
                        startActivity(new Intent(Login.this, MainActivity.class));
                        finish();
                    }
                });
    }
}
