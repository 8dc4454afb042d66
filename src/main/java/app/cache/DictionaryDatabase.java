/*
 * Singleton helper over a prepackaged SQLite asset file that reads every row of one table into
 * WordEntry objects. loadEntries opens the database and keeps the handle in a shared field, and
 * close and reopen act on that field. close therefore expects loadEntries or reopen to have run
 * first.
 */
package app.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.WordEntry;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DictionaryDatabase extends SQLiteAssetHelper {

    public SQLiteDatabase database;
    public static DictionaryDatabase instance;

    public DictionaryDatabase(Context context) {
        super(context, "pao_mm_dictionary.sqlite", null, 1);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return
     * that instance and ignore their context argument.
     */
    public static synchronized DictionaryDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DictionaryDatabase(context);
        }

        return instance;
    }

    public ArrayList<WordEntry> loadEntries() {
        //Open database
        database = getWritableDatabase();

        //Select all entries
        String select = "SELECT * FROM pao_mm_dictionary";
        Cursor cursor = database.rawQuery(select, null);

        //Scan cursor
        ArrayList<WordEntry> entries = new ArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        WordEntry entry = new WordEntry();

                        // Column 0 is not read: title comes from the second column and text from
                        // the third, and note stays null.
                        entry.title = cursor.getString(1);
                        entry.text = cursor.getString(2);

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
