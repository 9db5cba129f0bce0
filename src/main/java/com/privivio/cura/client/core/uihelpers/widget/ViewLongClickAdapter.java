/*
 * Runs a SimpleAction on long press of a view, replacing any earlier long-click listener.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import com.privivio.cura.client.core.util.SimpleAction;

import java.util.Objects;

public class ViewLongClickAdapter {

    public static void installLongClickListener(View view, SimpleAction simpleAction) {
        Objects.requireNonNull(view, "Must specify non null view");
        view.setOnLongClickListener(new ViewOnLongClickListener(simpleAction));
    }


    private static class ViewOnLongClickListener implements View.OnLongClickListener {
        private final SimpleAction mSimpleAction;

        ViewOnLongClickListener(SimpleAction simpleAction) {
            mSimpleAction = simpleAction;
        }

        @Override
        public boolean onLongClick(View view) {
            mSimpleAction.execute();
            // Returning true marks the long press consumed, so Android does not follow it with a
            // regular click.
            return true;
        }
    }
}
