/*
 * Shows the preventive visits card as a list on the citizen context card base, building one row
 * view for each item view model. Each row inflates its item layout and binds two text labels, date
 * with status and practitioner names, through TextViewAdapter. Only the two-argument constructor
 * passes the card title resource to the base.
 */
package com.privivio.cura.client.component.preventivevisits.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.preventivevisits.card.citizen.PreventiveVisitsCardItemViewModel;
import com.privivio.cura.client.component.preventivevisits.card.citizen.PreventiveVisitsCardViewModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class PreventiveVisitsCardView extends AbstractCitizenContextCardListView<PreventiveVisitsCardViewModel, PreventiveVisitsCardItemViewModel> {
    /**
     * Passes only the context to the base; this constructor supplies no view model and no title.
     */
    public PreventiveVisitsCardView(Context context) {
        super(context);
    }

    public PreventiveVisitsCardView(Context context, PreventiveVisitsCardViewModel viewModel) {
        super(context, viewModel, R.string.preventive_visits_card_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, PreventiveVisitsCardItemViewModel viewModel) {
        // The parent supplies layout parameters, but false leaves the row unattached so that the
        // returned view can be placed by the caller.
        View view = layoutInflater.inflate(R.layout.preventive_visits_card_item, parent, false);
        TextViewAdapter.installViewModel(view, R.id.preventive_visits_item_text_date_and_status,
                viewModel.getAppointmentDateAndStatusViewModel());

        TextViewAdapter.installViewModel(view, R.id.preventive_visits_item_text_practitioners,
                viewModel.getAppointmentPractitionersNamesViewModel());

        return view;
    }
}
