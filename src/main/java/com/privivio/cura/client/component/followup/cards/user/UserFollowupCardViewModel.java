/*
 * Supplies the data behind the user's upcoming follow-up card. In the background it fetches
 * follow-up resources starting from the current time, but only if the user context allows
 * follow-up tasks, and maps each one to a SimpleFollowupItemModel. The overridden grouping hooks
 * use UpcomingFollowupService to split these models either by follow-up type for the main list or
 * by date interval for the alternative list. Each non-empty group becomes one row carrying a
 * highlighted-item count and a total. Tapping a row builds an overview navigation parameter from
 * the currently selected grouping and the row's enum value.
 */
package com.privivio.cura.client.component.followup.cards.user;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.context.cards.AbstractOverviewCardViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.cards.CardOverviewItemModel;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.SimpleFollowupItemModel;
import com.privivio.cura.client.core.domain.followup.SimpleFollowupItemModelMapper;
import com.privivio.cura.client.core.domain.followup.UpcomingFollowupOverviewItemDateIntervalType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ContentSwitcherModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionAreaFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class UserFollowupCardViewModel extends AbstractOverviewCardViewModel<SimpleFollowupItemModel, UserFollowupCardItemViewModel, FollowupItemType, UpcomingFollowupOverviewItemDateIntervalType> {

    private final UpcomingFollowupService upcomingFollowupService;

    @Inject
    public UserFollowupCardViewModel(AsyncExecutor asyncExecutor, DialogService dialogService,
                                     UserContext userContext, CitizenContext citizenContext,
                                     CuraBus bus, ResourceManager resourceManager,
                                     NavigationService navigationService, UpcomingFollowupService followupService) {
        // Passes the follow-up overview as the navigation name, plus a switcher built from the
        // item-type and date switcher types. These match the by-type main list and the by-date
        // alternative list created below.
        super(asyncExecutor, dialogService, userContext, citizenContext, bus, resourceManager, navigationService,
                NavigationNameValue.FOLLOW_UP_OVERVIEW,
                new ContentSwitcherModel.CardContentSwitcherModel(
                        ContentSwitcherModel.CardContentSwitcherType.ITEM_TYPE,
                        ContentSwitcherModel.CardContentSwitcherType.DATE,
                        ContentSwitcherModel.CardContentSwitcherType.DATE
                ));

        this.upcomingFollowupService = followupService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_FOLLOWUP_CARD_APP;
    }

    @Override
    protected List<SimpleFollowupItemModel> getDataInBackground() throws ServiceException {
        // If follow-up tasks are not allowed in the user context, no fetch happens and an
        // immutable empty list is returned.
        if (upcomingFollowupService.followupTasksInUserContextAllowed()) {
            // The range starts at the current time.
            return createFollowUpModels(upcomingFollowupService.getFollowupItemsInRange(new Date(), false));
        }
        return Collections.emptyList();
    }

    /**
     * Maps each wrapper by checking instanceof branches in order, so the first match wins. This
     * order differs from CitizenFollowupItemViewModel's, which matters only for a wrapper that
     * matches several types. An unsupported or null element throws IllegalArgumentException, which
     * aborts the whole list instead of skipping that element.
     */
    private List<SimpleFollowupItemModel> createFollowUpModels(List<FhirWrapper<?>> list) throws ServiceException {
        // Read once here and passed to every mapper call in the loop.
        Reference<CuraOrganization> organization = userContext.getLoginOrganization();
        // Presized to the input size, because each element produces exactly one model or an
        // exception.
        List<SimpleFollowupItemModel> modelList = new ArrayList<>(list.size());

        for (FhirWrapper<?> wrapper : list) {
            if (wrapper instanceof CuraGrantedProcedureRequest) {
                modelList.add(SimpleFollowupItemModelMapper.map((CuraGrantedProcedureRequest) wrapper, organization));
            } else if (wrapper instanceof CuraHealthGoal) {
                modelList.add(SimpleFollowupItemModelMapper.map((CuraHealthGoal) wrapper, organization));
            } else if (wrapper instanceof CuraFunctioningConditionGroup) {
                modelList.add(SimpleFollowupItemModelMapper.map((CuraFunctioningConditionGroup) wrapper, organization));
            } else if (wrapper instanceof CuraHealthConditionGroup) {
                modelList.add(SimpleFollowupItemModelMapper.map((CuraHealthConditionGroup) wrapper, organization));
            } else if (wrapper instanceof CuraFunctioningGoal) {
                modelList.add(SimpleFollowupItemModelMapper.map((CuraFunctioningGoal) wrapper, organization));
            } else if (wrapper instanceof CuraCarePlan) {
                modelList.add(SimpleFollowupItemModelMapper.map((CuraCarePlan) wrapper, organization));
            } else if (wrapper instanceof CuraInitiativeSubGoal) {
                modelList.add(SimpleFollowupItemModelMapper.map((CuraInitiativeSubGoal) wrapper, organization));
            } else if (wrapper instanceof CuraTriagePlan) {
                modelList.add(SimpleFollowupItemModelMapper.map((CuraTriagePlan) wrapper, organization));
            } else if (wrapper instanceof AssessmentConditionFollowup) {
                modelList.add(SimpleFollowupItemModelMapper.map((AssessmentConditionFollowup) wrapper, organization));
            } else if (wrapper instanceof AssessmentConditionAreaFollowup) {
                modelList.add(SimpleFollowupItemModelMapper.map((AssessmentConditionAreaFollowup) wrapper, organization));
            } else {
                throw new IllegalArgumentException("Unexpected wrapper type: " + wrapper);
            }
        }
        return modelList;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(CuraGrantedProcedureRequest.class, CuraHealthGoal.class,
                CuraFunctioningGoal.class, CuraCarePlan.class, CuraFunctioningConditionGroup.class,
                CuraHealthConditionGroup.class, CuraCitizen.class, CuraTriagePlan.class,
                FSIIITrainingCondition.class, FSIIIPreventiveCondition.class, FSIIIHealthCondition.class, FSIIIFunctioningCondition.class,
                FSIIITrainingConditionArea.class, FSIIIPreventiveConditionArea.class, FSIIIHealthConditionArea.class, FSIIIFunctioningConditionArea.class);
    }

    @Override
    protected MultiMap<FollowupItemType, SimpleFollowupItemModel> groupMainListItems(List<? extends SimpleFollowupItemModel> items) {
        // Delegates to the static service helper that builds the main-list grouping by follow-up
        // type.
        return UpcomingFollowupService.groupFollowupModelsByType(items);
    }

    @Override
    protected List<UserFollowupCardItemViewModel> createMainListItemViewModels(List<FollowupItemType> allItems, MultiMap<FollowupItemType, SimpleFollowupItemModel> groupedItemsMap) {
        // Rows follow the order of allItems, not the map's order.
        List<UserFollowupCardItemViewModel> items = new ArrayList<>();
        for (FollowupItemType type : allItems) {
            CardOverviewItemModel model = createItemModel(groupedItemsMap.get(type));
            // createItemModel returns null for an empty group, so such a type gets no row.
            if (model != null) {
                items.add(new UserFollowupCardItemViewModel(type, model, resourceManager));
            }
        }
        return items;
    }

    @Override
    protected MultiMap<UpcomingFollowupOverviewItemDateIntervalType, SimpleFollowupItemModel> groupAlternativeListItems(List<? extends SimpleFollowupItemModel> items) {
        // Delegates to the static service helper that builds the alternative-list grouping by date
        // interval.
        return UpcomingFollowupService.groupFollowupModelsByDate(items);
    }

    @Override
    protected List<UserFollowupCardItemViewModel> createAlternativeListItemViewModels(List<UpcomingFollowupOverviewItemDateIntervalType> allItems, MultiMap<UpcomingFollowupOverviewItemDateIntervalType, SimpleFollowupItemModel> groupedItemsMap) {
        List<UserFollowupCardItemViewModel> items = new ArrayList<>();
        for (UpcomingFollowupOverviewItemDateIntervalType dateInterval : allItems) {
            // Same pattern as the main list: rows follow allItems, and intervals whose group is
            // empty are skipped.
            CardOverviewItemModel model = createItemModel(groupedItemsMap.get(dateInterval));
            if (model != null) {
                items.add(new UserFollowupCardItemViewModel(dateInterval, model, resourceManager));
            }
        }
        return items;
    }

    @Override
    protected NavigationParameter getOnClickNavigationParameter(Enum intervalOrSortOrder) {
        DefaultOverviewListGrouping grouping;

        // Picks the grouping from whichever list the switcher currently shows: the main view means
        // by type, otherwise by date interval.
        if (cardContentSwitcherModel.isMainViewSelected()) {
            grouping = DefaultOverviewListGrouping.BY_TYPE;
        } else {
            grouping = DefaultOverviewListGrouping.BY_DATE_INTERVAL;
        }

        // The raw Enum is either a FollowupItemType or a date-interval value, depending on which
        // list the tapped row belongs to.
        return new OverviewDialogNavigationParameter<>(grouping, intervalOrSortOrder);
    }

    /**
     * Returns null for an empty set, and callers use that null to drop the row. A null set throws
     * NullPointerException at isEmpty. Otherwise the items are keyed by their citizen's id part,
     * the multimap's value set is counted, and the highlighted models in that set are tallied. For
     * example, a value set of three models with one highlighted yields CardOverviewItemModel(0, 1,
     * 3).
     */
    private CardOverviewItemModel createItemModel(Set<SimpleFollowupItemModel> items) {
        if (!items.isEmpty()) {
            MultiMap<String, SimpleFollowupItemModel> byCitizen = new HashMultiMap<>();
            for (SimpleFollowupItemModel itemModel : items) {
                // Models whose citizen has the same id part share one key.
                byCitizen.put(itemModel.getCitizen().getIdPart(), itemModel);
            }
            // find citizen and high prio counts
            Set<SimpleFollowupItemModel> deduplicatedItems = byCitizen.values();
            int highPriorityCount = 0;
            for (SimpleFollowupItemModel model : deduplicatedItems) {
                if (model.isHighlight()) {
                    highPriorityCount++;
                }
            }
            // The first count is always 0 here. The third is the size of the value set.
            return new CardOverviewItemModel(0, highPriorityCount, deduplicatedItems.size());
        } else {
            return null;
        }
    }
}
