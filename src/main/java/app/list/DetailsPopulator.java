/*
 * Fills the two columns of the details screen from the activity's loaded word list; it must run on
 * the UI thread, where LoadDetailsTask posts it. It adds one inflated row per entry to each
 * column, text in myanmarColumn and title in pronunciationColumn. Because both loops follow the
 * same list order, rows at the same index in the two columns belong to the same entry.
 */
package app.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.model.WordEntry;

import com.galraro.dreams.DetailsActivity;
import com.galraro.dreams.R;

public class DetailsPopulator implements Runnable {

    public final LoadDetailsTask task;

    public DetailsPopulator(LoadDetailsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        for (final WordEntry entry: task.activity.words) {
            View row = LayoutInflater.from(task.activity.getApplicationContext()).inflate(R.layout.table_item, null);
            TextView txt = row.findViewById(R.id.text);
            txt.setText(entry.text);
            task.activity.myanmarColumn.addView(row);

            // Both rows of an entry open the same dialog through DetailsActivity.showDialogFor.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailsActivity.showDialogFor(task.activity, entry);
                }
            });
        }
        for (final WordEntry entry: task.activity.words) {
            View row = LayoutInflater.from(task.activity.getApplicationContext()).inflate(R.layout.table_item, null);
            TextView txt = row.findViewById(R.id.text);
            txt.setText(entry.title);
            task.activity.pronunciationColumn.addView(row);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailsActivity.showDialogFor(task.activity, entry);
                }
            });
        }
    }
}
