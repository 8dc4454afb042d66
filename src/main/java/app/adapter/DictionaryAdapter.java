/*
 * RecyclerView adapter that shows WordEntry rows, each with its title, its text and a letter icon,
 * and opens a dialog to share or copy an entry when its row is tapped. onCreateViewHolder records
 * the parent's Context. showDialog later uses that Context to inflate the dialog, reach the
 * clipboard and start the share chooser, so at least one row must have been created before any
 * dialog is shown.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.model.WordEntry;

import c.e.b.c.u.u;

import com.galraro.dreams.R;

import java.util.ArrayList;

public class DictionaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder and null until the first view holder is created.
     */
    public Context context;
    /**
     * Read by position in onBindViewHolder, getItemCount and ItemClickListener; the constructor
     * keeps the caller's list object itself rather than a copy.
     */
    public ArrayList<WordEntry> items;

    public DictionaryAdapter(ArrayList<WordEntry> items) {
        this.items = items;
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {

        public TextView primaryText, secondaryText;
        public ImageView iconView;

        public WordViewHolder(View view, ItemClickListener itemClickListener) {
            super(view);
            primaryText = view.findViewById(R.id.paoh);
            secondaryText = view.findViewById(R.id.mm);
            iconView = view.findViewById(R.id.icon);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        // Inflated with attachToRoot false because RecyclerView attaches the row to the parent
        // itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.items, parent, false);

        return new WordViewHolder(itemLayoutView, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((WordViewHolder) holder).primaryText.setText(items.get(position).title);
        ((WordViewHolder) holder).secondaryText.setText(items.get(position).text);

        // The icon letter is the first character of text, so each item's text must be non-null and
        // at least one character long.
        String letter = items.get(position).text.substring(0, 1);
        int color = u.b();
        // The letter and the int from u.b() are passed to this builder, and the drawable it
        // returns becomes the row icon.
        c.b.a.a_2.e_2 shapeBuilder = c.b.a.a_2.a();
        ((WordViewHolder) holder).iconView.setImageDrawable(((c.b.a.a_2.b_2) shapeBuilder).a(letter, color));

        ((WordViewHolder) holder).itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    public final void showDialog(WordEntry entry) {
        // The dialog shows this one string, and sharing and copying use it too: the title, a
        // newline, then the text.
        final String message = entry.title + "\n" + entry.text;
        View alerLayoutView = LayoutInflater.from(context).inflate(R.layout.dialog_details, null);
        TextView txt = alerLayoutView.findViewById(R.id.text);
        txt.setText(message);

        AlertDialog.Builder alert = new AlertDialog.Builder(context)
                .setView(alerLayoutView)
                .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_SEND with type text/plain, wrapped in a chooser, lets the user
                        // pick any app that accepts shared text; the subject and the chooser title
                        // both come from app_name.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.app_name)));
                    }
                })
                .setNegativeButton("Copy", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Copy clipboard
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(message);
                        // The toast appears only if the clipboard reports holding text after the
                        // write.
                        if (!clipboardManager.hasText()) { return; }
                        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                    }
                });

        alert.show();
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, but RecyclerView redraws after changes to
        // items only once the adapter is notified of them.
        return items.size();
    }
}
