/*
 * Screen that lists the words of one category in two side-by-side columns and shows a
 * share-or-copy dialog for a tapped word; the category and the screen title come from the intent
 * extras category and name. onCreate checks both extras, gets the WordDatabase singleton, creates
 * the progress dialog and finds both columns. Only then does it start LoadDetailsTask, which fills
 * words and posts DetailsPopulator to build the rows. showDialog builds the same dialog as the
 * adapter but uses this activity as its Context.
 */
package com.galraro.dreams;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.WordDatabase;
import app.list.LoadDetailsTask;
import app.model.WordEntry;

import java.util.ArrayList;

public class DetailsActivity extends AppCompatActivity {

    //Cache
    public WordDatabase wordDatabase;

    //GUI
    public ProgressDialog progressDialog;

    //Data
    public ArrayList<WordEntry> words = new ArrayList<>();

    //Column
    public LinearLayout myanmarColumn;
    /**
     * Found under R.id.paoh in onCreate; it receives each word's title.
     */
    public LinearLayout pronunciationColumn;

    /**
     * Used as the table name in LoadDetailsTask; it is null until onCreate reads the extra.
     */
    public String category = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // getSupportActionBar returns null when the theme has no action bar, so these calls need a
        // theme that provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //Read category
        category = getIntent().getStringExtra("category");

        //Change title
        String title = getIntent().getStringExtra("name");
        // Either missing extra closes the screen: the title check protects setTitle, and the
        // category check protects the table query.
        if (category == null || title == null) {
            // finish() does not end onCreate; return so that no load runs without a category.
            finish();
            return;
        } else {
            setTitle(title);
        }

        //Database
        wordDatabase = WordDatabase.getInstance(this);

        //Progress dialog
        progressDialog = new ProgressDialog(this);

        //Find columns
        pronunciationColumn = findViewById(R.id.paoh);
        myanmarColumn = findViewById(R.id.myanmar);

        //Load task
        // Runs last: the task reads the database, dialog and columns set above.
        new LoadDetailsTask(this).execute();
    }

    /**
     * Static entry point that the row click handlers in DetailsPopulator use to reach the instance
     * method.
     */
    public static void showDialogFor(DetailsActivity activity, WordEntry entry) {
        activity.showDialog(entry);
    }

    public final void showDialog(WordEntry entry) {
        // The same string is shown, shared and copied: the title, a newline, then the text.
        final String message = entry.title + "\n" + entry.text;
        View alerLayoutView = LayoutInflater.from(this).inflate(R.layout.dialog_details, null);
        TextView txt = alerLayoutView.findViewById(R.id.text);
        txt.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setView(alerLayoutView)
                .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                        // The chooser lets the user pick any app that handles ACTION_SEND with
                        // text/plain; its title and the subject both come from app_name.
                        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.app_name)));
                    }
                })
                .setNegativeButton("Copy", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Copy clipboard
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(message);
                        // The toast confirms the copy only when the clipboard reports holding
                        // text.
                        if (!clipboardManager.hasText()) { return; }
                        Toast.makeText(DetailsActivity.this, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });

        alert.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the action bar acts like Back and finishes this screen; returning true marks the
        // navigation as handled.
        onBackPressed();
        return true;
    }
}
