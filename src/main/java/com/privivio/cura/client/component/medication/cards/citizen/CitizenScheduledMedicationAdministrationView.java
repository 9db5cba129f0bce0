/*
 * Renders the citizen scheduled medication administration card. The base list view draws one row
 * per item view model through createItemView, and each row holds a nested list of timeslot rows
 * built by CreateTimeslotAction. A click on the header goes to the card view model's cardClicked,
 * while a click on a row runs that item's own card click action.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CitizenScheduledMedicationAdministrationView extends AbstractCitizenContextCardListView<CitizenScheduledMedicationAdministrationCardViewModel, CitizenScheduledMedicationAdministrationCardItemViewModel> {

    public CitizenScheduledMedicationAdministrationView(Context context) {
        super(context);
    }

    /**
     * Passes the card view model and the title string resource to the base class, which owns the
     * header and the item list.
     */
    public CitizenScheduledMedicationAdministrationView(Context context, CitizenScheduledMedicationAdministrationCardViewModel viewModel) {
        super(context, viewModel, R.string.medication_administration_title);
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here viewModel is the inherited card view model field, because this anonymous
                // listener has no parameter of that name.
                viewModel.cardClicked();
            }
        };
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, CitizenScheduledMedicationAdministrationCardItemViewModel viewModel) {
        // Inflating with the parent and false applies the parent's layout parameters without
        // attaching the row; adding it to the list is left to the caller.
        View item = inflater.inflate(R.layout.item_scheduled_medication_administration_item_view, parent, false);
        TextViewAdapter.installViewModel(item, R.id.medication_administration_scheduled_header,viewModel.getHeaderLabelModel());
        // A new CreateTimeslotAction is made for each row. As an inner class it holds a reference
        // to this view.
        LinearLayoutListAdapter.installAdapter(item,R.id.medication_administration_timeslot_list, viewModel.getTimeslotViewModels(), new CreateTimeslotAction());
        ViewClickAdapter.installClickListener(item, viewModel.getCardClickAction());
        return item;
    }

    private class CreateTimeslotAction implements LinearLayoutListAdapter.CreateListItemViewAction<CitizenScheduledMedicationAdministrationCardItemTimeslotViewModel>{
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, CitizenScheduledMedicationAdministrationCardItemTimeslotViewModel timeslotViewModel) {
            View item = inflater.inflate(R.layout.item_scheduled_medication_timeslot, parent, false);
            TextViewAdapter.installViewModel(item, R.id.medication_administration_scheduled_header,timeslotViewModel.getTimeslot());
            // The text colour switches between curaTextColorPrimary, taken from the androidcore R
            // class, and curaThemeColorAccent according to the item's highlighted view model.
            TextColorChangeAdapter.installViewModel(item,R.id.medication_administration_scheduled_header,timeslotViewModel.getIsHighlightedViewmodel(), com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary,R.color.curaThemeColorAccent);
            return item;
        }
    }
}
