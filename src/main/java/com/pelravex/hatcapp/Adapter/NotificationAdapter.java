/*
 * Displays each NotificationBean's text as one row of notification_list_item, with no click
 * handling. The list is fixed at construction, and its size is the row count.
 */
package com.pelravex.hatcapp.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravex.hatcapp.Bean.NotificationBean;
import com.pelravex.hatcapp.R;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    List<NotificationBean> topicBeanList;
    Context context;
    Typeface font2;
    public NotificationAdapter(List<NotificationBean> topicBeanList, Context context) {
        this.topicBeanList = topicBeanList;
        this.context = context;
    }

    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {


        // The parent is used only for layout parameters; the row is left unattached for
        // RecyclerView to add.
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.notification_list_item, viewGroup, false);
        final NotificationAdapter.MyViewHolder viewHolder = new NotificationAdapter.MyViewHolder(listItem);



        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final NotificationAdapter.MyViewHolder myViewHolder, final int position) {


        // There is no try block here, so an exception from the getter or the view reaches
        // RecyclerView during binding.
        myViewHolder.txt_text1.setText(topicBeanList.get(position).getText());

    }



    @Override
    public int getItemCount() {
        // The row count equals the list size, so the list must not be null.
        return topicBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_text1;


        public MyViewHolder(View view) {
            super(view);
            // The text goes into the view with id title, not text1 as in the other row layouts.
            txt_text1 = view.findViewById(R.id.title);
        }
    }

}
