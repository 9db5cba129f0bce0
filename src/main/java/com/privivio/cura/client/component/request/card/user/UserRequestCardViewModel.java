/*
 * The view model for the user's request overview card. getDataInBackground loads request overview
 * models from RequestOverviewService. The base class then groups them by RequestGroupType for the
 * main list or by OverviewItemDateIntervalType for the alternative list. Each non-empty group
 * becomes one UserRequestCardItemViewModel, with counts built by createItemModel. When a row is
 * clicked, the navigation parameter records which of the two groupings is currently shown,
 * together with the clicked group key.
 */
package com.privivio.cura.client.component.request.card.user;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.context.cards.AbstractOverviewCardViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogNavigationParameter;
import com.privivio.cura.client.core.authorization.annotation.RequireType;
import com.privivio.cura.client.core.authorization.annotation.RequiresPermissions;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.cards.CardOverviewItemModel;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.request.RequestGroupType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.RequestOverviewModel;
import com.privivio.cura.client.core.service.fhir.RequestOverviewService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ContentSwitcherModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * With RequireType.ANY, holding either WriteRequest or WriteCase is enough to satisfy the
 * annotation.
 */
@RequiresPermissions(requireType = RequireType.ANY, value = {
        CuraPermissions.WriteRequest,
        CuraPermissions.WriteCase})
public class UserRequestCardViewModel extends AbstractOverviewCardViewModel<RequestOverviewModel,UserRequestCardItemViewModel, RequestGroupType, OverviewItemDateIntervalType>
{
    // This service is the only source of the card's data and of both groupings, by type and by
    // date interval.
    private final RequestOverviewService requestOverviewService;

    @Inject
    public UserRequestCardViewModel(
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            UserContext userContext,
            CitizenContext citizenContext,
            CuraBus curaBus,
            ResourceManager resourceManager,
            NavigationService navigationService,
            RequestOverviewService requestOverviewService)
    {
        // The base class receives REQUEST_OVERVIEW as the card's navigation destination, plus a
        // content switcher built from ITEM_TYPE, DATE and ITEM_TYPE.
        super(asyncExecutor, dialogService, userContext, citizenContext, curaBus, resourceManager, navigationService, NavigationNameValue.REQUEST_OVERVIEW,
                new ContentSwitcherModel.CardContentSwitcherModel(
                        ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE,
                        ContentSwitcherModel.CardContentSwitcherType.DATE,
                        ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE));
        this.requestOverviewService = requestOverviewService;
    }

    @Override
    public HelpIdEnum getHelpId()
    {
        return HelpIdEnum.USER_REQUEST_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // These are the FHIR wrapper types the card's data is built from: requests and request
        // decisions.
        return Arrays.asList(CuraRequest.class, CuraRequestDecision.class);
    }

    @Override
    protected List<RequestOverviewModel> getDataInBackground() throws ServiceException
    {
        // A ServiceException from the service is not caught here; it propagates to the base class
        // that invoked this method.
        return requestOverviewService.getRequestModelsForOverview();
    }

    @Override
    protected MultiMap<RequestGroupType, RequestOverviewModel> groupMainListItems(List<? extends RequestOverviewModel> items)
    {
        // The main list is grouped by RequestGroupType; the grouping itself is done by the
        // service.
        return requestOverviewService.groupOverviewModelsByType(items);
    }

    @Override
    protected List<UserRequestCardItemViewModel> createMainListItemViewModels(List<RequestGroupType> typeList, MultiMap<RequestGroupType, RequestOverviewModel> itemMap)
    {
        List<UserRequestCardItemViewModel> itemViewModels = new ArrayList<>();
        // Rows follow the order of typeList, not the order of the map's keys. A type whose group
        // is empty gets no row, because createItemModel returns null for it.
        for(RequestGroupType type: typeList){
            final CardOverviewItemModel cardOverviewItemModel = createItemModel(itemMap.get(type));
            if(cardOverviewItemModel != null) {
                itemViewModels.add(new UserRequestCardItemViewModel(type, cardOverviewItemModel, resourceManager));
            }
        }
        return itemViewModels;
    }

    @Override
    protected MultiMap<OverviewItemDateIntervalType, RequestOverviewModel> groupAlternativeListItems(List<? extends RequestOverviewModel> items)
    {
        // The alternative list is grouped into date-interval buckets by the service.
        return requestOverviewService.groupOverviewModelsByDateInterval(items);
    }

    @Override
    protected List<UserRequestCardItemViewModel> createAlternativeListItemViewModels(List<OverviewItemDateIntervalType> typeList, MultiMap<OverviewItemDateIntervalType, RequestOverviewModel> itemMap)
    {
        List<UserRequestCardItemViewModel> itemViewModels = new ArrayList<>();
        // This mirrors createMainListItemViewModels, except the rows are keyed by date-interval
        // type.
        for(OverviewItemDateIntervalType type: typeList){
            final CardOverviewItemModel cardOverviewItemModel = createItemModel(itemMap.get(type));
            if(cardOverviewItemModel != null) {
                itemViewModels.add(new UserRequestCardItemViewModel<>(type, cardOverviewItemModel, resourceManager));
            }
        }
        return itemViewModels;
    }

    @Override
    protected NavigationParameter getOnClickNavigationParameter(Enum clickedItem)
    {
        // The grouping in the parameter matches the list on screen: BY_TYPE when the main view is
        // selected, otherwise BY_DATE_INTERVAL. clickedItem is therefore a RequestGroupType or an
        // OverviewItemDateIntervalType to match.
        final DefaultOverviewListGrouping grouping = cardContentSwitcherModel.isMainViewSelected() ?  DefaultOverviewListGrouping.BY_TYPE : DefaultOverviewListGrouping.BY_DATE_INTERVAL;
        return new OverviewDialogNavigationParameter<>(grouping, clickedItem);
    }

    // Turns one group into a row's counts: 0 first, then the number of models owned by the login
    // organization, then a total. Returns null for an empty set, which tells both list builders to
    // drop the row.
    private CardOverviewItemModel createItemModel(Set<RequestOverviewModel> requestOverviewModels) {
        if(requestOverviewModels.isEmpty()) return null;
        // The counting mode depends on the requestGroupType of whichever element the set's
        // iterator returns first.
        final RequestOverviewModel anyItem = requestOverviewModels.iterator().next();

        int numOwned = 0;
        for(RequestOverviewModel requestOverviewModel: requestOverviewModels){
            if(requestOverviewModel.isOwnedByLoginOrganization) numOwned++;
        }

        // For these two group types the total counts attached cases rather than requests. For
        // example, two requests with 3 and 1 cases give a total of 4, while numOwned still counts
        // requests.
        if(anyItem.requestGroupType == RequestGroupType.MY_OPEN_CASES || anyItem.requestGroupType == RequestGroupType.ORGANIZATION_CASES_WITHOUT_RESPONSIBLE) {
            // count cases instead of requests
            int numCases = 0;
            for (RequestOverviewModel overviewModel : requestOverviewModels) {
                numCases += overviewModel.getCases().size();
            }
            return new CardOverviewItemModel(0, numOwned, numCases);
        } else{
            // Any other group type's total is the number of requests. For example, 5 requests of
            // which 2 are owned give (0, 2, 5).
            return new CardOverviewItemModel(0, numOwned, requestOverviewModels.size());
        }
    }
}
