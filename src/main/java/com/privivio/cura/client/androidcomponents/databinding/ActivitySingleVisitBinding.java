/*
 * Holds the inflated activity_single_visit layout and returns its root as a
 * CitizenContextHeaderLayout; no child views are bound. Both inflate overloads end in bind, so
 * every instance comes from bind's cast of the root.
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

public final class ActivitySingleVisitBinding implements ViewBinding {
    @NonNull
    private final CitizenContextHeaderLayout rootView;

    private ActivitySingleVisitBinding(@NonNull CitizenContextHeaderLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CitizenContextHeaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySingleVisitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, which is
        // the view bind casts; the parent, if any, only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_single_visit, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingleVisitBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new ActivitySingleVisitBinding((CitizenContextHeaderLayout) rootView);
    }
}
