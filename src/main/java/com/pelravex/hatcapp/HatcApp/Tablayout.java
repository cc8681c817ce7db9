/*
 * Hosts one chapter as two tabs in a ViewPager, with study material first and videos second. The
 * fragments take the chapter id from this activity's intent, so nothing is passed to them here.
 * The TabLayout takes its labels from the pager's titles.
 */
package com.pelravex.hatcapp.HatcApp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelravex.hatcapp.Fragment.FragmentStudyMaterial;
import com.pelravex.hatcapp.Fragment.FragmentVideoList;
import com.pelravex.hatcapp.R;

/**
 * One chapter, titled by the "chapter_name" extra, with a study material tab and a video tab; both
 * fragments read "chap_id" from this activity's intent.
 */
public class Tablayout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayout);
        setTitle(getIntent().getStringExtra("chapter_name"));
        ViewPager viewPager = findViewById(R.id.viewPager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the shown tab resumed. The neighbour
        // page is still created, which is why CourseTest finds both fragments without switching
        // tabs.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // The count must match the two positions that getItem and getPageTitle handle.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // The pager calls this only when it has no fragment for that position yet;
                // position 0 is study material, any other is videos.
                return position == 0 ? new FragmentStudyMaterial() : new FragmentVideoList();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The labels come from string resources; the tests expect "Study material" and
                // "Videos".
                return getString(position == 0 ? R.string.study_material : R.string.videos);
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
