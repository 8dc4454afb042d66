/*
 * Wraps a single Context in a public field that callers read directly.
 */
package app.holder;

import android.content.Context;

public class ContextHolder {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
