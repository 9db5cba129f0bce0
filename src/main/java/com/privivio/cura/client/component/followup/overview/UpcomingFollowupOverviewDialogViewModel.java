/*
 * Backs the upcoming followup overview dialog by overriding hooks of the abstract overview dialog.
 * It loads followup-bearing resources, turns each into a type-specific FollowupItemModel, and then
 * wraps each one in a SimpleFollowupItemModel. The owning organizations for those wrappers are
 * fetched in one batch. The items are then grouped by followup type or by date interval and turned
 * into item view models. The latestFollowupDate field is shared state: the initial load sets it
 * from the current time, each online fetch of older items moves it back 30 days, and it is carried
 * in the saved state model and shown in the OLDER group header.
 */
package com.privivio.cura.client.component.followup.overview;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogItemViewModel;
import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogElementViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogItemViewModelFactory;
import com.privivio.cura.client.component.followup.itemmodel.ActivityFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.AssessmentConditionAreaFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.AssessmentConditionFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.FunctionalAreaFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.FunctioningFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.HealthAreaFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.HealthFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.InitiativeSubgoalFollowupItemViewModel;
import com.privivio.cura.client.component.followup.itemmodel.PathwayFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.TriagePlanFollowupItemModel;
import com.privivio.cura.client.component.followup.overview.model.UpcomingFollowupOverviewItemModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.context.overview.model.OverviewStateModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.SimpleFollowupItemModel;
import com.privivio.cura.client.core.domain.followup.UpcomingFollowupOverviewItemDateIntervalType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.TouchableIconViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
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
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class UpcomingFollowupOverviewDialogViewModel
        extends AbstractOverviewDialogViewModel<SimpleFollowupItemModel, UpcomingFollowupOverviewDialogViewModel.UpcomingFollowupOverviewStateModel, UpcomingFollowupOverviewItemModel> {

    /**
     * Lower bound of the followup range loaded so far; it is written by createSimpleItemModels,
     * getAdditionalDataInBackground and handleStateChanged, and read when building state and the
     * OLDER header.
     */
    private Date latestFollowupDate;
    private final ResourceManager resourceManager;
    private final CitizenSwitcherService citizenSwitcherService;
    private final UpcomingFollowupService upcomingFollowupService;
    private final OrganizationService organizationService;
    private final UserContext userContext;

    @Inject
    public UpcomingFollowupOverviewDialogViewModel(AsyncExecutor asyncExec, DialogService dialogService,
            ResourceManager resourceManager, CitizenContext citizenContext,
            CitizenSwitcherService citizenSwitcherService, CuraBus eventBus,
            UpcomingFollowupService upcomingFollowupService, OrganizationService organizationService,
            UserContext userContext, AdmissionService admissionService) {
        // BY_TYPE is first and BY_DATE_INTERVAL second; getByTypeIconViewModel and
        // getByDateIconViewModel read the grouping icons at indexes 0 and 1 in that same order.
        super(asyncExec, dialogService, citizenContext, eventBus,
                Arrays.asList(DefaultOverviewListGrouping.BY_TYPE, DefaultOverviewListGrouping.BY_DATE_INTERVAL),
                resourceManager, "followup_overview_title", admissionService);
        this.resourceManager = resourceManager;
        this.citizenSwitcherService = citizenSwitcherService;
        this.upcomingFollowupService = upcomingFollowupService;
        this.organizationService = organizationService;
        this.userContext = userContext;
    }

    @Override
    protected List<SimpleFollowupItemModel> getDataInBackground() throws ServiceException {
        return createSimpleItemModels();
    }

    @Override
    protected List<AbstractOverviewDialogItemViewModel> convertModelsToViewModels() {
        // The key enum differs per grouping, so it is held as a wildcard; getIconType and
        // getHeaderFromEnum later branch on the key's runtime type.
        MultiMap<? extends Enum, SimpleFollowupItemModel> groupedElements;

        switch (listGrouping) {
            case BY_TYPE:
                groupedElements = UpcomingFollowupService.groupFollowupModelsByType(getModel().listItems);
                break;

            case BY_DATE_INTERVAL:
                groupedElements = UpcomingFollowupService.groupFollowupModelsByDate(getModel().listItems);
                break;
            // Only the two groupings passed to the constructor are handled; any other value fails
            // immediately instead of producing an empty list.
            default:
                throw new IllegalArgumentException("Unexpected list grouping: " + listGrouping);
        }

        // Grouped models become view models through the inner creator, which gives each item the
        // current grouping.
        return OverviewDialogItemViewModelFactory.createViewModelsForGroups(
                groupElements(groupedElements), citizenContext, citizenSwitcherService,
                new UpcomingFollowupOverviewItemViewModelCreator());
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> fhirClassesShown() {
        // Keep this list in step with createFollowupItemFromResource, which throws
        // IllegalArgumentException for any wrapper it cannot match.
        return Arrays.asList(CuraGrantedProcedureRequest.class,
                CuraHealthGoal.class,
                CuraFunctioningGoal.class,
                CuraFunctioningConditionGroup.class,
                CuraHealthConditionGroup.class,
                CuraCarePlan.class,
                CuraInitiativeSubGoal.class,
                CuraTriagePlan.class,
                FSIIITrainingCondition.class,
                FSIIIPreventiveCondition.class,
                FSIIIFunctioningCondition.class,
                FSIIIHealthCondition.class,
                FSIIITrainingConditionArea.class,
                FSIIIPreventiveConditionArea.class,
                FSIIIFunctioningConditionArea.class,
                FSIIIHealthConditionArea.class);
    }

    @Override
    protected UpcomingFollowupOverviewStateModel createModel(DefaultOverviewListGrouping listGrouping,
            List<SimpleFollowupItemModel> listItems) {
        // Captures the current lower bound so that a restored dialog knows how far back it had
        // already loaded.
        return new UpcomingFollowupOverviewStateModel(listGrouping, listItems, latestFollowupDate,
                getAdmissionFlagState());
    }

    private List<SimpleFollowupItemModel> createSimpleItemModels() throws ServiceException {
        // A single now is used for both the range bound and the service query, so the two always
        // agree.
        Date now = new Date();
        // The lower bound is derived from now by the service and must be set before any
        // older-items fetch, which steps back from it.
        latestFollowupDate = UpcomingFollowupService.createLatestFollowupDate(now);
        return createModelsFromWrappers(upcomingFollowupService.getFollowupItemsInRange(now, true));
    }

    private List<SimpleFollowupItemModel> createModelsFromWrappers(
            List<FhirWrapper<?>> wrappersFoundByFollowupService) throws ServiceException {
        Reference<CuraOrganization> loginOrganizationReference = userContext.getLoginOrganization();
        // A set removes duplicates: ten items owned by the same organization add one id part to
        // the lookup.
        Set<String> followupOrganizationIdParts = new HashSet<>();
        List<FollowupItemModel> followupModels = new ArrayList<>(wrappersFoundByFollowupService.size());
        for (FhirWrapper<?> fhirWrapper : wrappersFoundByFollowupService) {
            FollowupItemModel followupItemModel = createFollowupItemFromResource(fhirWrapper);
            followupModels.add(followupItemModel);
            // Items whose owner reference is empty add no id part; their SimpleFollowupItemModel
            // still gets the shared organization map.
            if (!followupItemModel.getFollowupOwner().isEmpty()) {
                followupOrganizationIdParts.add(followupItemModel.getFollowupOwner().getId().getIdPart());
            }
        }
        // The remote lookup is skipped when no item has an owner, and an empty map is passed
        // instead, so every SimpleFollowupItemModel gets a non-null map.
        Map<String, CuraOrganization> organizations = !followupOrganizationIdParts.isEmpty()
                ? organizationService.findOrganizationsByIdParts(followupOrganizationIdParts) : new HashMap<>();
        // This second pass is needed because the organization map is complete only after every
        // item's owner has been collected in the first loop.
        List<SimpleFollowupItemModel> simpleItemModels = new ArrayList<>(followupModels.size());
        for (FollowupItemModel followupModel : followupModels) {
            simpleItemModels
                    .add(new SimpleFollowupItemModel(followupModel, organizations, loginOrganizationReference));
        }
        return simpleItemModels;
    }

    private FollowupItemModel createFollowupItemFromResource(FhirWrapper<?> item) {
        // The checks run in order and the first match wins: concrete wrapper classes are tested
        // first, then the two assessment interfaces. Null is passed as the second argument for
        // activities and pathways, and the resource manager is passed to the types that build
        // localized labels.
        if (item instanceof CuraGrantedProcedureRequest) {
            return new ActivityFollowupItemModel(
                    (CuraGrantedProcedureRequest) item, null);
        } else if (item instanceof CuraHealthConditionGroup) {
            return new HealthAreaFollowupItemModel((CuraHealthConditionGroup) item);
        } else if (item instanceof CuraFunctioningConditionGroup) {
            return new FunctionalAreaFollowupItemModel((CuraFunctioningConditionGroup) item);
        } else if (item instanceof CuraHealthGoal) {
            return new HealthFollowupItemModel((CuraHealthGoal) item);
        } else if (item instanceof CuraFunctioningGoal) {
            return new FunctioningFollowupItemModel((CuraFunctioningGoal) item);
        } else if (item instanceof CuraCarePlan) {
            return new PathwayFollowupItemModel((CuraCarePlan) item, null);
        } else if (item instanceof CuraInitiativeSubGoal) {
            return new InitiativeSubgoalFollowupItemViewModel((CuraInitiativeSubGoal) item);
        } else if (item instanceof CuraTriagePlan) {
            return new TriagePlanFollowupItemModel((CuraTriagePlan) item, resourceManager);
        } else if (item instanceof AssessmentConditionFollowup) {
            return new AssessmentConditionFollowupItemModel((AssessmentConditionFollowup) item, resourceManager);
        } else if (item instanceof AssessmentConditionAreaFollowup) {
            return new AssessmentConditionAreaFollowupItemModel((AssessmentConditionAreaFollowup) item,
                    resourceManager);
        }

        // A null item matches no branch, so item.getClass() throws NullPointerException here
        // instead of the IllegalArgumentException.
        throw new IllegalArgumentException("Unknown resource: " + item.getClass());
    }

    @Override
    protected UpcomingFollowupOverviewItemModel createOverviewItemModel(SimpleFollowupItemModel simpleModel,
            ResourceManager resourceManager, CitizenAdmissionFlagModel admissionFlagModel) {
        // Only the simple model and admission flag are used; the resource manager argument is not
        // passed on.
        return new UpcomingFollowupOverviewItemModel(simpleModel, admissionFlagModel);
    }

    @Override
    protected Enum getIconType(Enum groupKey) {
        // Date interval groups get a null icon, while type groups use their FollowupItemType key
        // as the icon.
        if (groupKey instanceof UpcomingFollowupOverviewItemDateIntervalType) {
            return null;
        }
        return groupKey;
    }

    @Override
    protected String getHeaderFromEnum(Enum type) {
        if (type instanceof FollowupItemType) {
            // Type headers are the localized names from each FollowupItemType resource key.
            return resourceManager.getResource(((FollowupItemType) type).getResourceKey());
        } else if (type instanceof UpcomingFollowupOverviewItemDateIntervalType) {
            String displayName = resourceManager
                    .getResource(((UpcomingFollowupOverviewItemDateIntervalType) type).getResourceKey());
            // For OLDER, the localized name is followed by latestFollowupDate in parentheses,
            // formatted with DATE_ONLY; because each older-items fetch moves that date back 30
            // days, the header shows how far back the list reaches.
            if (type == UpcomingFollowupOverviewItemDateIntervalType.OLDER) {
                return displayName.concat(" (") + DateUtil.DATE_ONLY.format(latestFollowupDate) + ")";
            } else {
                return displayName;
            }
        }
        // Any other key type gets an empty header rather than an exception.
        return "";
    }

    public void fetchDataOnline() {
        // Public entry point for loading older followups; the inherited fetchAdditionalData is the
        // path by which more items are requested.
        fetchAdditionalData();
    }

    @Override
    protected List<SimpleFollowupItemModel> getAdditionalDataInBackground() throws ServiceException {
        // Steps back 30 days from the current bound; for example, if the bound is day 100, this
        // fetch covers day 70 to day 100 and the new bound becomes day 70.
        Date nextLatestFollowupDate = DateUtil.addDays(latestFollowupDate, -30);
        List<FhirWrapper<?>> wrappersFoundByFollowupService = upcomingFollowupService
                .getAllFollowupItemsOnline(nextLatestFollowupDate, latestFollowupDate);
        List<SimpleFollowupItemModel> olderItemModels = createModelsFromWrappers(wrappersFoundByFollowupService);
        // The bound moves only after the service call and conversion succeed; if either throws
        // ServiceException, the field keeps its value and the next attempt queries the same
        // window.
        latestFollowupDate = nextLatestFollowupDate;
        return olderItemModels;
    }

    @Override
    protected void onSaveStateRequested() {
        // The bound may have moved since createModel, so it is copied into the model before the
        // state is saved.
        getModel().latestFollowupDate = latestFollowupDate;
    }

    @Override
    protected void handleStateChanged(UpcomingFollowupOverviewStateModel stateModel) {
        // Restores the bound from saved state, so later older-item fetches continue from where the
        // earlier session stopped.
        latestFollowupDate = stateModel.latestFollowupDate;
    }

    @Override
    public TouchableIconViewModel getByTypeIconViewModel() {
        return groupingIconViewModels.get(0);
    }

    @Override
    public TouchableIconViewModel getByDateIconViewModel() {
        return groupingIconViewModels.get(1);
    }

    /**
     * Creates item view models that also get the resource manager and the current list grouping.
     */
    private class UpcomingFollowupOverviewItemViewModelCreator
            extends OverviewDialogElementViewModel.OverviewItemViewModelCreator<UpcomingFollowupOverviewItemViewModel, UpcomingFollowupOverviewItemModel> {

        @Override
        protected UpcomingFollowupOverviewItemViewModel createViewModel(UpcomingFollowupOverviewItemModel itemModel) {
            // listGrouping is read when each view model is created, so items always reflect the
            // grouping that is active at conversion time.
            return new UpcomingFollowupOverviewItemViewModel(itemModel, resourceManager, listGrouping);
        }
    }

    /**
     * Saved and restored dialog state that adds the followup range bound to the list items,
     * grouping and admission flags held by the base state model.
     */
    public static class UpcomingFollowupOverviewStateModel
            extends OverviewStateModel<SimpleFollowupItemModel>
            implements Serializable {

        /**
         * Package-private, so the outer view model can write it in onSaveStateRequested and read
         * it back in handleStateChanged.
         */
        Date latestFollowupDate;

        public UpcomingFollowupOverviewStateModel(DefaultOverviewListGrouping listGrouping,
                List<SimpleFollowupItemModel> listItems, Date latestFollowupDate,
                List<CitizenAdmissionFlagModel> citizenAdmissionFlagModels) {
            super(listGrouping, listItems, citizenAdmissionFlagModels);
            this.latestFollowupDate = latestFollowupDate;
        }
    }
}
