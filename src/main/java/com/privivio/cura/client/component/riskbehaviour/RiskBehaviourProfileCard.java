/*
 * A citizen-context card that lists risk behaviour assessments under the risk_behaviour_profile
 * title, building on AbstractCitizenContextCardListView. For each item it inflates an assessment
 * row and binds the item's indicator view model through RiskBehaviourAssessmentIndicatorAdaptor.
 * Header clicks are sent to the card's view model.
 */
package com.privivio.cura.client.component.riskbehaviour;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.riskbehaviour.card.RiskBehaviourAssessmentCardItemViewModel;
import com.privivio.cura.client.component.riskbehaviour.card.RiskBehaviourProfileCardViewModel;

public class RiskBehaviourProfileCard extends AbstractCitizenContextCardListView<RiskBehaviourProfileCardViewModel, RiskBehaviourAssessmentCardItemViewModel> {

    /**
     * This constructor passes only the context to the superclass, with no view model or title.
     */
    public RiskBehaviourProfileCard(Context context) {
        super(context);
    }

    public RiskBehaviourProfileCard(Context context, RiskBehaviourProfileCardViewModel viewModel) {
        super(context, viewModel, R.string.risk_behaviour_profile);
    }

    @Override
    protected View createItemView(ViewGroup container, LayoutInflater inflater, RiskBehaviourAssessmentCardItemViewModel item) {
        // Inflated with attachToRoot false, so the row is not added to container here.
        View view = inflater.inflate(R.layout.card_item_risk_behaviour_assessment, container, false);
        RiskBehaviourAssessmentIndicatorAdaptor.installViewModel(
                view.findViewById(R.id.risk_behaviour_indicator_container),
                this.getContext(),
                item.getIndicatorViewModel()
        );
        return view;
    }

    /**
     * Built once per card and returned on every call, so the superclass always gets the same
     * listener; viewModel is read when a click happens, not when the listener is created.
     */
    private final View.OnClickListener headerClickListener = view -> viewModel.headerClicked();

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return headerClickListener;
    }
}
