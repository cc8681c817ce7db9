/*
 * Fetches the course materials of one chapter and shows only those that carry a video link.
 * onCreateView reads the chapter id from the host activity's intent, builds the service through
 * api() and enqueues the request, then returns the view with no adapter yet. The list is filled
 * later, in the ServerCallback, once the answer arrives. An answer with another error_code leaves
 * the list empty and shows the server's msg.
 */
package com.pelravex.hatcapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravex.hatcapp.Adapter.VideoRecyclerViewAdapter;
import com.pelravex.hatcapp.Bean.VideoBeans;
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
 * Lists the videos of the chapter whose id comes from the host activity's intent: the course
 * materials that have a YouTube link.
 */
public class FragmentVideoList extends Fragment {
    RecyclerView recyclerView;
    UserApi service;
    String chapter_id;

    /**
     * Must run before any request, because service stays null until it does. Each call builds a
     * new Retrofit client on FragmentStudyMaterial's base URL with the Gson converter.
     */
    void api() {
        service = new Retrofit.Builder().baseUrl(FragmentStudyMaterial.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(UserApi.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list, container, false);
        // The id comes from the activity's intent, not from fragment arguments, so the host must
        // be started with a chap_id extra, as Tablayout is.
        chapter_id = getActivity().getIntent().getExtras().getString("chap_id");
        recyclerView = view.findViewById(R.id.recyclerView);
        api();
        service.GetCoursemateriallist(chapter_id, "coursemateriallist").enqueue(new ServerCallback(getContext()) {
            @Override
            protected void onSuccess(JSONObject jsonObject) throws JSONException {
                List<VideoBeans> videoBeans = new ArrayList<>();
                // A missing data array or a missing field in any entry throws JSONException, which
                // ServerCallback catches, so no adapter is set at all.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject material = jsonArray.getJSONObject(i);
                    // As with documents in FragmentStudyMaterial, "" and a JSON null mean no video.
                    String youtube_link = material.getString("youtube_link");
                    if (!youtube_link.equals("") && !youtube_link.equals("null")) {
                        videoBeans.add(new VideoBeans(material.getString("material_id"), material.getString("topic_name"), youtube_link, material.getString("add_date")));
                    }
                }
                // A new adapter replaces any earlier one; when no material has a link it is set
                // with an empty list.
                recyclerView.setAdapter(new VideoRecyclerViewAdapter(videoBeans, getContext()));
            }
        });
        return view;
    }
}
