/*
 * Builds the everyday-plan edit screen by inflating one layout and filling two list containers.
 * One list holds general-assessment items, which show as read-only collapsible text. The other
 * holds plan bands, which have an editable description. Both row kinds reuse the
 * item_edit_everyday_plan layout and bind their own view models into it. Every row, and the whole
 * screen, is disabled through the parent's read-only view model.
 */
package com.privivio.cura.client.component.everydayplan;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.ReadOnlyAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CollapseExpandTextWidgetAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

/**
 * Contains the view itself. This class will connect the view model to the widgets
 * including the different adapters
 *
 */
public class EditEverydayPlanView {

    /**
     * The hint strings are resolved from Resources once here and shared by every row the two row
     * factories create.
     */
    public static View createView(final EditCitizensEverydayPlansViewModel viewModel, LayoutInflater inflater, ViewGroup container, Resources resources) {
        View result = inflater.inflate(R.layout.fragment_edit_everyday_plan, container, false);

        /*
         * General assessment item
         */
        LinearLayoutListAdapter.installAdapter(result, R.id.edit_everyday_plan_general_information,
                viewModel.getGeneralAssessmentItemViewModels(), getGeneralAssessmentItemsViewAction(viewModel,resources.getString(R.string.general_information_edit_hint)));

        /*
         * Everyday plan list
         */
        LinearLayoutListAdapter.installAdapter(result, R.id.edit_everyday_plan_citizens_everyday_plans,
                viewModel.getCitizensEverydayPlans(), getEverydayPlanViewAction(viewModel,resources.getString(R.string.everyday_plan_description_hint)));

        /*
         * Disable in read-only mode
         */
        ReadOnlyAdapter.installDisablingWhenReadOnly(result, R.id.edit_everyday_plan_view, viewModel.getReadOnlyViewModel());
        return result;
    }

    /**
     * Returns a row factory for plan bands. It captures the parent view model only to reach its
     * read-only state.
     */
    private static LinearLayoutListAdapter.CreateListItemViewAction<EditEverydayPlanItemViewModel> getEverydayPlanViewAction(
            final EditCitizensEverydayPlansViewModel parentViewModel,final String hint) {
        return new LinearLayoutListAdapter.CreateListItemViewAction<EditEverydayPlanItemViewModel>() {

            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, EditEverydayPlanItemViewModel itemViewModel) {
                View result = inflater.inflate(R.layout.item_edit_everyday_plan, parent, false);

                TextViewAdapter.installViewModel(result, R.id.general_information_title, itemViewModel.getBandNameVM());
                // The description is bound two-way through EditTextAdapter. This is the text that
                // viewModelToModel later writes back as the band's note.
                EditTextAdapter.installViewModel(result, R.id.general_information_description, itemViewModel.getEverydayPlanDescriptionVM());

                // The hint is set on the label view, not on the description EditText.
                EditTextAdapter.setHintText(result, R.id.everyday_plan_description_label ,hint);

                //install timestamp
                TextViewAdapter.installViewModel(result, R.id.general_information_timestamp, itemViewModel.getTimestampViewModel());

                // Each row installs its own read-only disabling on the item root, in addition to
                // the screen-level one.
                ReadOnlyAdapter.installDisablingWhenReadOnly(result, R.id.edit_everyday_plan_item_view,
                        parentViewModel.getReadOnlyViewModel());
                return result;
            }
        };
    }

    /**
     * Returns a row factory for general-assessment items. It uses the same layout as plan bands,
     * but the description is shown as collapse/expand text instead of an editable field.
     */
    private static LinearLayoutListAdapter.CreateListItemViewAction<GeneralAssessmentItemViewModel> getGeneralAssessmentItemsViewAction(
            final EditCitizensEverydayPlansViewModel parentViewModel,final String hint) {
        return new LinearLayoutListAdapter.CreateListItemViewAction<GeneralAssessmentItemViewModel>() {

            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, GeneralAssessmentItemViewModel itemViewModel) {
                View result = inflater.inflate(R.layout.item_edit_everyday_plan, parent, false);

                TextViewAdapter.installViewModel(result, R.id.general_information_title, itemViewModel.getHeaderModel());

                EditTextAdapter.setHintText(result, R.id.everyday_plan_description_label, hint);

                //install timestamp
                TextViewAdapter.installViewModel(result, R.id.general_information_timestamp, itemViewModel.getTimestampViewModel());

                // The collapse/expand control id is passed along so the adapter can toggle the
                // description's expanded state.
                CollapseExpandTextWidgetAdapter.installViewModel(result, R.id.general_information_description,
                        itemViewModel.getCollapseExpandTextWidgetViewModel(), R.id.services_general_information_collapse_expand);

                // Disabling runs first, and then the collapse/expand control is re-enabled. With
                // the reverse order the toggle would stay disabled in read-only mode.
                ReadOnlyAdapter.installDisablingWhenReadOnly(result, R.id.edit_everyday_plan_item_view,
                        parentViewModel.getReadOnlyViewModel());

                ReadOnlyAdapter.installEnablingWhenReadOnly(result, R.id.services_general_information_collapse_expand);

                return result;
            }
        };
    }
}
