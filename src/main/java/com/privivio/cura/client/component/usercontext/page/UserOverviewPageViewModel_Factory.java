/*
 * Builds UserOverviewPageViewModel objects for a Dagger component by holding one provider for each
 * of the fifteen constructor arguments: the user context and fourteen card view models. The
 * constructor only stores the providers. Each get() call asks every provider for a value in
 * declaration order, then hands the results to newInstance, which calls the view model constructor
 * with them. The two create overloads are the entry points. One accepts javax.inject providers and
 * adapts each through Providers.asDaggerProvider. The other passes Dagger providers straight
 * through. newInstance skips providers entirely for code that already holds all fifteen objects.
 */
package com.privivio.cura.client.component.usercontext.page;

import com.privivio.cura.client.component.contactpersons.cards.ContactPersonsCardViewModel;
import com.privivio.cura.client.component.drivinglist.cards.citizen.DrivingListCardViewModel;
import com.privivio.cura.client.component.dutydistribution.MyStarredCitizensCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteCardViewModel;
import com.privivio.cura.client.component.followup.cards.user.UserFollowupCardViewModel;
import com.privivio.cura.client.component.medication.cards.user.UserExternalMedicationChangeCardViewModel;
import com.privivio.cura.client.component.observations.overview.UserObservationOverviewCardViewModel;
import com.privivio.cura.client.component.request.card.user.UserRequestCardViewModel;
import com.privivio.cura.client.component.task.cards.user.CorrespondenceTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.GroupTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.TaskWithDeadlineOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.UserTaskOverviewCardViewModel;
import com.privivio.cura.client.component.unfinisheddocumentation.UnfinishedDocumentationCardViewModel;
import com.privivio.cura.client.component.unsynchronizeddata.cards.user.UserUnsynchronizedDataCardViewModel;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger Factory for UserOverviewPageViewModel. It keeps no state besides the fifteen final
 * provider references, so one factory can serve any number of get() calls.
 */
public final class UserOverviewPageViewModel_Factory implements Factory<UserOverviewPageViewModel> {
  /**
   * Supplies the UserContext that is always passed as the first constructor argument. The
   * remaining fields follow the constructor's parameter order.
   */
  private final Provider<UserContext> userContextProvider;

  /**
   * This and the following fields each hold one card view model provider. They are read only
   * inside get().
   */
  private final Provider<UserTaskOverviewCardViewModel> userTaskOverviewCardViewModelProvider;

  private final Provider<TaskWithDeadlineOverviewCardViewModel> taskWithDeadlineOverviewCardViewModelProvider;

  private final Provider<GroupTaskOverviewCardViewModel> groupTaskOverviewCardViewModelProvider;

  private final Provider<CorrespondenceTaskOverviewCardViewModel> correspondenceTaskOverviewCardViewModelProvider;

  private final Provider<DrivingListCardViewModel> drivingListCardViewModelProvider;

  private final Provider<UnfinishedDocumentationCardViewModel> unfinishedDocumentationCardViewModelProvider;

  private final Provider<UserUnsynchronizedDataCardViewModel> userUnsynchronizedDataCardViewModelProvider;

  private final Provider<UserExternalMedicationChangeCardViewModel> userExternalMedicationChangeCardViewModelProvider;

  private final Provider<UserRequestCardViewModel> userRequestCardViewModelProvider;

  private final Provider<UserFollowupCardViewModel> userFollowupCardViewModelProvider;

  private final Provider<UserExtraOrAcuteCardViewModel> userExtraOrAcuteCardViewModelProvider;

  private final Provider<MyStarredCitizensCardViewModel> myStarredCitizensCardViewModelProvider;

  private final Provider<ContactPersonsCardViewModel> contactPersonsCardViewModelProvider;

  /**
   * Last provider in the argument order, matching the final constructor parameter of
   * UserOverviewPageViewModel.
   */
  private final Provider<UserObservationOverviewCardViewModel> userObservationOverviewCardViewModelProvider;

  /**
   * Stores the providers without calling get() on any of them, so no dependency is resolved while
   * the factory is built. A null provider is not detected here; it only fails with a
   * NullPointerException when get() later dereferences it.
   */
  public UserOverviewPageViewModel_Factory(Provider<UserContext> userContextProvider,
      Provider<UserTaskOverviewCardViewModel> userTaskOverviewCardViewModelProvider,
      Provider<TaskWithDeadlineOverviewCardViewModel> taskWithDeadlineOverviewCardViewModelProvider,
      Provider<GroupTaskOverviewCardViewModel> groupTaskOverviewCardViewModelProvider,
      Provider<CorrespondenceTaskOverviewCardViewModel> correspondenceTaskOverviewCardViewModelProvider,
      Provider<DrivingListCardViewModel> drivingListCardViewModelProvider,
      Provider<UnfinishedDocumentationCardViewModel> unfinishedDocumentationCardViewModelProvider,
      Provider<UserUnsynchronizedDataCardViewModel> userUnsynchronizedDataCardViewModelProvider,
      Provider<UserExternalMedicationChangeCardViewModel> userExternalMedicationChangeCardViewModelProvider,
      Provider<UserRequestCardViewModel> userRequestCardViewModelProvider,
      Provider<UserFollowupCardViewModel> userFollowupCardViewModelProvider,
      Provider<UserExtraOrAcuteCardViewModel> userExtraOrAcuteCardViewModelProvider,
      Provider<MyStarredCitizensCardViewModel> myStarredCitizensCardViewModelProvider,
      Provider<ContactPersonsCardViewModel> contactPersonsCardViewModelProvider,
      Provider<UserObservationOverviewCardViewModel> userObservationOverviewCardViewModelProvider) {
    // Plain field assignments. Their order has no effect, because nothing is read until get().
    this.userContextProvider = userContextProvider;
    this.userTaskOverviewCardViewModelProvider = userTaskOverviewCardViewModelProvider;
    this.taskWithDeadlineOverviewCardViewModelProvider = taskWithDeadlineOverviewCardViewModelProvider;
    this.groupTaskOverviewCardViewModelProvider = groupTaskOverviewCardViewModelProvider;
    this.correspondenceTaskOverviewCardViewModelProvider = correspondenceTaskOverviewCardViewModelProvider;
    this.drivingListCardViewModelProvider = drivingListCardViewModelProvider;
    this.unfinishedDocumentationCardViewModelProvider = unfinishedDocumentationCardViewModelProvider;
    this.userUnsynchronizedDataCardViewModelProvider = userUnsynchronizedDataCardViewModelProvider;
    this.userExternalMedicationChangeCardViewModelProvider = userExternalMedicationChangeCardViewModelProvider;
    this.userRequestCardViewModelProvider = userRequestCardViewModelProvider;
    this.userFollowupCardViewModelProvider = userFollowupCardViewModelProvider;
    this.userExtraOrAcuteCardViewModelProvider = userExtraOrAcuteCardViewModelProvider;
    this.myStarredCitizensCardViewModelProvider = myStarredCitizensCardViewModelProvider;
    this.contactPersonsCardViewModelProvider = contactPersonsCardViewModelProvider;
    this.userObservationOverviewCardViewModelProvider = userObservationOverviewCardViewModelProvider;
  }

  /**
   * Called by the component each time a UserOverviewPageViewModel is needed.
   */
  @Override
  public UserOverviewPageViewModel get() {
    // Resolves all fifteen providers left to right and builds a new view model through
    // newInstance, so every call yields a distinct object. Whether the card view models inside are
    // shared depends on the scoping of the providers passed in, not on this class. A null returned
    // by any provider is forwarded unchanged to the constructor. All fifteen argument types are
    // distinct, so passing providers in the wrong order would not compile.
    return newInstance(userContextProvider.get(), userTaskOverviewCardViewModelProvider.get(), taskWithDeadlineOverviewCardViewModelProvider.get(), groupTaskOverviewCardViewModelProvider.get(), correspondenceTaskOverviewCardViewModelProvider.get(), drivingListCardViewModelProvider.get(), unfinishedDocumentationCardViewModelProvider.get(), userUnsynchronizedDataCardViewModelProvider.get(), userExternalMedicationChangeCardViewModelProvider.get(), userRequestCardViewModelProvider.get(), userFollowupCardViewModelProvider.get(), userExtraOrAcuteCardViewModelProvider.get(), myStarredCitizensCardViewModelProvider.get(), contactPersonsCardViewModelProvider.get(), userObservationOverviewCardViewModelProvider.get());
  }

  /**
   * Overload for callers that hold javax.inject.Provider instances. Each one is wrapped so the
   * factory stores only Dagger providers.
   */
  public static UserOverviewPageViewModel_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserTaskOverviewCardViewModel> userTaskOverviewCardViewModelProvider,
      javax.inject.Provider<TaskWithDeadlineOverviewCardViewModel> taskWithDeadlineOverviewCardViewModelProvider,
      javax.inject.Provider<GroupTaskOverviewCardViewModel> groupTaskOverviewCardViewModelProvider,
      javax.inject.Provider<CorrespondenceTaskOverviewCardViewModel> correspondenceTaskOverviewCardViewModelProvider,
      javax.inject.Provider<DrivingListCardViewModel> drivingListCardViewModelProvider,
      javax.inject.Provider<UnfinishedDocumentationCardViewModel> unfinishedDocumentationCardViewModelProvider,
      javax.inject.Provider<UserUnsynchronizedDataCardViewModel> userUnsynchronizedDataCardViewModelProvider,
      javax.inject.Provider<UserExternalMedicationChangeCardViewModel> userExternalMedicationChangeCardViewModelProvider,
      javax.inject.Provider<UserRequestCardViewModel> userRequestCardViewModelProvider,
      javax.inject.Provider<UserFollowupCardViewModel> userFollowupCardViewModelProvider,
      javax.inject.Provider<UserExtraOrAcuteCardViewModel> userExtraOrAcuteCardViewModelProvider,
      javax.inject.Provider<MyStarredCitizensCardViewModel> myStarredCitizensCardViewModelProvider,
      javax.inject.Provider<ContactPersonsCardViewModel> contactPersonsCardViewModelProvider,
      javax.inject.Provider<UserObservationOverviewCardViewModel> userObservationOverviewCardViewModelProvider) {
    // Converts every argument with Providers.asDaggerProvider in the same positional order as the
    // constructor, then delegates to it.
    return new UserOverviewPageViewModel_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userTaskOverviewCardViewModelProvider), Providers.asDaggerProvider(taskWithDeadlineOverviewCardViewModelProvider), Providers.asDaggerProvider(groupTaskOverviewCardViewModelProvider), Providers.asDaggerProvider(correspondenceTaskOverviewCardViewModelProvider), Providers.asDaggerProvider(drivingListCardViewModelProvider), Providers.asDaggerProvider(unfinishedDocumentationCardViewModelProvider), Providers.asDaggerProvider(userUnsynchronizedDataCardViewModelProvider), Providers.asDaggerProvider(userExternalMedicationChangeCardViewModelProvider), Providers.asDaggerProvider(userRequestCardViewModelProvider), Providers.asDaggerProvider(userFollowupCardViewModelProvider), Providers.asDaggerProvider(userExtraOrAcuteCardViewModelProvider), Providers.asDaggerProvider(myStarredCitizensCardViewModelProvider), Providers.asDaggerProvider(contactPersonsCardViewModelProvider), Providers.asDaggerProvider(userObservationOverviewCardViewModelProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. No wrapping is needed, so the
   * arguments go straight to the constructor.
   */
  public static UserOverviewPageViewModel_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<UserTaskOverviewCardViewModel> userTaskOverviewCardViewModelProvider,
      Provider<TaskWithDeadlineOverviewCardViewModel> taskWithDeadlineOverviewCardViewModelProvider,
      Provider<GroupTaskOverviewCardViewModel> groupTaskOverviewCardViewModelProvider,
      Provider<CorrespondenceTaskOverviewCardViewModel> correspondenceTaskOverviewCardViewModelProvider,
      Provider<DrivingListCardViewModel> drivingListCardViewModelProvider,
      Provider<UnfinishedDocumentationCardViewModel> unfinishedDocumentationCardViewModelProvider,
      Provider<UserUnsynchronizedDataCardViewModel> userUnsynchronizedDataCardViewModelProvider,
      Provider<UserExternalMedicationChangeCardViewModel> userExternalMedicationChangeCardViewModelProvider,
      Provider<UserRequestCardViewModel> userRequestCardViewModelProvider,
      Provider<UserFollowupCardViewModel> userFollowupCardViewModelProvider,
      Provider<UserExtraOrAcuteCardViewModel> userExtraOrAcuteCardViewModelProvider,
      Provider<MyStarredCitizensCardViewModel> myStarredCitizensCardViewModelProvider,
      Provider<ContactPersonsCardViewModel> contactPersonsCardViewModelProvider,
      Provider<UserObservationOverviewCardViewModel> userObservationOverviewCardViewModelProvider) {
    // Positional pass-through. The parameter order here must stay identical to the constructor's
    // for each provider to land in its field.
    return new UserOverviewPageViewModel_Factory(userContextProvider, userTaskOverviewCardViewModelProvider, taskWithDeadlineOverviewCardViewModelProvider, groupTaskOverviewCardViewModelProvider, correspondenceTaskOverviewCardViewModelProvider, drivingListCardViewModelProvider, unfinishedDocumentationCardViewModelProvider, userUnsynchronizedDataCardViewModelProvider, userExternalMedicationChangeCardViewModelProvider, userRequestCardViewModelProvider, userFollowupCardViewModelProvider, userExtraOrAcuteCardViewModelProvider, myStarredCitizensCardViewModelProvider, contactPersonsCardViewModelProvider, userObservationOverviewCardViewModelProvider);
  }

  /**
   * Static construction path that needs no providers. get() uses it too, so any change to the view
   * model's constructor signature only has to be mirrored here and in the provider lists.
   */
  public static UserOverviewPageViewModel newInstance(UserContext userContext,
      UserTaskOverviewCardViewModel userTaskOverviewCardViewModel,
      TaskWithDeadlineOverviewCardViewModel taskWithDeadlineOverviewCardViewModel,
      GroupTaskOverviewCardViewModel groupTaskOverviewCardViewModel,
      CorrespondenceTaskOverviewCardViewModel correspondenceTaskOverviewCardViewModel,
      DrivingListCardViewModel drivingListCardViewModel,
      UnfinishedDocumentationCardViewModel unfinishedDocumentationCardViewModel,
      UserUnsynchronizedDataCardViewModel userUnsynchronizedDataCardViewModel,
      UserExternalMedicationChangeCardViewModel userExternalMedicationChangeCardViewModel,
      UserRequestCardViewModel userRequestCardViewModel,
      UserFollowupCardViewModel userFollowupCardViewModel,
      UserExtraOrAcuteCardViewModel userExtraOrAcuteCardViewModel,
      MyStarredCitizensCardViewModel myStarredCitizensCardViewModel,
      ContactPersonsCardViewModel contactPersonsCardViewModel,
      UserObservationOverviewCardViewModel userObservationOverviewCardViewModel) {
    // Always creates a new instance. No caching or null checks happen at this level.
    return new UserOverviewPageViewModel(userContext, userTaskOverviewCardViewModel, taskWithDeadlineOverviewCardViewModel, groupTaskOverviewCardViewModel, correspondenceTaskOverviewCardViewModel, drivingListCardViewModel, unfinishedDocumentationCardViewModel, userUnsynchronizedDataCardViewModel, userExternalMedicationChangeCardViewModel, userRequestCardViewModel, userFollowupCardViewModel, userExtraOrAcuteCardViewModel, myStarredCitizensCardViewModel, contactPersonsCardViewModel, userObservationOverviewCardViewModel);
  }
}
