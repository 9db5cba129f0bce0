/*
 * Shows a citizen's triage plans as a card list, with one status button per plan. createItemView
 * inflates each row and binds the button's background to the item's color and its behaviour to the
 * item's button view model. It then sets the button text with the color word in bold, and sets it
 * again each time the item's triage text changes. Header clicks go to the card view model's
 * headerClicked.
 */
package com.privivio.cura.client.component.triage.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.triage.TextUtilHelper;
import com.privivio.cura.client.component.triage.TriagePlanUIUtil;
import com.privivio.cura.client.component.triage.card.CitizenTriagePlanCardItemViewModel;
import com.privivio.cura.client.component.triage.card.CitizenTriagePlanCardViewModel;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;

public class CitizenTriagePlanOverviewCard extends AbstractCitizenContextCardListView<CitizenTriagePlanCardViewModel, CitizenTriagePlanCardItemViewModel> {

    /**
     * Built once and returned on every getHeaderClickListener call; it reads viewModel only when a
     * click happens, so it uses whatever view model the superclass holds at that moment.
     */
    private final View.OnClickListener headerClickListener = v -> viewModel.headerClicked();

    /**
     * Passes only the context to the superclass; no view model or title is given on this path.
     */
    public CitizenTriagePlanOverviewCard(Context context) {
        super(context);
    }

    public CitizenTriagePlanOverviewCard(Context context, CitizenTriagePlanCardViewModel citizenTriagePlanCardViewModel) {
        super(context, citizenTriagePlanCardViewModel, R.string.triage_plan_card_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, CitizenTriagePlanCardItemViewModel citizenTriagePlanCardItemViewModel) {
        // attachToRoot is false because the list adds the row itself; parent is passed only so the
        // row gets matching layout params.
        View triagePlanItem = layoutInflater.inflate(R.layout.triage_plan_citizen_card_item, parent, false);

        // Background and button bindings target the same status button; the item's color value is
        // turned into a round background by TriagePlanUIUtil::getBackgroundRound.
        BackgroundAdapter.installViewModel(triagePlanItem, R.id.triage_plan_status_button, citizenTriagePlanCardItemViewModel.getColor(), TriagePlanUIUtil::getBackgroundRound);
        ButtonAdapter.installViewModel(triagePlanItem, R.id.triage_plan_status_button, citizenTriagePlanCardItemViewModel.getButtonViewModel());

        Button button = triagePlanItem.findViewById(R.id.triage_plan_status_button);

        // Text is set only when both the triage text and the color word are non-null; otherwise
        // the button keeps its current text.
        Runnable updateText = () -> {
            String value = citizenTriagePlanCardItemViewModel.getTriageText().getValue();
            String colorWord = citizenTriagePlanCardItemViewModel.getTriageColorWord();

            if (value != null && colorWord != null) {
                button.setText(TextUtilHelper.boldWord(value, colorWord));
            }
        };

        // Run once for the value already present, then again on every change of the triage text,
        // for as long as the item view model keeps this listener.
        updateText.run();
        citizenTriagePlanCardItemViewModel.getTriageText().addPropertyChangeListener(event -> updateText.run());

        return triagePlanItem;
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return headerClickListener;
    }

}
