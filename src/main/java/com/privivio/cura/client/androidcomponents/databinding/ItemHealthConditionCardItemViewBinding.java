/*
 * Inflates or wraps a card layout whose root is a LinearLayout and exposes four required child
 * views as public final fields, with the root itself available through getRoot. Both inflate
 * overloads end in bind, which looks up each child by id beneath the root and builds the binding
 * only when every lookup succeeds. If any child is absent, bind throws a NullPointerException
 * naming the first absent id in lookup order, so a binding never holds a null field.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;

public final class ItemHealthConditionCardItemViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout healthConditionCardConditionSeverity;

    @NonNull
    public final ExpandableTextView healthConditionSeverity;

    @NonNull
    public final TextView healthConditionTitle;

    @NonNull
    public final ExpandableTextView healthExpectedConditionSeverity;

    /**
     * Private, so instances come only from bind, and bind reaches this call only after every
     * lookup returned a non-null view.
     */
    private ItemHealthConditionCardItemViewBinding(@NonNull LinearLayout rootView,
                                                  @NonNull LinearLayout healthConditionCardConditionSeverity,
                                                  @NonNull ExpandableTextView healthConditionSeverity,
                                                  @NonNull TextView healthConditionTitle,
                                                  @NonNull ExpandableTextView healthExpectedConditionSeverity) {
        this.rootView = rootView;
        this.healthConditionCardConditionSeverity = healthConditionCardConditionSeverity;
        this.healthConditionSeverity = healthConditionSeverity;
        this.healthConditionTitle = healthConditionTitle;
        this.healthExpectedConditionSeverity = healthExpectedConditionSeverity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthConditionCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthConditionCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout's own root rather than
        // the parent, which bind needs; passing the parent still lets its layout params apply.
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.item_health_condition_card_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHealthConditionCardItemViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break skips the return at the end of this block, so control reaches the throw below
        // only on a failed lookup, with id still holding the id that failed.
        missingId: {
            id = R.id.health_condition_card_condition_severity;
            // The lookup searches the root's children and their descendants, not the root itself;
            // a root that is not a ViewGroup finds nothing, so bind then reports this first id.
            LinearLayout healthConditionCardConditionSeverity = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionCardConditionSeverity == null) {
                break missingId;
            }

            id = R.id.health_condition_severity;
            ExpandableTextView healthConditionSeverity = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionSeverity == null) {
                break missingId;
            }

            id = R.id.health_condition_title;
            TextView healthConditionTitle = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionTitle == null) {
                break missingId;
            }

            id = R.id.health_expected_condition_severity;
            ExpandableTextView healthExpectedConditionSeverity = ViewBindings.findChildViewById(rootView, id);
            if (healthExpectedConditionSeverity == null) {
                break missingId;
            }

            return new ItemHealthConditionCardItemViewBinding((LinearLayout) rootView,
                    healthConditionCardConditionSeverity, healthConditionSeverity, healthConditionTitle,
                    healthExpectedConditionSeverity);
        }
        // getResourceName turns the numeric id into its resource name, so the message ends in
        // something like id/health_condition_title rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
