/*
 * Android card view that lists other responsible practitioners. The base card list class supplies
 * the titled card, and this class only inflates and binds one row per list item view model, using
 * the item's label.
 */
package com.privivio.cura.client.component.dutydistribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class OtherResponsiblePractitionersCardView extends AbstractCitizenContextCardListView<OtherResponsiblePractitionersCardViewModel, OtherResponsiblePractitionersCardListItemViewModel> {

    public OtherResponsiblePractitionersCardView(Context context, OtherResponsiblePractitionersCardViewModel viewModel) {
        // The title string resource goes to the base class, which builds the card around the
        // items.
        super(context, viewModel, R.string.other_responsible_practitioners_title);
    }

    @Override
    protected View createItemView(ViewGroup container, LayoutInflater inflater, OtherResponsiblePractitionersCardListItemViewModel listItemViewModel) {
        // Passing false keeps the inflated row out of the container while still taking its layout
        // parameters from it.
        View view = inflater.inflate(R.layout.item_other_responsible_practitioner, container, false);

        //Practitioner info
        TextViewAdapter.installViewModel(view, R.id.other_responsible_practitioner_label, listItemViewModel.getPractitionerLabelVM());

        return view;
    }
}
