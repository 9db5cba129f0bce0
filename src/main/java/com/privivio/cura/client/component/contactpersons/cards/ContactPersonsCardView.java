/*
 * Renders the contact-persons card. The base list card supplies the title and one row per item
 * model, and this class adds the header click action and the row view. Header taps go to the card
 * view model, and row taps run the item's own action; both lead to the contact-responsible screen.
 */
package com.privivio.cura.client.component.contactpersons.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextListViewCard;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.SimpleAction;

public class ContactPersonsCardView extends AbstractUserContextListViewCard<ContactPersonsCardViewModel, ContactPersonsItemCardViewModel> {
    public ContactPersonsCardView(Context context, ContactPersonsCardViewModel viewModel) {
        super(context, viewModel, R.string.contact_responsible_title);
    }

    @Override
    protected SimpleAction getHeaderClickListener() {
        // Wraps the view model call so the base card can run it when the header is touched.
        return new SimpleAction() {
            @Override
            public void execute() {
                viewModel.onTouchHeader();
            }
        };
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, ContactPersonsItemCardViewModel item) {
        // Inflated against this card with attachToRoot false, so the base class attaches the row.
        // The text view shows the item's label, which holds the contact count.
        View view = inflater.inflate(R.layout.contact_responsible_card_item, ContactPersonsCardView.this, false);
        TextViewAdapter.installViewModel(view, R.id.number_of_contacts, item.getLabel());
        ViewClickAdapter.installClickListener(view, item.getOnClickAction());
        return view;
    }
}
