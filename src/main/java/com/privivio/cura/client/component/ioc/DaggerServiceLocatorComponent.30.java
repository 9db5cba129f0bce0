package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.assessmentconditions.legacy.vum1history.Vum1HistoryDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.legacy.vum1history.Vum1HistoryThemeDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.legacy.vum1history.Vum1HistoryTotalScoreDialogViewModel;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardViewModel;
import com.privivio.cura.client.component.calendar.user.UserCalendarCardViewModel;
import com.privivio.cura.client.component.contactpersons.cards.ContactPersonsCardViewModel;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.correspondence.chat.ChatEditViewModel;
import com.privivio.cura.client.component.dutydistribution.MyStarredCitizensCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteListScreenViewModel;
import com.privivio.cura.client.component.followup.cards.user.UserFollowupCardViewModel;
import com.privivio.cura.client.component.medication.cards.user.UserExternalMedicationChangeCardViewModel;
import com.privivio.cura.client.component.medication.overview.UserExternalMedicationChangeOverviewDialogViewModel;
import com.privivio.cura.client.component.observations.listview.UserDynamicObservationOverviewViewModel;
import com.privivio.cura.client.component.observations.overview.UserObservationOverviewCardViewModel;
import com.privivio.cura.client.component.request.card.user.UserRequestCardViewModel;
import com.privivio.cura.client.component.request.waits.WaitPeriodEditViewModel;
import com.privivio.cura.client.component.unsynchronizeddata.cards.user.UserUnsynchronizedDataCardViewModel;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerServiceLocatorComponent {

    /**
     * Implements ServiceLocatorComponent by wiring view models with services taken from the core
     * component. Each inject method fills fields on an instance that already exists and returns
     * that same instance, so callers can chain construction and injection in one expression.
     */
    private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
        /**
         * Every core service comes from here. Nothing is cached in this class, so each injection
         * asks the core component again, and whatever lifetime the core getters give their objects
         * is what the view models get.
         */
        private final CoreServiceLocatorComponent coreServiceLocatorComponent;

        /**
         * Only fields declared on the context card base are filled. Any fields the card adds
         * itself are not set here.
         */
        private UserUnsynchronizedDataCardViewModel injectUserUnsynchronizedDataCardViewModel(UserUnsynchronizedDataCardViewModel instance) {
            // The four card view models share one sequence of field injections declared on their
            // common context card base. Keep these methods in step with each other when that base
            // gains or loses an injected field.
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            // checkNotNullFromComponent throws a NullPointerException if the core getter returns
            // null. A missing core service therefore fails here, during injection, rather than
            // later inside the view model.
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        private UserExternalMedicationChangeCardViewModel injectUserExternalMedicationChangeCardViewModel(UserExternalMedicationChangeCardViewModel instance) {
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        private UserRequestCardViewModel injectUserRequestCardViewModel(UserRequestCardViewModel instance) {
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        private UserFollowupCardViewModel injectUserFollowupCardViewModel(UserFollowupCardViewModel instance) {
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        private UserExtraOrAcuteCardViewModel injectUserExtraOrAcuteCardViewModel(UserExtraOrAcuteCardViewModel instance) {
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        private MyStarredCitizensCardViewModel injectMyStarredCitizensCardViewModel(MyStarredCitizensCardViewModel instance) {
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        private ContactPersonsCardViewModel injectContactPersonsCardViewModel(ContactPersonsCardViewModel instance) {
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        private UserObservationOverviewCardViewModel injectUserObservationOverviewCardViewModel(UserObservationOverviewCardViewModel instance) {
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        private UserCalendarCardViewModel injectUserCalendarCardViewModel(UserCalendarCardViewModel instance) {
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        private BulletinBoardCardViewModel injectBulletinBoardCardViewModel(BulletinBoardCardViewModel instance) {
            AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
            AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
            AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
            return instance;
        }

        /**
         * Overview view models get the five base fields; all five come straight from the core
         * component and are null-checked. None is built locally.
         */
        private UserDynamicObservationOverviewViewModel injectUserDynamicObservationOverviewViewModel(UserDynamicObservationOverviewViewModel instance) {
            OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            return instance;
        }

        /**
         * Only the view model storage is injected for this dialog, through the state-aware base.
         * No executor, dialog service or logger is set, so this view model must not rely on them
         * being present.
         */
        private UserExternalMedicationChangeOverviewDialogViewModel injectUserExternalMedicationChangeOverviewDialogViewModel(UserExternalMedicationChangeOverviewDialogViewModel instance) {
            AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            return instance;
        }

        /**
         * The same overview field set as the dynamic observation overview. A change to the
         * overview base needs both methods updated together.
         */
        private UserExtraOrAcuteListScreenViewModel injectUserExtraOrAcuteListScreenViewModel(UserExtraOrAcuteListScreenViewModel instance) {
            OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            return instance;
        }

        /**
         * Dialog view models get nine base fields. The timestamp and merge services come from
         * methods on this component rather than from the core, so their lifetime is decided here
         * and not by the core getters.
         */
        private Vum1HistoryDialogViewModel injectVum1HistoryDialogViewModel(Vum1HistoryDialogViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
            DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
            DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
            return instance;
        }

        /**
         * Versioned dialogs get the full dialog base injection first, then a second set for the
         * versioned base. The resource manager, dialog service and async executor are fetched from
         * the core twice, once per base. The versioned injection must stay after the dialog base
         * one so both levels end up with a value.
         */
        private Vum1HistoryTotalScoreDialogViewModel injectVum1HistoryTotalScoreDialogViewModel(Vum1HistoryTotalScoreDialogViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
            DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
            DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
            // These three setters fill fields declared on the versioned base, which are separate
            // from the same-named fields filled just above on the dialog base.
            VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            VersionedDialogViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            return instance;
        }

        /**
         * Same two-level injection as the total score dialog. Keep the two methods identical when
         * either base changes.
         */
        private Vum1HistoryThemeDialogViewModel injectVum1HistoryThemeDialogViewModel(Vum1HistoryThemeDialogViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
            DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
            DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
            VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            VersionedDialogViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            return instance;
        }

        /**
         * Plain dialog injection with no versioned step. The field set is the same as the chat
         * edit dialog's.
         */
        private WaitPeriodEditViewModel injectWaitPeriodEditViewModel(WaitPeriodEditViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
            DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
            DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
            return instance;
        }

        /**
         * Same nine dialog base fields as the wait period edit dialog.
         */
        private ChatEditViewModel injectChatEditViewModel(ChatEditViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
            DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
            DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
            return instance;
        }

        /**
         * Provider that defers the lookup. Every get() calls the core getter again, so it returns
         * whatever the core currently hands out, not a value fixed when the provider was created.
         */
        private static final class GetViewModelStorageProvider implements Provider<ViewModelStorage> {
            private final CoreServiceLocatorComponent coreServiceLocatorComponent;

            /**
             * Holds the core component reference only; no service is resolved at construction.
             */
            GetViewModelStorageProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
                this.coreServiceLocatorComponent = coreServiceLocatorComponent;
            }

            @Override
            public ViewModelStorage get() {
                // Throws a NullPointerException on a null result from the core, as the direct
                // injection paths do.
                return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage());
            }
        }

        /**
         * Deferred lookup of the user context. Resolving on each get() lets holders of this
         * provider see the context the core component returns at the time of the call.
         */
        private static final class GetUserContextProvider implements Provider<UserContext> {
            private final CoreServiceLocatorComponent coreServiceLocatorComponent;

            GetUserContextProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
                this.coreServiceLocatorComponent = coreServiceLocatorComponent;
            }

            @Override
            public UserContext get() {
                // A null user context from the core fails here with a NullPointerException rather
                // than being passed on.
                return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext());
            }
        }

        /**
         * Deferred lookup of the unsynchronized data service, resolved from the core on every
         * get().
         */
        private static final class GetUnsynchronizedDataServiceProvider implements Provider<UnsynchronizedDataService> {
            private final CoreServiceLocatorComponent coreServiceLocatorComponent;

            GetUnsynchronizedDataServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
                this.coreServiceLocatorComponent = coreServiceLocatorComponent;
            }

            @Override
            public UnsynchronizedDataService get() {
                // Same null rule as the other providers: a null from the core throws instead of
                // returning.
                return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUnsynchronizedDataService());
            }
        }
    }
}
