/*
 * Builds the compact list row for each condition-like view model handed to a
 * LinearLayoutListAdapter. createView chooses one of four layouts by the model's runtime type:
 * health area documentation, functional area documentation, potential problems, or the generic
 * condition row as the fallback. Each builder inflates its layout without attaching it and binds
 * its text, click handlers and, in three of the four cases, the popup menu through the adapter
 * helpers. Every builder then wraps the row in a highlight container and returns that wrapper
 * instead of the inflated view.
 */
package com.privivio.cura.client.component.clinicalimpression.condition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation.ImpactEvaluationAdapter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation.SelfEvaluationAdapter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctionalAreaDocItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionListItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaDocItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionListItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsSharedItemViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * T only has to extend ConditionCompactViewModel, so one class serves several list types; the
 * generic type does not pick the layout, because that choice is made with instanceof at runtime.
 */
public class CreateConditionItemCompactViewAction<T extends ConditionCompactViewModel> implements LinearLayoutListAdapter.CreateListItemViewAction<T> {

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, T viewModel) {
        // The checks run in order and the first match wins, which matters only for a model
        // implementing more than one of these types. Models matching none of the three get the
        // generic condition row.
        if (viewModel instanceof HealthAreaDocItemViewModel) {
            return createAreaDocCompactView(parent, inflater, (HealthAreaDocItemViewModel) viewModel);
        } else if (viewModel instanceof FunctionalAreaDocItemViewModel) {
            return createFunctionalAreaDocCompactView(parent, inflater, (FunctionalAreaDocItemViewModel) viewModel);
        } else if (viewModel instanceof PotentialProblemsSharedItemViewModel) {
            return createPotentialProblemsCompactView(parent, inflater, (PotentialProblemsSharedItemViewModel) viewModel);
        }
        return createConditionCompactView(parent, inflater, viewModel);
    }


    private View createConditionCompactView(ViewGroup parent, LayoutInflater inflater, ConditionCompactViewModel viewModel) {
        // attachToRoot is false, so parent only supplies the layout params; attaching is left to
        // whoever receives the returned view.
        View itemView = inflater.inflate(R.layout.item_condition_compact_overview, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.condition_title, viewModel.getConditionTitleLabelModel());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemView, viewModel.getUnfinishedDocumentationViewModel());
        // The view-history button model is bound to the condition_line view rather than to a
        // separate button.
        ViewClickAdapter.installViewModel(itemView, R.id.condition_line, viewModel.getViewConditionHistoryButtonModel());
        // Only the health and functioning list-item types bind the activities-mapping icon. For
        // any other model the icon keeps its layout defaults, with no glyph, click handler or
        // visibility model installed.
        if (viewModel instanceof HealthConditionListItemViewModel) {
            IconicsImageViewAdapter.installIcon(itemView, R.id.condition_activities_mapping_icon, CuraFont.Icon.Cura_font_Activity_ok);
            ViewClickAdapter.installViewModel(itemView, R.id.condition_activities_mapping_icon, ((HealthConditionListItemViewModel) viewModel).getEditActivitiesMappingButtonViewModel());
            // The glyph and click handler are always installed in this branch, but this visibility
            // model decides whether the icon is actually shown.
            VisibilityAdapter.installViewModel(itemView, R.id.condition_activities_mapping_icon, ((HealthConditionListItemViewModel) viewModel).getEditActivitiesMappingIconActionVisibleVM());
        } else if (viewModel instanceof FunctioningConditionListItemViewModel) {
            IconicsImageViewAdapter.installIcon(itemView, R.id.condition_activities_mapping_icon, CuraFont.Icon.Cura_font_Activity_ok);
            ViewClickAdapter.installViewModel(itemView, R.id.condition_activities_mapping_icon, ((FunctioningConditionListItemViewModel) viewModel).getEditActivitiesMappingButtonViewModel());
            VisibilityAdapter.installViewModel(itemView, R.id.condition_activities_mapping_icon, ((FunctioningConditionListItemViewModel) viewModel).getEditActivitiesMappingIconActionVisibleVM());
        }

        PopupMenuAdapter.installViewModelWithAutoHiding(itemView, R.id.condition_menu_button, viewModel.getPopupActions());
        // The caller receives the highlight wrapper, not itemView, and the wrapper's highlight
        // state follows the model's ItemHighlightViewModel.
        return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, viewModel.getHighlightViewModel());
    }

    /**
     * Health area rows show the citizen wish text instead of the condition title. They open the
     * area through a plain click listener on area_doc_full_item rather than a button model.
     */
    private View createAreaDocCompactView(ViewGroup parent, LayoutInflater inflater, HealthAreaDocItemViewModel viewModel) {
        View itemView = inflater.inflate(R.layout.area_doc_compact_in_accordion, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.health_area_citizen_wish_goal, viewModel.getWishStringModel());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemView, viewModel.getUnfinishedDocumentationViewModel());

        ViewClickAdapter.installClickListener(itemView, R.id.area_doc_full_item, viewModel.getShowAreaAction());
        PopupMenuAdapter.installViewModelWithAutoHiding(itemView, R.id.area_doc_menu_button, viewModel.getPopupActions());
        return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, viewModel.getHighlightViewModel());
    }

    /**
     * Functional area rows keep the condition title but also show read-only self and impact
     * evaluations. The evaluation adapters receive the whole item view rather than a specific view
     * id.
     */
    private View createFunctionalAreaDocCompactView(ViewGroup parent, LayoutInflater inflater, FunctionalAreaDocItemViewModel viewModel) {
        View itemView = inflater.inflate(R.layout.item_functional_area_doc_compact_view, parent, false);
        TextViewAdapter.installViewModel(itemView, R.id.title, viewModel.getConditionTitleLabelModel());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemView, viewModel.getUnfinishedDocumentationViewModel());

        SelfEvaluationAdapter.installReadOnlySelfEvaluationViewModel(itemView, viewModel.getSelfEvaluationViewModel());
        ImpactEvaluationAdapter.installReadOnlyImpactViewModel(itemView, viewModel.getImpactEvaluationViewModel());

        TextViewAdapter.installViewModel(itemView, R.id.area_doc_item_citizen_wish, viewModel.getCitizenWishGoalStringModel());
        ViewClickAdapter.installClickListener(itemView, R.id.functional_area_doc_full_item, viewModel.getShowAreaAction());
        // This layout uses the same condition_menu_button id as the generic row, whereas the
        // health area layout uses area_doc_menu_button.
        PopupMenuAdapter.installViewModelWithAutoHiding(itemView, R.id.condition_menu_button, viewModel.getPopupActions());
        return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, viewModel.getHighlightViewModel());
    }

    /**
     * Potential-problems rows bind only a click action and the highlight. The title,
     * unfinished-documentation marker and popup menu from ConditionCompactViewModel are not used.
     */
    private View createPotentialProblemsCompactView(ViewGroup parent, LayoutInflater inflater, PotentialProblemsSharedItemViewModel viewModel) {
        View itemView = inflater.inflate(R.layout.item_potential_problem_collapsed_view, parent, false);
        ViewClickAdapter.installClickListener(itemView, R.id.potential_problems_list_item, viewModel.showPotentialProblemsSimpleAction());
        return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, viewModel.getHighlightViewModel());
    }
}
