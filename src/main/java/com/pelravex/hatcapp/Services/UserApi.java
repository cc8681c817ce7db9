/*
 * Declares the Retrofit endpoints the app posts to for login, storing an fcm_id, and fetching
 * course, chapter, material, notification, banner and app-version data. Every call is
 * form-url-encoded and resolved against the base URL of whichever Retrofit instance builds this
 * interface. Each method returns an unexecuted Call, so nothing is sent until the caller executes
 * or enqueues it, and the reply body arrives as a Gson JsonObject. Every endpoint also carries a
 * caller-supplied "method" field.
 */
package com.pelravex.hatcapp.Services;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * device_id travels with the credentials, so the server learns which device is signing in.
     */
    @FormUrlEncoded
    @POST("candidatelogin.php")
    Call<JsonObject> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("device_id") String device_id,
            @Field("method") String method);

    @FormUrlEncoded
    @POST("update_fcm_on_login.php")
    Call<JsonObject> GetFcm(
            @Field("user_id") String user_id,
            @Field("fcm_id") String fcm_id,
            @Field("method") String method);

    @FormUrlEncoded
    @POST("courselist.php")
    Call<JsonObject> GetCourselist(
            @Field("user_id") String user_id,
            @Field("method") String method);

    /**
     * Needs a course_id, just as GetCoursemateriallist needs a chapter_id, so callers must hold
     * those ids before asking for these lists.
     */
    @FormUrlEncoded
    @POST("getchapterlist.php")
    Call<JsonObject> Getchapterlist(
            @Field("user_id") String user_id,
            @Field("course_id") String course_id,
            @Field("method") String method);

    @FormUrlEncoded
    @POST("coursemateriallist.php")
    Call<JsonObject> GetCoursemateriallist(
            @Field("chapter_id") String chapter_id,
            @Field("method") String method);

    /**
     * Carries no user or item id, only method, so the client sends nothing to scope the list to a
     * user.
     */
    @FormUrlEncoded
    @POST("notificationlist.php")
    Call<JsonObject> GetNotificationlist(
            @Field("method") String method);

    @FormUrlEncoded
    @POST("banner.php")
    Call<JsonObject> GetBannerBanner(
            @Field("bannerType") String bannerType,
            @Field("method") String method);

    @FormUrlEncoded
    @POST("app_version.php")
    Call<JsonObject> Getapp_version(
            @Field("version_name") String version_name,
            @Field("method") String method);


}
