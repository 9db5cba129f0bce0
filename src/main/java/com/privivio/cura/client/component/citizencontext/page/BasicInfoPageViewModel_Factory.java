/*
 * Creates BasicInfoPageViewModel instances through Dagger's Factory interface by holding one
 * Provider for each of the seventeen constructor dependencies. Either create overload builds the
 * factory. The javax.inject one first wraps each provider with Providers.asDaggerProvider, and the
 * other passes them straight through. Each call to get asks every provider for a value once, in
 * constructor-parameter order, and hands the results to newInstance, which calls the page
 * constructor. Every list of seventeen here follows one fixed order: create parameters,
 * constructor fields, the get arguments and the newInstance parameters.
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
import com.privivio.cura.client.component.guardian.card.GuardianCardViewModel;
import com.privivio.cura.client.component.importantinfo.CitizenDeceasedCardViewModel;
import com.privivio.cura.client.component.internalcontacts.card.InternalContactsCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.BasicInfoObservationFlagsCardViewModel;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareCardViewModel;
import com.privivio.cura.client.component.professionalcontacts.card.ProfessionalContactsCardViewModel;
import com.privivio.cura.client.component.recordaccess.RecordAccessUsageCardViewModel;
import com.privivio.cura.client.component.relatedpersons.cards.citizen.CitizenRelationshipsCardViewModel;
import com.privivio.cura.client.component.terminalcitizen.TerminalCitizenCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Stores only providers, never built view models, so constructing the factory creates no card;
 * cards are obtained only when get runs.
 */
public final class BasicInfoPageViewModel_Factory implements Factory<BasicInfoPageViewModel> {
  /**
   * Each field below holds one provider in the same position as the matching
   * BasicInfoPageViewModel constructor parameter. Whether a provider yields a new or a shared card
   * depends on how that provider was bound, not on this class.
   */
  private final Provider<CitizenMasterdataCardViewModel> citizenMasterdataCardViewModelProvider;

  private final Provider<LinkedCitizenRecordCardViewModel> linkedCitizenRecordCardViewModelProvider;

  private final Provider<CitizenGeneralPractitionerCardViewModel> citizenGeneralPractitionerCardViewModelProvider;

  private final Provider<CitizenRelationshipsCardViewModel> citizenRelationshipsCardViewModelProvider;

  private final Provider<CitizenAllergiesCardViewModel> citizenAllergiesCardViewModelProvider;

  private final Provider<BasicInfoObservationFlagsCardViewModel> basicInfoObservationFlagsCardViewModelProvider;

  private final Provider<ProfessionalContactsCardViewModel> professionalContactsCardViewModelProvider;

  private final Provider<PreventiveHomeCareCardViewModel> preventiveHomeCareCardViewModelProvider;

  private final Provider<PaymentMunicipalityCardViewModel> paymentMunicipalityCardViewModelProvider;

  private final Provider<CitizenDeceasedCardViewModel> citizenDeceasedCardViewModelProvider;

  /**
   * Supplies the eleventh argument, which the page constructor receives as
   * terminalCitizenCardViewModel; the field keeps its own name,
   * citizenTerminalCardViewModelProvider.
   */
  private final Provider<TerminalCitizenCardViewModel> citizenTerminalCardViewModelProvider;

  private final Provider<InternalContactsCardViewModel> internalContactsCardViewModelProvider;

  private final Provider<ConsentCardViewModel> consentCardViewModelProvider;

  private final Provider<CitizenEnrollingsCardViewModel> citizenEnrollingsCardViewModelProvider;

  /**
   * Supplies the banner that the page model both stores in its own field and appends to its card
   * list.
   */
  private final Provider<CitizenMasterdataFskSyncDateBannerViewModel> citizenMasterdataFskSyncDateBannerViewModelProvider;

  private final Provider<GuardianCardViewModel> guardianCardViewModelProvider;

  private final Provider<RecordAccessUsageCardViewModel> recordAccessUsageCardViewModelProvider;

  /**
   * Stores the seventeen providers without calling any of them, so a provider that would fail only
   * fails later, when get is called.
   */
  public BasicInfoPageViewModel_Factory(
      Provider<CitizenMasterdataCardViewModel> citizenMasterdataCardViewModelProvider,
      Provider<LinkedCitizenRecordCardViewModel> linkedCitizenRecordCardViewModelProvider,
      Provider<CitizenGeneralPractitionerCardViewModel> citizenGeneralPractitionerCardViewModelProvider,
      Provider<CitizenRelationshipsCardViewModel> citizenRelationshipsCardViewModelProvider,
      Provider<CitizenAllergiesCardViewModel> citizenAllergiesCardViewModelProvider,
      Provider<BasicInfoObservationFlagsCardViewModel> basicInfoObservationFlagsCardViewModelProvider,
      Provider<ProfessionalContactsCardViewModel> professionalContactsCardViewModelProvider,
      Provider<PreventiveHomeCareCardViewModel> preventiveHomeCareCardViewModelProvider,
      Provider<PaymentMunicipalityCardViewModel> paymentMunicipalityCardViewModelProvider,
      Provider<CitizenDeceasedCardViewModel> citizenDeceasedCardViewModelProvider,
      Provider<TerminalCitizenCardViewModel> citizenTerminalCardViewModelProvider,
      Provider<InternalContactsCardViewModel> internalContactsCardViewModelProvider,
      Provider<ConsentCardViewModel> consentCardViewModelProvider,
      Provider<CitizenEnrollingsCardViewModel> citizenEnrollingsCardViewModelProvider,
      Provider<CitizenMasterdataFskSyncDateBannerViewModel> citizenMasterdataFskSyncDateBannerViewModelProvider,
      Provider<GuardianCardViewModel> guardianCardViewModelProvider,
      Provider<RecordAccessUsageCardViewModel> recordAccessUsageCardViewModelProvider) {
    // Plain assignments, one per field. A null provider is stored as is and would only surface
    // when get calls it.
    this.citizenMasterdataCardViewModelProvider = citizenMasterdataCardViewModelProvider;
    this.linkedCitizenRecordCardViewModelProvider = linkedCitizenRecordCardViewModelProvider;
    this.citizenGeneralPractitionerCardViewModelProvider = citizenGeneralPractitionerCardViewModelProvider;
    this.citizenRelationshipsCardViewModelProvider = citizenRelationshipsCardViewModelProvider;
    this.citizenAllergiesCardViewModelProvider = citizenAllergiesCardViewModelProvider;
    this.basicInfoObservationFlagsCardViewModelProvider = basicInfoObservationFlagsCardViewModelProvider;
    this.professionalContactsCardViewModelProvider = professionalContactsCardViewModelProvider;
    this.preventiveHomeCareCardViewModelProvider = preventiveHomeCareCardViewModelProvider;
    this.paymentMunicipalityCardViewModelProvider = paymentMunicipalityCardViewModelProvider;
    this.citizenDeceasedCardViewModelProvider = citizenDeceasedCardViewModelProvider;
    this.citizenTerminalCardViewModelProvider = citizenTerminalCardViewModelProvider;
    this.internalContactsCardViewModelProvider = internalContactsCardViewModelProvider;
    this.consentCardViewModelProvider = consentCardViewModelProvider;
    this.citizenEnrollingsCardViewModelProvider = citizenEnrollingsCardViewModelProvider;
    this.citizenMasterdataFskSyncDateBannerViewModelProvider = citizenMasterdataFskSyncDateBannerViewModelProvider;
    this.guardianCardViewModelProvider = guardianCardViewModelProvider;
    this.recordAccessUsageCardViewModelProvider = recordAccessUsageCardViewModelProvider;
  }

  /**
   * Returns a new BasicInfoPageViewModel on every call, because newInstance always uses the
   * constructor; the factory keeps no reference to the result.
   */
  @Override
  public BasicInfoPageViewModel get() {
    // Calls each provider's get once per call, left to right in parameter order. If any of them
    // throws, no page model is built and the exception propagates to the caller of get.
    return newInstance(citizenMasterdataCardViewModelProvider.get(), linkedCitizenRecordCardViewModelProvider.get(), citizenGeneralPractitionerCardViewModelProvider.get(), citizenRelationshipsCardViewModelProvider.get(), citizenAllergiesCardViewModelProvider.get(), basicInfoObservationFlagsCardViewModelProvider.get(), professionalContactsCardViewModelProvider.get(), preventiveHomeCareCardViewModelProvider.get(), paymentMunicipalityCardViewModelProvider.get(), citizenDeceasedCardViewModelProvider.get(), citizenTerminalCardViewModelProvider.get(), internalContactsCardViewModelProvider.get(), consentCardViewModelProvider.get(), citizenEnrollingsCardViewModelProvider.get(), citizenMasterdataFskSyncDateBannerViewModelProvider.get(), guardianCardViewModelProvider.get(), recordAccessUsageCardViewModelProvider.get());
  }

  /**
   * Entry point for javax.inject providers. Each one is converted with Providers.asDaggerProvider
   * before reaching the constructor, so the stored fields always have the dagger.internal.Provider
   * type.
   */
  public static BasicInfoPageViewModel_Factory create(
      javax.inject.Provider<CitizenMasterdataCardViewModel> citizenMasterdataCardViewModelProvider,
      javax.inject.Provider<LinkedCitizenRecordCardViewModel> linkedCitizenRecordCardViewModelProvider,
      javax.inject.Provider<CitizenGeneralPractitionerCardViewModel> citizenGeneralPractitionerCardViewModelProvider,
      javax.inject.Provider<CitizenRelationshipsCardViewModel> citizenRelationshipsCardViewModelProvider,
      javax.inject.Provider<CitizenAllergiesCardViewModel> citizenAllergiesCardViewModelProvider,
      javax.inject.Provider<BasicInfoObservationFlagsCardViewModel> basicInfoObservationFlagsCardViewModelProvider,
      javax.inject.Provider<ProfessionalContactsCardViewModel> professionalContactsCardViewModelProvider,
      javax.inject.Provider<PreventiveHomeCareCardViewModel> preventiveHomeCareCardViewModelProvider,
      javax.inject.Provider<PaymentMunicipalityCardViewModel> paymentMunicipalityCardViewModelProvider,
      javax.inject.Provider<CitizenDeceasedCardViewModel> citizenDeceasedCardViewModelProvider,
      javax.inject.Provider<TerminalCitizenCardViewModel> citizenTerminalCardViewModelProvider,
      javax.inject.Provider<InternalContactsCardViewModel> internalContactsCardViewModelProvider,
      javax.inject.Provider<ConsentCardViewModel> consentCardViewModelProvider,
      javax.inject.Provider<CitizenEnrollingsCardViewModel> citizenEnrollingsCardViewModelProvider,
      javax.inject.Provider<CitizenMasterdataFskSyncDateBannerViewModel> citizenMasterdataFskSyncDateBannerViewModelProvider,
      javax.inject.Provider<GuardianCardViewModel> guardianCardViewModelProvider,
      javax.inject.Provider<RecordAccessUsageCardViewModel> recordAccessUsageCardViewModelProvider) {
    // The argument positions must match the constructor's parameters one for one. With seventeen
    // different provider types, a swap between two of them fails to compile rather than mixing
    // cards up.
    return new BasicInfoPageViewModel_Factory(Providers.asDaggerProvider(citizenMasterdataCardViewModelProvider), Providers.asDaggerProvider(linkedCitizenRecordCardViewModelProvider), Providers.asDaggerProvider(citizenGeneralPractitionerCardViewModelProvider), Providers.asDaggerProvider(citizenRelationshipsCardViewModelProvider), Providers.asDaggerProvider(citizenAllergiesCardViewModelProvider), Providers.asDaggerProvider(basicInfoObservationFlagsCardViewModelProvider), Providers.asDaggerProvider(professionalContactsCardViewModelProvider), Providers.asDaggerProvider(preventiveHomeCareCardViewModelProvider), Providers.asDaggerProvider(paymentMunicipalityCardViewModelProvider), Providers.asDaggerProvider(citizenDeceasedCardViewModelProvider), Providers.asDaggerProvider(citizenTerminalCardViewModelProvider), Providers.asDaggerProvider(internalContactsCardViewModelProvider), Providers.asDaggerProvider(consentCardViewModelProvider), Providers.asDaggerProvider(citizenEnrollingsCardViewModelProvider), Providers.asDaggerProvider(citizenMasterdataFskSyncDateBannerViewModelProvider), Providers.asDaggerProvider(guardianCardViewModelProvider), Providers.asDaggerProvider(recordAccessUsageCardViewModelProvider));
  }

  /**
   * Overload for providers that already have the dagger.internal.Provider type, so no conversion
   * step is needed.
   */
  public static BasicInfoPageViewModel_Factory create(
      Provider<CitizenMasterdataCardViewModel> citizenMasterdataCardViewModelProvider,
      Provider<LinkedCitizenRecordCardViewModel> linkedCitizenRecordCardViewModelProvider,
      Provider<CitizenGeneralPractitionerCardViewModel> citizenGeneralPractitionerCardViewModelProvider,
      Provider<CitizenRelationshipsCardViewModel> citizenRelationshipsCardViewModelProvider,
      Provider<CitizenAllergiesCardViewModel> citizenAllergiesCardViewModelProvider,
      Provider<BasicInfoObservationFlagsCardViewModel> basicInfoObservationFlagsCardViewModelProvider,
      Provider<ProfessionalContactsCardViewModel> professionalContactsCardViewModelProvider,
      Provider<PreventiveHomeCareCardViewModel> preventiveHomeCareCardViewModelProvider,
      Provider<PaymentMunicipalityCardViewModel> paymentMunicipalityCardViewModelProvider,
      Provider<CitizenDeceasedCardViewModel> citizenDeceasedCardViewModelProvider,
      Provider<TerminalCitizenCardViewModel> citizenTerminalCardViewModelProvider,
      Provider<InternalContactsCardViewModel> internalContactsCardViewModelProvider,
      Provider<ConsentCardViewModel> consentCardViewModelProvider,
      Provider<CitizenEnrollingsCardViewModel> citizenEnrollingsCardViewModelProvider,
      Provider<CitizenMasterdataFskSyncDateBannerViewModel> citizenMasterdataFskSyncDateBannerViewModelProvider,
      Provider<GuardianCardViewModel> guardianCardViewModelProvider,
      Provider<RecordAccessUsageCardViewModel> recordAccessUsageCardViewModelProvider) {
    // Forwards the providers unchanged, in the same order as the other overload.
    return new BasicInfoPageViewModel_Factory(citizenMasterdataCardViewModelProvider, linkedCitizenRecordCardViewModelProvider, citizenGeneralPractitionerCardViewModelProvider, citizenRelationshipsCardViewModelProvider, citizenAllergiesCardViewModelProvider, basicInfoObservationFlagsCardViewModelProvider, professionalContactsCardViewModelProvider, preventiveHomeCareCardViewModelProvider, paymentMunicipalityCardViewModelProvider, citizenDeceasedCardViewModelProvider, citizenTerminalCardViewModelProvider, internalContactsCardViewModelProvider, consentCardViewModelProvider, citizenEnrollingsCardViewModelProvider, citizenMasterdataFskSyncDateBannerViewModelProvider, guardianCardViewModelProvider, recordAccessUsageCardViewModelProvider);
  }

  /**
   * Lets callers build the page model directly from ready-made view models, without going through
   * any provider; get also builds through here.
   */
  public static BasicInfoPageViewModel newInstance(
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
    // Passes the arguments in the page constructor's parameter order. The constructor then
    // reorders them only in the card list it builds, as its add calls dictate.
    return new BasicInfoPageViewModel(citizenMasterdataCardViewModel, linkedCitizenRecordCardViewModel, citizenGeneralPractitionerCardViewModel, citizenRelationshipsCardViewModel, citizenAllergiesCardViewModel, basicInfoObservationFlagsCardViewModel, professionalContactsCardViewModel, preventiveHomeCareCardViewModel, paymentMunicipalityCardViewModel, citizenDeceasedCardViewModel, terminalCitizenCardViewModel, internalContactsCardViewModel, consentCardViewModel, citizenEnrollingsCardViewModel, citizenMasterdataFskSyncDateBannerViewModel, guardianCardViewModel, recordAccessUsageCardViewModel);
  }
}
