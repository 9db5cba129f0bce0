/*
 * Builds typed references to the views of the triage_plan_small_indicator_view layout. Both
 * inflate overloads end in bind, which looks up the single required TextView by id and pairs it
 * with the root, cast to LinearLayout. If the child is absent, bind throws NullPointerException
 * naming the missing resource. If the root is not a LinearLayout, the cast throws
 * ClassCastException.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

/**
 * A view binding for triage_plan_small_indicator_view.xml
 */
public final class TriagePlanSmallIndicatorViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView triagePlanChipText;

    private TriagePlanSmallIndicatorViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView triagePlanChipText) {
        this.rootView = rootView;
        this.triagePlanChipText = triagePlanChipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TriagePlanSmallIndicatorViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TriagePlanSmallIndicatorViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than the parent; bind
        // needs that, because it casts this view to LinearLayout.
        View root = inflater.inflate(R.layout.triage_plan_small_indicator_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null despite @Nullable, otherwise
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TriagePlanSmallIndicatorViewBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup leaves the block with id still holding the id that was not found, so
        // the message below can name it.
        missingId: {
            id = R.id.triage_plan_chip_text;
            TextView triagePlanChipText = ViewBindings.findChildViewById(rootView, id);
            if (triagePlanChipText == null) {
                break missingId;
            }

            return new TriagePlanSmallIndicatorViewBinding((LinearLayout) rootView,
                    triagePlanChipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
