/*
 * Android view for the professional contacts card. The base list view supplies the card frame and
 * title, and this class turns each item view model into a row with its popup menu, whole-row click
 * and contact display bound.
 */
package com.privivio.cura.client.component.professionalcontacts.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.contactdisplay.ContactDisplayAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class ProfessionalContactsCardView extends AbstractCitizenContextCardListView<ProfessionalContactsCardViewModel, ProfessionalContactsCardItemViewModel>{
	public ProfessionalContactsCardView(final Context context) {
		super(context);
	}

	public ProfessionalContactsCardView(final Context context, final ProfessionalContactsCardViewModel viewModel) {
		// The title is passed as a string resource id, resolved by the base class.
		super(context, viewModel, R.string.professional_contacts_title);
	}

	@Override
	protected View createItemView(final ViewGroup parent, final LayoutInflater inflater, final ProfessionalContactsCardItemViewModel itemViewModel) {
		// Passing the parent with attachToRoot false resolves layout parameters against it without
		// adding the row; the caller adds it.
		View professionalContactView = inflater.inflate(R.layout.item_professional_contact, parent, false);
		// The actions are bound to the button with id professional_contact_button, whose
		// visibility the adapter manages from the action list.
		PopupMenuAdapter.installViewModelWithAutoVisibility(professionalContactView, R.id.professional_contact_button, itemViewModel.getActions());
		ViewClickAdapter.installClickListener(professionalContactView, itemViewModel.getOnClickAction());
		ContactDisplayAdapter.installViewModel(professionalContactView, itemViewModel.getContactDisplayViewModel());
		return professionalContactView;
	}
}
