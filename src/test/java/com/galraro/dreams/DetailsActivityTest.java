/*
 * Drives DetailsActivity under Robolectric with AsyncTask work held in a paused executor, so a
 * test can see the loading dialog before any data arrives. load() runs the queued background work
 * and then idles the main looper to deliver its results. reset() clears the WordDatabase singleton
 * so each test reopens the database, which lets a test write its own tables first. Cell text is
 * read through MainActivityTest's helper.
 */
package com.galraro.dreams;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.LinearLayout;

import app.cache.WordDatabase;
import app.model.WordEntry;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * Background tasks queue here and run only when load() calls runAll.
     */
    PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void reset() {
        // The static instance would otherwise survive between tests and keep the previous test's
        // database open.
        WordDatabase.instance = null;
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    DetailsActivity open(String category, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("category", category).putExtra("name", name);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    void load() {
        // The order matters: background work first, then the main looper, which runs the steps
        // posted back from that work.
        executor.runAll();
        shadowOf(getMainLooper()).idle();
    }

    static String cell(LinearLayout column, int i) {
        return MainActivityTest.text(column.getChildAt(i), R.id.text);
    }

    @Test
    public void categoryShowsTextsAndTitlesInTwoColumns() {
        DetailsActivity activity = open("ကိန်းဂဏန်း", "ဂဏန်ꩻ");
        assertEquals("ဂဏန်ꩻ", activity.getTitle().toString());
        // Still showing because the executor has not run yet; it hides only after load().
        assertTrue(activity.progressDialog.isShowing());
        load();
        assertFalse(activity.progressDialog.isShowing());
        // Each pair is the first column's text, then the second column's text, in table order.
        String[][] rows = {{"တစ်", "တ"}, {"နှစ်", "နီ"}, {"သုံး", "သူꩻ"}};
        assertEquals(rows.length, activity.myanmarColumn.getChildCount());
        assertEquals(rows.length, activity.pronunciationColumn.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], cell(activity.myanmarColumn, i));
            assertEquals(rows[i][1], cell(activity.pronunciationColumn, i));
        }
        // Fails if a Cursor opened during loading was never closed.
        MainActivityTest.assertCursorsClosed();

        activity.myanmarColumn.getChildAt(2).performClick();
        // The dialog shows the second column's text first, a newline, then the first column's,
        // whichever column was tapped.
        assertEquals("သူꩻ\nသုံး", MainActivityTest.text(
                ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.text));
        activity.pronunciationColumn.getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("နီ\nနှစ်", MainActivityTest.text(dialog.getWindow().getDecorView(), R.id.text));
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // The negative button copies; the toast is posted, hence the looper idle before checking
        // it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // Choosing the home item finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasItFinishes() {
        // Started without extras, the activity is expected to finish by itself.
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        load();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCategoriesAreSkippedAndAQuotedTableLoads() {
        // Writes straight into the app's pao_mm_word.sqlite before WordDatabase is opened, since
        // reset() cleared its instance.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("pao_mm_word.sqlite", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE 'မာတိကာ' (text TEXT, title TEXT, note TEXT)");
        // Rows whose text or title is null or empty are expected to be dropped, so only the last
        // row counts, and its note is carried into the WordEntry.
        String[][] contents = {{null, "a", ""}, {"", "b", ""}, {"c", null, ""}, {"c", "", ""}, {"Pa'O", "d", "note"}};
        for (String[] row : contents) {
            db.execSQL("INSERT INTO 'မာတိကာ' VALUES (?, ?, ?)", row);
        }
        // The table name holds an apostrophe, doubled inside SQL quotes; loading it shows that the
        // activity escapes the name when it queries.
        db.execSQL("CREATE TABLE 'Pa''O' (text TEXT, title TEXT)");
        db.execSQL("INSERT INTO 'Pa''O' VALUES (?, ?)", new String[] {"e", "f"});
        db.close();

        ArrayList<WordEntry> words = WordDatabase.getInstance(RuntimeEnvironment.getApplication()).loadWords();
        assertEquals(1, words.size());
        assertEquals("d", words.get(0).title);
        assertEquals("note", words.get(0).note);
        DetailsActivity activity = open(words.get(0).text, words.get(0).title);
        load();
        assertEquals("e", cell(activity.myanmarColumn, 0));
        assertEquals("f", cell(activity.pronunciationColumn, 0));
    }
}
