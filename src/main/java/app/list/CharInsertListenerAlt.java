/*
 * Click handler that appends a different fixed character to the main activity's inputText on every
 * tap.
 */
package app.list;

import android.view.View;

import com.galraro.dreams.MainActivity;

public class CharInsertListenerAlt implements View.OnClickListener {

    public final MainActivity activity;

    public CharInsertListenerAlt(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputText.append("\u108f");
    }
}
