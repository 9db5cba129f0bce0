/*
 * Builds the display state for one activity row in an activities overview. The constructor creates
 * the view models that live as long as the instance. initModel then takes an activity together
 * with its pause, a follow-up cut-off date and configuration flags, and derives labels, dates,
 * visibility states, a highlight and a heads-up warning from them. The popup menu is a list of
 * inner action classes built once per instance. Each action reads the current activity, pause and
 * flags only when it is asked whether it is enabled or is executed. It then navigates to another
 * screen, shows a confirmation or information dialog, or runs a background task through the async
 * executor under a busy lock from the dialog service.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;

import com.privivio.cura.client.component.activities.activityoverview.closeactivity.CloseActivityNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.ActivityFutureChangeNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.EditActivityNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.NeverEditableActivityNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.ReadActivityNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.GroupSessionBookingNavigationParameter;
import com.privivio.cura.client.component.activities.relatedconditions.ActivityConditionsMappingReadOnlyNavigationParameter;
import com.privivio.cura.client.component.deliveryinstruction.CreateActivityDeliveryInstructionNavigationParameter;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupNavigationParameter;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.ShowObservationsForActivityAction;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityOrderingStatus;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Aid;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;

import java.util.Collections;
import java.util.Date;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * A view model for an activity.
 *
 */
public class ActivityItemViewModel implements ActivityOverviewItemViewModel<Activity> {
    /**
     * Injected collaborators, fixed for the instance's life; the inner action classes reach them
     * through the enclosing instance.
     */
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final ActivityService activityService;
    private final AsyncExecutor asyncExecutor;
    private final ActivityAmountService activityAmountService;
    private final CitizenContext citizenContext;
    private final UserAuthorizer userAuthorizer;
    private final UserContext userContext;
    private final ActivityCoordinatorService activityCoordinatorService;
    private final ActivityHelper activityHelper;
    private final FhirServiceOnlineWrapper fhirOnlineServiceWrapper;
    private final DynamicObservationSelectObservationViewModel selectObservationViewModel;

    /**
     * Set by initModel. Almost every helper, getter and action below dereferences it, so none of
     * them may run before initModel has been called.
     */
    private Activity activity;
    /**
     * May be null when the activity has no pause; getPausePeriodInfo, getPauseReasonInfo,
     * getPauseVisibility and FutureChangesAction each check for null before using it.
     */
    private ActivityPause pause;
    /**
     * This field and the other non-final view models below are created anew by initModel, so their
     * getters return null until initModel has run.
     */
    private ButtonViewModel openActivityButtonViewModel;
    private LabelWidgetViewModel activityNameViewModel;
    private LabelWidgetViewModel aidInfoViewModel;
    private DateLabelWidgetViewModel activityPeriodStartStringViewModel;
    private DateLabelWidgetViewModel activityPeriodEndStringViewModel;
    private LabelWidgetViewModel amountsViewModel;
    /**
     * Popup menu entries, filled only by decideThreeDotMenuVisibility and never cleared here. A
     * second initModel call therefore keeps the entries chosen for the first activity.
     */
    private final ObservableArrayList<PopupAction> actions;
    private VisibilityAndEnablementViewModel amountsVisibilityViewModel;
    private VisibilityAndEnablementViewModel periodVisibilityAndEnablementViewModel;
    private LabelWidgetViewModel activityPausePeriodStringViewModel;
    private LabelWidgetViewModel activityPauseReasonStringViewModel;
    private VisibilityAndEnablementViewModel pauseVisibilityAndEnablementViewModel;

    /**
     * Stored by initModel after the menu is built; FutureChangesAction reads it only when asked
     * for its enablement, so that order does no harm.
     */
    private boolean isFutureChangeEnabled;
    /**
     * Codings the target groups of an activity are checked against before a future change; starts
     * as an empty value set until initModel replaces it.
     */
    private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
    /**
     * Cut-off for follow-up highlighting. isFollowupInRange dereferences it whenever the activity
     * is unfinished, edited or ordered, and has a follow-up date, so callers must pass a non-null
     * date for such activities.
     */
    private Date configurableNearFutureFollowupDate;
    private boolean configurationInactive;
    private boolean expired;
    /**
     * Compared against STRUCTURED by RegisterFollowupAction to decide whether follow-ups can be
     * registered.
     */
    private ActivityFollowupType followupType;

    /**
     * Final view models created once in the constructor and updated in place by initModel, so a
     * view bound to them keeps seeing the latest values across calls.
     */
    private final DateLabelWidgetViewModel followupLabelWidgetViewModel;
    private final VisibilityAndEnablementViewModel followupVisibilityViewModel;
    private final LabelWidgetViewModel headsupLabelWidgetViewModel;
    private final VisibilityAndEnablementViewModel headsupVisibilityViewModel;
    private final ItemHighlightViewModel itemHighlightViewModel;
    private final LabelWidgetViewModel rateWidgetViewModel;
    private final VisibilityAndEnablementViewModel aidActivityLabelVisibilityViewModel;
    private final VisibilityAndEnablementViewModel deliveryInstuctionIconActionVisibleVM;
    private final LabelWidgetViewModel followupOrganizationLabelWidgetViewModel;
    private final VisibilityAndEnablementViewModel activityInPathwayIndentVisible;
    private VisibilityAndEnablementViewModel activityOnWaitingListStatusVisible;
    private final ButtonViewModel deliveryInstuctionIconActionVM;
    private ButtonViewModel relatedConditionsIconActionVM;
    private VisibilityAndEnablementViewModel relatedConditionsIconActionVisibleVM;
    private VisibilityAndEnablementViewModel supplierVisibilityViewModel;

    /**
     * Constructor for a usable instance of this class.
     */
    @Inject
    public ActivityItemViewModel(final ResourceManager resourceManager, final DialogService dialogService, final NavigationService navigationService,
                                 final ActivityService activityService, final AsyncExecutor asyncExecutor,
                                 final ActivityConfigurationReader activityConfigurationReader, final CuraBus curaBus,
                                 final ActivityAmountService activityAmountService, final CitizenContext citizenContext,
                                 final ActivityCoordinatorService activityCoordinatorService, final UserAuthorizer userAuthorizer,
                                 final UserContext userContext, final ActivityHelper activityHelper,
                                 final FhirServiceOnlineWrapper fhirOnlineServiceWrapper,
                                 final DynamicObservationSelectObservationViewModel selectObservationViewModel) {
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.navigationService = navigationService;
        this.activityService = activityService;
        this.asyncExecutor = asyncExecutor;
        this.activityAmountService = activityAmountService;
        this.citizenContext = citizenContext;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.activityCoordinatorService = activityCoordinatorService;
        this.activityHelper = activityHelper;
        this.fhirOnlineServiceWrapper = fhirOnlineServiceWrapper;
        this.selectObservationViewModel = selectObservationViewModel;
        // Starts empty; the emptiness check in decideThreeDotMenuVisibility depends on this.
        this.actions = new ObservableArrayList();
        this.activityTargetGroupValueSet = new ValueSet<>();
        // Shows the follow-up date without a time; its value is supplied by initModel.
        this.followupLabelWidgetViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
        // Follow-up and heads-up rows start hidden; initModel shows them only when their
        // conditions hold.
        this.followupVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.headsupVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        this.itemHighlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
        this.headsupLabelWidgetViewModel = new LabelWidgetViewModel();
        // Rate label starts hidden; initModel passes its text through setValueAndChangeVisibility.
        this.rateWidgetViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        this.aidActivityLabelVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        // The delivery-instruction icon runs the same routine as the EditDeliveryInstructionAction
        // menu entry, so both take the same branch for a given activity.
        this.deliveryInstuctionIconActionVM = new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                editDeliveryInstructionActivity();
            }
        });
        // Created without an explicit state; initModel sets it from
        // getDeliveringInstructionVisibility.
        this.deliveryInstuctionIconActionVisibleVM = new VisibilityAndEnablementViewModel();
        // Follow-up organisation label starts hidden; initModel fills it only when there is both a
        // follow-up date and a follow-up organisation.
        this.followupOrganizationLabelWidgetViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        this.activityInPathwayIndentVisible = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        // Initial hidden placeholder; initModel replaces this field with a new object on every
        // call.
        this.activityOnWaitingListStatusVisible = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    }

    /**
     * Fills the row from one activity. activityInPathway and aidActivity only switch their rows on
     * and never switch them off. The method returns early after the not-granted warning or the
     * not-planned warning, and after the first draft plan it finds, so only one heads-up message
     * is ever set per call.
     */
    public void initModel(final Activity activity, final ActivityPause pause, final Date configurableNearFutureFollowupDate, final boolean activityInPathway,
                          final boolean isFutureChangeEnabled, final ActivityFollowupType followupType, final boolean aidActivity,
                          final boolean expired, final boolean configurationInactive, final ValueSet<ActivityTargetGroup> activityTargetGroupValueSet) {
        // These fields are assigned before decideThreeDotMenuVisibility, because that method reads
        // activity to decide which menu entries to include.
        this.activity = activity;
        this.expired = expired;
        this.configurationInactive = configurationInactive;
        this.configurableNearFutureFollowupDate = configurableNearFutureFollowupDate;
        this.activityTargetGroupValueSet = activityTargetGroupValueSet;
        // Only decide when model is set in order to present the in menu values correctly
        decideThreeDotMenuVisibility();
        // Must be assigned before getPauseVisibility runs further down, since that method reads
        // this field rather than taking the pause as an argument.
        this.pause = pause;
        // Nothing here resets the indent to hidden, so once it is shown by one call it stays
        // visible for later calls made with false.
        if (activityInPathway) {
            activityInPathwayIndentVisible.setVisibleAndEnabled();
        }
        // When aidActivity is false, the aid label keeps its previous state: GONE after the
        // constructor, or whatever an earlier call set.
        if (aidActivity) {
            setAidActivityVisibility();
        }

        // One shared object drives the name, period dates, pause texts and amounts. It is shown
        // disabled for finished activities and enabled otherwise.
        VisibilityAndEnablementViewModel closedActivityVisibility = new VisibilityAndEnablementViewModel(getClosedActivityVisibility());
        // A new object on each call; the getter returns whichever object was created last.
        this.activityOnWaitingListStatusVisible = new VisibilityAndEnablementViewModel(getOnWaitingListVisibility());
        this.activityNameViewModel = new LabelWidgetViewModel(getActivityName(activity),
            closedActivityVisibility);
        // The aid text is built for every activity; whether it is shown depends only on
        // aidActivityLabelVisibilityViewModel.
        this.aidInfoViewModel = new LabelWidgetViewModel(getAidInformation(activity), aidActivityLabelVisibilityViewModel);
        this.activityPeriodStartStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, activity.getPeriodStart(), closedActivityVisibility);
        this.activityPeriodEndStringViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, activity.getPeriodEnd(), closedActivityVisibility);
        ((DateViewModel) this.activityPeriodEndStringViewModel.getValueViewModel()).setNoValueDisplayText("...");
        this.activityPausePeriodStringViewModel = new LabelWidgetViewModel(getPausePeriodInfo(pause), closedActivityVisibility);
        this.activityPauseReasonStringViewModel = new LabelWidgetViewModel(getPauseReasonInfo(pause), closedActivityVisibility);
        // The row click opens the activity as read-only, or as never editable when it is finished;
        // see openActivity.
        this.openActivityButtonViewModel = new ButtonViewModel(new OpenActivityButtonCallback());
        // Computed after activity is set, because getRelatedConditionsIconVisibility reads it.
        this.relatedConditionsIconActionVisibleVM = new VisibilityAndEnablementViewModel(getRelatedConditionsIconVisibility());
        this.relatedConditionsIconActionVM = new ButtonViewModel(new OpenRelatedConditionsButtonCallback(), relatedConditionsIconActionVisibleVM);
        this.supplierVisibilityViewModel = new VisibilityAndEnablementViewModel(getSupplierVisibility());
        // A separate instance with the same value as closedActivityVisibility, so changing one
        // does not affect the other.
        this.periodVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(getClosedActivityVisibility());
        this.pauseVisibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(getPauseVisibility());
        // StringUtils.isEmpty treats null and "" alike, so both hide the amounts row below.
        String amounts = this.activityAmountService.getAmountTypesString(activity.getAmounts(), activity.getRateLevelValue());
        this.amountsViewModel = new LabelWidgetViewModel(amounts, closedActivityVisibility);
        this.amountsVisibilityViewModel =
            new VisibilityAndEnablementViewModel(StringUtils.isEmpty(amounts) ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        // Updated in place on the constructor-made object, unlike the replaced view models above.
        this.deliveryInstuctionIconActionVisibleVM.setValue(getDeliveringInstructionVisibility());

        // The date is stored even when it is out of range; only followupVisibilityViewModel
        // decides whether it is shown.
        followupLabelWidgetViewModel.setValue(activity.getFollowup());
        followupVisibilityViewModel
            .setValue(isFollowupInRange() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        // Requires both a follow-up date and a non-empty follow-up organisation reference. When
        // the check fails, the organisation label keeps its previous state.
        if (activity.getFollowup() != null && activity.getFollowUpOrg() != null && !activity.getFollowUpOrg().isEmpty()) {
            followupOrganizationLabelWidgetViewModel.setValueAndChangeVisibility(activity.getFollowUpOrgResource().getName());
        }
        // This value can still be overwritten to INFORMATION just below when the activity is not
        // ordered.
        itemHighlightViewModel.setValue(isFollowupInRange() ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);

        // Stored after the menu is built; the actions read them only when asked for enablement or
        // when executed, so the order is harmless.
        this.isFutureChangeEnabled = isFutureChangeEnabled;
        this.followupType = followupType;

        rateWidgetViewModel.setValueAndChangeVisibility(activityHelper.getRateString(activityHelper.getRate(activity)));
        // Checks run in order of precedence. A not-ordered activity gets the highlight and the
        // not-granted warning and stops here, so the planning checks below never run for it.
        if (!activity.isOrdered()) {
            itemHighlightViewModel.setValue(ItemHighlightType.INFORMATION);
            headsupVisibilityViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            headsupLabelWidgetViewModel.setValue(resourceManager.getResource("activity_warning_not_granted"));
            return;
        }
        // For planning-type activities, no plans at all gives the not-planned warning, and
        // otherwise the first draft plan gives the not-sent warning. When neither applies, the
        // heads-up row keeps whatever state it already had.
        if (activity.isPlanningSchedulingType()) {
            if (activity.getActivityPlans().size() == 0) {
                headsupVisibilityViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
                headsupLabelWidgetViewModel.setValue(resourceManager.getResource("activity_warning_not_planned"));
                return;
            }
            // Stops at the first draft plan; later plans are not examined.
            for (Activity.ActivityPlan activityPlan : activity.getActivityPlans()) {
                if (activityPlan.isDraft()) {
                    headsupVisibilityViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
                    headsupLabelWidgetViewModel.setValue(resourceManager.getResource("activity_warning_delevery_not_send"));
                    return;
                }
            }

        }
    }

    /**
     * Returns null when the activity has no main supplier.
     */
    public String getMainSupplierName() {
        if (activity.getSupplier() != null) {
            return activity.getSupplier().getName();
        }
        return null;
    }

    /**
     * Joins the names of suppliers of distributions that carry at least one amount type, for
     * example "North, South". Distributions with no amount types are skipped, and an empty string
     * results when none remain. Each supplier resource is cast to CuraOrganization.
     */
    public String getAdditionalSupplierNames() {
        return activity.getDistributions().stream()
                .filter(s -> !s.getAmountTypes().isEmpty())
                .map(c -> ((CuraOrganization) c.getSupplier().getResource()).getName())
                .collect(Collectors.joining(", "));
    }

    /**
     * GONE without related conditions; for finished activities the icon is shown but disabled.
     */
    private VisibilityAndEnablement getRelatedConditionsIconVisibility() {
        if (!activity.hasRelatedConditions()) {
            return VisibilityAndEnablement.GONE;
        }
        if (activity.isFinished()) {
            return VisibilityAndEnablement.VISIBLE_AND_DISABLED;
        }
        return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
    }

    /**
     * Aid activities get a prefix before the aid's HMI name. A removed aid gives "<hmi
     * number>-(<status text>): ", no entity identifier display gives "<hmi number>: ", and
     * otherwise "<identifier display>: " is used. Other activities use their name and variant
     * unchanged.
     */
    private String getActivityName(final Activity activity) {
        final Aid activityAid = activity.getActivityAid();
        final StringBuilder activityNameBuilder = new StringBuilder();
        if (activity.doesActivityHaveAid()) {
            if (isAidEntityRemoved(activityAid)) {
                // The resource key is built from the lower-cased status text; for example, a
                // status that prints as DEPOT looks up "activities_aid_depot".
                final String aidStatus = resourceManager.getResource("activities_aid_" + activityAid.getStatus().toString().toLowerCase());
                activityNameBuilder.append(activityAid.getHmiNumber()).append("-(").append(aidStatus).append("): ");
            } else if (StringUtils.isEmpty(activityAid.getEntityIdentifierDisplay())) {
                activityNameBuilder.append(activityAid.getHmiNumber()).append(": ");
            } else {
                activityNameBuilder.append(activityAid.getEntityIdentifierDisplay()).append(": ");
            }
            activityNameBuilder.append(activityAid.getHmiName());
        } else {
            activityNameBuilder.append(activity.getActivityNameAndVariant());
        }
        return activityNameBuilder.toString();
    }

    /**
     * Exactly these three statuses count as removed; any other status falls through to the
     * identifier-based names.
     */
    private boolean isAidEntityRemoved(final Aid activityAid) {
        return activityAid.getStatus() == AidActivityStatus.MISSING
                || activityAid.getStatus() == AidActivityStatus.DISPOSED
                || activityAid.getStatus() == AidActivityStatus.DEPOT;
    }

    /**
     * Two lines of text: "<iso group>: <iso group description>" and then "<activity name> (<legal
     * paragraph>)".
     */
    private String getAidInformation(final Activity activity) {
        final Aid activityAid = activity.getActivityAid();
        final StringBuilder aidInfoBuilder = new StringBuilder();
        aidInfoBuilder.append(activityAid.getIsoGroup()).append(": ").append(activityAid.getIsoGroupDescription()).append("\n")
                .append(activity.getName()).append(" (").append(activity.getLegalParagraph()).append(")");
        return aidInfoBuilder.toString();
    }

    /**
     * A future change needs an unexpired, active configuration as well as the basic permission
     * below.
     */
    private boolean userCanCreateFutureChange() {
        return !expired && !configurationInactive && userHasPermission();
    }

    /**
     * Either the GrantActivities permission or membership of a pathway is enough.
     */
    private boolean userHasPermission() {
        return userAuthorizer.hasPermission(CuraPermissions.GrantActivities) || activity.isInPathway();
    }

    /**
     * Deleting needs the DeleteActivityOrPathway permission on top of the basic permission.
     */
    private boolean userCanDeleteActivity() {
        return userAuthorizer.hasPermission(CuraPermissions.DeleteActivityOrPathway) && userHasPermission();
    }

    /**
     * Builds the menu once; the emptiness guard makes later calls no-ops. Whether Order and
     * Booking are included is decided from the activity at the first call, while every entry's
     * enablement is computed later.
     */
    private void decideThreeDotMenuVisibility() {
        if (!actions.isEmpty()) {
            return;
        }
        actions.add(new EditActivityAction());
        if (activity.isDraft()) {
            actions.add(new OrderActivityAction());
        }
        actions.add(new CloseActivityAction());
        actions.add(new FutureChangesAction());
        actions.add(new EditDeliveryInstructionAction());
        actions.add(new DeleteActivityPopupAction());
        actions.add(new RegisterFollowupAction());
        actions.add(new SeeFollowupsAction());
        if (!activity.isClosed() && !activity.isFinished()) {
            // Inserted at the head after the others are added, so Booking appears as the first
            // menu entry whenever it is included.
            actions.add(0, new BookingActivityAction());
        }
        actions.add(new CreateObservationAction());
        // Unlike the inner actions, this entry is handed the activity id at creation time.
        actions.add(new ShowObservationsForActivityAction(navigationService, resourceManager, activity.getId()));
        actions.add(new RelatedConditionsAction());
    }

    /**
     * Returns "" when there is no pause or the pause has no interval for this activity. Otherwise
     * it gives "<label>: <start> - <end>"; with no end date the text ends in " -  ..." with two
     * spaces, because " - " and " ..." are both appended.
     */
    private String getPausePeriodInfo(final ActivityPause pause) {
        if (pause != null) {
            final ActivityPause.PauseInterval pauseInterval = pause.getPauseIntervalForActivity(activity.getId());
            if (pauseInterval == null) {
                return "";
            } else {
                final StringBuilder pauseStringBuilder = new StringBuilder();
                pauseStringBuilder.append(resourceManager.getResource("activity_pause_label")).append(": ");
                pauseStringBuilder.append(DateUtil.DATE_ONLY.format(pauseInterval.getStartDate()));
                pauseStringBuilder.append(" - ");
                if (pauseInterval.getEndDate() != null) {
                    pauseStringBuilder.append(DateUtil.DATE_ONLY.format(pauseInterval.getEndDate()));
                } else {
                    pauseStringBuilder.append(" ...");
                }
                return pauseStringBuilder.toString();
            }
        }
        return "";
    }

    /**
     * Always starts with the reason label followed by ": ", so without a pause or a reason the
     * text is just the label and colon.
     */
    private String getPauseReasonInfo(final ActivityPause pause) {
        final StringBuilder pauseStringBuilder = new StringBuilder();
        final String pause_reason_label = resourceManager.getResource("activity_pause_reason_label");
        pauseStringBuilder.append(pause_reason_label).append(": ");

        // The reason's display text is appended only when the reason exists and is not empty.
        if (pause != null && pause.getReason() != null && !pause.getReason().isEmpty()) {
            pauseStringBuilder.append(pause.getReason().getDisplay());
        }

        return pauseStringBuilder.toString();
    }

    /**
     * Get the activity.
     *
     * @return the activity.
     */
    public Activity getActivity() {
        return activity;
    }

    public VisibilityAndEnablementViewModel getSupplierVisibilityViewModel() {
        return supplierVisibilityViewModel;
    }

    /**
     * Get the activity period start string view model.
     *
     * @return the activity period start string view model.
     */
    public DateLabelWidgetViewModel getActivityPeriodStartStringViewModel() {
        return activityPeriodStartStringViewModel;
    }

    /**
     * Get the activity period end string view model.
     *
     * @return the activity period end string view model.
     */
    public DateLabelWidgetViewModel getActivityPeriodEndStringViewModel() {
        return activityPeriodEndStringViewModel;
    }

    public LabelWidgetViewModel getActivityPausePeriodStringViewModel() {
        return activityPausePeriodStringViewModel;
    }

    public LabelWidgetViewModel getActivityPauseReasonStringViewModel() {
        return activityPauseReasonStringViewModel;
    }

    public DateLabelWidgetViewModel getFollowupLabelWidgetViewModel() {
        return followupLabelWidgetViewModel;
    }

    public VisibilityAndEnablementViewModel getFollowupVisibilityViewModel() {
        return followupVisibilityViewModel;
    }

    public LabelWidgetViewModel getFollowupOrganizationLabelWidgetViewModel() {
        return followupOrganizationLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getHeadsupLabelWidgetViewModel() {
        return headsupLabelWidgetViewModel;
    }

    public VisibilityAndEnablementViewModel getHeadsupVisibilityViewModel() {
        return headsupVisibilityViewModel;
    }

    public ButtonViewModel getOpenActivityButtonViewModel() {
        return openActivityButtonViewModel;
    }

    /**
     * Get the activity name view model.
     *
     * @return the activity name view model.
     */
    public LabelWidgetViewModel getActivityNameViewModel() {
        return activityNameViewModel;
    }

    public LabelWidgetViewModel getAidInfoViewModel() {
        return aidInfoViewModel;
    }

    /**
     * Get the Amounts Label view model.
     *
     * @return the Amounts Label view model.
     */
    public LabelWidgetViewModel getAmountsViewModel() {
        return amountsViewModel;
    }

    /**
     * Get the period visibility and enablement view model.
     *
     * @return the period visibility and enablement view model.
     */
    public VisibilityAndEnablementViewModel getPeriodVisibilityAndEnablementViewModel() {
        return periodVisibilityAndEnablementViewModel;
    }

    /**
     * Get the Item Highlight View Model.
     *
     * @return the Activity Item Highlight View Model.
     */
    public ItemHighlightViewModel getItemHighlightViewModel() {
        return itemHighlightViewModel;
    }

    /**
     * Get the amounts view model.
     *
     * @return the amounts view model.
     */
    public VisibilityAndEnablementViewModel getAmountsVisibilityViewModel() {
        return amountsVisibilityViewModel;
    }

    /**
     * Exposes the list as observable items, so a bound menu can follow additions.
     */
    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    /**
     * Order the activity contained in this view model.
     *
     * @param activity the activity to order.
     */
    private void orderActivity(final Activity activity) {
        // The busy lock is taken here before the task is built and is handed to the task.
        final BusyLock busyLock = dialogService.busyLock();
        final CuraProgressAsyncTask2<Void> orderActivityTask = new CuraProgressAsyncTask2<Void>(getClass(), busyLock) {
            @Override
            public Void runBackground() throws ServiceException {
                // The current citizen reference is read inside the background run, not when the
                // menu entry is clicked.
                activityService.orderActivity(activity, citizenContext.getCurrentCitizenReference());
                return null;
            }
        };
        asyncExecutor.executeAsyncTask(orderActivityTask);
    }

    /**
     * Opens the activity screen in edit mode with the activities overview as the return target.
     */
    private void editActivity() {
        navigationService.navigateTo(NavigationNameValue.CREATE_SERVICE,
            new EditActivityNavigationParameter(activity.getId(), NavigationNameValue.ACTIVITIES_OVERVIEW));
    }

    /**
     * Finished activities open as never editable; all others open read-only.
     */
    private void openActivity() {
        if (activity.isFinished()) {
            navigationService.navigateTo(NavigationNameValue.CREATE_SERVICE,
                new NeverEditableActivityNavigationParameter(activity.getId(), NavigationNameValue.ACTIVITIES_OVERVIEW));
        } else {
            navigationService.navigateTo(NavigationNameValue.CREATE_SERVICE,
                new ReadActivityNavigationParameter(activity.getId(), NavigationNameValue.ACTIVITIES_OVERVIEW));
        }
    }

    /**
     * The original procedure request is fetched online first, and the booking screen opens only
     * when that read succeeds.
     */
    private void bookActivity() {
        final BusyLock busyLock = dialogService.busyLock();
        final CuraProgressAsyncTask2<CuraGrantedProcedureRequest> originProcedureRequestFetchTask = new CuraProgressAsyncTask2<CuraGrantedProcedureRequest>(
                getClass(), busyLock) {
            @Override
            public CuraGrantedProcedureRequest runBackground() throws ServiceException {
                CuraGrantedProcedureRequest originProcedureRequest = fhirOnlineServiceWrapper.readWithId(CuraGrantedProcedureRequest.class,
                        activity.getCuraProcedureRequest().getId());
                // A null read is turned into a not-found exception so that onFailure can show its
                // dedicated message.
                if (originProcedureRequest == null) {
                    throw new ServiceResourceNotFoundException(CuraGrantedProcedureRequest.class, activity.getCuraProcedureRequest().getId());
                }
                return originProcedureRequest;
            }

            @Override
            public void onSuccess(CuraGrantedProcedureRequest originProcedureRequest) {
                // The booking screen gets the request id and an activity built from the fetched
                // request without its included organisation references.
                navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_BOOKING,
                        new GroupSessionBookingNavigationParameter(originProcedureRequest.getId(), NavigationNameValue.GROUP_SESSION_BOOKING,
                                Activity.createActivityWithoutIncludedOrganisationReferences(originProcedureRequest)));
            }

            @Override
            public boolean onFailure(ServiceException serviceException) {
                if (serviceException instanceof ServiceResourceNotFoundException) {
                    dialogService.showErrorWithResources(resourceManager.getResource("activity_resource_not_found"));
                    return true;
                }
                return false;
            }
        };
        asyncExecutor.executeAsyncTask(originProcedureRequestFetchTask);
    }

    /**
     * There are three outcomes. Existing instructions on an unfinished activity open the edit
     * screen with the activity id. A finished activity opens it as never editable with the
     * procedure request id instead. Any other activity opens the create screen.
     */
    private void editDeliveryInstructionActivity() {
        if (activity.isDeliveryInstructionsExist() && !activity.isFinished()) {
            navigationService.navigateTo(NavigationNameValue.ACTIVITY_DELIVERY_INSTRUCTION_EDIT,
                    new ReadOnlyNavigationParameter(activity.getId()));
        } else {
            if (activity.isFinished()) {
                navigationService.navigateTo(NavigationNameValue.ACTIVITY_DELIVERY_INSTRUCTION_EDIT,
                        new NeverEditableNavigationParameter(activity.getCuraProcedureRequest().getId()));
            } else {
                navigationService.navigateTo(NavigationNameValue.ACTIVITY_DELIVERY_INSTRUCTION_EDIT,
                        new CreateActivityDeliveryInstructionNavigationParameter(activity.getId()));
            }
        }
    }

    /**
     * The care agreement end date is passed only for pathway activities, taken from the care
     * plan's period end; otherwise it stays null.
     */
    private void closeActivity() {
        Date careAgreementEndDate = null;
        if (activity.isInPathway()) {
            CuraCarePlan carePlan = (CuraCarePlan) activity.getPathway().getResource(CuraCarePlan.class);
            careAgreementEndDate = carePlan.getPeriod().getEnd();
        }
        navigationService.navigateTo(NavigationNameValue.CLOSE_ACTIIVTY,
                new CloseActivityNavigationParameter(this.activity, NavigationNameValue.ACTIVITIES_OVERVIEW, careAgreementEndDate));
    }

    /**
     * The arguments are resource keys; deletion starts only through the positive action.
     */
    private void confirmDeleteActivity() {
        dialogService.showConfirmation("delete_activity_confirmation_message", "delete_activity_confirmation_title", "delete_imperative",
            "cancel_meaning_do_nothing", new DeleteActivityAction());
    }

    /**
     * The busy lock is acquired when this task is created, after the user has confirmed, and the
     * deletion itself runs in the background.
     */
    private void deleteActivity() {
        final CuraProgressAsyncTask2<Void> deleteActivityTask = new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                activityCoordinatorService.deleteActivity(activity);
                return null;
            }
        };
        asyncExecutor.executeAsyncTask(deleteActivityTask);
    }

    /**
     * Opens the condition mapping read-only with the activity name and id, returning to the
     * overview.
     */
    private void openRelatedConditionsActivity() {
        navigationService.navigateTo(NavigationNameValue.ACTIVITY_CONDITIONS_MAPPING,
                new ActivityConditionsMappingReadOnlyNavigationParameter(activity.getName(), activity.getId(),
                        NavigationNameValue.ACTIVITIES_OVERVIEW));
    }

    public VisibilityAndEnablementViewModel getPauseVisibilityAndEnablementViewModel() {
        return pauseVisibilityAndEnablementViewModel;
    }

    @Override
    public boolean isFinished() {
        return activity.isFinished();
    }

    /**
     * Needs reordering only when the activity is a draft and is ready for ordering.
     */
    @Override
    public boolean isNeedsReordering() {
        return activity.isDraft() && activity.isReadyForOrdering();
    }

    @Override
    public boolean isFinishedAndOrdered() {
        // Requires both a finished activity and an ordered one.
        return this.isFinished() && activity.isOrdered();
    }

    @Override
    public Activity getModel() {
        return this.activity;
    }

    public VisibilityAndEnablementViewModel getActivityInPathwayIndentVisible() {
        return activityInPathwayIndentVisible;
    }

    /**
     * When any target group is missing from the current value set's codings, the user must confirm
     * before the split, and the split is flagged as having expired target groups. With no target
     * groups at all, the split opens directly. For example, groups {A, B} against codings {A} lead
     * to the confirmation.
     */
    private void checkActivityTargetGroupCodesAndOpenFutureChangeDialog() {
        if (!CollectionUtils.isEmpty(activity.getTargetGroups()) && activity.getTargetGroups().stream()
                .anyMatch(targetGroup -> !activityTargetGroupValueSet.getCodings().contains(targetGroup))) {
            confirmFutureChangeOnActivityWithExpiredTargetGroupCodes();
        } else {
            splitActivity(false);
        }
    }

    /**
     * Shown when the activity is in an active or future pause. Its positive action re-enters the
     * target group check, so both confirmations can appear one after the other.
     */
    private void confirmFutureChangeOnPausedActivity() {
        dialogService.showConfirmation("activity_future_change_dialog_content",
                "activity_future_change_dialog_title",
                "activity_future_change_dialog_positive_option",
                "cancel_meaning_do_something",
                new CreateFutureChangeAction());
    }

    private void confirmFutureChangeOnActivityWithExpiredTargetGroupCodes() {
        dialogService.showConfirmation("activity_future_change_expired_target_groups_dialog_content",
                "activity_future_change_expired_target_groups_dialog_title",
                "activity_future_change_dialog_positive_option",
                "cancel_meaning_do_something",
                new PositiveAction() {
                    @Override
                    public void execute() {
                        splitActivity(true);
                    }
                });
    }

    /**
     * Opens the activity screen for a future change, passing on whether expired target groups were
     * accepted.
     */
    private void splitActivity(final boolean expiredTargetGroups) {
        navigationService.navigateTo(NavigationNameValue.CREATE_SERVICE,
                new ActivityFutureChangeNavigationParameter(activity.getId(), expiredTargetGroups, NavigationNameValue.ACTIVITIES_OVERVIEW));
    }

    /**
     * Gets the property value that reports the activity ordering status associated with this
     * instance.
     *
     * @return The activity ordering status.
     */
    public IconViewModel<ActivityOrderingStatus> getActivityStatus() {
        // Builds a new icon on each call from the pause and the aid feature flag, so it reflects
        // the current pause field.
        final boolean isAidEnabled = this.userContext.getFeatureConfiguration().getAidConfiguration().isAidEnabled();
        return new IconViewModel<>(activity.getActivityOrderingStatus(this.pause, isAidEnabled));
    }

    /**
     * A new icon on each call, holding the waiting-list flag.
     */
    public IconViewModel<Boolean> getActivityOnWaitingListStatus() {
        return new IconViewModel<>(activity.isOnWaitingList());
    }

    public VisibilityAndEnablementViewModel getActivityOnWaitingListStatusVisible() {
        return activityOnWaitingListStatusVisible;
    }

    /**
     * Hidden only when there is neither a main supplier nor any distribution; otherwise shown, and
     * disabled for finished activities.
     */
    private VisibilityAndEnablement getSupplierVisibility() {
        if (activity.getSupplier() == null && activity.getDistributions().isEmpty()) {
            return VisibilityAndEnablement.GONE;
        } else if (activity.isFinished()) {
            return VisibilityAndEnablement.VISIBLE_AND_DISABLED;
        } else {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
    }

    /**
     * Despite the name, the state depends only on isFinished: finished gives VISIBLE_AND_DISABLED,
     * anything else VISIBLE_AND_ENABLED.
     */
    private VisibilityAndEnablement getClosedActivityVisibility() {
        if (activity.isFinished()) {
            return VisibilityAndEnablement.VISIBLE_AND_DISABLED;
        } else {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
    }

    /**
     * The aid label is shown only for assistive-aid activities that actually have an aid, and
     * disabled when the activity is finished.
     */
    private void setAidActivityVisibility() {
        if (activity.isAssistiveAids() && activity.doesActivityHaveAid()) {
            boolean isFinished = activity.isFinished();
            if (isFinished) {
                aidActivityLabelVisibilityViewModel.setVisibleAndDisabled();
            } else {
                aidActivityLabelVisibilityViewModel.setVisibleAndEnabled();
            }
        } else {
            aidActivityLabelVisibilityViewModel.setGone();
        }
    }

    /**
     * Hidden when there is no pause, when the pause has no interval for this activity, or when the
     * pause is closed.
     */
    private VisibilityAndEnablement getPauseVisibility() {
        if (pause == null) {
            return VisibilityAndEnablement.GONE;
        }
        if (pause.getPauseIntervalForActivity(activity.getId()) == null || pause.isPauseClosed()) {
            return VisibilityAndEnablement.GONE;
        }
        return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
    }

    private VisibilityAndEnablement getOnWaitingListVisibility() {
        if (activity.isOnWaitingList()) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }

    /**
     * The icon needs delivery instructions and providers that are not hidden.
     */
    private VisibilityAndEnablement getDeliveringInstructionVisibility() {
        if (activity.hasDeliveryInstuctions() && !activity.shouldHideProviders()) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }

    public ButtonViewModel getDeliveryInstuctionIconActionVM() {
        return deliveryInstuctionIconActionVM;
    }

    public ButtonViewModel getRelatedConditionsIconActionVM() {
        return relatedConditionsIconActionVM;
    }

    public VisibilityAndEnablementViewModel getDeliveryInstuctionIconActionVisibleVM() {
        return deliveryInstuctionIconActionVisibleVM;
    }

    public VisibilityAndEnablementViewModel getRelatedConditionsIconActionVisibleVM() {
        return relatedConditionsIconActionVisibleVM;
    }

    /**
     * All four conditions must hold. Before is strict, so with a cut-off of 10 June a follow-up on
     * 5 June is in range, while a follow-up on 10 June is not.
     */
    @Override
    public boolean isFollowupInRange() {
        return !activity.isFinished()
            && (activity.isEdited() || activity.isOrdered())
            && activity.getFollowup() != null
            && configurableNearFutureFollowupDate.after(activity.getFollowup());
    }

    /**
     * True for unfinished, planning-type activities that are not yet planned.
     */
    public boolean isActivityNotPlanned() {
        return !activity.isPlanned() && !activity.isFinished() && activity.isPlanningSchedulingType();
    }

    public LabelWidgetViewModel getRateWidgetViewModel() {
        return rateWidgetViewModel;
    }

    /**
     * Shows "null" in place of the name until initModel has created the name view model.
     */
    @Override
    public String toString() {
        return "ActivityItemViewModel" + '@' + Integer.toHexString(hashCode()) + '{' +
                (activityNameViewModel == null ? "null" : activityNameViewModel.getValue()) +
                '}';
    }

    /**
     * Row-click callback; forwards to openActivity.
     */
    class OpenActivityButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            openActivity();
        }
    }


    /**
     * A paused activity needs confirmation before the future change; otherwise the target group
     * check runs at once.
     */
    final class FutureChangesAction extends DefaultPopupAction {

        public FutureChangesAction() {
            super(resourceManager.getResource("future_changes_to_activity_action_title"));
        }

        @Override
        public void execute() {
            // pause may be null, so it is tested before asking whether this activity is part of an
            // active or future pause.
            if (pause != null && pause.isActivityPartOfActiveOrFuturePause(activity.getResourceReference())) {
                confirmFutureChangeOnPausedActivity();
            } else {
                new CreateFutureChangeAction().execute();
            }
        }

        @Override
        public boolean isEnable() {
            // Needs the activity to allow future changes, the feature flag passed to initModel,
            // and userCanCreateFutureChange.
            return activity.canMakeFutureChanges() && isFutureChangeEnabled && userCanCreateFutureChange();
        }
    }

    /**
     * Shared by the direct path and the paused-activity confirmation, so both lead into the same
     * target group check.
     */
    class CreateFutureChangeAction implements PositiveAction {
        @Override
        public void execute() {
            checkActivityTargetGroupCodesAndOpenFutureChangeDialog();
        }
    }

    final class RelatedConditionsAction extends DefaultPopupAction {

        public RelatedConditionsAction() {
            super(resourceManager.getResource("related_conditions_mapping_title"));
        }

        @Override
        public void execute() {
            openRelatedConditionsActivity();
        }
    }

    /**
     * Icon callback that opens the same read-only conditions screen as RelatedConditionsAction.
     */
    class OpenRelatedConditionsButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            openRelatedConditionsActivity();
        }
    }

    final class CloseActivityAction extends DefaultPopupAction {

        public CloseActivityAction() {
            super(resourceManager.getResource("close_activity_action_title"));
        }

        @Override
        public void execute() {
            // An attached assistive aid entity blocks closing; the user only sees an information
            // dialog.
            if (activity.hasAssistiveAidEntity()) {
                dialogService.showInformation(
                    resourceManager.getResource("aid_warning_when_closing_activity_message"),
                    resourceManager.getResource("aid_warning_when_closing_activity_title"),
                    resourceManager.getResource("ok_button"));
            } else {
                closeActivity();
            }
        }

        @Override
        public boolean isEnable() {
            // Enabled for activities that are not closed when the user has the basic permission.
            return !activity.isClosed() && userHasPermission();
        }
    }

    final class BookingActivityAction extends DefaultPopupAction {

        public BookingActivityAction() {
            super(resourceManager.getResource("book_activity_action_title"));
        }

        @Override
        public void execute() {
            bookActivity();
        }

        @Override
        public boolean isEnable() {
            // Only requested activities in the group session category can be booked.
            return activity.getStatus() == ProcedureRequestStatusEnum.REQUESTED
                    && activity.getActivityCategory() == ActivityCategoryValueSet.GROUP_SESSION;
        }
    }

    final class OrderActivityAction extends DefaultPopupAction {

        public OrderActivityAction() {
            super(resourceManager.getResource("order_activity_action_title"));
        }

        @Override
        public void execute() {
            orderActivity(activity);
        }

        @Override
        public boolean isEnable() {
            // Entry is included only for drafts (see decideThreeDotMenuVisibility), and is enabled
            // when ready for ordering and permitted.
            return activity.isReadyForOrdering() && userHasPermission();
        }
    }

    final class EditActivityAction extends DefaultPopupAction {

        public EditActivityAction() {
            super(resourceManager.getResource("edit_activity_action_title"));
        }

        @Override
        public void execute() {
            editActivity();
        }

        @Override
        public boolean isEnable() {
            // Needs the activity to allow editing and the basic permission.
            return activity.canBeEdited() && userHasPermission();
        }
    }

    final class EditDeliveryInstructionAction extends DefaultPopupAction {

        public EditDeliveryInstructionAction() {
            super(resourceManager.getResource("plan_activity_edit_delivery_instruction"));
        }

        @Override
        public void execute() {
            editDeliveryInstructionActivity();
        }

        @Override
        public boolean isEnable() {
            // Depends only on the activity; no user permission is checked.
            return activity.canEditDeliveryInstruction();
        }
    }

    final class DeleteActivityPopupAction extends DefaultPopupAction {

        public DeleteActivityPopupAction() {
            super(resourceManager.getResource("delete_activity_action_title"));
        }

        @Override
        public void execute() {
            confirmDeleteActivity();
        }

        @Override
        public boolean isEnable() {
            // Needs a deletable activity and both delete permissions.
            return activity.canBeDeleted() && userCanDeleteActivity();
        }
    }

    /**
     * Positive action of the delete confirmation; runs the background deletion.
     */
    class DeleteActivityAction implements PositiveAction {

        @Override
        public void execute() {
            deleteActivity();
        }
    }

    final class RegisterFollowupAction extends DefaultPopupAction {

        public RegisterFollowupAction() {
            super(resourceManager.getResource("register_followup_action_title"));
        }

        @Override
        public void execute() {
            // The follow-up screen takes a list of ids, here holding just this activity's id.
            navigationService.navigateTo(NavigationNameValue.REGISTER_FOLLOWUP,
                new RegisterFollowupNavigationParameter(Collections.singletonList(ActivityItemViewModel.this.activity.getId()),
                    FollowupItemType.ACTIVITY, NavigationNameValue.ACTIVITIES_OVERVIEW));
        }

        @Override
        public boolean isEnable() {
            // Only unfinished activities with STRUCTURED follow-ups can register one.
            return !activity.isFinished() && followupType == ActivityFollowupType.STRUCTURED;
        }
    }

    /**
     * Does not override isEnable, so its enablement comes from DefaultPopupAction.
     */
    final class SeeFollowupsAction extends DefaultPopupAction {

        public SeeFollowupsAction() {
            super(resourceManager.getResource("see_followups_action_title"));
        }

        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.SEE_FOLLOWUPS,
                new SeeFollowupsNavigationParameter(ActivityItemViewModel.this.activity.getId(),
                    FollowupItemType.ACTIVITY, NavigationNameValue.ACTIVITIES_OVERVIEW));
        }
    }

    private final class CreateObservationAction extends DefaultPopupAction {
        public CreateObservationAction() {
            super(resourceManager.getResource("create_observation_action_title"));
        }

        @Override
        public void execute() {
            // The observation selector returns to the activities overview after use.
            final NavigationTarget returnNavigationTarget = new NavigationTarget(NavigationNameValue.ACTIVITIES_OVERVIEW);
            selectObservationViewModel.showSelectorForObservations(
                    ResourceContext.create(activity.getId()),
                    ObservationCategory.REGULAR,
                    returnNavigationTarget);
        }

        @Override
        public boolean isEnable() {
            // Enabled exactly when the activity cannot be deleted, the opposite of the delete
            // entry's first condition.
            return !activity.canBeDeleted();
        }
    }

}
