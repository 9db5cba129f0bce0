/*
 * Builds the card item for one health problem area. The item shows the area title and, only when
 * present, a potential-problems icon and an unfinished-documentation icon for a documented area.
 * Tapping the area icon opens the area documentation. A nested list shows only the documented
 * conditions. The visibility model passed in by the caller goes to every condition row, where it
 * shows or hides the severity block and makes both expandable severity texts lay out again when it
 * changes.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionListItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class HealthConditionCardView  {

    public static View createView(ViewGroup parent, LayoutInflater inflater, final HealthConditionProblemAreaViewModel viewModel, final VisibilityAndEnablementViewModel expandedVisibilityAndEnablementViewModel) {
        View convertView = inflater.inflate(R.layout.item_clinical_impression_card_item_view, parent, false);

        TextViewAdapter.installViewModel(convertView, R.id.clinical_impression_header_title, viewModel.getAreaCardNameStringModel());

        // The potential-problems icon is bound only when the area has potential problems;
        // otherwise the view keeps whatever the layout defines.
        if (viewModel.hasPotentialProblems()) {
            IconicsImageViewAdapter.installColoredIcon(convertView, R.id.potential_problems_icon, CommunityMaterial.Icon3.cmd_sync_alert, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, viewModel.getPotentialProblemsViewModel());
        }

        if (viewModel.isAreaDocumented()) {
            // The unfinished marker uses an icon-only model built from the area's underlying
            // resource, and it is installed only for documented areas.
            UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(convertView, UnfinishedDocumentationViewModel.createIconOnlyModel(UnfinishedDocumentationDTO.fromUnfinishedResource(viewModel.getHealthProblemAreaModel().getResource())));
        }

        View specificAreaIcon = convertView.findViewById(R.id.clinical_impression_area);
        // Assumes the layout contains this id; if findViewById returns null, the listener call
        // throws NullPointerException.
        specificAreaIcon.setOnClickListener(v -> viewModel.showAreaDocFromCard());

        // The ActiveConditionFilter instance decides which condition models get a row; all the
        // rows built share the caller's visibility model.
        LinearLayoutListAdapter.installAdapterWithFilter(convertView, R.id.condition_list, viewModel.getHealthConditionModels(), new CreateHealthConditionCardItemViewAction(expandedVisibilityAndEnablementViewModel), new ActiveConditionFilter());

        return convertView;
    }

    @SuppressWarnings("CPD-START")
    private static class CreateHealthConditionCardItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<HealthConditionListItemViewModel> {

        /**
         * Supplied by the card item and shared by all rows of this area, so a single state change
         * toggles the severity block in every row.
         */
        private final VisibilityAndEnablementViewModel expandedVisibilityAndEnablementViewModel;

        public CreateHealthConditionCardItemViewAction(VisibilityAndEnablementViewModel expandedVisibilityAndEnablementViewModel) {
            this.expandedVisibilityAndEnablementViewModel = expandedVisibilityAndEnablementViewModel;
        }

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, final HealthConditionListItemViewModel itemViewModel) {
            View view = inflater.inflate(R.layout.item_health_condition_card_item_view, parent, false);
            TextViewAdapter.installViewModel(view, R.id.health_condition_title, itemViewModel.getCoditionCardNameStringViewModel());

            // Use the visibility adapter to change the visibility.
            VisibilityAdapter.installViewModel(view.findViewById(R.id.health_condition_card_condition_severity), expandedVisibilityAndEnablementViewModel);

            // One listener is shared by both severity texts and the whole row, so a tap on any of
            // them opens the condition.
            View.OnClickListener textClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemViewModel.showConditionFromCard();

                }
            };

            TextViewAdapter.installViewModel(view, R.id.health_condition_severity, itemViewModel.getSeverityExpandableTextViewModel());
            // The generic findViewById casts to ExpandableTextView, so the layout must declare
            // that type under this id or a ClassCastException follows.
            final ExpandableTextView severityExpandableTextView = view.findViewById(R.id.health_condition_severity);
            severityExpandableTextView.setOnTextClickListener(textClickListener);

            TextViewAdapter.installViewModel(view, R.id.health_expected_condition_severity, itemViewModel.getExpectedSeverityExpandableTextViewModel());
            final ExpandableTextView expectedSeverityExpandableTextView = view.findViewById(R.id.health_expected_condition_severity);
            expectedSeverityExpandableTextView.setOnTextClickListener(textClickListener);

            // An ExpandableTextView inside a container whose visibility changed must be measured
            // again, so both severity texts are asked to lay out whenever the shared model fires.
            expandedVisibilityAndEnablementViewModel.addPropertyChangeListener(event -> {
                // Request layout on change of expanded visibility.
                severityExpandableTextView.requestLayout();
                expectedSeverityExpandableTextView.requestLayout();
            });

            UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(view, UnfinishedDocumentationViewModel.createIconOnlyModel(UnfinishedDocumentationDTO.fromUnfinishedResource(itemViewModel.getHealthConditionResource())));


            // Add the textClickListener to the view as well.
            view.setOnClickListener(textClickListener);

            return view;
        }
    }

    /**
     * Keeps only items whose isDocumented returns true, so undocumented conditions never get a row
     * on the card.
     */
    @SuppressWarnings("CPD-END")
    private static class ActiveConditionFilter extends ListFilterViewModel<HealthConditionListItemViewModel> {
        @Override
        protected boolean filter(HealthConditionListItemViewModel item) {
            return item.isDocumented();
        }
    }
}
