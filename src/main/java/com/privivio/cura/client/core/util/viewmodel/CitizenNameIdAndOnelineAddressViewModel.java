/*
 * Extends the citizen header with a single-line address label and a flag telling whether the
 * address is temporary. It can be built from raw display values, mirroring the parent's
 * field-based constructor, or from a Citizen, which supplies its driving-list address text and
 * temporary-address state. Unlike the header labels, the address label is not built on the shared
 * visibility model; it starts gone and its own visibility changes with the value passed to
 * setValueAndChangeVisibility. The factory methods build an empty instance that is invisible or
 * gone.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

/**
 * <p>
 * Contains the citizen header and a one liner address of the citizen with information if the address is temporary
 */
public class CitizenNameIdAndOnelineAddressViewModel extends CitizenNameAndIdViewModel {

    /**
     * Created gone and separate from the inherited visibilityModel, so hiding the header through
     * that model does not reach this label.
     */
    private final LabelWidgetViewModel citizenOnelineAddressModel = LabelWidgetViewModel.createGone();
    private final BooleanViewModel temporaryAddressViewModel = new BooleanViewModel();

    /**
     * Runs the parent's protected constructor, which leaves the header invisible and without a
     * citizen context; used only by the factory methods.
     */
    private CitizenNameIdAndOnelineAddressViewModel() {
    }

    public CitizenNameIdAndOnelineAddressViewModel(CitizenContext citizenContext, String citizenName, String citizenIdentifierString, boolean hasReplacementOrTempId, boolean isDeceased, FlagCodeValueSet hospitalAdmissionFlagCodeValueSet, boolean isMostRecentAdmissionByLocation, String oneLineAddress, boolean hasTemporaryAddress) {
        // The parent wraps these raw values in a CitizenDisplayModel and fills the header before
        // the address fields are set below.
        super(citizenContext, citizenName, citizenIdentifierString, hasReplacementOrTempId, isDeceased, hospitalAdmissionFlagCodeValueSet, isMostRecentAdmissionByLocation);
        citizenOnelineAddressModel.setValueAndChangeVisibility(oneLineAddress);
        temporaryAddressViewModel.setValue(hasTemporaryAddress);
    }
    public CitizenNameIdAndOnelineAddressViewModel(Citizen citizen, CitizenContext citizenContext, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        super(citizen, citizenContext, citizenAdmissionFlagModel);

        // Uses the citizen's driving-list address text as the single-line address.
        citizenOnelineAddressModel.setValueAndChangeVisibility(citizen.getAddressTextForDrivingList());
        temporaryAddressViewModel.setValue(citizen.hasActiveTemporaryAddress());
    }
    
    public LabelWidgetViewModel getCitizenOnelineAddressModel() {
        return citizenOnelineAddressModel;
    }

    public BooleanViewModel getTemporaryAddressViewModel() {
        return temporaryAddressViewModel;
    }

    /**
     * Leaves the empty header invisible, which is the state the protected parent constructor
     * already sets.
     */
    public static CitizenNameIdAndOnelineAddressViewModel createInvisible() {
        CitizenNameIdAndOnelineAddressViewModel viewModel = new CitizenNameIdAndOnelineAddressViewModel();
        viewModel.getVisibilityModel().setInvisible();
        return viewModel;
    }

    /**
     * Switches the empty header from invisible to gone.
     */
    public static CitizenNameIdAndOnelineAddressViewModel createGone() {
        CitizenNameIdAndOnelineAddressViewModel viewModel = new CitizenNameIdAndOnelineAddressViewModel();
        viewModel.getVisibilityModel().setGone();
        return viewModel;
    }
}
