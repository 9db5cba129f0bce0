/*
 * Represents a pillbox dispensation as a row in the scheduled-administration grid. Almost all
 * state comes from ScheduledAdministrationDispenseBaseLineViewModel, to which the constructor
 * forwards the pill count, next administration time, medication id, orders and a localized count
 * label. The row adds a caption action that opens the medication dispense page for the row's
 * dispense period. When that page is left, navigation continues to the medicine page of the
 * citizen context. It supplies no icon click handler.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.MedicationDispenseNeverEditableNavigationParameter;
import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDialogService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensePillCountModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.Date;
import java.util.List;

public class ScheduledAdministrationPillboxLineViewModel extends ScheduledAdministrationDispenseBaseLineViewModel {

    /**
     * Built during field initialisation, before the constructor body runs. The callback reads
     * dispensePeriodId only at click time, so it sees whatever value the base class holds then.
     */
    private final ButtonViewModel captionClickHandler = new ButtonViewModel(new NavigateToDosageCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));

    public ScheduledAdministrationPillboxLineViewModel(DispensePillCountModel dispensePillCountModel,
                                                       Date nextAdministrationTime, IdDt medicationId,
                                                       NavigationService navService, ResourceManager resourceManager,
                                                       DialogService dialogService,
                                                       MedicationFormatter medicationFormatter,
                                                       MedicationOrderValueSetHelper medicationOrderValueSetHelper, List<MedicationOrder> medicationOrderList, MedicationDialogService medicationDialogService) {
        // The last argument is the localized label text for the pillbox count, resolved once at
        // construction.
        super(navService, resourceManager, dialogService, medicationFormatter, medicationOrderValueSetHelper,
                medicationId, nextAdministrationTime, dispensePillCountModel, medicationDialogService, medicationOrderList, resourceManager.getResource("medicationdispense_structured_dispensed_pillbox_count"));

    }

    @Override
    public ButtonViewModel getCaptionCellAction() {
        return captionClickHandler;
    }

    /**
     * Returns null, so callers must handle the absence of an icon click handler.
     */
    @Override
    public ButtonViewModel getIconClickHandler() {
        return null;
    }

    public class NavigateToDosageCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Without a dispense period there is nothing to open, so the click is silently
            // ignored.
            if (dispensePeriodId != null) {
                MedicationDispenseNeverEditableNavigationParameter neverEditableNavigationParameter =
                        new MedicationDispenseNeverEditableNavigationParameter(dispensePeriodId);
                // The follow-up target must be set on the parameter before navigateTo, because the
                // parameter object carries it to the dispense page.
                neverEditableNavigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
                navigationService.navigateTo(NavigationNameValue.MEDICATION_DISPENSE, neverEditableNavigationParameter);
            }
        }
    }
}
