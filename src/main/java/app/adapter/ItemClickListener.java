/*
 * Row click handler that holds the position it was given at bind time and, on click, asks the
 * adapter to show the dialog for the entry at that position.
 */
package app.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final DictionaryAdapter adapter;
    public final int position;

    public ItemClickListener(DictionaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showDialog(adapter.items.get(position));
    }
}
