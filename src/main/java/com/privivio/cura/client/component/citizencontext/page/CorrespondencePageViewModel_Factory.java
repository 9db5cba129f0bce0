/*
 * Supplies CorrespondencePageViewModel instances by holding one Provider per card and resolving
 * all five of them on every get(). The create overloads accept either javax.inject providers,
 * adapted through Providers.asDaggerProvider, or dagger.internal providers used directly.
 * newInstance is the one path to the page constructor, and the factory keeps no state beyond its
 * five final provider fields.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenHospitalAdmissionCardViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenOtherCommunicationCardViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenTopiclessHospitalMessageCardViewModel;
import com.privivio.cura.client.component.correspondence.chat.ChatCardViewModel;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * No page is cached, so each get() ends in a new CorrespondencePageViewModel.
 */
public final class CorrespondencePageViewModel_Factory implements Factory<CorrespondencePageViewModel> {
  /**
   * The fields follow the page constructor's parameter order, and get() repeats that order when it
   * calls the providers.
   */
  private final Provider<CitizenHospitalAdmissionCardViewModel> citizenHospitalAdmissionCardViewModelProvider;

  private final Provider<CitizenTopiclessHospitalMessageCardViewModel> citizenTopiclessHospitalMessageCardViewModelProvider;

  private final Provider<CitizenOtherCommunicationCardViewModel> citizenOtherCommunicationCardViewModelProvider;

  private final Provider<CorrespondenceLetterCardViewModel> correspondenceLetterCardViewModelProvider;

  private final Provider<ChatCardViewModel> chatCardViewModelProvider;

  /**
   * Only stores the providers; no card is created until get() runs.
   */
  public CorrespondencePageViewModel_Factory(
      Provider<CitizenHospitalAdmissionCardViewModel> citizenHospitalAdmissionCardViewModelProvider,
      Provider<CitizenTopiclessHospitalMessageCardViewModel> citizenTopiclessHospitalMessageCardViewModelProvider,
      Provider<CitizenOtherCommunicationCardViewModel> citizenOtherCommunicationCardViewModelProvider,
      Provider<CorrespondenceLetterCardViewModel> correspondenceLetterCardViewModelProvider,
      Provider<ChatCardViewModel> chatCardViewModelProvider) {
    this.citizenHospitalAdmissionCardViewModelProvider = citizenHospitalAdmissionCardViewModelProvider;
    this.citizenTopiclessHospitalMessageCardViewModelProvider = citizenTopiclessHospitalMessageCardViewModelProvider;
    this.citizenOtherCommunicationCardViewModelProvider = citizenOtherCommunicationCardViewModelProvider;
    this.correspondenceLetterCardViewModelProvider = correspondenceLetterCardViewModelProvider;
    this.chatCardViewModelProvider = chatCardViewModelProvider;
  }

  /**
   * Calls the five providers left to right in constructor order and hands their results to
   * newInstance. Whether cards are shared between pages depends on what each provider returns.
   */
  @Override
  public CorrespondencePageViewModel get() {
    return newInstance(citizenHospitalAdmissionCardViewModelProvider.get(), citizenTopiclessHospitalMessageCardViewModelProvider.get(), citizenOtherCommunicationCardViewModelProvider.get(), correspondenceLetterCardViewModelProvider.get(), chatCardViewModelProvider.get());
  }

  /**
   * Takes javax.inject.Provider arguments and wraps each with Providers.asDaggerProvider to match
   * the constructor's parameter types. Which overload runs depends on the static types of the
   * arguments.
   */
  public static CorrespondencePageViewModel_Factory create(
      javax.inject.Provider<CitizenHospitalAdmissionCardViewModel> citizenHospitalAdmissionCardViewModelProvider,
      javax.inject.Provider<CitizenTopiclessHospitalMessageCardViewModel> citizenTopiclessHospitalMessageCardViewModelProvider,
      javax.inject.Provider<CitizenOtherCommunicationCardViewModel> citizenOtherCommunicationCardViewModelProvider,
      javax.inject.Provider<CorrespondenceLetterCardViewModel> correspondenceLetterCardViewModelProvider,
      javax.inject.Provider<ChatCardViewModel> chatCardViewModelProvider) {
    return new CorrespondencePageViewModel_Factory(Providers.asDaggerProvider(citizenHospitalAdmissionCardViewModelProvider), Providers.asDaggerProvider(citizenTopiclessHospitalMessageCardViewModelProvider), Providers.asDaggerProvider(citizenOtherCommunicationCardViewModelProvider), Providers.asDaggerProvider(correspondenceLetterCardViewModelProvider), Providers.asDaggerProvider(chatCardViewModelProvider));
  }

  /**
   * Takes providers that are already dagger.internal.Provider and uses them without wrapping.
   */
  public static CorrespondencePageViewModel_Factory create(
      Provider<CitizenHospitalAdmissionCardViewModel> citizenHospitalAdmissionCardViewModelProvider,
      Provider<CitizenTopiclessHospitalMessageCardViewModel> citizenTopiclessHospitalMessageCardViewModelProvider,
      Provider<CitizenOtherCommunicationCardViewModel> citizenOtherCommunicationCardViewModelProvider,
      Provider<CorrespondenceLetterCardViewModel> correspondenceLetterCardViewModelProvider,
      Provider<ChatCardViewModel> chatCardViewModelProvider) {
    return new CorrespondencePageViewModel_Factory(citizenHospitalAdmissionCardViewModelProvider, citizenTopiclessHospitalMessageCardViewModelProvider, citizenOtherCommunicationCardViewModelProvider, correspondenceLetterCardViewModelProvider, chatCardViewModelProvider);
  }

  /**
   * Creates the page directly from resolved cards. The five parameters have distinct types, so
   * passing them in any order other than the constructor's fails to compile.
   */
  public static CorrespondencePageViewModel newInstance(
      CitizenHospitalAdmissionCardViewModel citizenHospitalAdmissionCardViewModel,
      CitizenTopiclessHospitalMessageCardViewModel citizenTopiclessHospitalMessageCardViewModel,
      CitizenOtherCommunicationCardViewModel citizenOtherCommunicationCardViewModel,
      CorrespondenceLetterCardViewModel correspondenceLetterCardViewModel,
      ChatCardViewModel chatCardViewModel) {
    // Each call builds a separate page whose constructor adds these cards and starts notification
    // count registration.
    return new CorrespondencePageViewModel(citizenHospitalAdmissionCardViewModel, citizenTopiclessHospitalMessageCardViewModel, citizenOtherCommunicationCardViewModel, correspondenceLetterCardViewModel, chatCardViewModel);
  }
}
