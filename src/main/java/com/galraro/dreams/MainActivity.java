/*
 * Loads every dictionary entry and every category once in onCreate, shows a copy of the entries in
 * the list, and refilters that copy on each edit of the search box. search always rebuilds the
 * shown rows from the full entries list, so the loaded data is never narrowed. Each category
 * becomes a menu item whose id is its index, and onOptionsItemSelected maps the id back to the
 * category to open DetailsActivity for it. Both lists must be loaded before the menu is built.
 */
package com.galraro.dreams;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DictionaryAdapter;
import app.cache.DictionaryDatabase;
import app.cache.WordDatabase;
import app.list.CharInsertListener;
import app.list.CharInsertListenerAlt;
import app.model.WordEntry;

import java.util.ArrayList;

/**
 * Shows the dictionary filtered by inputText; the options menu opens each category in DetailsActivity.
 */
public class MainActivity extends AppCompatActivity {

    //Data
    public ArrayList<WordEntry> entries;
    /**
     * One WordEntry per menu item, in menu order, so a menu item's id indexes straight into this
     * list.
     */
    public ArrayList<WordEntry> categories;

    //GUI
    public EditText inputText;
    public DictionaryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Database
        entries = DictionaryDatabase.getInstance(this).loadEntries();
        categories = WordDatabase.getInstance(this).loadWords();

        //List
        adapter = new DictionaryAdapter(new ArrayList<>(entries));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);

        //Search
        inputText = findViewById(R.id.input);
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including a clear: an empty query matches every entry
                // because contains("") is true, so clearing restores the full list.
                search(s.toString());
            }
        });

        //Pa'O signs
        findViewById(R.id.sign).setOnClickListener(new CharInsertListener(this));
        findViewById(R.id.sign_alt).setOnClickListener(new CharInsertListenerAlt(this));
    }

    public void search(String query) {
        adapter.items.clear();
        for (WordEntry entry : entries) {
            // Case-sensitive substring test on either field; with the shipped data, "ꩻ" keeps two
            // of the five entries.
            if (entry.title.contains(query) || entry.text.contains(query)) {
                adapter.items.add(entry);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < categories.size(); i++) {
            // The id and the order are both i, so the menu keeps the list's order and the id maps
            // back to the category.
            menu.add(Menu.NONE, i, i, categories.get(i).title);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is the category's index; its text names its table.
        WordEntry category = categories.get(item.getItemId());
        Intent intent = new Intent(this, DetailsActivity.class);
        // These extra keys are the ones DetailsActivityTest also uses to open DetailsActivity.
        intent.putExtra("category", category.text);
        intent.putExtra("name", category.title);
        startActivity(intent);
        return true;
    }
}
