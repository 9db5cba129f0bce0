/*
 * Builds the expanded accordion row for one item of a mixed list of health areas, health
 * conditions and potential problems, choosing the layout from the runtime class of the item's view
 * model. createView sends each model to one of three builders. The area and condition builders
 * first call installCommon, which binds the timestamp, the creation date, the follow-up text with
 * its highlight colour, and the scroll notifier. The potential-problems builder does not call it.
 * Each builder inflates its layout without attaching it, binds view models to child views by id,
 * and returns the view wrapped by ItemHighlightAdapter rather than the raw inflated view.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.condition;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaAndConditionSharedItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaDocItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionListItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsSharedItemViewModel;
import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonItemReadonlyViewHelper;
import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonItemReadonlyViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ScrollToViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

/**
 * Serves as the row factory for a LinearLayoutListAdapter and keeps no fields, so one instance can
 * build every row of the list.
 */
public class CreateExpandedHealthAreaOrConditionViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<HealthAreaAndConditionSharedItemViewModel> {

    /**
     * A model of any other subtype reaches the IllegalArgumentException. A null model fails every
     * instanceof test, so its getClass call throws NullPointerException instead.
     */
    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, HealthAreaAndConditionSharedItemViewModel viewModel) {
        if (viewModel instanceof HealthAreaDocItemViewModel) {
            return createAreaView(parent, inflater, (HealthAreaDocItemViewModel) viewModel);
        } else if (viewModel instanceof HealthConditionListItemViewModel) {
            return createConditionView(parent, inflater, (HealthConditionListItemViewModel) viewModel);
        } else if (viewModel instanceof PotentialProblemsSharedItemViewModel) {
            return createPotentialProblemsView(parent, inflater, (PotentialProblemsSharedItemViewModel) viewModel);
        }
        throw new IllegalArgumentException("Unknown type " + viewModel.getClass().getName());
    }

    /**
     * The follow-up header and the follow-up value share one highlight model, so both switch
     * together between the primary text colour and the accent colour. The follow-up value also
     * gets a text model, so that one view carries both a colour binding and a text binding.
     */
    private void installCommon(View view, HealthAreaAndConditionSharedItemViewModel viewModel) {
        TextViewAdapter.installViewModel(view, R.id.health_condition_user_timestamp, viewModel.getTimestampViewModel());
        TextViewAdapter.installViewModel(view, R.id.health_condition_full_creation_date, viewModel.getCreationDateModel());
        TextColorChangeAdapter.installViewModel(view, R.id.health_condition_full_followup_header, viewModel.getFollowupHighlightViewModel(), com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaColorAccent);
        TextColorChangeAdapter.installViewModel(view, R.id.health_condition_full_followup, viewModel.getFollowupHighlightViewModel(), com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, com.privivio.cura.client.androidcore.R.color.curaColorAccent);
        TextViewAdapter.installViewModel(view, R.id.health_condition_full_followup, viewModel.getFollowupLabelWidgetViewModel());
        ScrollToViewAdapter.installScrollNotifier(view, viewModel.getScrollToViewNotifier());
    }

    private View createAreaView(ViewGroup parent, LayoutInflater inflater, HealthAreaDocItemViewModel viewModel) {
        // With attachToRoot set to false, the list adapter rather than the inflater adds the row
        // to the parent; passing the parent still lets its layout params apply.
        View itemView = inflater.inflate(R.layout.area_doc_expanded_in_accordion, parent, false);

        installCommon(itemView, viewModel);
        TextViewAdapter.installViewModel(itemView, R.id.health_area_citizen_wish_goal, viewModel.getWishStringModel());

        // install showArea listener
        ViewClickAdapter.installClickListener(itemView, R.id.area_doc_full_item, viewModel.getShowAreaAction());
        PopupMenuAdapter.installViewModelWithAutoVisibility(itemView, R.id.area_doc_menu_button, viewModel.getPopupActions());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemView, viewModel.getUnfinishedDocumentationViewModel());
        // The highlight wrapper is returned, so the view that ends up in the list may not be
        // itemView itself.
        return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, viewModel.getHighlightViewModel());

    }


    private View createConditionView(ViewGroup parent, LayoutInflater inflater, HealthConditionListItemViewModel viewModel) {
        View itemView = inflater.inflate(R.layout.item_health_condition_expanded_view, parent, false);

        installCommon(itemView, viewModel);
        TextViewAdapter.installViewModel(itemView, R.id.title, viewModel.getConditionTitleLabelModel());
        TextViewAdapter.installViewModel(itemView, R.id.health_condition_full_severity, viewModel.getSeverityStringModel());
        TextViewAdapter.installViewModel(itemView, R.id.health_condition_full_cause, viewModel.getCauseStringModel());
        TextViewAdapter.installViewModel(itemView, R.id.health_condition_full_wish_goal, viewModel.getWishStringModel());
        TextViewAdapter.installViewModel(itemView, R.id.health_condition_full_assessement, viewModel.getProfessionalAssessmentStringModel());
        TextViewAdapter.installViewModel(itemView, R.id.health_condition_full_expected_condition, viewModel.getExpectedStringModel());
        // Diagnosis reasons render as a nested list inside this row, each built by the read-only
        // diagnosis helper. The inner createView parameters shadow the outer parent, inflater and
        // viewModel.
        LinearLayoutListAdapter.installAdapter(itemView, R.id.health_condition_full_diagnosis_reasons, viewModel.getDiagnosisReasonViewModel(), new LinearLayoutListAdapter.CreateListItemViewAction<DiagnosisReasonItemReadonlyViewModel>() {
            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, DiagnosisReasonItemReadonlyViewModel viewModel) {
                return DiagnosisReasonItemReadonlyViewHelper.createForViewModel(parent, inflater, viewModel);
            }
        });

        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemView, viewModel.getUnfinishedDocumentationViewModel());

        // The activities-mapping icon glyph is fixed here; the next two lines bind its click
        // action and its visibility to separate view models.
        IconicsImageViewAdapter.installIcon(itemView, R.id.condition_activities_mapping_icon, CuraFont.Icon.Cura_font_Activity_ok);

        ViewClickAdapter.installViewModel(itemView, R.id.condition_activities_mapping_icon, viewModel.getEditActivitiesMappingButtonViewModel());
        VisibilityAdapter.installViewModel(itemView, R.id.condition_activities_mapping_icon, viewModel.getEditActivitiesMappingIconActionVisibleVM());
        // install showCondition listener
        ViewClickAdapter.installViewModel(itemView, R.id.health_condition_full_item, viewModel.getViewConditionHistoryButtonModel());
        PopupMenuAdapter.installViewModelWithAutoVisibility(itemView, R.id.condition_menu_button, viewModel.getPopupActions());

        // The menu button gets this extra visibility binding only when the condition model, its
        // Cura condition and its target are all non-null. Otherwise its visibility comes only from
        // the auto-visibility popup binding above.
        if (viewModel.getHealthConditionModel() != null && viewModel.getHealthConditionModel().getCuraHealthCondition()!=null && viewModel.getHealthConditionModel().getTarget() != null) {
            VisibilityAdapter.installViewModel(itemView, R.id.condition_menu_button, viewModel.getEditActivitiesMappingButtonVisibilityVM());
        }

        // The cause text and its label both come from getConditionCause(); the label follows that
        // model's visibility-and-enablement state. A null cause model throws NullPointerException
        // on the next line.
        TextViewAdapter.installViewModel(itemView, R.id.health_condition_condition_cause_display, viewModel.getConditionCause());
        VisibilityAdapter.installViewModel(itemView, R.id.health_condition_condition_cause_label_display, viewModel.getConditionCause().getVisibilityAndEnablementViewModel());

        return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, viewModel.getHighlightViewModel());
    }

    /**
     * Binds only the description, the timestamp, a click action and the highlight. There is no
     * follow-up, creation date or scroll notifier here, because installCommon is not called.
     */
    private View createPotentialProblemsView(ViewGroup parent, LayoutInflater inflater, PotentialProblemsSharedItemViewModel viewModel) {
        View itemView = inflater.inflate(R.layout.item_potential_problem_expanded_view, parent, false);

        TextViewAdapter.installViewModel(itemView, R.id.potential_problems_description, viewModel.getDescription());
        TextViewAdapter.installViewModel(itemView, R.id.potential_problems_user_timestamp, viewModel.getTimestampViewModel());

        // install showPotentialProblemsSimple action
        ViewClickAdapter.installClickListener(itemView, R.id.potential_problems_list_item, viewModel.showPotentialProblemsSimpleAction());

        return ItemHighlightAdapter.wrapViewInHighlight(itemView, parent, viewModel.getHighlightViewModel());
    }
}
