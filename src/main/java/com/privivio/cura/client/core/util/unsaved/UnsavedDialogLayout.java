/*
 * Inflates the unsaved-changes dialog layout once and lets callers append each action button's
 * view into it. The finished container is then handed to whatever code shows the dialog.
 */
package com.privivio.cura.client.core.util.unsaved;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcore.R;

public class UnsavedDialogLayout {
    private final ViewGroup layout;

    public UnsavedDialogLayout(Context context, ViewGroup parent) {
        // Passing false for attachToRoot uses the parent only for layout parameters, so the caller
        // must add the returned container to a view hierarchy itself.
        layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_unsaved_changes, parent, false);
    }

    public void addButton(UnsavedDialogButton unsavedDialogButton) {
        layout.addView(unsavedDialogButton.getButton());
    }

    public ViewGroup getLayout() {
        return layout;
    }


}
