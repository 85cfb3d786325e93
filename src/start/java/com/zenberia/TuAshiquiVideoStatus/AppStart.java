/*
 * Runs under Robolectric. It starts FeedServer, builds whichever activity the package's launch
 * intent names and takes it through setup. It then finds the first tab's fragment and waits for
 * that fragment's grid to get an adapter. Finally it prints the action bar title, every tab's
 * text, and each grid row's name with its total.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// The start: launches the app as Android's launcher does, with the feed stand-in running, and
// prints what the main screen shows. It asserts nothing.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("Feed stand-in: " + FeedServer.start());
        // Resolving the launch intent from the manifest, instead of naming a class, starts
        // whichever activity is declared for launching.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        AppCompatActivity activity = (AppCompatActivity) Robolectric
                .buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this reaches the position-0 fragment TabsPagerAdapter created.
        GridView grid = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView().findViewById(R.id.grid);
        // Polls up to 100 times at 50 ms, about five seconds, running queued main-looper tasks
        // each round so the feed result can be delivered; if no adapter arrives, the row loop
        // prints nothing.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActionBar actionBar = activity.getSupportActionBar();
        System.out.println("Title: " + actionBar.getTitle());
        StringBuilder tabs = new StringBuilder("Tabs:");
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            tabs.append(i == 0 ? " " : " | ").append(actionBar.getTabAt(i).getText());
        }
        System.out.println(tabs);
        System.out.println("Tab " + actionBar.getSelectedTab().getText() + ", categories:");
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a fresh row for each index, so rows are
            // read without being laid out on screen.
            View row = grid.getAdapter().getView(i, null, grid);
            System.out.println("  " + ((TextView) row.findViewById(R.id.grid_text)).getText()
                    + " (" + ((TextView) row.findViewById(R.id.grid_text_total)).getText() + ")");
        }
    }
}
