/*
 * Gives typed access to the views of an inflated layout whose root is a scroll view holding
 * several groups of linear layouts and text views, plus a custom checkbox. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves all twenty-five child views in a fixed order. It either returns an
 * instance whose twenty-six public fields are all non-null or throws naming the first absent id.
 * The class only exposes these views and changes no view state such as text or visibility.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;

public final class FragmentEditActivityConditionsMappingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object for activityConditionsMappingLayout, so the
     * two fields always refer to one view.
     */
    private final NestedScrollView rootView;

    public final NestedScrollView activityConditionsMappingLayout;

    /**
     * Functioning, health, preventive and training each have a container, a mapping list and a
     * header field. The two legacy kinds have only a list and a header, so code handling the kinds
     * uniformly must not expect a container for them.
     */
    public final LinearLayout functioningConditions;

    public final LinearLayout functioningConditionsMappingList;

    public final TextView functioningConditionsMappingsHeader;

    public final LinearLayout healthConditions;

    public final LinearLayout healthConditionsMappingList;

    public final TextView healthConditionsMappingsHeader;

    public final LinearLayout legacyFunctionalConditionsMappingList;

    public final TextView legacyFunctionalConditionsMappingsHeader;

    public final LinearLayout legacyHealthConditionsMappingList;

    public final TextView legacyHealthConditionsMappingsHeader;

    /**
     * The seven text views whose names start with no are looked up like every other field; nothing
     * in this class sets their text or visibility.
     */
    public final TextView noFunctioningConditionMappings;

    public final TextView noHealthConditionMappings;

    public final TextView noLegacyFunctionalConditionMappings;

    public final TextView noLegacyHealthConditionMappings;

    public final TextView noPreventiveConditionMappings;

    public final TextView noRelatedConditionsText;

    public final TextView noTrainingConditionMappings;

    public final TextView preventiveCoditionsMappingsHeader;

    public final LinearLayout preventiveConditions;

    public final LinearLayout preventiveConditionsMappingList;

    public final LinearLayout relatedConditionsContainer;

    /**
     * Typed as the project's own checkbox class. findChildViewById returns a generic type, so if a
     * view of another class sits under this id, bind fails with ClassCastException at the
     * assignment.
     */
    public final CuraCheckbox showNotRelevantConditionsCheckbox;

    public final TextView trainingCoditionsMappingsHeader;

    public final LinearLayout trainingConditions;

    public final LinearLayout trainingConditionsMappingList;

    /**
     * Private, so each instance comes from bind with every view already checked. The arguments
     * must follow this parameter order exactly, because many neighbouring parameters share a type
     * and a swapped pair would still compile.
     */
    private FragmentEditActivityConditionsMappingBinding(NestedScrollView rootView,
            NestedScrollView activityConditionsMappingLayout, LinearLayout functioningConditions,
            LinearLayout functioningConditionsMappingList,
            TextView functioningConditionsMappingsHeader, LinearLayout healthConditions,
            LinearLayout healthConditionsMappingList, TextView healthConditionsMappingsHeader,
            LinearLayout legacyFunctionalConditionsMappingList,
            TextView legacyFunctionalConditionsMappingsHeader,
            LinearLayout legacyHealthConditionsMappingList,
            TextView legacyHealthConditionsMappingsHeader, TextView noFunctioningConditionMappings,
            TextView noHealthConditionMappings, TextView noLegacyFunctionalConditionMappings,
            TextView noLegacyHealthConditionMappings, TextView noPreventiveConditionMappings,
            TextView noRelatedConditionsText, TextView noTrainingConditionMappings,
            TextView preventiveCoditionsMappingsHeader, LinearLayout preventiveConditions,
            LinearLayout preventiveConditionsMappingList, LinearLayout relatedConditionsContainer,
            CuraCheckbox showNotRelevantConditionsCheckbox,
            TextView trainingCoditionsMappingsHeader, LinearLayout trainingConditions,
            LinearLayout trainingConditionsMappingList) {
        this.rootView = rootView;
        this.activityConditionsMappingLayout = activityConditionsMappingLayout;
        this.functioningConditions = functioningConditions;
        this.functioningConditionsMappingList = functioningConditionsMappingList;
        this.functioningConditionsMappingsHeader = functioningConditionsMappingsHeader;
        this.healthConditions = healthConditions;
        this.healthConditionsMappingList = healthConditionsMappingList;
        this.healthConditionsMappingsHeader = healthConditionsMappingsHeader;
        this.legacyFunctionalConditionsMappingList = legacyFunctionalConditionsMappingList;
        this.legacyFunctionalConditionsMappingsHeader = legacyFunctionalConditionsMappingsHeader;
        this.legacyHealthConditionsMappingList = legacyHealthConditionsMappingList;
        this.legacyHealthConditionsMappingsHeader = legacyHealthConditionsMappingsHeader;
        this.noFunctioningConditionMappings = noFunctioningConditionMappings;
        this.noHealthConditionMappings = noHealthConditionMappings;
        this.noLegacyFunctionalConditionMappings = noLegacyFunctionalConditionMappings;
        this.noLegacyHealthConditionMappings = noLegacyHealthConditionMappings;
        this.noPreventiveConditionMappings = noPreventiveConditionMappings;
        this.noRelatedConditionsText = noRelatedConditionsText;
        this.noTrainingConditionMappings = noTrainingConditionMappings;
        this.preventiveCoditionsMappingsHeader = preventiveCoditionsMappingsHeader;
        this.preventiveConditions = preventiveConditions;
        this.preventiveConditionsMappingList = preventiveConditionsMappingList;
        this.relatedConditionsContainer = relatedConditionsContainer;
        this.showNotRelevantConditionsCheckbox = showNotRelevantConditionsCheckbox;
        this.trainingCoditionsMappingsHeader = trainingCoditionsMappingsHeader;
        this.trainingConditions = trainingConditions;
        this.trainingConditionsMappingList = trainingConditionsMappingList;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditActivityConditionsMappingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment; the root then gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditActivityConditionsMappingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because the inflater would otherwise return the
        // parent instead of the layout root that bind needs; the parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_edit_activity_conditions_mapping, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditActivityConditionsMappingBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            // The root is this view itself; the cast throws ClassCastException if the given root
            // is not a NestedScrollView.
            NestedScrollView activityConditionsMappingLayout = (NestedScrollView) rootView;

            // Each lookup first stores its id and then breaks out of the labeled block on null, so
            // checking stops at the first failure.
            id = R.id.functioning_conditions;
            LinearLayout functioningConditions = ViewBindings.findChildViewById(rootView, id);
            if (functioningConditions == null) {
                break missingId;
            }

            id = R.id.functioning_conditions_mapping_list;
            LinearLayout functioningConditionsMappingList = ViewBindings.findChildViewById(rootView, id);
            if (functioningConditionsMappingList == null) {
                break missingId;
            }

            id = R.id.functioning_conditions_mappings_header;
            TextView functioningConditionsMappingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (functioningConditionsMappingsHeader == null) {
                break missingId;
            }

            id = R.id.health_conditions;
            LinearLayout healthConditions = ViewBindings.findChildViewById(rootView, id);
            if (healthConditions == null) {
                break missingId;
            }

            id = R.id.health_conditions_mapping_list;
            LinearLayout healthConditionsMappingList = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionsMappingList == null) {
                break missingId;
            }

            id = R.id.health_conditions_mappings_header;
            TextView healthConditionsMappingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (healthConditionsMappingsHeader == null) {
                break missingId;
            }

            // The legacy kinds are looked up as a list and then a header, with no container view,
            // unlike functioning, health, preventive and training.
            id = R.id.legacy_functional_conditions_mapping_list;
            LinearLayout legacyFunctionalConditionsMappingList = ViewBindings.findChildViewById(rootView, id);
            if (legacyFunctionalConditionsMappingList == null) {
                break missingId;
            }

            id = R.id.legacy_functional_conditions_mappings_header;
            TextView legacyFunctionalConditionsMappingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (legacyFunctionalConditionsMappingsHeader == null) {
                break missingId;
            }

            id = R.id.legacy_health_conditions_mapping_list;
            LinearLayout legacyHealthConditionsMappingList = ViewBindings.findChildViewById(rootView, id);
            if (legacyHealthConditionsMappingList == null) {
                break missingId;
            }

            id = R.id.legacy_health_conditions_mappings_header;
            TextView legacyHealthConditionsMappingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (legacyHealthConditionsMappingsHeader == null) {
                break missingId;
            }

            // Seven text views are checked in a row here. For example, if
            // no_legacy_health_condition_mappings is absent from the layout, id stays at that
            // value, the preventive and later lookups are skipped, and the exception names that
            // resource.
            id = R.id.no_functioning_condition_mappings;
            TextView noFunctioningConditionMappings = ViewBindings.findChildViewById(rootView, id);
            if (noFunctioningConditionMappings == null) {
                break missingId;
            }

            id = R.id.no_health_condition_mappings;
            TextView noHealthConditionMappings = ViewBindings.findChildViewById(rootView, id);
            if (noHealthConditionMappings == null) {
                break missingId;
            }

            id = R.id.no_legacy_functional_condition_mappings;
            TextView noLegacyFunctionalConditionMappings = ViewBindings.findChildViewById(rootView, id);
            if (noLegacyFunctionalConditionMappings == null) {
                break missingId;
            }

            id = R.id.no_legacy_health_condition_mappings;
            TextView noLegacyHealthConditionMappings = ViewBindings.findChildViewById(rootView, id);
            if (noLegacyHealthConditionMappings == null) {
                break missingId;
            }

            id = R.id.no_preventive_condition_mappings;
            TextView noPreventiveConditionMappings = ViewBindings.findChildViewById(rootView, id);
            if (noPreventiveConditionMappings == null) {
                break missingId;
            }

            id = R.id.no_related_conditions_text;
            TextView noRelatedConditionsText = ViewBindings.findChildViewById(rootView, id);
            if (noRelatedConditionsText == null) {
                break missingId;
            }

            id = R.id.no_training_condition_mappings;
            TextView noTrainingConditionMappings = ViewBindings.findChildViewById(rootView, id);
            if (noTrainingConditionMappings == null) {
                break missingId;
            }

            id = R.id.preventive_coditions_mappings_header;
            TextView preventiveCoditionsMappingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (preventiveCoditionsMappingsHeader == null) {
                break missingId;
            }

            id = R.id.preventive_conditions;
            LinearLayout preventiveConditions = ViewBindings.findChildViewById(rootView, id);
            if (preventiveConditions == null) {
                break missingId;
            }

            id = R.id.preventive_conditions_mapping_list;
            LinearLayout preventiveConditionsMappingList = ViewBindings.findChildViewById(rootView, id);
            if (preventiveConditionsMappingList == null) {
                break missingId;
            }

            // The related-conditions container and the checkbox sit outside the per-kind groups
            // but are required like the rest, so a layout without them cannot be bound.
            id = R.id.related_conditions_container;
            LinearLayout relatedConditionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (relatedConditionsContainer == null) {
                break missingId;
            }

            id = R.id.show_not_relevant_conditions_checkbox;
            CuraCheckbox showNotRelevantConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (showNotRelevantConditionsCheckbox == null) {
                break missingId;
            }

            id = R.id.training_coditions_mappings_header;
            TextView trainingCoditionsMappingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (trainingCoditionsMappingsHeader == null) {
                break missingId;
            }

            id = R.id.training_conditions;
            LinearLayout trainingConditions = ViewBindings.findChildViewById(rootView, id);
            if (trainingConditions == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twenty-five child views were found.
            id = R.id.training_conditions_mapping_list;
            LinearLayout trainingConditionsMappingList = ViewBindings.findChildViewById(rootView, id);
            if (trainingConditionsMappingList == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; rootView is cast again for the
            // private root field and is the same object as activityConditionsMappingLayout.
            return new FragmentEditActivityConditionsMappingBinding((NestedScrollView) rootView,
                    activityConditionsMappingLayout, functioningConditions,
                    functioningConditionsMappingList, functioningConditionsMappingsHeader,
                    healthConditions, healthConditionsMappingList, healthConditionsMappingsHeader,
                    legacyFunctionalConditionsMappingList, legacyFunctionalConditionsMappingsHeader,
                    legacyHealthConditionsMappingList, legacyHealthConditionsMappingsHeader,
                    noFunctioningConditionMappings, noHealthConditionMappings,
                    noLegacyFunctionalConditionMappings, noLegacyHealthConditionMappings,
                    noPreventiveConditionMappings, noRelatedConditionsText,
                    noTrainingConditionMappings, preventiveCoditionsMappingsHeader,
                    preventiveConditions, preventiveConditionsMappingList,
                    relatedConditionsContainer, showNotRelevantConditionsCheckbox,
                    trainingCoditionsMappingsHeader, trainingConditions, trainingConditionsMappingList);
        }
        // Reached only through a break, so id belongs to a lookup that returned null; its full
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
