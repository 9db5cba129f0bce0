/*
 * Builds the citizen card that lists general-assessment areas. createItemView inflates one block
 * per area item view model, binds its header text and tap action, and fills a nested list with one
 * row per assessment item through the action from createGeneralInformationCardItemViewAction. Each
 * row's body depends on the runtime type of the item's last version: a fixed label for home
 * suitability, a plain label for health information and accessories, and an expandable text for
 * other simple items. Tapping the card header is forwarded to the card view model.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation.context.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationItemViewModel;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItem;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentItemType;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.domain.generalassessment.HomeSuitabilityItem;
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class CitizenGeneralInformationViewCard extends AbstractCitizenContextCardListView<GeneralInformationCardViewModel, GeneralInformationCardItemViewModel> {
    public CitizenGeneralInformationViewCard(Context context) {
        super(context);
    }

    public CitizenGeneralInformationViewCard(Context context, GeneralInformationCardViewModel viewModel) {
        // Also passes the general information string resource to the base card.
        super(context, viewModel, R.string.general_information);
    }

    @Override
    protected View createItemView(
            final ViewGroup parent,
            final LayoutInflater inflater,
            final GeneralInformationCardItemViewModel itemViewModel) {

        // Inflates against this card rather than the given parent, with attachToRoot false, so the
        // view is returned unattached and the caller adds it; the parent and inflater parameters
        // are not used here.
        final View itemView = LayoutInflater
                .from(getContext())
                .inflate(R.layout.card_general_information, this, false);

        // The header text and the click listener both sit on general_information_area, so tapping
        // the header runs the area's touch action, which opens the general information list for
        // that area.
        TextViewAdapter.installViewModel(
                itemView, R.id.general_information_area, itemViewModel.getHeaderViewModel());

        ViewClickAdapter.installClickListener(
                itemView, R.id.general_information_area, itemViewModel.getOnTouchAction());

        // Renders one row per GeneralInformationItemViewModel in the area's observable list, using
        // the row factory below.
        LinearLayoutListAdapter.installAdapter(
                itemView,
                R.id.general_information_area_items,
                itemViewModel.getGeneralInformationItemViewModels(),
                createGeneralInformationCardItemViewAction());

        return itemView;
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        // Header taps go to the card view model, not to any single area.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.onTouchHeader();
            }
        };
    }

    private LinearLayoutListAdapter.CreateListItemViewAction<GeneralInformationItemViewModel> createGeneralInformationCardItemViewAction() {
        return new LinearLayoutListAdapter.CreateListItemViewAction<GeneralInformationItemViewModel>() {
            @Override
            public View createView(
                    ViewGroup parent, LayoutInflater inflater, final GeneralInformationItemViewModel itemViewModel) {

                final View itemView = inflater.inflate(
                        R.layout.item_general_information_card_area_item_view, parent, false);

                TextViewAdapter.installViewModel(itemView,
                        R.id.general_information_area_item_header,
                        itemViewModel.getHeaderStringViewModel());
                // Registered with no view id, so the listener is on the whole row view.
                ViewClickAdapter.installClickListener(
                        itemView,
                        itemViewModel.getItemTappedFromCardAction());

                // The runtime type of the last version decides which value view gets bound. If it
                // is null or matches neither branch, no value view is bound and the row shows only
                // its header.
                GeneralAssessmentItem lastVersion = itemViewModel.getLastVersionItemDTO();

                // Home suitability items show a fixed "assessment exists" text instead of any
                // value from the item.
                if (lastVersion instanceof HomeSuitabilityItem) {
                    String value = getContext().getResources().getString(R.string.general_assessment_exists);
                    TextViewAdapter.installViewModel(itemView,
                            R.id.general_information_area_item,
                            new LabelWidgetViewModel (value));
                } else if (lastVersion instanceof GeneralAssessmentSimpleItemDTO) {

                    GeneralAssessmentSimpleItemDTO simpleItem = (GeneralAssessmentSimpleItemDTO) lastVersion;
                    // Health information and accessories values go into the plain label; every
                    // other simple item type uses the expandable view.
                    if (simpleItem.type == GeneralAssessmentItemType.HEALTH_INFORMATION || simpleItem.type == GeneralAssessmentItemType.ACCESSORIES) {
                        TextViewAdapter.installViewModel(itemView,
                                R.id.general_information_area_item,
                                new LabelWidgetViewModel (simpleItem.value));
                    } else {
                        TextViewAdapter.installViewModel(itemView,
                                R.id.general_information_area_item_expandable,
                                new ExpandableTextViewModel (
                                        simpleItem.value,
                                        VisibilityAndEnablementViewModel.createVisibleAndEnabled()));

                        // The expandable text gets its own text click listener so that tapping the
                        // text runs the same action as tapping the rest of the row.
                        ExpandableTextView expandableTextView = itemView.findViewById(R.id.general_information_area_item_expandable);
                        expandableTextView.setOnTextClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                itemViewModel.getItemTappedFromCardAction().execute();
                            }
                        });
                    }
                }

                return itemView;
            }
        };
    }
}
