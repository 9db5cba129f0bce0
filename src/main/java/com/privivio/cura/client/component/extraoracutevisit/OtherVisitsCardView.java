/*
 * Displays a citizen's extra or acute visits as a card list. It builds one item view per
 * ExtraOrAcuteVisitItemViewModel and binds each widget in that view to the item's view models. The
 * card's extra-information area uses the other_card_additional_info layout. It is bound to the
 * card view model's visibility, triage indication and risk-behaviour indicator.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksColoredIconSelector;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.riskbehaviour.RiskBehaviourAssessmentIndicatorAdaptor;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class OtherVisitsCardView extends AbstractCitizenContextCardListView<OtherVisitsCardViewModel, ExtraOrAcuteVisitItemViewModel> {
    /**
     * Passes only the context to the superclass, with no view model and no title.
     */
    public OtherVisitsCardView(Context context) {
        super(context);
    }

    /**
     * The card's title is taken from the extra_or_acute_visits_citizen_card_title string resource.
     */
    public OtherVisitsCardView(Context context, OtherVisitsCardViewModel viewModel) {
        super(context, viewModel, R.string.extra_or_acute_visits_citizen_card_title);
    }

    @Override
    protected int getAdditionInfoView() {
        return R.layout.other_card_additional_info;
    }

    @Override
    protected void setupAdditionInfoViewModels() {
        // Uses the card's own viewModel field. The view stub's visibility is bound by id on this
        // view.
        VisibilityAdapter.installViewModel(this, R.id.card_additional_info_view_stub, viewModel.getAdditionalInfoVisibility());
        TriagePlanCitizenIndicationView.installViewModels(this, R.id.triage_indication_container, viewModel.getTriageIndication());

        // Unlike the two bindings above, this one first looks up the container view by id and also
        // passes the context.
        RiskBehaviourAssessmentIndicatorAdaptor.installViewModel(findViewById(R.id.risk_behaviour_indicator_container), getContext(), viewModel.getRiskBehaviourAssessmentIndicatorViewModel());
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, ExtraOrAcuteVisitItemViewModel viewModel) {
        // Because attachToRoot is false, parent supplies layout parameters but the inflated view
        // is not added to it. That lets the view be wrapped and returned below.
        View view = layoutInflater.inflate(R.layout.item_extra_or_acute_visit, parent, false);
        TextViewAdapter.installViewModel(view, R.id.extra_or_acute_item_type, viewModel.getVisitTypeLabelWidgetViewModel());
        // Targets the same text view as the type label. Its colour switches between the secondary
        // text colour and the error colour according to the acute-order boolean.
        TextColorChangeAdapter.installViewModel(view, R.id.extra_or_acute_item_type, viewModel.getIsAcuteOrderBooleanViewModel(), com.privivio.cura.client.androidcore.R.color.curaTextColorSecondary, com.privivio.cura.client.androidcore.R.color.curaErrorColor);
        TextViewAdapter.installViewModel(view, R.id.extra_or_acute_item_start_end, viewModel.getPeriodLabelWidgetViewModel());
        TextViewAdapter.installViewModel(view, R.id.extra_or_acute_title, viewModel.getTitleLabelWidgetViewModel());
        TextViewAdapter.installViewModel(view, R.id.extra_or_acute_item_practitioner, viewModel.getPractitionerLabelWidgetViewModel());
        IconicsImageViewAdapter.installViewModel(view, R.id.extra_or_acute_item_status_icon, viewModel.getDeliveryState(), new CareHomeTasksColoredIconSelector());

        // There are two click targets. The status icon runs the mark or unmark action, and the
        // view as a whole runs the item-pressed action.
        ViewClickAdapter.installClickListener(view, R.id.extra_or_acute_item_status_icon, viewModel.getMarkUnmarkAction());
        ViewClickAdapter.installClickListener(view, viewModel.getItemPressedAction());
        PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.action_menu, viewModel.getActions());

        // Returns the highlight wrapper rather than the inflated view. In this method the
        // viewModel parameter hides the card's field, so viewModel always means the item here.
        return ItemHighlightAdapter.wrapViewInHighlight(view, parent, viewModel.getItemHighlightViewModel());
    }
}
