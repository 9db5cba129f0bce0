/*
 * Backs the user-context screen. On construction it clears any selected citizen and builds the
 * ordered list of page view models, adding the bulletin board page only when the user's feature
 * configuration enables it. Afterwards it answers the screen's queries: pages, logger, offline
 * icon view model, feature flags and whether the practitioner is internal. It also shows the close
 * confirmation dialog wired to the logout action and starts background citizen synchronization on
 * request. unregister passes the release on to every page and then to the offline icon view model.
 */
package com.privivio.cura.client.component.usercontext;

import com.privivio.cura.client.component.context.overview.ContextViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.offline.OfflineIssueIconViewModel;
import com.privivio.cura.client.component.usercontext.page.BulletinBoardPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserCalendarPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserContextCitizenPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserOverviewPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.offline.OfflineIconPropertyChangeListeners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class UserContextViewModel implements CuraBusUser, ContextViewModel {

    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    /**
     * Fixed at construction to overview, citizens, calendar and, if enabled, bulletin board. Its
     * size is therefore three or four, and indexes 0 to 2 always hold the same three pages.
     */
    private final List<AbstractPageViewModel> pages;
    private final DeviceConfigurationProvider deviceConfigurationProvider;
    private final LogoutAction logoutAction;
    private final CuraLogger curaLogger;
    private final BackgroundCitizenSynchronizationService citizenSynchronizationService;
    private final OfflineIssueIconViewModel offlineIssueIconViewModel;
    private final UserContext userContext;

    /**
     * The only field that is not final; it stays null until setOfflineIconPropertyChangeListeners
     * is called and is only stored and handed back here.
     */
    private OfflineIconPropertyChangeListeners offlineIconPropertyChangeListeners;
    
    /**
     * Pairs each message with an int request code, read through getRequestCode; the two codes are
     * distinct, so a code identifies exactly one message.
     */
    public enum UserContextMessages {
        ORG_TASK_SAVED_SUCCESSFULLY(42233), ORG_TASK_TEMPLATE_SAVED_SUCCESSFULLY(72060);

        private int requestCode;

        UserContextMessages(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    @Inject
    public UserContextViewModel(DialogService dialogService, CitizenContext citizenContext,
                                UserContextCitizenPageViewModel userContextCitizenPageViewModel,
                                UserOverviewPageViewModel userOverviewPageViewModel,
                                UserCalendarPageViewModel userCalendarPageViewModel,
                                BulletinBoardPageViewModel bulletinBoardPageViewModel,
                                DeviceConfigurationProvider deviceConfigurationProvider,
                                LogoutAction logoutAction,
                                CuraLogger curaLogger,
                                BackgroundCitizenSynchronizationService citizenSynchronizationService,
                                OfflineIssueIconViewModel offlineIssueIconViewModel,
                                UserContext userContext) {
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.deviceConfigurationProvider = deviceConfigurationProvider;
        this.logoutAction = logoutAction;
        this.curaLogger = curaLogger;
        this.citizenSynchronizationService = citizenSynchronizationService;
        this.offlineIssueIconViewModel = offlineIssueIconViewModel;
        this.userContext = userContext;

        // Runs before the pages are added, so each new instance starts the user context with no
        // current citizen, whatever was selected before.
        this.citizenContext.clearCurrentCitizen();

        pages = new ArrayList<>();
        pages.add(userOverviewPageViewModel);
        pages.add(userContextCitizenPageViewModel);
        pages.add(userCalendarPageViewModel);

        // The flag is read once, here. Turning the bulletin board on or off later does not change
        // the page list of an instance that already exists.
        if(userContext.getFeatureConfiguration().getOrganizationCollaborationConfiguration().isBulletinBoardEnabled()){
            pages.add(bulletinBoardPageViewModel);
        }
    }

    public void clearCurrentCitizen() {
        citizenContext.clearCurrentCitizen();
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that adds or removes entries also
     * changes what unregister later walks over.
     */
    @Override
    public List<AbstractPageViewModel> getPages() {
        return pages;
    }

    /**
     * Both branches use the same title and button keys and the same logoutAction. Only the message
     * key differs: the no-pin-code text is chosen when the managed configuration reports login
     * without a pin code.
     */
    public void showCloseComfirmationDialog() {
        if (deviceConfigurationProvider.getManagedConfiguration().isNoPincodeLogin()) {
            dialogService.showConfirmation("close_dialog_message_no_pin_code", "close_dialog_title", "close_dialog_close_but", "close_dialog_stay_but", logoutAction);
        } else {
            dialogService.showConfirmation("close_dialog_message", "close_dialog_title", "close_dialog_close_but", "close_dialog_stay_but", logoutAction);
        }
    }

    /**
     * Pages are unregistered in list order, and the offline icon view model last.
     */
    @Override
    public void unregister() {

        for (AbstractPageViewModel page : pages) {
            page.unregister();
        }
        offlineIssueIconViewModel.unregister();
    }

    @Override
    public CuraLogger getLogger() {
        return curaLogger;
    }

    /**
     * The user context offers no general FABAction entries; the returned list is immutable and
     * always empty.
     */
    @Override
    public Collection<? extends FABAction> getGeneralContextFabActions() {
        return Collections.emptyList();
    }

    /**
     * The two boolean arguments are fixed at false and true; nothing is returned to the caller,
     * and this class keeps no state about the synchronization.
     */
    public void startBackgroundSynchronization() {
        citizenSynchronizationService.startSynchronization(false, true);
    }

    @Override
    public OfflineIssueIconViewModel getNetworkConnectivityProblemIconViewModel() {
        return offlineIssueIconViewModel;
    }

    @Override
    public void setOfflineIconPropertyChangeListeners(OfflineIconPropertyChangeListeners offlineIconPropertyChangeListeners) {
        this.offlineIconPropertyChangeListeners = offlineIconPropertyChangeListeners;
    }

    @Override
    public OfflineIconPropertyChangeListeners getOfflineIconPropertyChangeListeners() {
        return offlineIconPropertyChangeListeners;
    }

    public boolean isExternalLinksEnabled(){
        return userContext.getFeatureConfiguration().getExternalLinksConfiguration().isExternalLinksEnabled;
    }

    /**
     * Reads the flag from the practitioner held by the user context on each call, so the answer
     * follows that object's current state.
     */
    public boolean isInternalPractitioner(){
        return userContext.getPractitioner().isInternal();
    }
}
