/*
 * Fills three text fields from the stored profile, then on Save writes them back as typed and
 * closes the screen. Only name, contact and email change; the user id and course dates stay as
 * Login stored them.
 */
package com.pelravex.hatcapp.HatcApp;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.pelravex.hatcapp.R;

/**
 * Edits the name, contact and email kept in SharedPrefs; Save stores them and closes.
 */
public class EditProfile extends AppCompatActivity {
    EditText edt_name, edt_contact, edt_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        SharedPrefs sharedPrefs = new SharedPrefs(this);
        edt_name = findViewById(R.id.name);
        edt_name.setText(sharedPrefs.GetPreferencesUsername());
        edt_contact = findViewById(R.id.phone);
        edt_contact.setText(sharedPrefs.GetPreferencescontact());
        edt_email = findViewById(R.id.email);
        edt_email.setText(sharedPrefs.GetPreferencesEmail());
        findViewById(R.id.save).setOnClickListener(v -> {
            // Empty fields are stored as empty strings. apply() updates the in-memory values at
            // once, so a reader right after finish() already sees the new ones.
            sharedPrefs.SetPreferencesProfile(edt_name.getText().toString(), edt_contact.getText().toString(), edt_email.getText().toString());
            finish();
        });
    }
}
