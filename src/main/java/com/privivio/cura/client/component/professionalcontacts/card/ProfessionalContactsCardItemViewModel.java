/*
 * Wraps one professional contact as a row of the contacts card. It builds the contact's display
 * model, a popup menu with an edit and a delete action, and a click action that opens the contact
 * read-only. Both navigation paths go to the same PROFESSIONAL_CONTACT destination and differ only
 * in the parameter object, which carries the current citizen's id and the contact's id. Deleting
 * first asks for confirmation through the dialog service. Only on the positive answer does it hand
 * this item back to the owning card's callback, which does the removal.
 */
package com.privivio.cura.client.component.professionalcontacts.card;

import com.privivio.cura.client.component.contactpoint.ContactDisplayViewModel;
import com.privivio.cura.client.component.professionalcontacts.ProfessionalContactNavigationParameters;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.SimpleAction;

public class ProfessionalContactsCardItemViewModel {

	private final ProfessionalContactDTO professionalContact;
	private final ResourceManager resourceManager;
	private final NavigationService navigationService;
	private final CitizenContext citizenContext;
	/**
	 * Supplied by the owning card; the delete action passes this item to it rather than calling a
	 * service itself.
	 */
	private final ProfessionalContactsCardViewModel.DeleteContactCallback deleteContactCallback;
	private final DialogService dialogService;
	private final ContactDisplayViewModel contactDisplayViewModel;
	private final ObservableArrayList<PopupAction> actions;

	public ProfessionalContactsCardItemViewModel(final ProfessionalContactDTO professionalContact, final ResourceManager resourceManager,
			final NavigationService navigationService, final CitizenContext citizenContext,
			final ProfessionalContactsCardViewModel.DeleteContactCallback deleteContactCallback, final DialogService dialogService) {

		this.professionalContact = professionalContact;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		this.citizenContext = citizenContext;
		this.deleteContactCallback = deleteContactCallback;
		this.dialogService = dialogService;

		this.contactDisplayViewModel = new ContactDisplayViewModel(professionalContact, resourceManager);
		// Nothing in this class changes the list after construction, so the menu holds exactly the
		// edit and delete entries added below.
		this.actions = new ObservableArrayList<>();
		actions.add(new EditContactAction());
		actions.add(new DeleteContactAction());
	}

	public ContactDisplayViewModel getContactDisplayViewModel() {

		return contactDisplayViewModel;
	}

	/**
	 * Exposes the observable view of the list, which the card view binds to the row's popup
	 * button.
	 */
	public ObservableItems<PopupAction> getActions() {

		return actions.getObservableItems();
	}

	/**
	 * A new action is built on every call, and the citizen id is read from the citizen context
	 * when the action runs, not when it is created.
	 */
	public SimpleAction getOnClickAction() {

		return new SimpleAction() {
			@Override
			public void execute() {
				navigationService.navigateTo(NavigationNameValue.PROFESSIONAL_CONTACT, new ProfessionalContactNavigationParameters.ProfessionalContactReadOnlyNavigationParameter(citizenContext.getCurrentCitizenReference()
						.getId(), professionalContact.contactId));
			}
		};
	}

	/**
	 * Package-private so the card's delete callback can read the contact id of the item being
	 * removed.
	 */
	ProfessionalContactDTO getProfessionalContact() {

		return professionalContact;
	}

	/* Internal classes */

	final class EditContactAction extends DefaultPopupAction {

		public EditContactAction() {

			// The menu label is resolved once, when the item is built, not each time the menu
			// opens.
			super(resourceManager.getResource("professional_contact_edit"));
		}

		@Override
		public void execute() {

			// Same destination as the row click, but the edit parameter type selects edit mode
			// instead of read-only.
			navigationService.navigateTo(NavigationNameValue.PROFESSIONAL_CONTACT,
					new ProfessionalContactNavigationParameters.ProfessionalContactEditNavigationParameter(citizenContext.getCurrentCitizenReference()
							.getId(), professionalContact.contactId));
		}
	}

	final class DeleteContactAction extends DefaultPopupAction {
		public DeleteContactAction() {

			super(resourceManager.getResource("delete_professional_contact_header"));
		}

		@Override
		public void execute() {

			// The dialog receives resource keys rather than resolved text, unlike the menu labels
			// above. Only a positive action is supplied, so declining leaves the contact
			// untouched.
			dialogService.showConfirmation("delete_professional_contact_confirmation_message", "delete_professional_contact_header",
					"delete_imperative", "cancel_meaning_do_nothing", new PositiveAction() {
						@Override
						public void execute() {

							// The qualified outer reference passes this item, not the anonymous
							// action, so the callback can reach the item's contact id.
							deleteContactCallback.deleteContact(ProfessionalContactsCardItemViewModel.this);
						}
					});

		}
	}
}
