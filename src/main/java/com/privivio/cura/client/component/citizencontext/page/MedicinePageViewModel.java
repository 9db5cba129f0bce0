/*
 * Builds the citizen medicine page model from seven medication-related card view models supplied
 * by constructor injection. It adds them to the inherited cardViewModels collection and then
 * starts notification count registration. The add order differs from the parameter order, so any
 * ordering the collection keeps is decided by the add calls.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.drugallergies.CitizenDrugAllergiesCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationAdministrationNotesCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationGeneralInfoCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationOrdersCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenPNMedicationAdministrationCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenScheduledMedicationAdministrationCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.CitizenMedicationDispenseCardViewModel;

import javax.inject.Inject;

/**
 * Extends the plain AbstractPageViewModel, so no bus or selector is needed and the base class is
 * built through its no-argument constructor.
 */
public class MedicinePageViewModel extends AbstractPageViewModel {

    /**
     * All seven parameters are card view models. Their order matters only to callers such as the
     * factory, not to where each card lands in cardViewModels.
     */
    @Inject
    public MedicinePageViewModel(// Page cards
                                 CitizenMedicationOrdersCardViewModel citizenMedicationOrdersCardViewModel,
                                 CitizenMedicationDispenseCardViewModel citizenMedicationDispenseCardViewModel,
                                 CitizenMedicationGeneralInfoCardViewModel citizenMedicationGeneralInfoCardViewModel,
                                 CitizenDrugAllergiesCardViewModel citizenDrugAllergiesCardViewModel,
                                 CitizenPNMedicationAdministrationCardViewModel citizenPNMedicationAdministrationCardViewModel,
                                 CitizenScheduledMedicationAdministrationCardViewModel citizenScheduledMedicationAdministrationCardViewModel,
                                 CitizenMedicationAdministrationNotesCardViewModel citizenMedicationAdministrationNotesCardViewModel) {

        // Add cards that belongs to page
        cardViewModels.add(citizenMedicationOrdersCardViewModel);
        // The scheduled administration card is the sixth parameter but is added second, straight
        // after the orders card. Reordering the parameters does not change this position; only
        // moving the add calls does.
        cardViewModels.add(citizenScheduledMedicationAdministrationCardViewModel);
        cardViewModels.add(citizenMedicationDispenseCardViewModel);
        cardViewModels.add(citizenMedicationGeneralInfoCardViewModel);
        cardViewModels.add(citizenDrugAllergiesCardViewModel);
        cardViewModels.add(citizenPNMedicationAdministrationCardViewModel);
        // This is the last add before registration, so all seven cards are present when it runs.
        cardViewModels.add(citizenMedicationAdministrationNotesCardViewModel);

        // Start listening to notification count changes
        registerToNotificationCountChanges();
    }
}
