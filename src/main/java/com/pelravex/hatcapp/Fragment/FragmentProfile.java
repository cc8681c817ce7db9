/*
 * Shows the profile values kept in SharedPrefs (name, phone, email and course start and close
 * dates) and opens EditProfile from either the edit text or the edit icon. The values are read
 * only when the view is created, so later edits appear only once the view is built again.
 */
package com.pelravex.hatcapp.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelravex.hatcapp.HatcApp.EditProfile;
import com.pelravex.hatcapp.HatcApp.SharedPrefs;
import com.pelravex.hatcapp.R;

public class FragmentProfile extends Fragment{
    TextView txt_username, txt_email,txt_phone,txt_start_date,txt_course_close_date,editprofile;
    ImageView edit;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_profile,container, false);
        SharedPrefs sharedPrefs = new SharedPrefs(getContext());
        String username= sharedPrefs.GetPreferencesUsername();
        String contact=sharedPrefs.GetPreferencescontact();
        String email=sharedPrefs.GetPreferencesEmail();
        String course_start_date=sharedPrefs.GetPreferencesCourse_start_date();
        String course_close_date=sharedPrefs.GetPreferencesCourse_close_date();


        txt_username = view.findViewById(R.id.name);
        // The getter results go straight into the TextViews; a null value shows as empty text.
        txt_username.setText(username);
        txt_phone = view.findViewById(R.id.phone);
        txt_phone.setText(contact);
        txt_email = view.findViewById(R.id.email);
        txt_email.setText(email);
        txt_start_date = view.findViewById(R.id.start_date);
        txt_start_date.setText(course_start_date);
        txt_course_close_date = view.findViewById(R.id.course_close_date);
        txt_course_close_date.setText(course_close_date);

        editprofile=view.findViewById(R.id.editprofile);
        edit=view.findViewById(R.id.edit);

        // The text and the icon start the same EditProfile screen. findViewById returns null for
        // an id missing from the layout, and setting a listener on it would then throw.
        editprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getContext(), EditProfile.class);
                startActivity(intent);

            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(getContext(), EditProfile.class);
                startActivity(intent);

            }
        });
        return view;
    }
}
