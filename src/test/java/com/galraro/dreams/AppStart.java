/*
 * Starts MainActivity under Robolectric and prints its title, its laid-out rows and its menu
 * titles to standard output, asserting nothing.
 */
package com.galraro.dreams;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's start, not a test: opens MainActivity under Robolectric as a phone does and prints
 * the first screen. Run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // setup() drives the activity through create, start and resume, so the list is laid out
        // and the options menu exists.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getTitle());
        RecyclerView list = activity.findViewById(R.id.list);
        // Only rows the RecyclerView has laid out are children, so on a short screen not every
        // entry is printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.paoh)).getText() + "\t"
                    + ((TextView) row.findViewById(R.id.mm)).getText());
        }
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
    }
}
