/*
 * Turns one citizen and practitioner pair into the label, list and visibility view models shown on
 * the general practitioner card. All of the work happens once, in the constructor. The
 * practitioner's name and address fill their labels, and its telecoms become contact point item
 * view models. An identifier with a fixed system supplies the physician code, and the citizen's
 * insurance group fills its own label. The getters then expose these same objects for binding, and
 * nothing here updates them later.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModelFactory;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class CitizenGeneralPractitionerCardItemViewModel {

	private final LabelWidgetViewModel insuranceGroupViewModel = new LabelWidgetViewModel();
	// General practitioner details
	private final LabelWidgetViewModel generalPractitionerNameViewModel =  new LabelWidgetViewModel();
	private final LabelWidgetViewModel generalPractitionerAddressStreetViewModel = new LabelWidgetViewModel();
	private final LabelWidgetViewModel generalPractitionerAddressZipCodeViewModel = new LabelWidgetViewModel();
	private final LabelWidgetViewModel generalPractititonerAddressCityViewModel = new LabelWidgetViewModel();

	/**
	 * Its contents are replaced in the constructor with one item per practitioner telecom; callers
	 * see it only through its observable items.
	 */
	private final ObservableArrayList<ContactPointCardItemViewModel> generalPractitionerContactPointViewModels = new ObservableArrayList<>();
	/**
	 * Starts true and is set from the telecom list only when a practitioner is present, so with no
	 * practitioner it keeps its initial true.
	 */
	private final BooleanViewModel getGeneralPractitionerContactPointVisibilityModel = new BooleanViewModel(true);
	private final LabelWidgetViewModel generalPractitionerPhysicianIdentificationCodeViewModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel());
	/**
	 * Both availability models start GONE, and only the constructor turns them visible, each when
	 * its data is present.
	 */
	private final VisibilityAndEnablementViewModel insuranceGroupVisibilityViewModel = new VisibilityAndEnablementViewModel(
			VisibilityAndEnablement.GONE);
	private final VisibilityAndEnablementViewModel gpInfoVisibilityViewModel = new VisibilityAndEnablementViewModel(
			VisibilityAndEnablement.GONE);

	public CitizenGeneralPractitionerCardItemViewModel(CitizenGPDataModel data, ContactPointCardItemViewModelFactory itemViewModelFactory) {
		CuraExternalOrganization generalPractitioner = data.getGeneralPractitioner();
		CuraCitizen citizen = data.getCitizen();

		// With a null practitioner, every practitioner label keeps its initial value, and only the
		// physician code is explicitly hidden.
		if (generalPractitioner != null) {
			CuraAddress generalPractitionerAddress = generalPractitioner.getAddress();
			String generalPractitionerName = generalPractitioner.getName();
			generalPractitionerNameViewModel.setValue(generalPractitionerName);

			// A null address leaves the street, zip code and city labels untouched instead of
			// clearing them.
			if (generalPractitionerAddress != null) {
				generalPractitionerAddressStreetViewModel.setValue(generalPractitionerAddress.getLine());
				generalPractitionerAddressZipCodeViewModel.setValue(generalPractitionerAddress.getPostalCode());
				generalPractititonerAddressCityViewModel.setValue(generalPractitionerAddress.getCity());
			}
			// Same rule as the card view model's isGPInfoAvailable: a name alone, or any non-empty
			// address, is enough to show the block. Keep the two in step, since the card uses that
			// check to decide whether to create this item.
			if (generalPractitionerName != null || (generalPractitionerAddress != null && !generalPractitionerAddress.isEmpty())) {
				gpInfoVisibilityViewModel.setVisibleAndEnabled();
			}
			List<CuraContactPoint> curaContactPoints = generalPractitioner.getTelecoms();
			// Each contact point is mapped to a DTO and then to an item view model through the
			// factory, in the telecom list's order, and the collected list is handed to
			// replaceAll.
			generalPractitionerContactPointViewModels.replaceAll(curaContactPoints.stream().map(ContactPointDTOMapper::toDTO)
					.map(itemViewModelFactory::createViewModel).collect(Collectors.toList()) );
			getGeneralPractitionerContactPointVisibilityModel.setValue(!curaContactPoints.isEmpty());
			// Looks up the identifier whose system equals the fixed provider system string; when
			// there is no match, the result is null and the label is hidden.
			Identifier physicianIdentifier = FHIRResourceHelper.getIdentifierWithSystem(generalPractitioner.getIdentifiers(),
					"http://sor/provider");
			if (physicianIdentifier != null) {
				generalPractitionerPhysicianIdentificationCodeViewModel.setVisibleAndEnabled();
				// Leading zeros are dropped for display, so 000123 becomes 123; a value made only
				// of zeros becomes an empty string.
				generalPractitionerPhysicianIdentificationCodeViewModel.setValue(StringUtils.stripStart(physicianIdentifier.getValue(), "0"));
			} else {
				generalPractitionerPhysicianIdentificationCodeViewModel.setGone();
			}
		} else {
			// Without a general practitioner the identification code label is hidden
			generalPractitionerPhysicianIdentificationCodeViewModel.setGone();
		}
		// The citizen is read without a null check; the card builds this item only after it has
		// already called getReference on the same citizen.
		if (citizen.getInsuranceGroup() != null) {
			insuranceGroupViewModel.setValue(String.valueOf(citizen.getInsuranceGroup()));
			insuranceGroupVisibilityViewModel.setVisibleAndEnabled();
		}

	}

	public LabelWidgetViewModel getInsuranceGroupViewModel() {
		return insuranceGroupViewModel;
	}

	public LabelWidgetViewModel getGeneralPractitionerNameViewModel() {
		return generalPractitionerNameViewModel;
	}

	public LabelWidgetViewModel getGeneralPractitionerAddressStreetViewModel() {
		return generalPractitionerAddressStreetViewModel;
	}

	public LabelWidgetViewModel getGeneralPractitionerAddressZipCodeViewModel() {
		return generalPractitionerAddressZipCodeViewModel;
	}

	public LabelWidgetViewModel getGeneralPractititonerAddressCityViewModel() {
		return generalPractititonerAddressCityViewModel;
	}

	/**
	 * Returns the observable view of the contact point list rather than the mutable list itself.
	 */
	public ObservableItems<ContactPointCardItemViewModel> getGeneralPractitionerContactPointViewModel() {
		return generalPractitionerContactPointViewModels.getObservableItems();
	}

	public BooleanViewModel getGeneralPractitionerContactPointVisibilityModel() {
		return getGeneralPractitionerContactPointVisibilityModel;
	}

	public LabelWidgetViewModel getGeneralPractitionerPhysicianIdentificationCodeViewModel() {
		return generalPractitionerPhysicianIdentificationCodeViewModel;
	}

	/**
	 * Returns the visibility model, not a boolean; it is visible only when a name or a non-empty
	 * address was found.
	 */
	public VisibilityAndEnablementViewModel isGPInfoAvailable() {
		return gpInfoVisibilityViewModel;
	}

	public VisibilityAndEnablementViewModel isInsuranceGroupInfoAvailable() {
		return insuranceGroupVisibilityViewModel;
	}
}
