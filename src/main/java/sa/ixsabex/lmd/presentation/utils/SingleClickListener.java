package sa.ixsabex.lmd.presentation.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on a click only when a second has gone by since the last one, so a
 * double tap runs the action once.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime;

    public abstract void performClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is not changed by clock adjustments. Each listener instance keeps its
        // own time.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return;
        // Only a click that gets through restarts the second.
        lastClickTime = now;
        performClick(view);
    }
}
