/*
 * Builds the display text for one citizen row in a list of citizens that share an identification
 * number, and turns a click on that row into navigation through the parent view model. The
 * constructor stores the citizen DTO and the parent, then fills the name, address and
 * identification widgets once through updateValues. The inner click callback reads the same DTO
 * and hands the citizen's id back to the parent, which decides how to navigate.
 */
package com.privivio.cura.client.component.citizensearch.model.replacementcpr;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO;

public class MultipleCitizensWithSameCPRSelectItemViewModel {

    private final KMPCitizenDTO citizenDTO;
    /**
     * The three text widgets are created with a disabled visibility and enablement model, so they
     * only show values and are not edited.
     */
    private final TextValueWidgetViewModel nameValueWidgetViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
    private final TextValueWidgetViewModel addressValueWidgetViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
    private final TextValueWidgetViewModel cprValueWidgetViewModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createDisabled());
    private final ButtonViewModel listItemClickedViewModel = new ButtonViewModel(new CitizenCPRClickModel());
    /**
     * Parent view model that owns the list of rows; each click is routed back to it.
     */
    private final MultipleCitizensWithSameCPRSelectViewModel multipleCitizensWithSameCPRSelectViewModel;

    MultipleCitizensWithSameCPRSelectItemViewModel(KMPCitizenDTO citizenDTO, MultipleCitizensWithSameCPRSelectViewModel multipleCitizensWithSameCPRSelectViewModel) {
        this.citizenDTO = citizenDTO;
        this.multipleCitizensWithSameCPRSelectViewModel = multipleCitizensWithSameCPRSelectViewModel;
        updateValues();
    }

    public void updateValues() {
        String firstName = (citizenDTO.getFirstName() !=null && !citizenDTO.getFirstName().isBlank()) ? citizenDTO.getFirstName() : "";
        // The last name falls back to the first name only so that the check below passes when just
        // a first name exists. For example, first "Anna" and last null gives lastName "Anna", and
        // the widget value becomes "Anna".
        String lastName = (citizenDTO.getLastName() !=null && !citizenDTO.getLastName().isBlank()) ? citizenDTO.getLastName() : firstName;
        if(!lastName.isBlank()){
            // The cleaned first name is joined with the cleaned last name, so a missing part is
            // left out; when neither name is set the widget keeps its previous value.
            nameValueWidgetViewModel.setValue((firstName + " " + ((citizenDTO.getLastName() != null && !citizenDTO.getLastName().isBlank()) ? citizenDTO.getLastName() : "")).trim());
        }
        // Street, zip code and city are joined in that order, and each blank part is skipped. For
        // example, "Main St", "8000", "Aarhus" gives "Main St, 8000 Aarhus", and with no zip code
        // it gives "Main St Aarhus".
        var address = "";
        if(citizenDTO.getAddress() !=null) {
            if(citizenDTO.getAddress().getStreetName() != null && !citizenDTO.getAddress().getStreetName().isBlank()){
                address += citizenDTO.getAddress().getStreetName();
            }
            if(citizenDTO.getAddress().getZipCode() != null && !citizenDTO.getAddress().getZipCode().isBlank()){
                if(!address.isBlank()){
                   address += ", ";
                }
                address += citizenDTO.getAddress().getZipCode();
            }
            if(citizenDTO.getAddress().getCity() != null && !citizenDTO.getAddress().getCity().isBlank()){
                if(!address.isBlank() && !address.endsWith(",")){
                    address += " ";
                }
                address += citizenDTO.getAddress().getCity();
            }
            // When every address part is blank the widget is left untouched, so it keeps any
            // earlier value; the identification widget below works the same way.
            if(!address.isBlank()){
                addressValueWidgetViewModel.setValue(address);
            }
        }
        if(citizenDTO.getIdentification() !=null && !citizenDTO.getIdentification().isBlank()){
            cprValueWidgetViewModel.setValue(citizenDTO.getIdentification());
        }
    }

    public TextValueWidgetViewModel getNameValueWidgetViewModel() {
        return nameValueWidgetViewModel;
    }

    public TextValueWidgetViewModel getAddressValueWidgetViewModel() {
        return addressValueWidgetViewModel;
    }

    public TextValueWidgetViewModel getCprValueWidgetViewModel() {
        return cprValueWidgetViewModel;
    }

    public ButtonViewModel getListItemClickedViewModel() {
        return listItemClickedViewModel;
    }

    private class CitizenCPRClickModel implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // The raw DTO id is wrapped in a FHIRId before the parent checks the context and
            // navigates.
            multipleCitizensWithSameCPRSelectViewModel.checkContextAndNavigateToCitizen(new FHIRId(citizenDTO.getId()));
        }
    }
}
