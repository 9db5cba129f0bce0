/*
 * Wraps the history variant of an area header: bind runs four id lookups beneath a LinearLayout
 * root and exposes them as public final fields next to getRoot. Both inflate overloads inflate the
 * layout detached and then call bind. The first lookup that finds nothing ends bind with a
 * NullPointerException naming that id, so a returned binding never holds a null field.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class ItemHealthConditionOverviewAreaHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, narrowed to LinearLayout there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconicsImageView collapseExpandProblemHistoryAreaIcon;

    @NonNull
    public final LinearLayout healthConditionHeader;

    @NonNull
    public final ViewSwitcher healthcareProblemareaSwitcher;

    @NonNull
    public final TextView healthconditionsOverviewHistoryAreaName;

    /**
     * Private, so instances come only from bind, and only after all four lookups succeed.
     */
    private ItemHealthConditionOverviewAreaHistoryBinding(@NonNull LinearLayout rootView,
                                                          @NonNull IconicsImageView collapseExpandProblemHistoryAreaIcon,
                                                          @NonNull LinearLayout healthConditionHeader,
                                                          @NonNull ViewSwitcher healthcareProblemareaSwitcher,
                                                          @NonNull TextView healthconditionsOverviewHistoryAreaName) {
        this.rootView = rootView;
        this.collapseExpandProblemHistoryAreaIcon = collapseExpandProblemHistoryAreaIcon;
        this.healthConditionHeader = healthConditionHeader;
        this.healthcareProblemareaSwitcher = healthcareProblemareaSwitcher;
        this.healthconditionsOverviewHistoryAreaName = healthconditionsOverviewHistoryAreaName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthConditionOverviewAreaHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthConditionOverviewAreaHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout's own root rather than
        // the parent, which bind needs; passing the parent still lets its layout params apply.
        View root = inflater.inflate(R.layout.item_health_condition_overview_area_history, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHealthConditionOverviewAreaHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break skips the return at the end of this block, so control reaches the throw below
        // only when a lookup finds nothing, with id still holding the id that failed.
        missingId: {
            // The lookup searches the root's children and their descendants, not the root itself;
            // a root that is not a ViewGroup finds nothing, so bind reports this first id.
            id = R.id.collapse_expand_problem_history_area_icon;
            IconicsImageView collapseExpandProblemHistoryAreaIcon = ViewBindings.findChildViewById(rootView, id);
            if (collapseExpandProblemHistoryAreaIcon == null) {
                break missingId;
            }

            // Uses the same id constants as the non-history area binding for this view and the
            // switcher; here they resolve only beneath this layout's root.
            id = R.id.healthConditionHeader;
            LinearLayout healthConditionHeader = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionHeader == null) {
                break missingId;
            }

            id = R.id.healthcare_problemarea_switcher;
            ViewSwitcher healthcareProblemareaSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (healthcareProblemareaSwitcher == null) {
                break missingId;
            }

            id = R.id.healthconditions_overview_history_area_name;
            TextView healthconditionsOverviewHistoryAreaName = ViewBindings.findChildViewById(rootView, id);
            if (healthconditionsOverviewHistoryAreaName == null) {
                break missingId;
            }

            // The root is cast here, so a root of another type fails with a ClassCastException
            // only after all four lookups succeed.
            return new ItemHealthConditionOverviewAreaHistoryBinding((LinearLayout) rootView,
                    collapseExpandProblemHistoryAreaIcon, healthConditionHeader, healthcareProblemareaSwitcher,
                    healthconditionsOverviewHistoryAreaName);
        }
        // Only the first failed lookup is named: if the icon and the name view are both absent,
        // the message names the icon alone, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
