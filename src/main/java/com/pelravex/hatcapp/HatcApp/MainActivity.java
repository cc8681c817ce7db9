/*
 * Builds the home screen from three independent requests: festival banners fill a ViewPager, offer
 * banners one list, and the stored user's courses another. Each ServerCallback sets only its own
 * adapter, so the answers may arrive in any order, and a failed one leaves the other two shown.
 * The options menu swaps the profile fragment into the container or starts NotificationList.
 */
package com.pelravex.hatcapp.HatcApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelravex.hatcapp.Adapter.BatchesRecyclerViewAdapter;
import com.pelravex.hatcapp.Adapter.OfferRecyclerviewAdapter;
import com.pelravex.hatcapp.Adapter.SliderAdapter;
import com.pelravex.hatcapp.Bean.BatchBean;
import com.pelravex.hatcapp.Bean.FestivalBean;
import com.pelravex.hatcapp.Bean.OfferBean;
import com.pelravex.hatcapp.Fragment.FragmentProfile;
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
 * Home: festival banners in a pager, offer banners in a row and the user's courses; the menu shows
 * the profile or opens the notifications.
 */
public class MainActivity extends AppCompatActivity {
    ViewPager viewPager;
    RecyclerView offerRecyclerView, recyclerView;
    UserApi service;

    /**
     * Must run before the three requests in onCreate, since service is null until then.
     */
    void api() {
        service = new Retrofit.Builder().baseUrl(FragmentStudyMaterial.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        offerRecyclerView = findViewById(R.id.offerRecyclerView);
        recyclerView = findViewById(R.id.recyclerView);
        api();

        // Both banner kinds use the same call and differ only in the festival or offer argument.
        service.GetBannerBanner("festival", "banner").enqueue(new ServerCallback(this) {
            @Override
            protected void onSuccess(JSONObject jsonObject) throws JSONException {
                List<FestivalBean> festivalBeans = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Only banner_image is read from each entry; a missing one throws, and the
                    // pager gets no adapter.
                    festivalBeans.add(new FestivalBean(jsonArray.getJSONObject(i).getString("banner_image")));
                }
                viewPager.setAdapter(new SliderAdapter(MainActivity.this, festivalBeans));
            }
        });
        service.GetBannerBanner("offer", "banner").enqueue(new ServerCallback(this) {
            @Override
            protected void onSuccess(JSONObject jsonObject) throws JSONException {
                List<OfferBean> offerBeans = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    offerBeans.add(new OfferBean(jsonArray.getJSONObject(i).getString("banner_image")));
                }
                offerRecyclerView.setAdapter(new OfferRecyclerviewAdapter(offerBeans, MainActivity.this));
            }
        });
        // The user id is the one Login stored; without a stored user, "" is sent.
        service.GetCourselist(new SharedPrefs(this).GetPreferencesUser_id(), "courselist").enqueue(new ServerCallback(this) {
            @Override
            protected void onSuccess(JSONObject jsonObject) throws JSONException {
                List<BatchBean> batchBeans = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject course = jsonArray.getJSONObject(i);
                    batchBeans.add(new BatchBean(course.getString("course_id"), course.getString("course_name"), course.getString("add_date")));
                }
                // HomeTest checks that a course row click starts ChapterList with that course's
                // course_id.
                recyclerView.setAdapter(new BatchesRecyclerViewAdapter(batchBeans, MainActivity.this));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.profile) {
            // replace() puts FragmentProfile into the container, and addToBackStack lets Back
            // remove it and show the home views again.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new FragmentProfile()).addToBackStack(null).commit();
            // Returning true marks the item as handled, so it goes no further.
            return true;
        }
        if (item.getItemId() == R.id.notifications) {
            startActivity(new Intent(this, NotificationList.class));
            return true;
        }
        // Items other than profile and notifications go to AppCompatActivity's own handling.
        return super.onOptionsItemSelected(item);
    }
}
