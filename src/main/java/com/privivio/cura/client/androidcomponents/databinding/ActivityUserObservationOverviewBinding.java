/*
 * Holds the inflated activity_user_observation_overview layout and returns its root as a
 * UserContextHeaderLayout; none of its children are bound. Both inflate overloads pass the created
 * tree to bind, whose cast is the only check performed on it.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.UserContextHeaderLayout;

public final class ActivityUserObservationOverviewBinding implements ViewBinding {
    @NonNull
    private final UserContextHeaderLayout rootView;

    private ActivityUserObservationOverviewBinding(@NonNull UserContextHeaderLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public UserContextHeaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserObservationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserObservationOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false ensures the call returns the layout's own root instead of the parent,
        // so bind receives the view it casts; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_user_observation_overview, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserObservationOverviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a UserContextHeaderLayout.
        return new ActivityUserObservationOverviewBinding((UserContextHeaderLayout) rootView);
    }
}
