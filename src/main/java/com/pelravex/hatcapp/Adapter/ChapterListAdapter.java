/*
 * Lists ChapterBean entries by chapter name and, on a tap, starts the Tablayout screen with that
 * chapter's id and name as the "chap_id" and "chapter_name" extras. Rows are built from
 * chapter_list_item and bound from the list held by reference. setFilter swaps the whole list and
 * redraws.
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

import com.pelravex.hatcapp.Bean.ChapterBean;
import com.pelravex.hatcapp.HatcApp.Tablayout;
import com.pelravex.hatcapp.R;

import java.util.List;

public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.MyViewHolder> {
    List<ChapterBean> chapterBeans;
    Context context;
    Typeface font2;
    public ChapterListAdapter(List<ChapterBean> chapterBeans, Context context) {
        this.chapterBeans = chapterBeans;
        this.context = context;
    }

    @Override
    public ChapterListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {


        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout parameters.
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.chapter_list_item, viewGroup, false);
        final ChapterListAdapter.MyViewHolder viewHolder = new ChapterListAdapter.MyViewHolder(listItem);



        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {


        // An exception from the getter or a missing text1 view is swallowed here, so the click
        // listener below is still installed.
        try{
            myViewHolder.txt_text1.setText(chapterBeans.get(position).getChapter_name());
        }catch (Exception e){

        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both extras come from the bean at the position captured when the row was bound,
                // and the receiving screen must read the same key names.
                Intent i = new Intent(context, Tablayout.class);
                i.putExtra("chap_id", chapterBeans.get(position).getChap_id());
                i.putExtra("chapter_name", chapterBeans.get(position).getChapter_name());
                context.startActivity(i);

            }
        });

    }



    @Override
    public int getItemCount() {
        return chapterBeans.size();
    }

    /**
     * Stores the given list as is and calls notifyDataSetChanged, so every visible row is rebound
     * from it; an empty list shows no rows.
     */
    public void setFilter(List<ChapterBean> chapterBeans) {
        this.chapterBeans= chapterBeans;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_text1;


        public MyViewHolder(View view) {
            super(view);
            txt_text1 = view.findViewById(R.id.text1);
        }
    }

}
