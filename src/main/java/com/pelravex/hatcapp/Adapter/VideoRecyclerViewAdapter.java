/*
 * Shows a list of VideoBeans as rows with the topic name; tapping a row starts NewVideoPlayer with
 * that row's material id, YouTube link and topic name as extras. The owner supplies the list and
 * may register an OnLoadMoreListener. Binding the last row fires that listener, and isLoading then
 * stays set until setFilter or notifyDataChanged clears it after new data arrives. Every view type
 * except TYPE_LOAD inflates the same video row layout.
 */
package com.pelravex.hatcapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelravex.hatcapp.Bean.VideoBeans;
import com.pelravex.hatcapp.Fragment.FragmentVideoList;
import com.pelravex.hatcapp.NewVideoPlayer;
import com.pelravex.hatcapp.R;

import java.util.List;

/**
 * Adapter for VideoBeans rows. Tapping a row opens NewVideoPlayer for that item. The second
 * constructor takes context from the fragment; context is what inflation and the click handler
 * use.
 */
public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in; setFilter swaps in another list, and getItemCount and
     * binding always read whichever list is current.
     */
    List<VideoBeans> videoList;
    /**
     * isLoading stops onLoadMore from being called again while a load is pending.
     */
    boolean isLoading = false, isMoreDataAvailable = true;
    OnLoadMoreListener loadMoreListener;
    Context context;
    FragmentVideoList fragmentVideoList;
    private static final int DEFAULT_VIEW_TYPE = 1;
    private static final int NATIVE_AD_VIEW_TYPE = 2;
    public final int TYPE_MOVIE = 0, TYPE_LOAD = 3;

    public VideoRecyclerViewAdapter(List<VideoBeans> videoList, Context context)
    {
        this.videoList = videoList;
        this.context = context;
    }
    public VideoRecyclerViewAdapter(List<VideoBeans> videoList, FragmentVideoList fragmentVideoList)
    {
        this.videoList = videoList;
        this.fragmentVideoList = fragmentVideoList;
        // The context is read once, here; inflation and the click handler later use this stored
        // value.
        this.context = fragmentVideoList.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        // Every 8th position (past the first two) gets the native ad view type.
        if (position > 1 && position % 8 == 0) {
            // Under this check, positions 8, 16, 24 and so on get this type, and position 0 is
            // excluded by position > 1.
            return NATIVE_AD_VIEW_TYPE;
        }
        return DEFAULT_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (viewType) {

            case TYPE_LOAD:
                View loadLayout = layoutInflater.inflate(R.layout.loader_item_layout, viewGroup, false);
                return new LoadHolder(loadLayout);
            // Both values that getItemViewType returns end up here, so ad positions also get the
            // video row layout and a MyViewHolder.
            default:
                View v = layoutInflater.inflate(R.layout.video_list_item, viewGroup, false);
                return new MyViewHolder(v);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bound holders are marked not recyclable, so each bound row keeps its own view rather
        // than being reused for another position.
        holder.setIsRecyclable(false);
        // Only MyViewHolder rows bind data or trigger loading; a LoadHolder returns here
        // untouched.
        if (!(holder instanceof MyViewHolder)) {
            return;
        }
        // Example: with 10 items, binding position 9 meets position >= 9. isLoading is set before
        // the call, so later binds of the last row don't ask again until notifyDataChanged resets
        // it.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading) {
            if (loadMoreListener != null) {
                isLoading = true;
                loadMoreListener.onLoadMore();
            }
        }

        ((MyViewHolder) holder).bindData(videoList.get(position));
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public void setFilter(List<VideoBeans> videoList) {
        this.videoList = videoList;
        notifyDataChanged();
    }

    /**
     * Resetting isLoading after the refresh lets the next bind of the last row request more data.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    static class LoadHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressbar);
            progressBar.setVisibility(View.GONE);

        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView imageView;
        public TextView discription, name, date;
        public MyViewHolder(View view) {
            super(view);
            imageView =  view.findViewById(R.id.image);
            name =  view.findViewById(R.id.text);

        }

        @Override
        public void onClick(View v) {

        }

        /**
         * The click listener captures this bean, so the intent carries the data last bound to this
         * holder. Any exception while setting the name is ignored, so the listener is still
         * attached.
         */
        void bindData(final VideoBeans data) {
            try {
                name.setText(data.getTopic_name());

            } catch (Exception e) {
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startIntent = new Intent(context, NewVideoPlayer.class);
                    startIntent.putExtra("material_id", data.getMaterial_id());
                    startIntent.putExtra("youtube_link", data.getYoutube_link());
                    startIntent.putExtra("topic_name", data.getTopic_name());
                    context.startActivity(startIntent);
                }
            });
        }
    }

}
