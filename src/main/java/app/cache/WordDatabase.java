/*
 * Singleton helper over a second prepackaged SQLite asset. It lists the rows of one fixed table as
 * WordEntry objects and keeps the open database handle, which LoadDetailsTask reuses for its
 * per-category queries. loadWords and reopen both assign that handle, and close acts on it.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.WordEntry;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class WordDatabase extends SQLiteAssetHelper {

    public SQLiteDatabase database;
    public static WordDatabase instance;

    public WordDatabase(Context context){
        super(context, "pao_mm_word.sqlite", null, 1);
    }

    public static synchronized WordDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new WordDatabase(context);
        }

        return instance;
    }

    public ArrayList<WordEntry> loadWords() {
        database = getWritableDatabase();

        String select = "SELECT * FROM 'မာတိကာ'";
        Cursor cursor = database.rawQuery(select, null);

        ArrayList<WordEntry> entries = new ArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        WordEntry entry = new WordEntry();

                        // The column order differs from DictionaryDatabase: text is the first
                        // column, title the second and note the third.
                        String text = cursor.getString(0);
                        String title = cursor.getString(1);
                        String note = cursor.getString(2);

                        // Rows without text or title are dropped. A continue inside a do-while
                        // jumps to the moveToNext condition, so the scan still advances. For
                        // example, three rows where the second has an empty title give two
                        // entries.
                        if (text == null || text.isEmpty() || title == null || title.isEmpty()) {
                            continue;
                        }

                        entry.text = text;
                        entry.title = title;
                        entry.note = note;

                        entries.add(entry);
                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return entries;
    }

    @Override
    public void close() {
        database.close();
    }

    public void reopen() {
        database = getWritableDatabase();
    }
}
