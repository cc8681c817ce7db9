/*
 * Pages FestivalBean banners in a ViewPager. Each page inflates hom1_list_item, and Picasso loads
 * the image from the upload base address plus the bean's banner_image name. instantiateItem
 * returns the page view itself as the key. That is why isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.pelravex.hatcapp.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.pelravex.hatcapp.Bean.FestivalBean;
import com.pelravex.hatcapp.R;

import java.util.List;

public class SliderAdapter extends PagerAdapter {
    private Context context;
    List<FestivalBean> festivalBeans;

    public SliderAdapter(Context context, List<FestivalBean> festivalBeans) {
        this.context = context;
        this.festivalBeans = festivalBeans;
    }

    @Override
    public int getCount() {
        // This logs on every call, and ViewPager calls getCount often.
        Log.d("banner_count", ""+festivalBeans.size());
        return festivalBeans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The page is inflated with no parent and added to the container below, since PagerAdapter
        // requires instantiateItem to add the page itself.
        View view = layoutInflater.inflate(R.layout.hom1_list_item, null);


        final ImageView imageView = view.findViewById(R.id.imageview);

        try{

                // Picasso loads asynchronously, so this catch only sees errors raised while
                // building the request.
                Picasso.get()
                    .load("https://learning-portal.example/elearning/web-admin/upload/"+festivalBeans.get(position).getBanner_image())
                     .into(imageView);
        }catch (Exception e){

        }



        container.addView(view);
        return view;



    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
