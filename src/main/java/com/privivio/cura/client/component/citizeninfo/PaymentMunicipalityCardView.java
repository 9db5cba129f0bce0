/*
 * Renders the payment municipality card. The base list view supplies the card frame and title, and
 * for each item view model this class inflates one row and binds its text widget to the row's text
 * view.
 */
package com.privivio.cura.client.component.citizeninfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class PaymentMunicipalityCardView
        extends AbstractCitizenContextCardListView<PaymentMunicipalityCardViewModel, PaymentMunicipalityCardItemViewModel> {

    public PaymentMunicipalityCardView(Context context) {
        super(context);
    }

    /**
     * Passes the card's title string resource to the base class together with the view model; the
     * single-argument constructor passes neither.
     */
    public PaymentMunicipalityCardView(Context context, PaymentMunicipalityCardViewModel viewModel) {
        super(context, viewModel, R.string.citizen_payment_municipality_title);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, PaymentMunicipalityCardItemViewModel viewModel) {
        // With attachToRoot set to false, the row takes its layout parameters from parent but is
        // not added to it, so the caller receives a detached view.
        View view = inflater.inflate(R.layout.card_citizen_payment_municipality, parent, false);
        TextViewAdapter.installViewModel(view, R.id.citizen_payment_municipality, viewModel.getPaymentMunicipalityViewModel());
        return view;
    }
}
