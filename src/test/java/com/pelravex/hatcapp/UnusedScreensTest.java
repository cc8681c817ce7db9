/*
 * Builds ViewBatchDetails and a TopicListAdapter holding one topic, then creates and binds row 0
 * by hand, since no RecyclerView hosts the adapter. It checks the row's text and that clicking the
 * row starts Tablayout from the details activity.
 */
package com.pelravex.hatcapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelravex.hatcapp.Adapter.TopicListAdapter;
import com.pelravex.hatcapp.Bean.TopicBean;
import com.pelravex.hatcapp.HatcApp.Tablayout;
import com.pelravex.hatcapp.HatcApp.ViewBatchDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * ViewBatchDetails and TopicListAdapter, which no screen opens or uses.
 */
@RunWith(RobolectricTestRunner.class)
public class UnusedScreensTest {

    @Test
    public void batchDetailsOpensAndTopicRowsBindAndOpenTabs() {
        ViewBatchDetails details = Robolectric.buildActivity(ViewBatchDetails.class).setup().get();
        TopicListAdapter adapter = new TopicListAdapter(Collections.singletonList(new TopicBean("Fractures")), details);
        // A bare FrameLayout serves as the parent and 0 as the view type. The adapter is never
        // attached to a list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(details), 0);
        adapter.bindViewHolder((TopicListAdapter.MyViewHolder) holder, 0);
        assertEquals("Fractures", ((TextView) holder.itemView.findViewById(R.id.text1)).getText().toString());
        holder.itemView.performClick();
        // The adapter was given the details activity as its context, so the started Tablayout
        // intent is recorded on that activity's shadow.
        assertEquals(Tablayout.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
