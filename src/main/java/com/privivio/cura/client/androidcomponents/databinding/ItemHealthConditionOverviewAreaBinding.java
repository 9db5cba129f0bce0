/*
 * Wraps the header layout of an area: bind runs nine id lookups beneath a LinearLayout root, and
 * one of them is turned into a nested ThreeDotMenuBinding instead of being kept as a raw view. The
 * results are exposed as public final fields next to getRoot. Both inflate overloads inflate the
 * layout detached and then call bind, so every instance passes the same checks. The first lookup
 * that finds nothing ends bind with a NullPointerException naming that id; otherwise the private
 * constructor receives all nine results.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ItemHealthConditionOverviewAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconicsImageView addConditionIcon;

    @NonNull
    public final IconicsImageView collapseExpandProblemAreaIcon;

    @NonNull
    public final TextView healthConditionAreaIrrelevantReason;

    /**
     * Holds a nested binding rather than a View; bind builds it from the view found at
     * health_condition_area_menu_button and stores only that binding.
     */
    @NonNull
    public final ThreeDotMenuBinding healthConditionAreaMenuButton;

    @NonNull
    public final TextView healthConditionAreaTimestamp;

    @NonNull
    public final LinearLayout healthConditionHeader;

    @NonNull
    public final ViewSwitcher healthcareProblemareaSwitcher;

    @NonNull
    public final TextView healthconditionsOverviewAreaName;

    @NonNull
    public final IconicsImageView toggleProblemAreaRelevancyIcon;

    /**
     * Private, so instances come only from bind. Several parameters share a type (three
     * IconicsImageView, three TextView), so the argument order in bind must match this list; a
     * swap still compiles but puts views in the wrong fields.
     */
    private ItemHealthConditionOverviewAreaBinding(@NonNull LinearLayout rootView,
                                                   @NonNull IconicsImageView addConditionIcon,
                                                   @NonNull IconicsImageView collapseExpandProblemAreaIcon,
                                                   @NonNull TextView healthConditionAreaIrrelevantReason,
                                                   @NonNull ThreeDotMenuBinding healthConditionAreaMenuButton,
                                                   @NonNull TextView healthConditionAreaTimestamp,
                                                   @NonNull LinearLayout healthConditionHeader,
                                                   @NonNull ViewSwitcher healthcareProblemareaSwitcher,
                                                   @NonNull TextView healthconditionsOverviewAreaName,
                                                   @NonNull IconicsImageView toggleProblemAreaRelevancyIcon) {
        this.rootView = rootView;
        this.addConditionIcon = addConditionIcon;
        this.collapseExpandProblemAreaIcon = collapseExpandProblemAreaIcon;
        this.healthConditionAreaIrrelevantReason = healthConditionAreaIrrelevantReason;
        this.healthConditionAreaMenuButton = healthConditionAreaMenuButton;
        this.healthConditionAreaTimestamp = healthConditionAreaTimestamp;
        this.healthConditionHeader = healthConditionHeader;
        this.healthcareProblemareaSwitcher = healthcareProblemareaSwitcher;
        this.healthconditionsOverviewAreaName = healthconditionsOverviewAreaName;
        this.toggleProblemAreaRelevancyIcon = toggleProblemAreaRelevancyIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthConditionOverviewAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthConditionOverviewAreaBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that inflate returns the layout's own root rather than
        // the parent, which bind needs; passing the parent still lets its layout params apply.
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_health_condition_overview_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHealthConditionOverviewAreaBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break skips the return at the end of this block, so control reaches the throw below
        // only when a lookup finds nothing, with id still holding the id that failed.
        missingId: {
            // The lookup searches the root's children and their descendants, not the root itself;
            // a root that is not a ViewGroup finds nothing, so bind then reports this first id.
            id = R.id.add_condition_icon;
            IconicsImageView addConditionIcon = ViewBindings.findChildViewById(rootView, id);
            if (addConditionIcon == null) {
                break missingId;
            }

            id = R.id.collapse_expand_problem_area_icon;
            IconicsImageView collapseExpandProblemAreaIcon = ViewBindings.findChildViewById(rootView, id);
            if (collapseExpandProblemAreaIcon == null) {
                break missingId;
            }

            id = R.id.health_condition_area_irrelevant_reason;
            TextView healthConditionAreaIrrelevantReason = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionAreaIrrelevantReason == null) {
                break missingId;
            }

            id = R.id.health_condition_area_menu_button;
            // Kept as a plain View because it is only handed to the nested bind; any check on its
            // type or children is left to that call.
            View healthConditionAreaMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionAreaMenuButton == null) {
                break missingId;
            }
            // The nested bind runs in the middle of the lookup sequence, so an exception from it
            // leaves the later ids unchecked and is not turned into the message below.
            ThreeDotMenuBinding binding_healthConditionAreaMenuButton = ThreeDotMenuBinding.bind(healthConditionAreaMenuButton);

            id = R.id.health_condition_area_timestamp;
            TextView healthConditionAreaTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionAreaTimestamp == null) {
                break missingId;
            }

            // The history binding looks up the same R.id.healthConditionHeader and
            // R.id.healthcare_problemarea_switcher constants; each binding finds them only beneath
            // its own root, so the two layouts do not share views.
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

            id = R.id.healthconditions_overview_area_name;
            TextView healthconditionsOverviewAreaName = ViewBindings.findChildViewById(rootView, id);
            if (healthconditionsOverviewAreaName == null) {
                break missingId;
            }

            id = R.id.toggle_problem_area_relevancy_icon;
            IconicsImageView toggleProblemAreaRelevancyIcon = ViewBindings.findChildViewById(rootView, id);
            if (toggleProblemAreaRelevancyIcon == null) {
                break missingId;
            }

            // The root is cast here for the rootView parameter, and the nested menu binding goes
            // in the fourth position, matching the constructor's parameter order.
            return new ItemHealthConditionOverviewAreaBinding((LinearLayout) rootView, addConditionIcon,
                    collapseExpandProblemAreaIcon, healthConditionAreaIrrelevantReason,
                    binding_healthConditionAreaMenuButton, healthConditionAreaTimestamp, healthConditionHeader,
                    healthcareProblemareaSwitcher, healthconditionsOverviewAreaName,
                    toggleProblemAreaRelevancyIcon);
        }
        // getResourceName turns the failed numeric id into its resource name, so the message ends
        // in something like id/add_condition_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
