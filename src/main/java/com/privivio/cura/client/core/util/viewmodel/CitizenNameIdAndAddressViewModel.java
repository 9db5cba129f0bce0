/*
 * Extends the citizen header with labels for the current address lines and the city with post
 * code, plus a flag telling whether an active temporary address exists. The address labels are
 * built on the inherited shared visibility model, so they show and hide together with the name and
 * id. The factory methods build an empty instance that is invisible or gone.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

/**
 * <p>
 * Contains the citizen header and the current address of the citizen
 */
public class CitizenNameIdAndAddressViewModel extends CitizenNameAndIdViewModel {

    /**
     * Built on the inherited visibilityModel, so it follows the header's visibility.
     */
    private final LabelWidgetViewModel citizenAddressModel = new LabelWidgetViewModel(visibilityModel);
    private final LabelWidgetViewModel citizenCityModel = new LabelWidgetViewModel(visibilityModel);
    private final BooleanViewModel temporaryAddressViewModel = new BooleanViewModel();

    /**
     * Runs the parent's protected constructor, which leaves the header invisible and without a
     * citizen context; used only by the factory methods.
     */
    private CitizenNameIdAndAddressViewModel() {
    }
    
    public CitizenNameIdAndAddressViewModel(Citizen citizen, CitizenContext citizenContext, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        // The parent sets the header first; the address fields are initialised only after super
        // returns, so they are filled here in the body.
        super(citizen, citizenContext, citizenAdmissionFlagModel);

        CuraAddress currentAddress = citizen.getCurrentAddress();
        citizenAddressModel.setValue(Citizen.getAddressLines(currentAddress));
        citizenCityModel.setValue(Citizen.getCityAndPostCode(currentAddress));
        temporaryAddressViewModel.setValue(citizen.hasActiveTemporaryAddress());
    }

    public LabelWidgetViewModel getCitizenAddressModel() {
        return citizenAddressModel;
    }

    public LabelWidgetViewModel getCitizenCityModel() {
        return citizenCityModel;
    }

    public BooleanViewModel getTemporaryAddressViewModel() {
        return temporaryAddressViewModel;
    }

    /**
     * Leaves the empty header invisible, which is the state the protected parent constructor
     * already sets.
     */
    public static CitizenNameIdAndAddressViewModel createInvisible() {
        CitizenNameIdAndAddressViewModel viewModel = new CitizenNameIdAndAddressViewModel();
        viewModel.getVisibilityModel().setInvisible();
        return viewModel;
    }

    /**
     * Switches the empty header from invisible to gone.
     */
    public static CitizenNameIdAndAddressViewModel createGone() {
        CitizenNameIdAndAddressViewModel viewModel = new CitizenNameIdAndAddressViewModel();
        viewModel.getVisibilityModel().setGone();
        return viewModel;
    }
}
