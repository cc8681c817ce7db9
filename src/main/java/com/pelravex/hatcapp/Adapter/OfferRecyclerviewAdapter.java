/*
 * Shows OfferBean banners as image rows, loading each picture with Glide from a fixed upload base
 * address joined to the bean's banner_image file name. Rows come from home2_list_item. Only the
 * image is bound, and the item count is the list's size. There is no click handling or list
 * replacement.
 */
package com.pelravex.hatcapp.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelravex.hatcapp.Bean.OfferBean;
import com.pelravex.hatcapp.R;

import java.util.List;

public class OfferRecyclerviewAdapter extends RecyclerView.Adapter<OfferRecyclerviewAdapter.MyViewHolder> {
    List<OfferBean> offerBeans;
    Context context;
    Typeface font2;
    public OfferRecyclerviewAdapter(List<OfferBean> offerBeans, Context context) {
        this.offerBeans = offerBeans;
        this.context = context;
    }

    @Override
    public OfferRecyclerviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {


        // The parent supplies layout parameters only; RecyclerView attaches the row itself.
        View listItem = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.home2_list_item, viewGroup, false);
        final OfferRecyclerviewAdapter.MyViewHolder viewHolder = new OfferRecyclerviewAdapter.MyViewHolder(listItem);



        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final OfferRecyclerviewAdapter.MyViewHolder myViewHolder, final int position) {




        ImageView imageView = myViewHolder.imageView;

        // Glide reports load failures asynchronously, so this catch only sees errors raised while
        // building the request.
        try{

            // Glide.with(context) ties the request to the adapter's context, and into(imageView)
            // cancels any earlier load still pending on this recycled view.
            Glide.with(context)
                    .load("https://learning-portal.example/elearning/web-admin/upload/"+offerBeans.get(position).getBanner_image())
                    .into(imageView);        }catch (Exception e){

        }



    }



    @Override
    public int getItemCount() {
        return offerBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_text1;
        ImageView imageView;
        CardView linearLayout;


        /**
         * Only text1 and the image are looked up; this adapter never sets the row text.
         */
        public MyViewHolder(View view) {
            super(view);
            txt_text1 = view.findViewById(R.id.text1);
            imageView = view.findViewById(R.id.imageview);
        }
    }

}
