package com.pelravex.hatcapp.Services;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.pelravex.hatcapp.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads a server answer as FragmentStudyMaterial does: error_code "1" hands the answer to onSuccess,
 * any other code shows the server's msg, and an unsuccessful status or a failed request shows a toast.
 */
public abstract class ServerCallback implements Callback<JsonObject> {
    Context context;

    public ServerCallback(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(JSONObject jsonObject) throws JSONException;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!response.isSuccessful()) {
            Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(response.body().toString());
            if (jsonObject.getString("error_code").equals("1")) {
                onSuccess(jsonObject);
            } else {
                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Toast.makeText(context, R.string.no_connection, Toast.LENGTH_LONG).show();
    }
}
