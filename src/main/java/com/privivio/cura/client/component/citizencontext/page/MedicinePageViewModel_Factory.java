/*
 * Builds MedicinePageViewModel instances from seven medication card view models through the Dagger
 * Factory contract. The factory holds one Dagger Provider per card type. Each get() call pulls one
 * instance from every provider in a fixed order and hands them to newInstance, which calls the
 * page constructor. Of the two static create overloads, one takes javax.inject providers and wraps
 * them with Providers.asDaggerProvider, and the other passes Dagger providers straight through.
 * Whether cards are shared between pages or made fresh depends only on the providers supplied, not
 * on this class.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.drugallergies.CitizenDrugAllergiesCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationAdministrationNotesCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationGeneralInfoCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenMedicationOrdersCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenPNMedicationAdministrationCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.CitizenScheduledMedicationAdministrationCardViewModel;
import com.privivio.cura.client.component.medication.cards.citizen.dispensation.CitizenMedicationDispenseCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so an injection graph can request MedicinePageViewModel through get(). The
 * class is final and keeps no state beyond the seven providers fixed at construction.
 */
public final class MedicinePageViewModel_Factory implements Factory<MedicinePageViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and get() reads all of them on
   * every call, so the providers cannot be swapped after construction.
   */
  private final Provider<CitizenMedicationOrdersCardViewModel> citizenMedicationOrdersCardViewModelProvider;

  private final Provider<CitizenMedicationDispenseCardViewModel> citizenMedicationDispenseCardViewModelProvider;

  private final Provider<CitizenMedicationGeneralInfoCardViewModel> citizenMedicationGeneralInfoCardViewModelProvider;

  private final Provider<CitizenDrugAllergiesCardViewModel> citizenDrugAllergiesCardViewModelProvider;

  private final Provider<CitizenPNMedicationAdministrationCardViewModel> citizenPNMedicationAdministrationCardViewModelProvider;

  private final Provider<CitizenScheduledMedicationAdministrationCardViewModel> citizenScheduledMedicationAdministrationCardViewModelProvider;

  private final Provider<CitizenMedicationAdministrationNotesCardViewModel> citizenMedicationAdministrationNotesCardViewModelProvider;

  public MedicinePageViewModel_Factory(
      Provider<CitizenMedicationOrdersCardViewModel> citizenMedicationOrdersCardViewModelProvider,
      Provider<CitizenMedicationDispenseCardViewModel> citizenMedicationDispenseCardViewModelProvider,
      Provider<CitizenMedicationGeneralInfoCardViewModel> citizenMedicationGeneralInfoCardViewModelProvider,
      Provider<CitizenDrugAllergiesCardViewModel> citizenDrugAllergiesCardViewModelProvider,
      Provider<CitizenPNMedicationAdministrationCardViewModel> citizenPNMedicationAdministrationCardViewModelProvider,
      Provider<CitizenScheduledMedicationAdministrationCardViewModel> citizenScheduledMedicationAdministrationCardViewModelProvider,
      Provider<CitizenMedicationAdministrationNotesCardViewModel> citizenMedicationAdministrationNotesCardViewModelProvider) {
    // The seven providers are stored in parameter order with no null check. A null provider fails
    // only later, with a NullPointerException when get() calls it.
    this.citizenMedicationOrdersCardViewModelProvider = citizenMedicationOrdersCardViewModelProvider;
    this.citizenMedicationDispenseCardViewModelProvider = citizenMedicationDispenseCardViewModelProvider;
    this.citizenMedicationGeneralInfoCardViewModelProvider = citizenMedicationGeneralInfoCardViewModelProvider;
    this.citizenDrugAllergiesCardViewModelProvider = citizenDrugAllergiesCardViewModelProvider;
    this.citizenPNMedicationAdministrationCardViewModelProvider = citizenPNMedicationAdministrationCardViewModelProvider;
    this.citizenScheduledMedicationAdministrationCardViewModelProvider = citizenScheduledMedicationAdministrationCardViewModelProvider;
    this.citizenMedicationAdministrationNotesCardViewModelProvider = citizenMedicationAdministrationNotesCardViewModelProvider;
  }

  /**
   * Each call builds a new MedicinePageViewModel, since the page is not cached here. Two get()
   * calls give two pages, though they may share cards if a provider returns the same instance.
   */
  @Override
  public MedicinePageViewModel get() {
    // Providers are called left to right: orders, dispense, general info, drug allergies, PN
    // administration, scheduled administration, administration notes. The slots of newInstance
    // take seven distinct types, so a reordering that swaps types fails to compile. If a provider
    // throws, the remaining providers are not called and no page is built.
    return newInstance(citizenMedicationOrdersCardViewModelProvider.get(), citizenMedicationDispenseCardViewModelProvider.get(), citizenMedicationGeneralInfoCardViewModelProvider.get(), citizenDrugAllergiesCardViewModelProvider.get(), citizenPNMedicationAdministrationCardViewModelProvider.get(), citizenScheduledMedicationAdministrationCardViewModelProvider.get(), citizenMedicationAdministrationNotesCardViewModelProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one to the Dagger Provider type that the
   * constructor requires.
   */
  public static MedicinePageViewModel_Factory create(
      javax.inject.Provider<CitizenMedicationOrdersCardViewModel> citizenMedicationOrdersCardViewModelProvider,
      javax.inject.Provider<CitizenMedicationDispenseCardViewModel> citizenMedicationDispenseCardViewModelProvider,
      javax.inject.Provider<CitizenMedicationGeneralInfoCardViewModel> citizenMedicationGeneralInfoCardViewModelProvider,
      javax.inject.Provider<CitizenDrugAllergiesCardViewModel> citizenDrugAllergiesCardViewModelProvider,
      javax.inject.Provider<CitizenPNMedicationAdministrationCardViewModel> citizenPNMedicationAdministrationCardViewModelProvider,
      javax.inject.Provider<CitizenScheduledMedicationAdministrationCardViewModel> citizenScheduledMedicationAdministrationCardViewModelProvider,
      javax.inject.Provider<CitizenMedicationAdministrationNotesCardViewModel> citizenMedicationAdministrationNotesCardViewModelProvider) {
    // Providers.asDaggerProvider wraps every javax.inject provider so the constructor, which
    // accepts only dagger.internal.Provider, can store it. The wrapping order mirrors the
    // parameter order.
    return new MedicinePageViewModel_Factory(Providers.asDaggerProvider(citizenMedicationOrdersCardViewModelProvider), Providers.asDaggerProvider(citizenMedicationDispenseCardViewModelProvider), Providers.asDaggerProvider(citizenMedicationGeneralInfoCardViewModelProvider), Providers.asDaggerProvider(citizenDrugAllergiesCardViewModelProvider), Providers.asDaggerProvider(citizenPNMedicationAdministrationCardViewModelProvider), Providers.asDaggerProvider(citizenScheduledMedicationAdministrationCardViewModelProvider), Providers.asDaggerProvider(citizenMedicationAdministrationNotesCardViewModelProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers: they go to the constructor unchanged,
   * with no wrapping step.
   */
  public static MedicinePageViewModel_Factory create(
      Provider<CitizenMedicationOrdersCardViewModel> citizenMedicationOrdersCardViewModelProvider,
      Provider<CitizenMedicationDispenseCardViewModel> citizenMedicationDispenseCardViewModelProvider,
      Provider<CitizenMedicationGeneralInfoCardViewModel> citizenMedicationGeneralInfoCardViewModelProvider,
      Provider<CitizenDrugAllergiesCardViewModel> citizenDrugAllergiesCardViewModelProvider,
      Provider<CitizenPNMedicationAdministrationCardViewModel> citizenPNMedicationAdministrationCardViewModelProvider,
      Provider<CitizenScheduledMedicationAdministrationCardViewModel> citizenScheduledMedicationAdministrationCardViewModelProvider,
      Provider<CitizenMedicationAdministrationNotesCardViewModel> citizenMedicationAdministrationNotesCardViewModelProvider) {
    return new MedicinePageViewModel_Factory(citizenMedicationOrdersCardViewModelProvider, citizenMedicationDispenseCardViewModelProvider, citizenMedicationGeneralInfoCardViewModelProvider, citizenDrugAllergiesCardViewModelProvider, citizenPNMedicationAdministrationCardViewModelProvider, citizenScheduledMedicationAdministrationCardViewModelProvider, citizenMedicationAdministrationNotesCardViewModelProvider);
  }

  /**
   * Builds a page directly from ready instances, without providers. get() also routes through
   * here, so both paths share one constructor call.
   */
  public static MedicinePageViewModel newInstance(
      CitizenMedicationOrdersCardViewModel citizenMedicationOrdersCardViewModel,
      CitizenMedicationDispenseCardViewModel citizenMedicationDispenseCardViewModel,
      CitizenMedicationGeneralInfoCardViewModel citizenMedicationGeneralInfoCardViewModel,
      CitizenDrugAllergiesCardViewModel citizenDrugAllergiesCardViewModel,
      CitizenPNMedicationAdministrationCardViewModel citizenPNMedicationAdministrationCardViewModel,
      CitizenScheduledMedicationAdministrationCardViewModel citizenScheduledMedicationAdministrationCardViewModel,
      CitizenMedicationAdministrationNotesCardViewModel citizenMedicationAdministrationNotesCardViewModel) {
    // Arguments pass through unchanged and in the slot order received, so the page gets exactly
    // the cards given.
    return new MedicinePageViewModel(citizenMedicationOrdersCardViewModel, citizenMedicationDispenseCardViewModel, citizenMedicationGeneralInfoCardViewModel, citizenDrugAllergiesCardViewModel, citizenPNMedicationAdministrationCardViewModel, citizenScheduledMedicationAdministrationCardViewModel, citizenMedicationAdministrationNotesCardViewModel);
  }
}
