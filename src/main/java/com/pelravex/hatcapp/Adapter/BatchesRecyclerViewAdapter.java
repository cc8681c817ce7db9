/*
 * Shows a list of BatchBean entries as rows of course name and add date, and opens the ChapterList
 * screen for the tapped row. The caller's list is held by reference. getItemCount sizes the rows
 * from it, onBindViewHolder fills each recycled holder from the entry at its position, and
 * setFilter swaps in a new list and redraws. The course id is the only value handed to the next
 * screen, under the "course_id" extra.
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

import com.pelravex.hatcapp.Bean.BatchBean;
import com.pelravex.hatcapp.HatcApp.ChapterList;
import com.pelravex.hatcapp.R;

import java.util.List;

public class BatchesRecyclerViewAdapter extends RecyclerView.Adapter<BatchesRecyclerViewAdapter.MyViewHolder> {
    List<BatchBean> batchBeans;
    Context context;
    Typeface font2;
    public BatchesRecyclerViewAdapter(List<BatchBean> batchBeans, Context context) {
        this.batchBeans = batchBeans;
        this.context = context;
    }

    @Override
    public BatchesRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {


        // The parent only supplies layout parameters; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.batch_list_item, viewGroup, false);
        final BatchesRecyclerViewAdapter.MyViewHolder viewHolder = new BatchesRecyclerViewAdapter.MyViewHolder(listItem);



        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final BatchesRecyclerViewAdapter.MyViewHolder myViewHolder, final int position) {


        // Any exception while filling the texts is ignored, so the click listener below is still
        // set for this row.
        try{
            myViewHolder.txt_text1.setText(batchBeans.get(position).getCourse_name());
            myViewHolder.txt_text2.setText(batchBeans.get(position).getAdd_date());

        }catch (Exception e){

        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean is read at the position captured when this holder was bound, not at the
                // holder's current adapter position.
                Intent i = new Intent(context, ChapterList.class);
                i.putExtra("course_id", batchBeans.get(position).getCourse_id());
                context.startActivity(i);

            }
        });

    }



    @Override
    public int getItemCount() {
        return batchBeans.size();
    }

    /**
     * Stores the given list reference instead of copying it, then notifyDataSetChanged rebinds
     * every visible row; an empty list leaves no rows.
     */
    public void setFilter(List<BatchBean> batchBeans) {
        this.batchBeans= batchBeans;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_text1, txt_text2, txt_text3,txt_text4;


        public MyViewHolder(View view) {
            super(view);
            txt_text1 = view.findViewById(R.id.text1);
            txt_text2 = view.findViewById(R.id.text2);
            txt_text3 = view.findViewById(R.id.text3);
            txt_text4 = view.findViewById(R.id.text4);
        }
    }

}
