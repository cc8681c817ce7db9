/*
 * Shows the server's notifications in a list. onCreate builds the service, then sends a request
 * that carries only the action name and no user id. The adapter is set when ServerCallback accepts
 * the answer.
 */
package com.pelravex.hatcapp.HatcApp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravex.hatcapp.Adapter.NotificationAdapter;
import com.pelravex.hatcapp.Bean.NotificationBean;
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
 * Lists the notifications that notificationlist.php sends.
 */
public class NotificationList extends AppCompatActivity {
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
        // Nothing is shown until the answer arrives; an answer with another error_code shows the
        // server's msg and leaves the list empty.
        service.GetNotificationlist("notificationlist").enqueue(new ServerCallback(this) {
            @Override
            protected void onSuccess(JSONObject jsonObject) throws JSONException {
                List<NotificationBean> notificationBeans = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Only the text field is kept. An entry without it throws JSONException, which
                    // ServerCallback catches, and then no list is shown.
                    notificationBeans.add(new NotificationBean(jsonArray.getJSONObject(i).getString("text")));
                }
                // HomeTest reads the first row's title view to check that the text appears.
                recyclerView.setAdapter(new NotificationAdapter(notificationBeans, NotificationList.this));
            }
        });
    }
}
