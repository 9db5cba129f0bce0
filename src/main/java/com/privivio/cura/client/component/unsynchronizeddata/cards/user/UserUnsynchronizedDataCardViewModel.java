/*
 * Builds the list behind a card of data not yet synchronized. In the background it fetches the
 * unsynchronized data models from UnsynchronizedDataService and wraps each one in a
 * UserUnsynchronizedDataViewModel, handing each item the services it needs plus two flags computed
 * across the whole list. An UnsynchronizedResourcesEvent posted on the bus is delivered on the
 * main thread and calls the inherited dataChanged. When a list is set, the card's notification
 * count becomes the number of items that report themselves notification-worthy.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards.user;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.model.UnsynchronizedDataModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.UnsynchronizedResourcesEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The item type parameter fixes the row model that UserUnsynchronizedDataView reads when it builds
 * each row.
 */
public class UserUnsynchronizedDataCardViewModel extends AbstractUserContextCardListViewModel<UserUnsynchronizedDataViewModel> implements CuraBusUser {

    /**
     * Of these services only unsynchronizedDataService is called by the card itself; every other
     * field is stored only to be passed to each item model in getDataInBackground.
     */
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final UnsynchronizedDataService unsynchronizedDataService;
    private final FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService;
    private final FHIRSynchronizeToServerService fhirSynchronizeToServerService;
    private final ConnectivityService connectivityService;
    /**
     * Passed to the superclass and also stored here, because the item loop passes it to each row
     * model.
     */
    private final CitizenContext citizenContext;
    private final CitizenSwitcherService citizenSwitcherService;

    /**
     * dialogService, asyncExecutor, curaBus and userContext go only to the superclass; the item
     * loop later reads dialogService, curaBus and asyncExecutor as inherited members.
     */
    @Inject
    public UserUnsynchronizedDataCardViewModel(NavigationService navigationService,
                                               DialogService dialogService,
                                               AsyncExecutor asyncExecutor,
                                               ResourceManager resourceManager,
                                               UnsynchronizedDataService unsynchronizedDataService,
                                               FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
                                               FHIRSynchronizeToServerService fhirSynchronizeToServerService,
                                               ConnectivityService connectivityService,
                                               CuraBus curaBus,
                                               CitizenContext citizenContext,
                                               CitizenSwitcherService citizenSwitcherService,
                                               UserContext userContext) {
        super(curaBus, asyncExecutor, dialogService, userContext, citizenContext);
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.unsynchronizedDataService = unsynchronizedDataService;
        this.fhirSynchronizeToDeviceService = fhirSynchronizeToDeviceService;
        this.fhirSynchronizeToServerService = fhirSynchronizeToServerService;
        this.connectivityService = connectivityService;
        this.citizenContext = citizenContext;
        this.citizenSwitcherService = citizenSwitcherService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_UNSYNCHRONIZED_DATA_CARD_APP;
    }

    /**
     * A ServiceException from the data service propagates unchanged, so a failed fetch yields no
     * partial list.
     */
    @Override
    protected List<UserUnsynchronizedDataViewModel> getDataInBackground() throws ServiceException {
        List<UnsynchronizedDataModel> unsynchronizedData = unsynchronizedDataService.getUnsynchronizedData(null);
        // Sized to the source count because exactly one item model is built per data model.
        List<UserUnsynchronizedDataViewModel> viewModels = new ArrayList<>(unsynchronizedData.size());
        // first is true for the first item only: with three models the items receive true, false,
        // false, and with no models no item is built.
        boolean first = true;
        // Computed once over the whole list, so every item receives the same value, whichever
        // model carries the error.
        boolean blockingErrors = UnsynchronizedDataModel.hasBlockingErrors(unsynchronizedData);
        for (UnsynchronizedDataModel unsynchronizedDataModel : unsynchronizedData) {
            viewModels.add(new UserUnsynchronizedDataViewModel(
                    navigationService,
                    unsynchronizedDataModel,
                    resourceManager,
                    citizenContext,
                    citizenSwitcherService,
                    fhirSynchronizeToDeviceService,
                    fhirSynchronizeToServerService,
                    curaBus,
                    dialogService,
                    connectivityService,
                    asyncExecutor,
                    first,
                    blockingErrors));
            // Cleared after the first add so that every later item sees false.
            first = false;
        }
        return viewModels;
    }

    /**
     * Returns an empty, immutable list: this card declares no wrapper classes.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Collections.emptyList();
    }

    /**
     * The event's content is ignored; any such event simply triggers dataChanged on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unsynchronizedResources(final UnsynchronizedResourcesEvent event) {
        dataChanged();
    }

    /**
     * Sets only the card notification count from the items. For example, four items of which two
     * are notification-worthy give a count of 2, and an empty list gives 0.
     */
    @Override
    protected void setNotificationsAndHighlight(List<UserUnsynchronizedDataViewModel> list) {
        int notificationCount = 0;
        for (UserUnsynchronizedDataViewModel unsynchronizedDataViewModel : list) {
            if (unsynchronizedDataViewModel.isNotificationWorthy()) {
                notificationCount++;
            }
        }
        setCardNotificationCount(notificationCount);
    }

    @Override
    protected boolean canHaveNotifications() {
        return true;
    }
}
