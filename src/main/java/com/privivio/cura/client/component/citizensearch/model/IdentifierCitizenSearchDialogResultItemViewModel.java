/*
 * Wraps a last-citizen-in-context record as a selectable dialog row. The constructor fills labels
 * for given name, family name and a six-character identifier prefix, and the button callback hands
 * this row to the parent dialog view model as the selected result.
 */
package com.privivio.cura.client.component.citizensearch.model;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.configuration.user.LastCitizenInContextDTO;

import org.apache.commons.lang3.StringUtils;

public class IdentifierCitizenSearchDialogResultItemViewModel {
	private final LabelWidgetViewModel givenName = new LabelWidgetViewModel();
	private final LabelWidgetViewModel familyName = new LabelWidgetViewModel();
	private final LabelWidgetViewModel personalIdentifier = new LabelWidgetViewModel();
	private final ButtonViewModel changeSelectedStateButtonViewModel = new ButtonViewModel(new ChangeSelectedStateCallback());

	private final LastCitizenInContextDTO citizen;

	private final ExtendedCitizenSearchDialogViewModel parentViewModel;

	public IdentifierCitizenSearchDialogResultItemViewModel(LastCitizenInContextDTO team, ResourceManager resourceManager, ExtendedCitizenSearchDialogViewModel parentViewModel) {
		this.citizen = team;
		this.parentViewModel = parentViewModel;

		// Names are copied into separate labels without joining, so blank or null parts stay as
		// they are in the record.
		givenName.setValue(citizen.givenName);
		familyName.setValue(citizen.familyName);
		// At most the first six characters are kept; a null identification gives a null label
		// value, and a shorter one is shown whole.
		personalIdentifier.setValue(StringUtils.substring(citizen.identification, 0, 6));
	}

	public LabelWidgetViewModel getGivenName() {
		return givenName;
	}

	public LabelWidgetViewModel getFamilyName() {
		return familyName;
	}

	public LabelWidgetViewModel getPersonalIdentifier() {
		return personalIdentifier;
	}

	public ButtonViewModel getChangeSelectedStateButtonViewModel() {
		return changeSelectedStateButtonViewModel;
	}

	public LastCitizenInContextDTO getCitizen() {
		return citizen;
	}

	private final class ChangeSelectedStateCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {
			// Passes the row object itself; the underlying record stays reachable through
			// getCitizen.
			parentViewModel.setSelectedResult(IdentifierCitizenSearchDialogResultItemViewModel.this);
		}
	}
}
