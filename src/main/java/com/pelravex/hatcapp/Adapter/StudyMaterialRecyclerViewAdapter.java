/*
 * Lists StudyMaterialBean entries by topic name. When a row is tapped, it opens PdfActivity with
 * the material id, document and topic name as extras. The list is held by reference:
 * onBindViewHolder reads the entry at each position and getItemCount uses the list size. setFilter
 * replaces the list and redraws all rows, so a narrower list can be shown in place of the first
 * one.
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

import com.pelravex.hatcapp.Bean.StudyMaterialBean;
import com.pelravex.hatcapp.HatcApp.PdfActivity;
import com.pelravex.hatcapp.R;

import java.util.List;

public class StudyMaterialRecyclerViewAdapter extends RecyclerView.Adapter<StudyMaterialRecyclerViewAdapter.MyViewHolder> {
    List<StudyMaterialBean> studyMaterialBeans;
    Context context;
    Typeface font2;
    public StudyMaterialRecyclerViewAdapter(List<StudyMaterialBean> studyMaterialBeans, Context context) {
        this.studyMaterialBeans = studyMaterialBeans;
        this.context = context;
    }

    @Override
    public StudyMaterialRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {


        // attachToRoot is false because RecyclerView attaches the row; the parent supplies only
        // layout parameters.
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.studimaterial_list_item, viewGroup, false);
        final StudyMaterialRecyclerViewAdapter.MyViewHolder viewHolder = new StudyMaterialRecyclerViewAdapter.MyViewHolder(listItem);



        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final StudyMaterialRecyclerViewAdapter.MyViewHolder myViewHolder, final int position) {


        // Exceptions here are ignored, so the click listener below is still attached to this row.
        try{
            myViewHolder.txt_text1.setText(studyMaterialBeans.get(position).getTopic_name());

        }catch (Exception e){

        }

       myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // The extras are read from the bean at the position this holder was bound to, and
               // PdfActivity must read the same key names.
               Intent i = new Intent(context, PdfActivity.class);
               i.putExtra("material_id", studyMaterialBeans.get(position).getMaterial_id());
               i.putExtra("document", studyMaterialBeans.get(position).getDocument());
               i.putExtra("topic_name", studyMaterialBeans.get(position).getTopic_name());
               context.startActivity(i);

           }
       });

    }



    @Override
    public int getItemCount() {
        return studyMaterialBeans.size();
    }

    /**
     * Replaces the reference, not the contents, and notifyDataSetChanged rebinds every visible
     * row; passing an empty list clears the view.
     */
    public void setFilter(List<StudyMaterialBean> studyMaterialBeans) {
        this.studyMaterialBeans= studyMaterialBeans;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_text1, txt_text2, txt_text3;


        /**
         * text2 and text3 are looked up, but only text1 is set by this adapter.
         */
        public MyViewHolder(View view) {
            super(view);
            txt_text1 = view.findViewById(R.id.text1);
            txt_text2 = view.findViewById(R.id.text2);
            txt_text3 = view.findViewById(R.id.text3);
        }
    }

}
