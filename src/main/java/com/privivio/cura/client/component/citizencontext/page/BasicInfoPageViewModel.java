/*
 * Builds the basic-information page model for a citizen from seventeen injected card and banner
 * view models. It appends each one to the inherited cardViewModels list and then calls
 * registerToNotificationCountChanges once the list is complete. The sync-date banner is the only
 * dependency also kept in a field of its own. Callers can therefore reach it directly through the
 * getter while it still sits in the card list with the others.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.allergies.CitizenAllergiesCardViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenEnrollingsCardViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenGeneralPractitionerCardViewModel;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardViewModel;
import com.privivio.cura.client.component.citizeninfo.PaymentMunicipalityCardViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataFskSyncDateBannerViewModel;
import com.privivio.cura.client.component.consent.ConsentCardViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.guardian.card.GuardianCardViewModel;
import com.privivio.cura.client.component.importantinfo.CitizenDeceasedCardViewModel;
import com.privivio.cura.client.component.internalcontacts.card.InternalContactsCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.BasicInfoObservationFlagsCardViewModel;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareCardViewModel;
import com.privivio.cura.client.component.professionalcontacts.card.ProfessionalContactsCardViewModel;
import com.privivio.cura.client.component.recordaccess.RecordAccessUsageCardViewModel;
import com.privivio.cura.client.component.relatedpersons.cards.citizen.CitizenRelationshipsCardViewModel;
import com.privivio.cura.client.component.terminalcitizen.TerminalCitizenCardViewModel;

import javax.inject.Inject;

/**
 * Keeps no state of its own beyond the banner reference; after construction every other card is
 * reachable only through the superclass list.
 */
public class BasicInfoPageViewModel extends AbstractPageViewModel {
  /**
   * Holds the same instance that the constructor appends to cardViewModels as the fifteenth entry,
   * so the getter and the list both lead to one object.
   */
  private final CitizenMasterdataFskSyncDateBannerViewModel citizenMasterdataFskSyncDateBannerViewModel;

  /**
   * List order comes from the add calls below, not from the parameter order. For example, the
   * deceased and terminal cards are parameters ten and eleven but are added third and fourth,
   * while the banner is fifteenth in both.
   */
  @Inject
  public BasicInfoPageViewModel(
          CitizenMasterdataCardViewModel citizenMasterdataCardViewModel,
          LinkedCitizenRecordCardViewModel linkedCitizenRecordCardViewModel,
          CitizenGeneralPractitionerCardViewModel citizenGeneralPractitionerCardViewModel,
          CitizenRelationshipsCardViewModel citizenRelationshipsCardViewModel,
          CitizenAllergiesCardViewModel citizenAllergiesCardViewModel,
          BasicInfoObservationFlagsCardViewModel basicInfoObservationFlagsCardViewModel,
          ProfessionalContactsCardViewModel professionalContactsCardViewModel,
          PreventiveHomeCareCardViewModel preventiveHomeCareCardViewModel,
          PaymentMunicipalityCardViewModel paymentMunicipalityCardViewModel,
          CitizenDeceasedCardViewModel citizenDeceasedCardViewModel,
          TerminalCitizenCardViewModel terminalCitizenCardViewModel,
          InternalContactsCardViewModel internalContactsCardViewModel,
          ConsentCardViewModel consentCardViewModel,
          CitizenEnrollingsCardViewModel citizenEnrollingsCardViewModel,
          CitizenMasterdataFskSyncDateBannerViewModel citizenMasterdataFskSyncDateBannerViewModel,
          GuardianCardViewModel guardianCardViewModel,
          RecordAccessUsageCardViewModel recordAccessUsageCardViewModel) {
    // Nothing else in the constructor reads this field, so assigning it before the adds rather
    // than after does not affect them.
    this.citizenMasterdataFskSyncDateBannerViewModel = citizenMasterdataFskSyncDateBannerViewModel;
    // First of seventeen adds. A new card needs both a constructor parameter and an add here, and
    // the factory's argument lists must follow the parameter order, not this add order.
    cardViewModels.add(citizenMasterdataCardViewModel);
    cardViewModels.add(linkedCitizenRecordCardViewModel);
    cardViewModels.add(citizenDeceasedCardViewModel);
    cardViewModels.add(terminalCitizenCardViewModel);
    cardViewModels.add(citizenAllergiesCardViewModel);
    cardViewModels.add(professionalContactsCardViewModel);
    cardViewModels.add(preventiveHomeCareCardViewModel);
    cardViewModels.add(internalContactsCardViewModel);
    cardViewModels.add(citizenGeneralPractitionerCardViewModel);
    cardViewModels.add(citizenRelationshipsCardViewModel);
    cardViewModels.add(basicInfoObservationFlagsCardViewModel);
    cardViewModels.add(paymentMunicipalityCardViewModel);
    cardViewModels.add(consentCardViewModel);
    cardViewModels.add(citizenEnrollingsCardViewModel);
    // Added like any other card even though it is also held in the field, so whatever the
    // superclass does with the list covers the banner too.
    cardViewModels.add(citizenMasterdataFskSyncDateBannerViewModel);
    cardViewModels.add(guardianCardViewModel);
    cardViewModels.add(recordAccessUsageCardViewModel);
    // Called last, after all seventeen adds; moving an add below this line would change what
    // cardViewModels holds when the registration runs.
    registerToNotificationCountChanges();
  }

  /**
   * Returns the reference stored at construction; the field is final, so it is the same object for
   * the whole life of the page model.
   */
  public CitizenMasterdataFskSyncDateBannerViewModel getCitizenMasterdataFskSyncDateBannerViewModel() {
    return citizenMasterdataFskSyncDateBannerViewModel;
  }
}
