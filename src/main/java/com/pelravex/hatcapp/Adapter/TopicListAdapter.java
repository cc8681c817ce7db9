/*
 * Lists TopicBean entries by their text and starts the Tablayout screen on any row tap. Unlike
 * ChapterListAdapter, the tap sends no extras, so every row opens the same screen without topic
 * data. The list is given once at construction, and there is no method to replace it.
 */
package com.pelravex.hatcapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravex.hatcapp.Bean.TopicBean;
import com.pelravex.hatcapp.HatcApp.Tablayout;
import com.pelravex.hatcapp.R;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.MyViewHolder> {
    List<TopicBean> topicBeanList;
    Context context;
    Typeface font2;
    public TopicListAdapter(List<TopicBean> topicBeanList, Context context) {
        this.topicBeanList = topicBeanList;
        this.context = context;
    }

    @Override
    public TopicListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {


        // The parent supplies layout parameters only; attachToRoot is false so RecyclerView can
        // add the row.
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.topic_list_item, viewGroup, false);
        final TopicListAdapter.MyViewHolder viewHolder = new TopicListAdapter.MyViewHolder(listItem);



        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TopicListAdapter.MyViewHolder myViewHolder, final int position) {


        // An exception from the getter or a missing text1 view is swallowed, so the click listener
        // is still set.
        try{
            myViewHolder.txt_text1.setText(topicBeanList.get(position).getText());

        }catch (Exception e){

        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is not used here, and the intent carries nothing from the bean.
                Intent i = new Intent(context, Tablayout.class);
                context.startActivity(i);

            }
        });

    }



    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return topicBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_text1;


        public MyViewHolder(View view) {
            super(view);
            txt_text1 = view.findViewById(R.id.text1);
        }
    }

}
