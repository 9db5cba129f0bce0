package com.privivio.cura.client.core.uihelpers;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

public final class DialogUtil {

    private DialogUtil() {
    }

    /**
     * Lets the dialog's window fill the width of the screen; a dialog without a window is left as it is.
     */
    public static void setFullWidth(Dialog dialog) {
        // A null dialog is handled like a dialog without a window.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Width fills the screen; the height still wraps the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
