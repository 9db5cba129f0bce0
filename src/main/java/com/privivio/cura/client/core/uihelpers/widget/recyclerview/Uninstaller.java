/*
 * Pairs a view with an attach-state listener so that the listener can be removed later.
 */
package com.privivio.cura.client.core.uihelpers.widget.recyclerview;

import android.view.View;

public class Uninstaller {

    private final View.OnAttachStateChangeListener attachStateChangeListener;
    private final View view;

    public Uninstaller(View.OnAttachStateChangeListener attachStateChangeListener, View view) {
        this.attachStateChangeListener = attachStateChangeListener;
        this.view = view;
    }

    public void detachListenerFromView() {
        // The listener is removed first, and then its detached callback is called directly. Its
        // teardown therefore runs once, even if the view never leaves the window.
        view.removeOnAttachStateChangeListener(attachStateChangeListener);
        attachStateChangeListener.onViewDetachedFromWindow(view);
    }

    public View getView() {
        return view;
    }
}
