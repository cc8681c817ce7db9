/*
 * Lists the study material of one chapter, whose id comes from the host activity's chap_id intent
 * extra, and filters it by topic name from a search box. onCreateView wires the RecyclerView to an
 * adapter over an empty list, then getMaterialData fetches the chapter's material through
 * Retrofit. On success it refills studyMaterialBeans and installs a fresh adapter and count label.
 * The search listener filters studyMaterialBeans on each change and hands the matches to whichever
 * adapter the field holds at that moment.
 */
package com.pelravex.hatcapp.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelravex.hatcapp.Adapter.StudyMaterialRecyclerViewAdapter;
import com.pelravex.hatcapp.Bean.StudyMaterialBean;
import com.pelravex.hatcapp.R;
import com.pelravex.hatcapp.Services.UserApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentStudyMaterial extends Fragment {
    SearchView searchView;
    RecyclerView recyclerView;
    UserApi service;
    StudyMaterialRecyclerViewAdapter studyMaterialRecyclerViewAdapter;
    /**
     * The full, unfiltered list; it is cleared and refilled on each successful response and is the
     * source for every search.
     */
    List<StudyMaterialBean> studyMaterialBeans = new ArrayList<>();
    TextView textcount;
    String chapter_id;
    /**
     * The server every api() in the app reads; a test or the start points it at the stand-in.
     */
    public static String BASE_URL = "https://elearning-portal.example/elearning/mobileapp/";


    /**
     * A new Retrofit client is built on every call, and getMaterialData calls this before each
     * request.
     */
    void api() {
        // The Gson converter is what lets UserApi calls return their bodies as Gson JsonObject.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(UserApi.class);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_study_material, container, false);

        // getExtras() is null when the activity was started without extras, and this line then
        // throws, so the host must pass chap_id.
        chapter_id = getActivity().getIntent().getExtras().getString("chap_id");

        recyclerView = view.findViewById(R.id.recyclerView);
        textcount = view.findViewById(R.id.text_count);

        studyMaterialRecyclerViewAdapter = new StudyMaterialRecyclerViewAdapter(studyMaterialBeans, getActivity());
        // A span count of 1 makes the grid a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(studyMaterialRecyclerViewAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        searchView = view.findViewById(R.id.searchView);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                try {
                    // Matching is a case-insensitive substring test: query Heat becomes heat and
                    // matches a topic named Heat Transfer. An empty query matches every row, which
                    // restores the full list.
                    query = query.toLowerCase();

                    final List<StudyMaterialBean> filteredList = new ArrayList<>();

                    for (StudyMaterialBean model : studyMaterialBeans) {

                        final String text = model.getTopic_name().toLowerCase();
                        if (text.contains(query))
                        {
                            filteredList.add(model);
                        }
                    }
                    // This reaches the adapter currently in the field, which after a successful
                    // fetch is the one getMaterialData installed.
                    studyMaterialRecyclerViewAdapter.setFilter(filteredList);
                } catch (Exception e)
                {
                    // Any exception, such as a row with a null topic name, ends filtering with
                    // this toast, and the shown list is left as it was.
                    Toast.makeText(getContext(),"Can't find",Toast.LENGTH_SHORT).show();
                }

                return true;
            }
        });

        // Runs after the views and adapter exist, because the callback writes to recyclerView and
        // textcount.
        getMaterialData();


        return view;
    }



    private void getMaterialData() {
        // Rebuilds service first, so a changed BASE_URL takes effect on the next fetch.
        api();
        Call<JsonObject> call1 = service.GetCoursemateriallist(chapter_id, "coursemateriallist");
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is turned into text and parsed again with org.json. A null
                        // body or a missing key throws here, and the catch only prints the stack
                        // trace.
                        JSONObject jsonObject1 = new JSONObject(response.body().toString());
                        String error_code = jsonObject1.getString("error_code");
                        String msg = jsonObject1.getString("msg");

                        // An error_code of 1 is treated as success; any other value shows the
                        // server's msg.
                        if (error_code.equals("1"))
                        {
                            // The list is cleared only on success, so a failed or rejected fetch
                            // keeps the previous rows.
                            studyMaterialBeans.clear();
                            JSONArray jsonArray1 = jsonObject1.getJSONArray("data");
                            for (int i = 0; i < jsonArray1.length(); i++)
                            {
                                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                                // Rows whose document is empty or the text null are dropped, so
                                // the list and count include only rows that have a document.
                                if (!jsonObject.getString("document").equals("") && !jsonObject.getString("document").equals("null"))
                                {
                                    StudyMaterialBean materialBean = new StudyMaterialBean(jsonObject.getString("material_id"), jsonObject.getString("topic_name"), jsonObject.getString("document"), jsonObject.getString("add_date"));
                                    studyMaterialBeans.add(materialBean);
                                }
                            }
                            // The fresh adapter also replaces the field that the search listener
                            // reads, so later filtering reaches the displayed list.
                            studyMaterialRecyclerViewAdapter = new StudyMaterialRecyclerViewAdapter(studyMaterialBeans, getContext());
                            recyclerView.setAdapter(studyMaterialRecyclerViewAdapter);
                            studyMaterialRecyclerViewAdapter.notifyDataSetChanged();
                            int existing_list_total = studyMaterialRecyclerViewAdapter.getItemCount();
                            // Example: five rows returned, two of them without a document, give
                            // the label ( 3 ).
                            textcount.setText("( " + existing_list_total + " )");
                            Log.d("material_count",""+existing_list_total);
                        } else
                            {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else
                    {
                    // Any HTTP response outside the 2xx range ends up here.
                    Toast.makeText(getContext(), "Invalid Credientials", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures leave the list as it was and say so.
                Toast.makeText(getContext(), R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        });
    }
}
