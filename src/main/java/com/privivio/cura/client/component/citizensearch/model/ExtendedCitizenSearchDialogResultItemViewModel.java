/*
 * Wraps one advanced search result as a dialog row. The constructor copies citizen data into label
 * view models for name, address, a six-character identifier prefix and affiliation text. The
 * button callback reports this row to the parent dialog view model as the selected result. Labels
 * are filled once at construction, so later changes to the citizen object do not reach them, while
 * the status checks read flags straight from the citizen.
 */
package com.privivio.cura.client.component.citizensearch.model;

import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.domain.citizensearch.AdvancedSearchResultItemDTO;
import com.privivio.cura.client.core.domain.citizensearch.ExtendedCitizenSearchDialogSearchRegister;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import org.apache.commons.lang3.StringUtils;

public class ExtendedCitizenSearchDialogResultItemViewModel {
	private final LabelWidgetViewModel name = new LabelWidgetViewModel();
	private final LabelWidgetViewModel address = new LabelWidgetViewModel();
	private final LabelWidgetViewModel personalIdentifier = new LabelWidgetViewModel();
	private final LabelWidgetViewModel affiliation = new LabelWidgetViewModel();
	/**
	 * The callback is an inner class and reaches the parent through this row's parentViewModel
	 * field when it is clicked.
	 */
	private final ButtonViewModel changeSelectedStateButtonViewModel = new ButtonViewModel(new ChangeSelectedStateCallback());
	
	private final CitizenDTO citizen;
	private final ResourceManager resourceManager;
	private final ExtendedCitizenSearchDialogViewModel parentViewModel;
	private final ExtendedCitizenSearchDialogSearchRegister affiliationModel;

	public ExtendedCitizenSearchDialogResultItemViewModel(AdvancedSearchResultItemDTO team,
			ResourceManager resourceManager,
			ExtendedCitizenSearchDialogViewModel parentViewModel,
			CitizenIdentifierFormatModel formatModel) {
		this.citizen = team.citizenDTO;
		this.resourceManager = resourceManager;
		this.parentViewModel = parentViewModel;

		// Blank name parts are dropped, so a citizen with only a family name shows just that name,
		// with no leading space.
		name.setValue(build(" ", citizen.given, citizen.family));
		address.setValue(getAddressValue());
		// StringUtils.substring keeps at most the first six characters, shows a shorter
		// identification whole, and returns null for a null identification instead of throwing.
		personalIdentifier.setValue(StringUtils.substring(citizen.identification, 0, 6));
		// affiliationModel must be assigned before getAffiliationValue runs, because the switch
		// reads it; a null register would make the switch throw.
		affiliationModel = team.affiliation;
		affiliation.setValue(getAffiliationValue());
	}

	/**
	 * Joins the non-blank parts with separator, skipping null, empty and whitespace-only entries;
	 * for example build(", ", "", "1234 Town") yields "1234 Town" with no leading separator.
	 */
	private String build(String separator, String ... string) {
		if(string == null || string.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (String s : string) {
			if(StringUtils.isNotBlank(s)) {
				if(sb.length() > 0) {
					sb.append(separator);
				}
				sb.append(s);
			}
		}
		return sb.toString();
	}

	private String getAddressValue() { 
		// Street first, then postal code and city; for street "Street 1", postal code "1234" and
		// city "Town" the result is "Street 1, 1234 Town", and with no street it is just "1234
		// Town".
		String address = build(", ", citizen.streetName, build(" ", citizen.postalCode, citizen.city));

		if (citizen.isAddressProtected) {
			// A protected address keeps the address text and appends the resource text after a
			// space; an empty address leaves only the resource text.
			return build(" ", address, resourceManager.getResource("citizen_address_protected"));
		}
		return address;
	}

	private String getAffiliationValue() {
		switch (affiliationModel) {
		case OWN_ORGANIZATION:
			return resourceManager.getResource("extended_citizen_search_dialog_login_affiliation");
			
		case MUNICIPALITY:
			return resourceManager.getResource("extended_citizen_search_dialog_municipality_affiliation");
			
		case NATIONAL_REGISTER:
			return resourceManager.getResource("extended_citizen_search_dialog_national_register_affiliation");
			
		default:
			// Any other register leaves the affiliation label with a null value.
			return null;
		}
	}

	public LabelWidgetViewModel getName() {
		return name;
	}

	public LabelWidgetViewModel getAddress() {
		return address;
	}

	public LabelWidgetViewModel getPersonalIdentifier() {
		return personalIdentifier;
	}

	public LabelWidgetViewModel getAffiliation() {
		return affiliation;
	}

	public ExtendedCitizenSearchDialogSearchRegister getAffiliationModel() {
		return affiliationModel;
	}

	public ButtonViewModel getChangeSelectedStateButtonViewModel() {
		return changeSelectedStateButtonViewModel;
	}
	
	public CitizenDTO getCitizen() {
		return citizen;
	}
	
	public boolean isCitizenDeceased() {
		return citizen.isDeceased;
	}
	
	public boolean isTemporaryAddressAvailable() {
		return citizen.isAddressTemporary;
	}
	
	public boolean isAddressProtected() {
		return citizen.isAddressProtected;
	}
	
	public boolean hasReplacementId() {
		return citizen.hasRPN;
	}
	
	private final class ChangeSelectedStateCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			parentViewModel.setSelectedResult(ExtendedCitizenSearchDialogResultItemViewModel.this);
		}
	}
}
