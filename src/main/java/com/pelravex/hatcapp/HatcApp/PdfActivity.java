/*
 * Has no layout of its own. It builds a view intent for the PDF named by the document extra,
 * starts it, and finishes at once.
 */
package com.pelravex.hatcapp.HatcApp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelravex.hatcapp.R;

/**
 * Hands the "document" extra, on the server's upload path, to the device's PDF viewer and closes.
 */
public class PdfActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The extra holds only a file name; the server's upload path is prefixed here, and the
        // MIME type picks a PDF viewer.
        intent.setDataAndType(Uri.parse("https://learning-portal.example/elearning/web-admin/upload/" + getIntent().getStringExtra("document")), "application/pdf");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app for application/pdf, the user gets a toast instead of a crash.
            Toast.makeText(this, R.string.no_pdf_viewer, Toast.LENGTH_LONG).show();
        }
        // Runs in both cases, so this blank screen is not left behind.
        finish();
    }
}
