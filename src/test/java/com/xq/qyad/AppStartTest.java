/*
 * Runs the app's start the way a user does. On the first open, LoadingActivity shows the consent
 * panel, and agreeing clears the first-open flag. MainActivity then starts, and the test waits
 * until the stub server has counted one daily report and the base config has arrived. Each of the
 * four tabs is then selected in turn and checked to be the expected fragment, added, visible and
 * with a view.
 */
package com.xq.qyad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.xq.qyad.ui.LoadingActivity;
import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.bdvideo.VideoFragment;
import com.xq.qyad.ui.mine.MineFragment;
import com.xq.qyad.ui.news.NewsFragment;
import com.xq.qyad.ui.task.TaskFragment;
import com.xy.hlzz.R;

import org.junit.Test;

import app.data.SdkManager;
import app.data.SpUtils;

/**
 * The app starts as a person opens it: LoadingActivity asks for consent on first open, then
 * MainActivity shows its four tabs. With -Dqyad.print=true it prints what each tab shows.
 */
public class AppStartTest extends ServerTest {

    @Test
    public void firstOpenConsentsAndShowsTheFourTabs() {
        assertTrue(SpUtils.isFirst());
        LoadingActivity loading = start(LoadingActivity.class, new Intent());
        View root = loading.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, loading.findViewById(R.id.consent_layout).getVisibility());
        print("LoadingActivity", texts(root));
        click(root, R.id.agree_button);
        assertFalse(SpUtils.isFirst());

        MainActivity main = startNext(loading, MainActivity.class);
        // Waits for both conditions together, because the tabs may depend on the base config while
        // the daily report shows that the start requests reached the server.
        waitFor("the start requests", () -> server.dailyReports == 1 && SdkManager.getInstance().baseConfig != null);
        Class<?>[] tabs = {NewsFragment.class, VideoFragment.class, TaskFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            if (i > 0) {
                // Tab 0 is shown by default, so only the later tabs are selected explicitly.
                main.tabNavigator.setSelect(i);
            }
            // Lets the selection and the fragment transaction finish before the checks below.
            idle(500);
            Fragment shown = main.fragments.get(i);
            assertTrue(tabs[i].isInstance(shown));
            assertTrue(shown.isAdded() && !shown.isHidden());
            assertNotNull(shown.getView());
            print("MainActivity tab " + i + " (" + tabs[i].getSimpleName() + ")", texts(shown.getView()));
        }
    }

    private static void print(String screen, String shown) {
        // Boolean.getBoolean reads a JVM system property, so the texts are printed only when the
        // tests run with -Dqyad.print=true.
        if (Boolean.getBoolean("qyad.print")) {
            System.out.println("== " + screen + "\n" + shown);
        }
    }
}
