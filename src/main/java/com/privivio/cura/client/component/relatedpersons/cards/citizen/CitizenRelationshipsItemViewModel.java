/*
 * Wraps one RelatedPersonDTO as a row on the citizen relationships card and exposes sub-view
 * models the row view binds to. The constructor builds the contact display and telephone view
 * models and then computes three visibility states from the DTO. These states are fixed once built
 * and do not follow later changes to the DTO. The row offers three routes to navigation. A popup
 * edit action and the main click area both open the related person screen, with the edit flag true
 * and false respectively. The blue area hands off to FSK navigation.
 */
package com.privivio.cura.client.component.relatedpersons.cards.citizen;

import com.privivio.cura.client.component.contactpoint.ContactDisplayViewModel;
import com.privivio.cura.client.component.contactpoint.TelephoneDisplayViewModel;
import com.privivio.cura.client.component.relatedpersons.editor.ViewOrEditRelatedPersonNavigationParameter;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import org.apache.commons.lang3.StringUtils;

public class CitizenRelationshipsItemViewModel {

	/**
	 * Created empty when the field is initialised, then filled with the DTO's contact points in
	 * the constructor.
	 */
	private final TelephoneDisplayViewModel telephoneDisplayViewModel = new TelephoneDisplayViewModel();
	private final RelatedPersonDTO relatedPerson;
	private final NavigationService navigationService;
	private final ResourceManager resourceManager;
	private final FSKNavigationService fskNavigationService;
	private final ContactDisplayViewModel contactDisplay;
	/**
	 * This field and the two after it are assigned once in the constructor and exposed to the view
	 * for visibility binding.
	 */
	private VisibilityAndEnablementViewModel relatedPersonPrimaryVisibilityViewModel;
	private VisibilityAndEnablementViewModel otherInformationPresentVisibilityViewModel;
	private VisibilityAndEnablementViewModel noOtherInformationVisibilityViewModel;
	private final ObservableArrayList<PopupAction> actions;

	public CitizenRelationshipsItemViewModel(RelatedPersonDTO relatedPerson, NavigationService navigationService, ResourceManager resourceManager, FSKNavigationService fskNavigationService) {
		this.relatedPerson = relatedPerson;
		this.navigationService = navigationService;
		this.resourceManager = resourceManager;
		this.fskNavigationService = fskNavigationService;
		// Must be built before the visibility states are computed, because
		// getNoOtherInformationVisibility reads this object's address view model.
		contactDisplay = new ContactDisplayViewModel(relatedPerson, resourceManager);
		// Reads contact points straight from the DTO field, so the telephone section reflects the
		// DTO as it was at construction.
		telephoneDisplayViewModel.initViewModel(this.relatedPerson.contactPoints, this.resourceManager);

		relatedPersonPrimaryVisibilityViewModel = new VisibilityAndEnablementViewModel(getPrimaryContactVisibility(relatedPerson));
		otherInformationPresentVisibilityViewModel = new VisibilityAndEnablementViewModel(getOtherInformationPresentVisibility(relatedPerson));
		// The other-information and no-other-information states are complements, so exactly one of
		// the two views is visible.
		noOtherInformationVisibilityViewModel = new VisibilityAndEnablementViewModel(getNoOtherInformationVisibility(relatedPerson));

		actions = new ObservableArrayList<>();
		// The list holds a single edit action. EditRelationshipAction reads resourceManager, which
		// has already been assigned above.
		actions.add(new EditRelationshipAction());

	}

	public ContactDisplayViewModel getContactDisplay() {
		return contactDisplay;
	}

	public TelephoneDisplayViewModel getTelephoneDisplayViewModel() {
		return telephoneDisplayViewModel;
	}

	public ObservableItems<PopupAction> getActions() {
		return actions.getObservableItems();
	}

	public VisibilityAndEnablementViewModel getRelatedPersonPrimaryVisibilityViewModel() {
		return relatedPersonPrimaryVisibilityViewModel;
	}

	public VisibilityAndEnablementViewModel getNoOtherInformationVisibilityViewModel() {
		return noOtherInformationVisibilityViewModel;
	}

	public VisibilityAndEnablementViewModel getOtherInformationVisibilityViewModel() {
		return otherInformationPresentVisibilityViewModel;
	}

	/**
	 * Primary contacts show the marker, and all others remove it from layout (GONE rather than
	 * hidden).
	 */
	private VisibilityAndEnablement getPrimaryContactVisibility(RelatedPersonDTO relatedPersonDTO) {
		if (relatedPersonDTO.isPrimary) {
			return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
		}

		return VisibilityAndEnablement.GONE;
	}

	/**
	 * Example: a non-primary person with no address, a null or whitespace note and an empty CPR
	 * number gives VISIBLE_AND_ENABLED. A primary flag, a visible address, or any non-blank note
	 * or CPR gives GONE. The double negation means null, empty and whitespace-only strings all
	 * count as absent.
	 */
	private VisibilityAndEnablement getNoOtherInformationVisibility(RelatedPersonDTO relatedPersonDTO) {
		if (!relatedPersonDTO.isPrimary && contactDisplay.getContactPersonAddressVM().getVisibilityAndEnablementViewModel().isGone()
				&& !StringUtils.isNotBlank(relatedPersonDTO.note) && !StringUtils.isNotBlank(relatedPersonDTO.cprNumber)) {
			return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
		}

		return VisibilityAndEnablement.GONE;

	}

	/**
	 * Recomputes the no-information state and inverts it, so the two flags cannot disagree.
	 */
	private VisibilityAndEnablement getOtherInformationPresentVisibility(RelatedPersonDTO dto) {
		if (getNoOtherInformationVisibility(dto) == VisibilityAndEnablement.GONE) {
			return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
		} else {
			return VisibilityAndEnablement.GONE;
		}
	}

	/**
	 * Returns a new action on each call. It opens the related person screen for this id with the
	 * flag false, whereas the popup edit action passes true.
	 */
	public SimpleAction getOnClickAction() {
		return new SimpleAction() {
			@Override
			public void execute() {
				navigationService.navigateTo(NavigationNameValue.CITIZEN_RELATED_PERSONS_CREATE,
						new ViewOrEditRelatedPersonNavigationParameter(relatedPerson.id, false));
			}
		};
	}

	/**
	 * Ignores the related person and always calls the FSK service's navigateToFSK.
	 */
	public SimpleAction getOnClickBlueAreaAction() {
		return new SimpleAction() {
			@Override
			public void execute() {
				fskNavigationService.navigateToFSK();
			}
		};
	}

	/**
	 * A non-static inner class, so it reads the enclosing item's resource manager, navigation
	 * service and related person.
	 */
	final class EditRelationshipAction extends DefaultPopupAction {
		public EditRelationshipAction() {
			// The menu label is looked up by resource key each time an action is constructed.
			super(resourceManager.getResource("citizen_related_persons_edit"));
		}

		@Override
		public void execute() {
			navigationService.navigateTo(NavigationNameValue.CITIZEN_RELATED_PERSONS_CREATE, new ViewOrEditRelatedPersonNavigationParameter(relatedPerson.id, true));

		}
	}

}
