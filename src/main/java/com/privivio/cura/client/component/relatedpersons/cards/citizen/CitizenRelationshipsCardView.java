/*
 * Builds the Android row view for each related person shown on the citizen relationships card by
 * inflating one item layout and binding its widgets to the parts of a
 * CitizenRelationshipsItemViewModel. Each widget id is wired through a static adapter helper, so
 * text, visibility, the popup menu and the two click areas all follow the item view model. The
 * card frame and list behaviour come from AbstractCitizenContextCardListView.
 */
package com.privivio.cura.client.component.relatedpersons.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.contactdisplay.TelephoneDisplayAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class CitizenRelationshipsCardView
		extends AbstractCitizenContextCardListView<CitizenRelationshipsCardViewModel, CitizenRelationshipsItemViewModel> {

	public CitizenRelationshipsCardView(Context context) {
		super(context);
	}

	/**
	 * Passes the related-person title string resource to the base card along with the card view
	 * model.
	 */
	public CitizenRelationshipsCardView(Context contex, CitizenRelationshipsCardViewModel cardViewmodel) {
		super(contex, cardViewmodel, R.string.related_person_title);
	}

	@Override
	protected View createItemView(ViewGroup parent, LayoutInflater inflater, CitizenRelationshipsItemViewModel itemViewModel) {
		// attachToRoot is false, so the row takes the parent's layout parameters but is not added
		// to it here; the caller adds the returned view.
		View view = inflater.inflate(R.layout.item_related_person_item_view, parent, false);

		TextViewAdapter.installViewModel(view, R.id.contact_person_name_and_relation, itemViewModel.getContactDisplay().getContactNameAndRelationVM());
		// The spacing view is not tied to its own data; it shows or hides together with the
		// telephone section's contact-information visibility.
		VisibilityAdapter.installViewModel(view, R.id.contact_person_contact_spacing, itemViewModel.getTelephoneDisplayViewModel().getContactInformationVisibilityViewModel());

		TelephoneDisplayAdapter.installViewModel(view, itemViewModel.getTelephoneDisplayViewModel());

		TextViewAdapter.installViewModel(view, R.id.contact_person_address, itemViewModel.getContactDisplay().getContactPersonAddressVM());
		// The address label reuses the address text's visibility model, so the label disappears
		// whenever the address does.
		VisibilityAdapter.installViewModel(view, R.id.contact_person_address_label, itemViewModel.getContactDisplay().getContactPersonAddressVM().getVisibilityAndEnablementViewModel());
		VisibilityAdapter.installViewModel(view, R.id.related_person_primary_contact, itemViewModel.getRelatedPersonPrimaryVisibilityViewModel());
		VisibilityAdapter.installViewModel(view, R.id.other_information_available, itemViewModel.getOtherInformationVisibilityViewModel());
		VisibilityAdapter.installViewModel(view, R.id.no_other_information, itemViewModel.getNoOtherInformationVisibilityViewModel());

		// The menu is bound to the item's observable actions list, which the item view model fills
		// with a single edit action.
		PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.relationship_button, itemViewModel.getActions());
		// The two click areas lead to different places: the edit area opens the related person
		// screen in view mode, the blue area opens FSK navigation.
		ViewClickAdapter.installClickListener(view, R.id.edit_cura_area, itemViewModel.getOnClickAction());
		ViewClickAdapter.installClickListener(view, R.id.edit_only_fsk_blue_area, itemViewModel.getOnClickBlueAreaAction());

		return view;
	}
}
