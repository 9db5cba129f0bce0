/*
 * Drives the user-context bulletin board card. In the background it loads the login organization's
 * own future notices and its notices from the past seven days, orders them, and wraps each one in
 * an item view model from the injected provider. An empty result still yields one item with a null
 * notice, so the list is never empty. The card header opens the full bulletin list filtered by the
 * login organization. Users with the EditBulletinBoard permission also get a floating action that
 * opens bulletin creation and then returns to the bulletin board page.
 */
package com.privivio.cura.client.component.bulletinboard.cards;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.bulletinboard.navigation.CreateBulletinNavigationParameter;
import com.privivio.cura.client.component.bulletinboard.navigation.SearchBulletinBoardNavigationParameter;
import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.component.usercontext.page.BulletinBoardPageViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.bulletinboard.NoticeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraNotice;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class BulletinBoardCardViewModel extends AbstractUserContextCardListViewModel<BulletinBoardCardItemViewModel> {

    private NavigationService navigationService;
    private NoticeService noticeService;
    ResourceManager resourceManager;

    /**
     * Each get supplies a separate item, so every notice has its own actions and highlight state.
     */
    private final Provider<BulletinBoardCardItemViewModel> itemViewModelProvider;
    private SimpleAction cardHeaderAction;

    @Inject
    protected BulletinBoardCardViewModel(CuraBus dataEventBus, AsyncExecutor asyncExecutor, DialogService dialogService, ResourceManager resourceManager, UserContext userContext,
            CitizenContext citizenContext, NavigationService navigationService, UserAuthorizer authorizer, NoticeService noticeService,
            Provider<BulletinBoardCardItemViewModel> itemViewModelProvider) {
        super(dataEventBus, asyncExecutor, dialogService, userContext, citizenContext);
        // Built before the permission check and used only by the floating action; after a bulletin
        // is created, navigation returns to the bulletin board page.
        CreateBulletinNavigationParameter nav = new CreateBulletinNavigationParameter();
        nav.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT, BulletinBoardPageViewModel.class));
        this.navigationService = navigationService;
        this.noticeService = noticeService;
        this.resourceManager = resourceManager;

        this.itemViewModelProvider = itemViewModelProvider;
        // Reads the login organization when the action runs, not at construction.
        this.cardHeaderAction = () -> {
            navigationService.navigate(new NavigationTarget(NavigationNameValue.BULLETIN_LIST), new SearchBulletinBoardNavigationParameter().setOrganisations(userContext.getLoginOrganization()));
        };

        // The permission is checked once; actions belongs to the base class.
        if (authorizer.hasPermission(CuraPermissions.EditBulletinBoard)) {
            actions.add(new FABNavigationAction(resourceManager.getResource("user_create_bulletin"), new NavigationTarget(NavigationNameValue.BULLETIN_CREATION), nav));
        }
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_BULLETIN_BOARD_CARD_APP;
    }

    @Override
    protected List<BulletinBoardCardItemViewModel> getDataInBackground() throws ServiceException {
        List<BulletinBoardCardItemViewModel> result = new ArrayList<>();
        final Date now = new Date();
        // Only the login organization is queried, for both the future notices and the recent ones.
        List<Reference<CuraOrganization>> organizations = new ArrayList<>();
        organizations.add(userContext.getLoginOrganization());
        // The returned list is extended and sorted in place, so it must be mutable.
        List<NoticeDTO> notices = noticeService.fetchOwnFutureNotices(organizations);

        // Own future notices plus the notices of the last 7 days, newest start date first
        notices.addAll(noticeService.fetchNotices(organizations, DateUtil.addDays(now, -7), now));
        // Comparing n2 to n1 sorts in descending order: of two notices whose start dates are three
        // days apart, the later one comes first. Every notice needs a non-null startDate here.
        notices.sort((n1, n2) -> n2.startDate.compareTo(n1.startDate));

        for (NoticeDTO notice : notices) {

            // A fresh item per notice; setNotice must run before any getter reads the notice.
            BulletinBoardCardItemViewModel bulletinBoardCardItemViewModel = itemViewModelProvider.get();
            bulletinBoardCardItemViewModel.setNotice(notice);
            result.add(bulletinBoardCardItemViewModel);
        }
        // One placeholder with a null notice keeps the list non-empty; that item can only use
        // getters that do not read the notice.
        if (result.isEmpty()) {
            BulletinBoardCardItemViewModel bulletinBoardCardItemViewModel = itemViewModelProvider.get();
            bulletinBoardCardItemViewModel.setNotice(null);
            result.add(bulletinBoardCardItemViewModel);
        }
        return result;

    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // CuraNotice is the only wrapper type this card reports to the base class.
        return Arrays.asList(CuraNotice.class);
    }

    public SimpleAction getCardHeaderAction() {
        return cardHeaderAction;
    }

}
