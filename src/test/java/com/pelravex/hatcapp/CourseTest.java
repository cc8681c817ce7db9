/*
 * Robolectric tests for the course screens: the chapter list, the two chapter tabs, their
 * filtering of documents and video links, and the PDF hand-off. Each test builds a real activity,
 * waits through row() or waitFor() for the asynchronous answers, then checks rows, started intents
 * or the latest toast. Chapter 11 is the one with materials, while course 3 and chapter 12 bring
 * back refusals whose msg must reach the toast.
 */
package com.pelravex.hatcapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelravex.hatcapp.Adapter.VideoRecyclerViewAdapter;
import com.pelravex.hatcapp.Bean.VideoBeans;
import com.pelravex.hatcapp.Fragment.FragmentStudyMaterial;
import com.pelravex.hatcapp.Fragment.FragmentVideoList;
import com.pelravex.hatcapp.HatcApp.ChapterList;
import com.pelravex.hatcapp.HatcApp.PdfActivity;
import com.pelravex.hatcapp.HatcApp.Tablayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CourseTest extends ServerTest {

    /**
     * Starts Tablayout with the same two extras that the chapter list passes, and runs it through
     * setup() so the pager adds its tab fragments.
     */
    private Tablayout chapter(String chap_id) {
        Intent intent = new Intent().putExtra("chap_id", chap_id).putExtra("chapter_name", "Anatomy");
        return Robolectric.buildActivity(Tablayout.class, intent).setup().get();
    }

    /**
     * Searches the fragments the activity's manager holds and returns the list of the first one of
     * the given class; if none is found, the test fails.
     */
    private static RecyclerView list(Tablayout tabs, Class<? extends Fragment> tab) {
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    @Test
    public void chapterListOpensChapterTabs() throws Exception {
        ChapterList chapters = Robolectric.buildActivity(ChapterList.class, new Intent().putExtra("course_id", "1")).setup().get();
        RecyclerView list = chapters.findViewById(R.id.recyclerView);
        // Clicking the second row must start Tablayout with that chapter's id and name.
        row(list, 1).performClick();
        // Course 1 is expected to have exactly two chapters.
        assertEquals(2, list.getAdapter().getItemCount());
        Intent next = shadowOf(chapters).getNextStartedActivity();
        assertEquals(Tablayout.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("chap_id"));
        assertEquals("Physiology", next.getStringExtra("chapter_name"));
    }

    @Test
    public void courseNotJoinedShowsServerMsg() throws Exception {
        Robolectric.buildActivity(ChapterList.class, new Intent().putExtra("course_id", "3")).setup();
        // The toast appears only after the answer arrives, so the test polls for it before reading
        // its text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You have not joined this course", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabsShowStudyMaterialWithSearchAndOpenDocument() throws Exception {
        Tablayout tabs = chapter("11");
        // The title comes from the chapter_name extra given in chapter().
        assertEquals("Anatomy", tabs.getTitle().toString());
        TabLayout tabLayout = tabs.findViewById(R.id.tabLayout);
        assertEquals("Study material", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Videos", tabLayout.getTabAt(1).getText().toString());

        RecyclerView materials = list(tabs, FragmentStudyMaterial.class);
        // The count label is read only after row 0 exists.
        row(materials, 0);
        // Joints has an empty document and Skull a null one: both are left out.
        assertEquals("( 2 )", ((TextView) tabs.findViewById(R.id.text_count)).getText().toString());
        ((SearchView) tabs.findViewById(R.id.searchView)).setQuery("MUS", false);
        // The upper-case query is expected to leave one row, the one whose document is
        // muscles.pdf.
        assertEquals(1, materials.getAdapter().getItemCount());
        row(materials, 0).performClick();
        // A material row click passes only the file name; PdfActivity adds the upload path.
        assertEquals("muscles.pdf", shadowOf(tabs).getNextStartedActivity().getStringExtra("document"));
    }

    @Test
    public void chapterWithoutMaterialShowsServerMsg() throws Exception {
        // Chapter 12 has no material, so the answer is a refusal, and its msg must become the
        // toast.
        chapter("12");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No material for this chapter yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoTabListsLinkedMaterialsAndOpensPlayer() throws Exception {
        Tablayout tabs = chapter("11");
        RecyclerView videos = list(tabs, FragmentVideoList.class);
        // Bones has an empty link and Skull a null one: both are left out.
        TextView first = row(videos, 0).findViewById(R.id.text);
        // Two of the chapter's materials have usable links.
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("Muscles", first.getText().toString());
        row(videos, 1).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        // Row 1 must open NewVideoPlayer with the bare link value as the youtube_link extra.
        assertEquals(NewVideoPlayer.class.getName(), next.getComponent().getClassName());
        assertEquals("aqz-KE-bpKQ", next.getStringExtra("youtube_link"));
        // The adapter built with the fragment shows and opens rows too.
        FragmentVideoList fragment = FragmentManager.findFragment(videos);
        // Builds the adapter with the fragment instead of a Context, to check that this
        // constructor also renders and opens rows.
        videos.setAdapter(new VideoRecyclerViewAdapter(Arrays.asList(new VideoBeans("5", "Joints", "jN0tS", "2026-02-01")), fragment));
        row(videos, 0).performClick();
        assertEquals("jN0tS", shadowOf(tabs).getNextStartedActivity().getStringExtra("youtube_link"));
    }

    @Test
    public void pdfActivityHandsDocumentToViewerAndCloses() {
        // setup() runs onCreate, which starts the viewer and calls finish() before the test reads
        // anything.
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, new Intent().putExtra("document", "bones.pdf")).setup().get();
        Intent view = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://learning-portal.example/elearning/web-admin/upload/bones.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
        // finish() has already run, even though a viewer activity was started.
        assertTrue(pdf.isFinishing());
    }
}
