/*
 * Background load of one category's rows for DetailsActivity. onPreExecute shows the activity's
 * progress dialog. doInBackground queries the table named by the activity's category through the
 * shared WordDatabase handle, stores the result in activity.words and queues DetailsPopulator on
 * the UI thread. onPostExecute then dismisses the dialog.
 */
package app.list;

import android.database.Cursor;
import android.os.AsyncTask;

import app.cache.WordDatabase;
import app.model.WordEntry;

import com.galraro.dreams.DetailsActivity;

import java.util.ArrayList;

public class LoadDetailsTask extends AsyncTask<Void, Void, Void> {

    public final DetailsActivity activity;

    public LoadDetailsTask(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog.show();
    }

    @Override
    public Void doInBackground(Void... voids) {
        WordDatabase wordDatabase = activity.wordDatabase;
        // reopen assigns the shared handle, which stays null until loadWords or reopen has run and
        // may have been closed through close.
        wordDatabase.reopen();

        // Table names cannot be bound as arguments; quoted, with its quotes doubled, so the category
        // stays one name.
        String table = String.valueOf(activity.category).replace("'", "''");
        String select = "SELECT * FROM '" + table + "'";
        Cursor cursor = wordDatabase.database.rawQuery(select, null);

        ArrayList<WordEntry> entries = new ArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        WordEntry entry = new WordEntry();
                        // Same column order as WordDatabase.loadWords, but no row is skipped here
                        // and note is not read.
                        entry.text = cursor.getString(0);
                        entry.title = cursor.getString(1);

                        entries.add(entry);
                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        activity.words = entries;
        activity.runOnUiThread(new DetailsPopulator(this));
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        activity.progressDialog.dismiss();
    }
}
