/*
 * Wraps a layout whose root is a CitizenContextHeaderLayout and binds no child views, so the only
 * state is that root. inflate loads vum_1_history_dialog_activity and hands the root to bind,
 * which rejects null and then casts it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

/**
 * A view binding class for the layout file `vum_1_history_dialog_activity.xml`.
 */
@SuppressWarnings("unused")
public final class Vum1HistoryDialogActivityBinding implements ViewBinding {
    /**
     * Only field of the binding; getRoot returns it.
     */
    @NonNull
    private final CitizenContextHeaderLayout rootView;

    private Vum1HistoryDialogActivityBinding(@NonNull CitizenContextHeaderLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CitizenContextHeaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Vum1HistoryDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Vum1HistoryDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Attaching happens through addView below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.vum_1_history_dialog_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Vum1HistoryDialogActivityBinding bind(@NonNull View rootView) {
        // @NonNull does not stop a null at run time. This check fails fast with the parameter name
        // as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for any other view class.
        return new Vum1HistoryDialogActivityBinding((CitizenContextHeaderLayout) rootView);
    }
}
