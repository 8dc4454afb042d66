package b.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuItem;

/**
 * Stand-in for the support library's activity base: the platform Activity does the work, m() hands
 * out its action bar, and tapping the Up arrow calls q().
 */
public class n extends Activity {

    public a m() {
        return new a(getActionBar());
    }

    public boolean q() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return item.getItemId() == android.R.id.home ? q() : super.onOptionsItemSelected(item);
    }

    /**
     * The action bar as the activities call it: c shows the Up arrow, d lets it be tapped.
     */
    public static class a {

        public final ActionBar actionBar;

        public a(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void c(boolean show) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }

        public void d(boolean enabled) {
            actionBar.setHomeButtonEnabled(enabled);
        }
    }
}
