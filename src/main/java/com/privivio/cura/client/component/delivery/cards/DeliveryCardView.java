/*
 * Android card that lists deliveries for a citizen. It relies on
 * AbstractCitizenContextCardListView for the card and list behaviour and supplies the card title,
 * the extra-info layout and that layout's bindings. For each DeliveryCardItemViewModel,
 * createItemView inflates a row layout and binds every widget to the matching item model through
 * adapters. It then returns the row wrapped in a highlight container. The data decisions, such as
 * what is visible, bold or highlighted, are already made in the item view model, and this class
 * only wires views to them.
 */
package com.privivio.cura.client.component.delivery.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.drivinglist.cards.user.DeliveryStateColoredIconSelector;
import com.privivio.cura.client.component.riskbehaviour.RiskBehaviourAssessmentIndicatorAdaptor;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationView;
import com.privivio.cura.client.core.uihelpers.BoldnessAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.SpannableTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class DeliveryCardView extends AbstractCitizenContextCardListView<DeliveryCardViewModel, DeliveryCardItemViewModel> {

    /**
     * This constructor passes no model, so no title or item list is supplied through it.
     */
    public DeliveryCardView(final Context context) {
        super(context);
    }

    public DeliveryCardView(final Context context, final DeliveryCardViewModel model) {
        super(context, model, R.string.delivery_card_title);
    }

    /**
     * Layout resource used for the card's additional information area, whose widgets are bound in
     * setupAdditionInfoViewModels.
     */
    @Override
    protected int getAdditionInfoView() {
        return R.layout.delivery_card_additional_info;
    }

    /**
     * Binds the extra-info area: the stub's visibility, the triage indication container and the
     * risk behaviour indicator, which is looked up on this view by id before binding.
     */
    @Override
    protected void setupAdditionInfoViewModels() {
        VisibilityAdapter.installViewModel(this, R.id.card_additional_info_view_stub, viewModel.getAdditionalInfoVisibility());
        TriagePlanCitizenIndicationView.installViewModels(this, R.id.triage_indication_container, viewModel.getTriageIndication());
        RiskBehaviourAssessmentIndicatorAdaptor.installViewModel(this.findViewById(R.id.risk_behaviour_indicator_container), this.getContext(), viewModel.getRiskBehaviourAssessmentIndicatorViewModel());
    }

    @Override
    protected View createItemView(ViewGroup listViewReference, LayoutInflater inflater, DeliveryCardItemViewModel item) {
        // The row is inflated against the list for layout parameters but not attached; attaching
        // is left to whoever receives the returned view.
        final View itemView = inflater.inflate(R.layout.delivery_card_item, listViewReference, false);

        IconicsImageViewAdapter.installViewModel(itemView, R.id.delivery_list_status_icon, item.getDeliveryStateViewModel(), new DeliveryStateColoredIconSelector());

        TextViewAdapter.installViewModel(itemView, R.id.delivery_list_start, item.getStart());
        BoldnessAdapter.installViewModel(itemView, R.id.delivery_list_start, item.getStartBold(), false);
        TextViewAdapter.installViewModel(itemView, R.id.delivery_list_end, item.getEnd());

        // The activities text and the highlight substring are read once here, when the row is
        // bound, and the matched part is coloured with curaImportantRed.
        SpannableTextViewAdapter.HighlightedSubStringTextCreator activitiesTextCreator = new SpannableTextViewAdapter.HighlightedSubStringTextCreator(item.getActivities().getValue(), item.getTypeStringHighlight(), com.privivio.cura.client.androidcore.R.color.curaImportantRed);
        SpannableTextViewAdapter.installViewModel(itemView, R.id.delivery_list_activities, activitiesTextCreator, item.getActivities());
        TextViewAdapter.installViewModel(itemView, R.id.delivery_list_delegation, item.getDelegationViewModel());
        // Activities visibility gets its own binding, driven by the label model's visibility.
        VisibilityAdapter.installViewModel(itemView, R.id.delivery_list_activities, item.getActivities().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.delivery_list_description, item.getDescriptionViewModel());
        // The dash between start and end follows the end time's visibility, so it is hidden
        // whenever the end is.
        VisibilityAndEnablementAdapter.installViewModel(itemView, R.id.delivery_list_start_dash, item.getEnd().getVisibilityAndEnablementViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.delivery_list_location, item.getLocationViewModel());
        TextViewAdapter.installViewModel(itemView, R.id.delivery_list_practitionername, item.getPractitionerName());
        // The same emphasis flag later also drives the row background, so the current
        // practitioner's rows are both bold and tinted.
        BoldnessAdapter.installViewModel(itemView, R.id.delivery_list_practitionername, item.getEmphasizeItem(), true);
        TextViewAdapter.installViewModel(itemView, R.id.delivery_list_other_practitioners, item.getOtherPractitionersViewModel());

        // The background switches between the two colour resources according to the emphasis flag.
        BackgroundColorChangeAdapter.installViewModel(itemView,item.getEmphasizeItem(),com.privivio.cura.client.androidcore.R.color.curaCardItemBackground,com.privivio.cura.client.androidcore.R.color.curaSectionLightBackground);
        // A click anywhere on the row goes to the item's touch handler, which calls the item's
        // onClick navigation.
        ViewClickAdapter.installViewModel(itemView,item.getOnTouchHandler());
        VisibilityAdapter.installViewModel(itemView,R.id.delivery_list_video_meeting,item.getVideoMeetingVisibilityViewModel());
        VisibilityAdapter.installViewModel(itemView,R.id.delivery_list_phone_meeting,item.getPhoneMeetingVisibilityViewModel());
        VisibilityAdapter.installViewModel(itemView,R.id.delivery_no_consent_given,item.getNoConsentGivenWarningEnablementViewModel());
        // Binds the overflow menu to the item's observable action list, with the menu's visibility
        // managed automatically by the adapter.
        PopupMenuAdapter.installViewModelWithAutoVisibility(itemView,R.id.action_menu,item.getActions());

        // The highlight wrapper, not the inflated row itself, is what the list receives.
        return ItemHighlightAdapter.wrapViewInHighlight(itemView, listViewReference, item.getItemHighlightViewModel());
    }
}
