/*
 * Checks MainActivity against the shipped databases: the list, filtering, the sign buttons, the
 * category menu and the share-or-copy dialog. Each test starts a fresh activity after clearing
 * both database singletons, so no loaded state leaks between tests. text() and
 * assertCursorsClosed() are shared with DetailsActivityTest.
 */
package com.galraro.dreams;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.DictionaryDatabase;
import app.cache.WordDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainActivityTest {

    MainActivity activity;
    RecyclerView rows;

    @Before
    public void start() {
        // Both singletons are static, so without this each test would reuse the previous test's
        // loaded databases.
        DictionaryDatabase.instance = null;
        WordDatabase.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rows = activity.findViewById(R.id.list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void assertCursorsClosed() {
        // ShadowCloseGuard records resources that were released without being closed; any record
        // mentioning a Cursor fails with its message.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
        }
    }

    @Test
    public void listShowsEveryShippedEntry() {
        // Each pair is the text expected in R.id.paoh, then in R.id.mm, in shipped order.
        String[][] shipped = {{"ထီꩻ", "ရေ"}, {"မေႏ", "မီး"}, {"မုဲꩻ", "နေ"}, {"လာ", "လ"}, {"ဗူႏ", "ထမင်း"}};
        assertEquals(shipped.length, rows.getChildCount());
        for (int i = 0; i < shipped.length; i++) {
            assertEquals(shipped[i][0], text(rows.getChildAt(i), R.id.paoh));
            assertEquals(shipped[i][1], text(rows.getChildAt(i), R.id.mm));
            // Every row must carry an icon drawable.
            assertNotNull(((ImageView) rows.getChildAt(i).findViewById(R.id.icon)).getDrawable());
        }
        assertCursorsClosed();
    }

    @Test
    public void typingFiltersByTitleOrTextAndClearingRestores() {
        activity.inputText.setText("မီး");
        // Idling the main looper lets the RecyclerView lay out the rows again after
        // notifyDataSetChanged.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, rows.getChildCount());
        assertEquals("မေႏ", text(rows.getChildAt(0), R.id.paoh));
        // "ꩻ" is found in two shipped entries, "ထီꩻ" and "မုဲꩻ", which stay in list order, so the
        // second row is "မုဲꩻ".
        activity.inputText.setText("ꩻ");
        shadowOf(getMainLooper()).idle();
        assertEquals(2, rows.getChildCount());
        assertEquals("မုဲꩻ", text(rows.getChildAt(1), R.id.paoh));
        // An empty query matches everything, so all five rows return.
        activity.inputText.setText("");
        shadowOf(getMainLooper()).idle();
        assertEquals(5, rows.getChildCount());
    }

    @Test
    public void eachButtonAppendsItsSign() {
        activity.inputText.setText("ထီ");
        activity.findViewById(R.id.sign).performClick();
        activity.findViewById(R.id.sign_alt).performClick();
        assertEquals("ထီ\uaa7b\u108f", activity.inputText.getText().toString());
    }

    @Test
    public void choosingACategoryOpensItsTable() {
        Menu menu = shadowOf(activity).getOptionsMenu();
        // Menu order follows the category list; the second item's table name, not its title, is
        // sent as "category".
        assertEquals("ဂဏန်ꩻ", menu.getItem(0).getTitle().toString());
        assertEquals("ကာꩻ", menu.getItem(1).getTitle().toString());
        shadowOf(activity).clickMenuItem(menu.getItem(1).getItemId());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ကိုယ်အင်္ဂါ", intent.getStringExtra("category"));
        assertEquals("ကာꩻ", intent.getStringExtra("name"));
    }

    @Test
    public void tappingARowSharesOrCopiesTitleAndText() {
        rows.getChildAt(1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog text is the row's R.id.paoh text, a newline, then its R.id.mm text.
        assertEquals("မေႏ\nမီး", text(dialog.getWindow().getDecorView(), R.id.text));
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // The positive button shares through a chooser wrapping a plain-text ACTION_SEND.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Pa'O Dictionary", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("မေႏ\nမီး", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Pa'O Dictionary", share.getStringExtra(Intent.EXTRA_SUBJECT));

        rows.getChildAt(1).performClick();
        // The negative button copies the same text to the clipboard and shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("မေႏ\nမီး", clipboard.getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }
}
