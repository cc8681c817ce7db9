/*
 * Requests the chapters of one course for the stored user and lists them. onCreate builds the
 * service, reads the user id from SharedPrefs and the course id from the intent, then enqueues
 * getchapterlist. The adapter is set only when ServerCallback passes on an answer with error_code
 * "1"; otherwise the server's msg is shown as a toast and the list stays empty.
 */
package com.pelravex.hatcapp.HatcApp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravex.hatcapp.Adapter.ChapterListAdapter;
import com.pelravex.hatcapp.Bean.ChapterBean;
import com.pelravex.hatcapp.Fragment.FragmentStudyMaterial;
import com.pelravex.hatcapp.R;
import com.pelravex.hatcapp.Services.ServerCallback;
import com.pelravex.hatcapp.Services.UserApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists the chapters of the course named by the "course_id" extra.
 */
public class ChapterList extends AppCompatActivity {
    RecyclerView recyclerView;
    UserApi service;

    /**
     * Must run before the request in onCreate, since service is null until then.
     */
    void api() {
        service = new Retrofit.Builder().baseUrl(FragmentStudyMaterial.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recyclerView);
        api();
        // Gives "" when no user is stored, and that empty id is still sent.
        String user_id = new SharedPrefs(this).GetPreferencesUser_id();
        service.Getchapterlist(user_id, getIntent().getStringExtra("course_id"), "getchapterlist").enqueue(new ServerCallback(this) {
            @Override
            protected void onSuccess(JSONObject jsonObject) throws JSONException {
                List<ChapterBean> chapterBeans = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject chapter = jsonArray.getJSONObject(i);
                    // Every entry needs chap_id, chapter_name and add_date. If one field is
                    // missing, getString throws and ServerCallback catches the exception, so no
                    // rows are shown.
                    chapterBeans.add(new ChapterBean(chapter.getString("chap_id"), chapter.getString("chapter_name"), chapter.getString("add_date")));
                }
                // The adapter gets this activity as its context. CourseTest checks that a row
                // click starts Tablayout with chap_id and chapter_name.
                recyclerView.setAdapter(new ChapterListAdapter(chapterBeans, ChapterList.this));
            }
        });
    }
}
