/*
 * Shows the batch-details screen by inflating its layout when the activity is created; it keeps no
 * state and has no other logic.
 */
package com.pelravex.hatcapp.HatcApp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelravex.hatcapp.R;

public class ViewBatchDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_batch_details);
    }
}
