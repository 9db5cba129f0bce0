/*
 * Drives the dialog for creating, editing, viewing read-only and making a future change to one
 * activity of the current citizen. A loadDataFor... method builds an EditActivityDTO, and
 * loadActivityData caches value sets, observation definitions, suppliers and municipality and
 * debtor lists in fields. modelToViewModel then copies the activity into widget view models and
 * wires validators and callbacks. updateVisibility then decides what is shown or enabled for the
 * current mode. Saving goes through the save or save-and-order buttons, optional confirmation or
 * split dialogs, viewModelToModel and saveModel, which routes to the coordinator service.
 * Event-bus handlers react to amount splits, selected activities and additional-supplier changes,
 * and ExtraViewState carries the cached state through a view-state save and restore.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;
import ca.uhn.fhir.model.primitive.IdDt;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierModel;
import com.privivio.cura.client.component.activities.amounts.ActivityAmountTypeItemViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.specializeddialog.SplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.activity.EditActivityDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityDeliveryInstructionsService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValue;
import com.privivio.cura.client.core.service.fhir.model.activity.DelayedReasonValueSet;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.PlaceholderWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.realvaluesets.ActivitiesClosedReasonType;
import com.privivio.cura.services.api.realvaluesets.ActivityDecisiveFactor;
import com.privivio.cura.services.api.realvaluesets.ActivityRateLevel;
import com.privivio.cura.services.api.realvaluesets.ActivityTargetGroup;
import com.privivio.cura.services.api.realvaluesets.DebtorDefinition;
import com.privivio.cura.services.api.realvaluesets.GroupSessionDSTReporting;
import com.privivio.cura.services.api.realvaluesets.Municipalities;
import com.privivio.cura.services.api.realvaluesets.SSECuraInformationAboutTransportation;
import com.privivio.cura.services.api.realvaluesets.SSECuraPickup;
import com.privivio.cura.services.api.realvaluesets.SSECuraTransportationProvider;
import com.privivio.cura.services.api.realvaluesets.TransportationArrangementDirections;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import com.privivio.cura.client.component.activities.DistributionSupplierFieldsMode;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesSelectedEvent;
import com.privivio.cura.client.component.activities.activityoverview.AmountSplitEvent;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.CreateActivityAdditionalSupplierNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierEvent;
import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.RemoveActivityAdditionalSupplierEvent;
import com.privivio.cura.client.component.deliveryinstruction.NeverEditableActivityDeliveryInstructionFromConfigurationNavigationParameter;
import com.privivio.cura.client.component.observations.MergeObservationsUtil;
import com.privivio.cura.client.component.observations.ObservationOriginalStatus;
import com.privivio.cura.client.component.observations.ObservationToDisplay;
import com.privivio.cura.client.component.observations.observationbrowser.OpenObservationBrowserNavigationParameter;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.domain.activity.PlanningSystemResources;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.domain.activityrate.SearchRateParameters;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.ActivityCompetenceLevelResources;
import com.privivio.cura.client.core.domain.valueset.CodeDTOHelper;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.PlatformServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPackageValue;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ConditionallyMandatoryValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotEarlierThanDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotLaterThanDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.StartDateNotAfterEndDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.kotlin.basictypes.DateConversion;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.MunicipalityBlockDTO;
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.TransportationDTO;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivityInputDTO;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPackageContents;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.util.CollectionUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import javax.inject.Inject;
import org.greenrobot.eventbus.Subscribe;

/**
 * Responsible for providing dialog for editing activities
 */
public class EditActivityViewModel extends DialogViewModel2<EditActivityDTO> implements CuraBusUser
{

	/**
	 * Request code passed to navigateForResult by DelegateActivityButtonCallback, so the result of
	 * the additional-supplier screen can be matched to that request.
	 */
	public static final int ADD_ADDITIONAL_SUPPLIER_SUCCESS = 71639;
	public static final int EDIT_ADDITIONAL_SUPPLIER_SUCCESS = 74470;

	/**
	 * Read from the create parameter and restored from ExtraViewState. When no activity was
	 * created, doFinishNavigation closes without saving instead of taking the inherited finish
	 * path.
	 */
	private boolean fromMultiplatformUI;
	/**
	 * Comes from the activity configuration, with false when there is none.
	 * shouldShowMunicipalityBlock still shows the block if the activity already holds payment,
	 * debtor or executive municipality data.
	 */
	private boolean shouldHideMunicipalityBlock;
	/**
	 * Guards setupDebtorView so the municipality and debtor combobox callbacks are added only
	 * once, even if modelToViewModel runs again on the same instance.
	 */
	private boolean debtorCallbacksRegistered;
	/**
	 * Starts from the loaded activity and is then kept in step by onDebtorChanged. It is forwarded
	 * to the supplier view model and the rate editor, and it is saved with the view state.
	 */
	private boolean isDebtorProvided;
	/**
	 * Looked up for the activity by loadActivityFollowupConfiguration. Any value other than NONE
	 * makes the follow-up date mandatory, including null before loading. STRUCTURED changes how
	 * the follow-up block is shown.
	 */
	private ActivityFollowupType followupType;
	/**
	 * Amount widget state restored by setExtraViewState. It is applied in setupAmountTypes once
	 * the amount item view model has been rebuilt, so restored amount enablement is not lost.
	 */
	private Serializable amountExtraState;
	/**
	 * Id of the activity being superseded in future-change mode. The delivery-instruction button
	 * opens the instructions of this predecessor, because the successor has not been saved yet.
	 */
	private IdDt originalActivityId;
	/**
	 * Set after saveActivity or saveNewActivity. A non-null value makes doFinishNavigation close
	 * with the id as the navigation result.
	 */
	private IdDt createdActivityId;
	/**
	 * Optional id handed in by the create parameter. When set, the close result pairs it with the
	 * created activity id.
	 */
	private IdDt mappedResourceId;
	/**
	 * The predecessor fields here and below are filled only by loadForMakingFutureChange and
	 * restored from the view state. They feed the split-amount dialog, the start-date default,
	 * PredecessorStartAndEndDateValidator and saveActivityFutureChanges.
	 */
	private Reference<CuraGrantedProcedureRequest> predecessorActivity;
	/**
	 * onAmountSplit overwrites the amount of the single element in this list, so a future change
	 * with an absolute amount expects exactly one predecessor amount.
	 */
	private List<CuraAmountType> predecessorAmounts;
	private Date predecessorEndDate;
	private Date predecessorStartDate;

	/**************************************************************************************************************
	 * VALUE SETS
	 **************************************************************************************************************/

	private ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet;
	/**
	 * Value sets are fetched in loadActivityData. All but the rate-level and group-session DST
	 * sets are also carried in ExtraViewState.
	 */
	private ValueSet<ActivityRateLevel> activityRateLevelValueSet;
	private ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
	private ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet;
	/**
	 * Built by readDelayedReasonValueSet, which appends the activity's current reason when the
	 * server list lacks it. That way an already saved reason can still be selected in the
	 * combobox.
	 */
	private DelayedReasonValueSet delayedReasonValueSet;
	private ValueSet<GroupSessionDSTReporting> groupSessionDSTReportingValueSet;
	private ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;
	private ValueSet<SSECuraPickup> sseCuraPickupValueSet;
	private ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;
	private ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;

	/**************************************************************************************************************
	 * MODELS
	 **************************************************************************************************************/

	private DstReportingModel dstReportingModel;

	/**
	 * Created by a field initializer, so it exists before the constructor body runs. Its onClick
	 * reads actionButtonModel only at click time. The constructor later adds the
	 * transport-provider combobox to its always-validate models.
	 */
	private final ButtonViewModel saveButtonViewModel = setupSaveButtonViewModel();
	private final TextValueWidgetViewModel activityNameViewModel = new TextValueWidgetViewModel();
	private final LabelWidgetViewModel paragraphViewModel = new LabelWidgetViewModel();
	/**
	 *          Visibility of the icon under delivery instruction which, when clicked,
	 *          brings up the delivery instructions.
	 **/
	private final VisibilityAndEnablementViewModel deliveryInstuctionIconActionVisibleVM = new VisibilityAndEnablementViewModel();
	/**
	 * The callback is built here, but it reads mode and model only when clicked. The dialog has
	 * loaded by then.
	 */
	private final ButtonViewModel readDeliveryInstructionButtonViewModel = new ButtonViewModel(readDeliveryInstructionCallback());

	/**
	 * Gone whenever the activity has no related conditions, as set in updateVisibility.
	 */
	private final VisibilityAndEnablementViewModel relatedConditionsIconActionVisibleVM = new VisibilityAndEnablementViewModel();

	/*
	 * TARGET GROUPS
	 */
	private final StringViewModel targetGroupsFloatingLabelViewModel = new StringViewModel();
	/**
	 * The selection buttons and labels for target groups share the common enablement view model,
	 * so disabling the dialog disables them as well.
	 */
	private final ButtonViewModel targetGroupSelectionButtonViewModel = new ButtonViewModel(new ChooseTargetGroupsButtonCallback(),
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	/**
	 * Starts GONE. updateVisibility shows it when target groups are configured, except for a
	 * read-only dialog with no groups selected.
	 */
	private final LabelWidgetViewModel selectedTargetGroupsViewModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
	/**
	 * Working copy of the primary target group. It is read from the activity in modelToViewModel,
	 * replaced by the primary-group option dialog and written back in
	 * transferViewModelToDataModel.
	 */
	private CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;
	/**
	 * Its validators ignore the string value. They check selectedPrimaryTargetGroup and
	 * selectedTargetGroups instead, so this label exists only to carry those checks into the save
	 * buttons.
	 */
	private final StringViewModel primaryTargetGroupFloatingLabelViewModel = new StringViewModel();
	private final ButtonViewModel primaryTargetGroupSelectionButtonViewModel = new ButtonViewModel(new ChoosePrimaryTargetGroupButtonCallback(),
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final LabelWidgetViewModel selectedPrimaryTargetGroupViewModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
	/**
	 * Shows the message chosen by AllTargetGroupsValidator. That validator returns a null error
	 * text and writes the message here instead.
	 */
	private final LabelWidgetViewModel allTargetGroupsValidationErrorModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
	/**
	 * Hides the whole target-group section when the activity is not configured to show target
	 * groups.
	 */
	private final VisibilityAndEnablementViewModel targetGroupsVisibility = new VisibilityAndEnablementViewModel();
	/**
	 * Working list of the non-primary target groups. loadForMakingFutureChange may clear it when
	 * groups have expired, and the multi-select dialog replaces its contents.
	 */
	private List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;

	/*
	 * DECISIVE FACTOR
	 */
	private final StringViewModel decisiveFactorsFloatingLabelViewModel = new StringViewModel();
	private final ButtonViewModel decisiveFactorsSelectionButtonViewModel = new ButtonViewModel(new ChooseDecisiveFactorsButtonCallback(),
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final LabelWidgetViewModel selectedDecisiveFactorsViewModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
	/**
	 * Besides hiding the section, this also controls DecisiveFactorsValidators: the factors are
	 * mandatory only while the section is not gone.
	 */
	private final VisibilityAndEnablementViewModel decisiveFactorsVisibility = new VisibilityAndEnablementViewModel();
	/**
	 * Filled from the activity in loadActivityData and replaced by the multi-select dialog. It is
	 * written back as codings on save.
	 */
	private List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;

	/**
	 * Starts GONE and is given a value only when the activity has a planning system.
	 * updateVisibility hides it when providers are hidden.
	 */
	private final TextValueWidgetViewModel planningSystemViewModel = new TextValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));

	/*
	 * PERIOD
	 */
	private final DatePickerWidgetViewModel periodStartDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
			getCommonEnablementViewModel());
	/**
	 * Computed only when an existing activity is loaded, so it stays false for a new one. Together
	 * with an ordered status it is what canOnlyAmountAndSupplierBeEdited tests.
	 */
	private boolean isActivityStartDateTodayOrFuture = false;
	/**
	 * Its change listener shows or hides the earliest-date and reason fields. Its value also turns
	 * the delayed-start validators on and off, and removeDelayedStartIfNotEnabled reads it on
	 * save.
	 */
	private final CheckBoxValueWidgetViewModel isDelayedStartViewModel = new CheckBoxValueWidgetViewModel(
			new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
	private final VisibilityAndEnablementViewModel delayedStartDateAndReasonVisibilityViewModel = new VisibilityAndEnablementViewModel(getCommonEnablementViewModel());
	/**
	 * Validated as mandatory and not in the past, but both checks pass while the delayed-start box
	 * is unchecked.
	 */
	private final DateViewModel earliestStartDateViewModel = new DateViewModel(DateUtil.DATE_ONLY);
	private final DelayedReasonComboboxViewModel delayedReasonComboboxViewModel;
	private final TextValueWidgetViewModel referredFromModel;
	private final DatePickerWidgetViewModel periodEndDateViewModel;
	/**
	 * Its values are rebuilt for each load by getCloseReasonsForCombo, and its selection is
	 * matched by code rather than by object.
	 */
	private final ValueSetComboboxViewModel<ActivitiesClosedReasonType> closedReasonViewModel;

	    /**
	     * Household, transportation-right and related widgets start GONE, and updateVisibility
	     * reveals them from the activity's allowed flags.
	     */
	    private final CheckBoxValueWidgetViewModel householdViewModel;
    private final CheckBoxValueWidgetViewModel transportationRightsViewModel;
    /**
     * Toggled by TransportGrantedChangeListener so that the transportation detail fields appear
     * only while the right is granted.
     */
    private final VisibilityAndEnablementViewModel transportationRightEnabledVisibilityViewModel;

    /**
	 ** SUPPLIER
	 **/
	private final VisibilityAndEnablementViewModel supplierDistributionLayoutVisibilityViewModel;
	/**
	 * When ticked, transferDistributionsToDataModel adds a distribution for the main supplier with
	 * no amounts. setupDistributions reads such a distribution back as a ticked box.
	 */
	private final CheckBoxValueWidgetViewModel excludeMainSupplierFromDistributionsViewModel;
	/**
	 * The checkbox value as loaded. hasUnsavedChanges compares the current value against it.
	 */
	private boolean excludeMainSupplierFromDistributionsOrigValue;
	/**
	 * Only its ExcludeMainSupplierFromDistributionsValidator matters. The text value is not read
	 * anywhere in this class.
	 */
	private final EditTextValueWidgetViewModel excludeMainSupplierFromDistributionsFloatingLabelViewModel;

	/*
	 * TRANSPORTATION
	 */
	private final ValueSetComboboxViewModel<SSECuraTransportationProvider> sseCuraTransportationProviderComboboxViewModel;
	private final ValueSetComboboxViewModel<SSECuraPickup> sseCuraPickupComboboxViewModel;
	private final ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationComboboxViewModel;
	private final ValueSetComboboxViewModel<TransportationArrangementDirections> transportationArrangementDirectionsComboboxViewModel;

	private final TextValueWidgetViewModel transportationCommentViewModel;
	private final TextValueWidgetViewModel remarkViewModel;
	/**
	 * Read-only label. It is gone whenever empty and is copied back unchanged on save.
	 */
	private final LabelWidgetViewModel descriptionViewModel;

	/**
	 ** SUBSERVICES
	 **/
	private final ObservableArrayList<SubactivitiesViewModel> subactivities;
	private final VisibilityAndEnablementViewModel subservicesListVisibilityModel;
	/**
	 * Providers for the service, loaded in loadActivityData. It must be filled before pathway
	 * input is applied and before a successor's supplier and distributions are checked for being
	 * active.
	 */
	private List<CuraOrganization> suppliers;

	/**
	 ** Dynamic Observations
	 **/
	private final ObservableArrayList<EditActivityObservationViewModel> observationViewModels;
	private final VisibilityAndEnablementViewModel observationsListVisibilityViewModel;
	private final VisibilityAndEnablementViewModel observationsListLabelVisibilityViewModel;

	/**
	 * SKS CODE ITEM VIEWMODEL
	 **/
	private final ObservableArrayList<SksCodeItemViewModel> sksCodeItemViewModels;
	private final VisibilityAndEnablementViewModel sksCodeVisibilityViewModel;
	/**
	 * Inner class instance, because toggling it rebuilds the SKS rows from the current model.
	 */
	private final CollapseExpandSKSCodesViewModel sksCodesCollapseExpandIconStateModel;

	/**
	 * Same literal that getCloseReasonsForCombo compares against inline.
	 */
	private static final String DEFAULT_PATHWAY_CLOSED_CODE = "DEFAULT_PATHWAY_CLOSED";

    /**
     * Holds the amount item view model, or no value when the mapping in setupAmountTypes returned
     * null or providers are hidden. Most readers check for null first.
     */
    private final PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> amountType;
    private final ReadOnlyViewModel amountTypeReadOnlyViewModel;
    /**
     * Validated to be no later than now. updateVisibility makes its enablement follow the
     * follow-up date picker.
     */
    private final DatePickerWidgetViewModel lastAssessmentDateViewModel;

    /**
     * Target group codes checked during validation.
     */
    private static final List<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH = Arrays.asList(
            "f1c7ee41_21b4_4dba_9424_c874bf72b5e7",
            "1f23325e_c9c9_455b_bfe7_b4dcd1bb63e5");

    /**
     * AllTargetGroupsValidator treats a selection containing any of these codes as invalid.
     */
    private static final List<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE = Arrays.asList(
            "f3ec0ccd_2b0c_4a60_85fc_3cdd0ca73cef",
            "112cc0ba_9953_476c_a971_2671697d7639",
            "9ed67228_b934_4677_9f7e_ebb0d80de44b");

    /**
     * Selecting any of these codes shows a warning through updateWarningVisibility, without
     * blocking the save.
     */
    private static final List<String> TARGET_GROUP_CODES_FOR_VALIDATION_WARNING = Arrays.asList("152a3d6b_8be9_4dae_8ba5_e796a51369e9");

    /**
     * Carries SupplierTypeValidator once the supplier-type combobox is visible. It is revalidated
     * whenever distributions or the selected supplier type change.
     */
    private final StringViewModel additionalSupplierForValidation;
    private final StringViewModel mainSupplierForValidation;
    /**
     * Restored from the view state. When non-empty, translateDelegationWrappersToViewItems
     * rebuilds the distribution rows from these models instead of from the activity.
     */
    private List<EditActivityAdditionalSupplierModel> additionalSupplierModelList;
    /**
     * Definitions the activity selected in addition to the desired ones. addSelectedObservation
     * appends to it when the user adds one.
     */
    private List<DynamicObservationDefinition> selectedObservations;
    /**
     * Desired observation definitions stored on the activity itself, looked up by versionless URI.
     */
    private List<DynamicObservationDefinition> activityDesiredObservations;
    /**
     * Desired observation definitions from the activity configuration, empty when the activity has
     * no configuration.
     */
    private List<DynamicObservationDefinition> configurationDesiredObservations;
    /**
     * Observations that stay on the list. mergeObservations keeps only rows whose versionless
     * profile appears here, and transferObservationsToDataModel replaces it with the presented
     * rows.
     */
    private List<DynamicObservationDefinition> visibleObservations;
    /**
     * These nested models stay null until restored from a view state. When null, the setup code
     * builds fresh models from the activity.
     */
    private RateLevelModel rateLevelModel;
	private RateEditorModel rateEditorModel;
	private SupplierTypeModel supplierTypeModel;
	private List<Coding<SSECuraTransportationProvider>> transportationcodings;
	/**
	 * Cached lookups. Municipalities are fetched once while null, and debtors are fetched again
	 * whenever the payment municipality changes.
	 */
	private List<CodeDTO<DebtorDefinition>> loadedDebtors;
	private List<CodeDTO<Municipalities>> loadedMunicipalities;

	/**
	 * Chooses between a plain save and a save that also orders the activity. Each save path passes
	 * the choice on to the matching coordinator call.
	 */
	public enum SAVE_ACTIONS
	{
		SAVE, SAVE_AND_ORDER
	}

	/**
	 * Defaults to SAVE and is changed by setSaveAction. The supplier mandatory check added for
	 * save-and-order reads it when it validates.
	 */
	private SAVE_ACTIONS action;

	private final VisibilityAndEnablementViewModel rateEditorVisibility;
	/**
	 * Distribution rows. This list is what transferDistributionsToDataModel saves and what the
	 * supplier-type and main-supplier validators inspect.
	 */
	private final ObservableArrayList<ActivityAdditionalSupplierItemViewModel> activityDistributionItems;
	private final LabelWidgetViewModel targetGroupWarningModel;

	private final ButtonViewModel saveAndOrderButtonModel;
	private final VisibilityAndEnablementViewModel saveAndOrderMenuVisibilityModel;
	/**
	 * Hides the plain-save menu entry, leaving only save-and-order.
	 */
	private boolean allowSaveAndOrderOnly;
	/**
	 * Kept in a field so unregister can remove the same listener instance from the read-only view
	 * model.
	 */
	private final PropertyChangeListener saveAndOrderButtonValidationListener;

	/**
	 * Rows built by mergeGroupSessionActivities. Checked codes are saved back.
	 */
	private final ObservableArrayList<GroupSessionActivitiesViewModel> groupSessionActivities;
	private final VisibilityAndEnablementViewModel groupSessionActivitiesListVisibilityModel;

	/**************************************************************************************************************
	 * SERVICES AND NESTED VIEWMODELS
	 **************************************************************************************************************/

	private final ActivityService activityService;
	private final ActivityDeliveryInstructionsService deliveryInstructionsService;
	private final CuraBus curaBus;
	private final CitizenService citizenService;
	private final ActivityConfigurationService activityConfigurationService;
	private final ActivityCoordinatorService coordinatorService;
	private final ActivityHelper activityHelper;
	private final ActivityAmountService activityAmountService;
	private final ValueSetService valueSetService;
	private final SplitAbsoluteAmountSpecializedDialogService splitAbsoluteAmountSpecializedDialogService;
	private final DynamicObservationProvider dynamicObservationProvider;
	private final DynamicObservationService dynamicObservationService;
	private final FollowupOutputService followupOutputService;
	private final ResourceManager resourceManager;
	private final CitizenContext citizenContext;
	private final NavigationService navigationService;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final OrganizationService organizationService;
	/**
	 * Created here rather than injected, with services the constructor receives.
	 */
	private final UpcomingFollowupViewModel upcomingFollowupViewModel;
	private final SupplierInfixSearchViewModel supplierViewModel;
	private final DynamicObservationSelectObservationViewModel selectObservationViewModel;
	private final VisibilityAndEnablementViewModel addObservationVisibility;
	private final ButtonViewModel delegateActivityButtonViewModel;
	private final UserContext userContext;
	private final RateEditorViewModel rateEditorViewModel;
	private final DstReportingViewModel dstReportingViewModel;
	private final RateLevelViewModel rateLevelViewModel;
	private final SupplierTypeViewModel supplierTypeViewModel;
	private final DebtorEditorViewModel debtorViewModel;
	/**
	 * Module API used for the municipality and debtor lists. Its PlatformServiceException is
	 * translated into a service exception before it leaves this class.
	 */
	private IActivityServiceAPI activityServiceAPI;
	private final UserAuthorizer userAuthorizer;
	private final ComboboxViewModel<ActivityCompetenceLevelValueSet> competenceViewModel;

	/**
	 * Combobox of delay reasons that shows each value's display text.
	 */
	final class DelayedReasonComboboxViewModel extends ComboboxViewModel<DelayedReasonValue>
	{

		public DelayedReasonComboboxViewModel(List<DelayedReasonValue> values, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel)
		{
			super(values, visibilityAndEnablementViewModel);
		}

		@Override
		public String translateComboboxValueToDisplayText(DelayedReasonValue value)
		{
			// Null is the empty first entry added by makeRelationshipComboboxValues, so it is
			// shown as an empty string.
			if (value == null)
			{
				return "";
			}

			return value.getDisplayText();
		}
	}

	/**
	 * One label row for one SKS code line, always visible and enabled.
	 */
	public static class SksCodeItemViewModel
	{

		private LabelWidgetViewModel displayLabelVM;

		public SksCodeItemViewModel(String displayName)
		{
			displayLabelVM = new LabelWidgetViewModel(displayName, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
		}

		public LabelWidgetViewModel getDisplayLabelVM()
		{
			return displayLabelVM;
		}

	}

	/**
	 * Collapse and expand control for the SKS code list. It starts invisible until
	 * initSKSCodesVisibility finds more than two codes.
	 */
	public class CollapseExpandSKSCodesViewModel extends CollapseExpandViewModel
	{
		public CollapseExpandSKSCodesViewModel()
		{
			super(CollapseExpandIconViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));
		}

		@Override
		protected void collapsedStateChanged(boolean collapsed)
		{
			// Rebuilds the rows from the current activity on every toggle, so collapsing shows
			// only the first code followed by an ellipsis row.
			initSKSCodes(model.activity.getSksConfigs(), collapsed);
		}
	}

    @Inject
    public EditActivityViewModel(ActivityService activityService,
            ActivityDeliveryInstructionsService deliveryInstructionsService, CuraBus curaBus,
            CitizenService citizenService, ActivityConfigurationService activityConfigurationService,
            ActivityCoordinatorService coordinatorService,
            SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService,
            ValueSetService valueSetService, FollowupOutputService followupOutputService, ActivityHelper activityHelper,
            ActivityAmountService activityAmountService, ActivityRateService activityRateService,
            OrganizationService organizationService, UserContext userContext,
            SplitAbsoluteAmountSpecializedDialogService splitAbsoluteAmountSpecializedDialogService,
            DynamicObservationProvider dynamicObservationProvider, DynamicObservationService dynamicObservationService,
            DynamicObservationSelectObservationViewModel selectObservationViewModel, ResourceManager resourceManager,
            CitizenContext citizenContext, NavigationService navigationService, DialogService dialogService,
            AsyncExecutor asyncExecutor, DebtorEditorViewModel debtorViewModel,
            DstReportingViewModel dstReportingViewModel, UserAuthorizer userAuthorizer,
            IActivityServiceAPI activityServiceAPI) {
        // Widgets below are tied to the common enablement view model, so a mode change enables or
        // disables them together.
        delayedReasonComboboxViewModel = new DelayedReasonComboboxViewModel(new ArrayList<>(),
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        referredFromModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        periodEndDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        closedReasonViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        householdViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,
                getCommonEnablementViewModel()));
        transportationRightsViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,
                getCommonEnablementViewModel()));
        transportationRightEnabledVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,
                getCommonEnablementViewModel());
        supplierDistributionLayoutVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        excludeMainSupplierFromDistributionsViewModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE,
                getCommonEnablementViewModel()));
        excludeMainSupplierFromDistributionsOrigValue = false;
        excludeMainSupplierFromDistributionsFloatingLabelViewModel = new EditTextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED,
                getCommonEnablementViewModel()));
        sseCuraTransportationProviderComboboxViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        sseCuraPickupComboboxViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        sseCuraInformationAboutTransportationComboboxViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        transportationArrangementDirectionsComboboxViewModel = new ValueSetComboboxViewModel<>(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        transportationCommentViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        remarkViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        descriptionViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        subactivities = new ObservableArrayList<>();
        subservicesListVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        observationViewModels = new ObservableArrayList<>();
        observationsListVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        observationsListLabelVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        sksCodeItemViewModels = new ObservableArrayList<>();
        sksCodeVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        sksCodesCollapseExpandIconStateModel = new CollapseExpandSKSCodesViewModel();
        amountType = new PlaceholderWidgetViewModel<>();
        amountTypeReadOnlyViewModel = new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
        lastAssessmentDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        activityDistributionItems = new ObservableArrayList<>();
        additionalSupplierModelList = new ArrayList<>();
        selectedObservations = new ArrayList<>();
        activityDesiredObservations = new ArrayList<>();
        configurationDesiredObservations = new ArrayList<>();
        visibleObservations = new ArrayList<>();
        selectedTargetGroups = new ArrayList<>();
        selectedDecisiveFactors = new ArrayList<>();
        rateEditorVisibility = new VisibilityAndEnablementViewModel();
        additionalSupplierForValidation = new StringViewModel();
        mainSupplierForValidation = new StringViewModel();
        targetGroupWarningModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        saveAndOrderMenuVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        saveAndOrderButtonModel = setupSaveAndOrderButtonViewModel();
        groupSessionActivities = new ObservableArrayList<>();
        groupSessionActivitiesListVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        createdActivityId = null;
        mappedResourceId = null;
        this.activityService = activityService;
        this.deliveryInstructionsService = deliveryInstructionsService;
        this.curaBus = curaBus;
        this.citizenService = citizenService;
        this.activityConfigurationService = activityConfigurationService;
        this.coordinatorService = coordinatorService;
        this.activityHelper = activityHelper;
        this.activityAmountService = activityAmountService;
        this.valueSetService = valueSetService;
        this.splitAbsoluteAmountSpecializedDialogService = splitAbsoluteAmountSpecializedDialogService;
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.dynamicObservationService = dynamicObservationService;
        this.followupOutputService = followupOutputService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.organizationService = organizationService;
        // Registers for event-bus events. unregister must undo this, or the instance keeps
        // receiving amount-split and supplier events.
        curaBus.registerReceiver(this);
        isDelayedStartViewModel.setViewModelCallback(new IsDelayedStartChangeListener());
        transportationRightsViewModel.setViewModelCallback(new TransportGrantedChangeListener());
        // Start date must not be after the end date, is mandatory, and must lie in the range
        // allowed by the predecessor when there is one.
        periodStartDateViewModel.setViewModelValidators(new StartDateNotAfterEndDateValidation(resourceManager,
                periodEndDateViewModel.getDateViewModel()),
                new ValueViewModelMandatoryNotNull(resourceManager, "create_activity_no_start_error"),
                new PredecessorStartAndEndDateValidator());
        sseCuraTransportationProviderComboboxViewModel.setViewModelValidators(new ValidateTransportProviderCodeSystem(resourceManager));
        // The transport-provider combobox is always validated by the save button, in addition to
        // the models added to the action button below.
        saveButtonViewModel.addModelToAlwaysValidate(sseCuraTransportationProviderComboboxViewModel);
        upcomingFollowupViewModel = new UpcomingFollowupViewModel(resourceManager, organizationService, citizenContext,
                citizenService);
        lastAssessmentDateViewModel.setViewModelValidators(new LastAssessmentDateValidator());
        // Both earliest-start checks pass while delayed start is unchecked.
        earliestStartDateViewModel.setViewModelValidators(new DelayedStartDateMandatoryValidator(resourceManager,
                "create_activity_empty_earliest_start"), new DelayedReasonDateNotInPast());
        delayedReasonComboboxViewModel.setViewModelValidators(new DelayedReasonValidator(resourceManager,
                "create_activity_empty_delayed_reason"));
        periodEndDateViewModel.setViewModelValidators(new EndDateNotBeforeStartDateValidation(resourceManager,
                periodStartDateViewModel.getDateViewModel()));
        // The closed reason becomes mandatory as soon as an end date is set.
        closedReasonViewModel.setViewModelValidators(new IsSetWhenEndDateIsSetValidator());
        // Depending models are revalidated when the owner changes. For example, setting an end
        // date rechecks the closed reason and the start date, and changing the start date rechecks
        // the end date.
        periodEndDateViewModel.addDependingViewModel(closedReasonViewModel);
        periodEndDateViewModel.addDependingViewModel(periodStartDateViewModel);
        periodStartDateViewModel.addDependingViewModel(periodEndDateViewModel);
        closedReasonViewModel.addDependingViewModel(periodEndDateViewModel);
        supplierViewModel = new SupplierInfixSearchViewModel(resourceManager, activityService, citizenContext,
                dialogService, asyncExecutor, selectActivitiesSpecializedDialogService, curaBus);
        this.selectObservationViewModel = selectObservationViewModel;
        addObservationVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        delegateActivityButtonViewModel = new ButtonViewModel(new DelegateActivityButtonCallback());
        this.userContext = userContext;
        rateEditorViewModel = new RateEditorViewModel(resourceManager, activityHelper, asyncExecutor, dialogService,
                activityRateService, getCommonEnablementViewModel());
        this.dstReportingViewModel = dstReportingViewModel;
        rateLevelViewModel = new RateLevelViewModel(resourceManager, getCommonEnablementViewModel());
        supplierTypeViewModel = new SupplierTypeViewModel(resourceManager, getCommonEnablementViewModel());
        this.debtorViewModel = debtorViewModel;
        debtorViewModel.setup(getCommonEnablementViewModel());
        this.activityServiceAPI = activityServiceAPI;
        // One validator instance is shared by the primary and the other target-group labels, so
        // both fields report the same combined check.
        AllTargetGroupsValidator validator = new AllTargetGroupsValidator();
        primaryTargetGroupFloatingLabelViewModel.addViewModelValidators(new TargetGroupsRequiredValidator(resourceManager,
                "validation_error_mandatory_field"), validator);
        targetGroupsFloatingLabelViewModel.addViewModelValidators(validator);
        decisiveFactorsFloatingLabelViewModel.addViewModelValidators(new DecisiveFactorsValidators());
        excludeMainSupplierFromDistributionsFloatingLabelViewModel.setViewModelValidators(new ExcludeMainSupplierFromDistributionsValidator());
        // The same list is given to the inherited action button and to the save-and-order button,
        // so both save paths check the same fields.
        List<ValidationViewModel> validationViewModels = new ArrayList<>(Arrays.asList(new ValidationViewModel[]{periodStartDateViewModel,
                lastAssessmentDateViewModel, earliestStartDateViewModel, delayedReasonComboboxViewModel,
                supplierViewModel.getInfixSearchViewModel(), periodEndDateViewModel, closedReasonViewModel,
                primaryTargetGroupFloatingLabelViewModel, targetGroupsFloatingLabelViewModel,
                decisiveFactorsFloatingLabelViewModel, rateLevelViewModel.getRateLevelCombo(),
                excludeMainSupplierFromDistributionsFloatingLabelViewModel,
                supplierTypeViewModel.getSupplierTypeCombo()}));
        validationViewModels.addAll(rateEditorViewModel.getValidationViewModels());
        actionButtonModel.addModelsToValidate(validationViewModels);
        saveAndOrderButtonModel.addModelToAlwaysValidate(sseCuraTransportationProviderComboboxViewModel);
        saveAndOrderButtonModel.addModelsToValidate(validationViewModels);
        // Save-and-order only validates while the dialog is writeable
        saveAndOrderButtonValidationListener = event -> saveAndOrderButtonModel.setDoValidation(event.getNewValue()
                == ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
        // The listener is also stored in a field so it can be detached in unregister.
        getReadOnlyViewModel().addPropertyChangeListener(saveAndOrderButtonValidationListener);
        this.userAuthorizer = userAuthorizer;
        competenceViewModel = new CompetenceComboboxViewModel(resourceManager);
        action = SAVE_ACTIONS.SAVE;
        // Must run after saveAndOrderButtonModel is assigned, because it registers the follow-up
        // validators with that button as well.
        setFollowupViewModelValidator(resourceManager);
    }

	/**
	 * The save button validates the inherited action button's models rather than its own. It
	 * reports errors through that button, and only a valid form reaches saveHandling.
	 */
	private ButtonViewModel setupSaveButtonViewModel() {
		ButtonViewModelCallback buttonViewModelCallback = new ButtonViewModelCallback() {

			@Override
			public void onClick() {

				if (!actionButtonModel.ensureValid()) {
					actionButtonModel.fireValidationError();
				} else {
					saveHandling();
				}

			}
		};
		return new ButtonViewModel(buttonViewModelCallback);
	}

	// Has impact on showing change amount of old and new activity
	// If we need to show the split activities dialog
	boolean isUserCreatingAFutureChange() {
		// SPECIALIZED is the mode served by loadDataForSpecialized, which loads a successor copy
		// of an existing activity.
		return mode == DialogMode.SPECIALIZED;
	}

	/**
	 * Asks for confirmation first when the main supplier would be neither excluded nor among the
	 * distributions. Confirming ticks the exclusion box and continues. Declining leaves the dialog
	 * as it is, and the return stops the normal path from running as well.
	 */
	private void saveHandling() {

		if (isMissingExcludeMainSupplierValidationDialogShouldShow()) {
			dialogService.showConfirmation("exclude_main_supplier_from_distributions_validation_dialog_message",
					"exclude_main_supplier_from_distributions_validation_dialog_title",
					"exclude_main_supplier_from_distributions_validation_dialog_title", "back_from_imperative",
					new ConfirmAction() {
						@Override
						public void execute(boolean confirmed) {
							if (confirmed) {
								excludeMainSupplierFromDistributionsViewModel.setValue(true);
								validateAndDoClickAction();
							}

						}

					});
			return;
		}

		validateAndDoClickAction();
	}

	private boolean isMissingExcludeMainSupplierValidationDialogShouldShow() {

		// The exclusion checkbox must be visible and unticked, and no distribution row may go to
		// the supplier currently entered.
		boolean missingExclude = excludeMainSupplierFromDistributionsViewModel.isGone() == false
				&& excludeMainSupplierFromDistributionsViewModel.isSelected() == false
				&& isDistributionsContainMainSupplier() == false;

		// Only writable or future-change dialogs with a supplier entered can trigger the prompt.
		return (mode.isWritable() || mode == DialogMode.SPECIALIZED)
				&& supplierViewModel.getInfixSearchViewModel().getInfixResult() != null && missingExclude;
	}

	/**
	 * Picks the save route. A future change with an absolute amount first opens the split dialog,
	 * whose AmountSplitEvent later saves through onAmountSplit. Any other future change saves
	 * directly.
	 */
	private void validateAndDoClickAction() {

		if (isUserCreatingAFutureChange()) {
			if (ActivityHelper.isAbsoluteAmount(model.activity.getAmounts())) {
				showChangeAmountOfOldAndNewActivityDialog();
				return;
			}

			doClick();
			return;
		}

		// With the supplier field visible, the supplier view model takes over, given the original
		// supplier and the save action. The save happens in onActivitiesWithProviderSelected when
		// an ActivitiesSelectedEvent arrives.
		if (!supplierViewModel.getInfixSearchViewModel().isGone()) {
			supplierViewModel.changeSupplierOnRelatedActivities(originalModel.activity.getSupplier(),
					model.activity, action);
			return;
		}

		doClick();

	}

	/**
	 * Clicking the inherited action button starts the inherited save flow, which leads to
	 * viewModelToModel and saveModel.
	 */
	private void doClick() {
		actionButtonModel.click();

	}

	/**
	 * Gives the split dialog both the new amount and the predecessor's amounts and dates. The new
	 * period start is passed twice, as the second and third date arguments.
	 */
	private void showChangeAmountOfOldAndNewActivityDialog() {
		splitAbsoluteAmountSpecializedDialogService.showDialog(
				new SplitAbsoluteAmountsNavigationParameter(amountType.getValue().getAmountType(),
						amountType.getValue().viewModelToModel(), predecessorAmounts,
						predecessorStartDate, periodStartDateViewModel.getValue(), periodStartDateViewModel.getValue(),
						periodEndDateViewModel.getValue(), predecessorActivity.getId(),
						citizenContext.getCurrentCitizenReference(), model.activity.getRateLevelValue() != null
								? model.activity.getRateLevelValue().getDisplay()
								: null));

	}

	/**
	 * Follow-up fields are validated by both save buttons. The date becomes mandatory through the
	 * conditional validator below.
	 */
	private void setFollowupViewModelValidator(ResourceManager resourceManager) {
		upcomingFollowupViewModel.addValidationViewModels(actionButtonModel);
		upcomingFollowupViewModel.addValidationViewModels(saveAndOrderButtonModel);
		upcomingFollowupViewModel.getFollowupDatePickerViewModel()
				.setViewModelValidators(new ConditionallyMandatoryValueViewModelValidator(resourceManager,
						"create_activity_followup_date_required") {

					@Override
					public boolean isMandatory() {
						return followupType != ActivityFollowupType.NONE;
					}
				});

	}

	/**
	 * Builds a new activity from the configuration for the requested type and variant.
	 * Observations, packages, delivery instruction and display flags are set up first, then
	 * loadActivityData caches lookups including suppliers. Only after that is the default provider
	 * or the pathway input applied, because pathway input filters the cached supplier list.
	 */
	@Override
	protected EditActivityDTO loadDataForCreate(CreateNavigationParameter parameters) throws ServiceException {

		// The create parameter is always expected to be a CreateActivityNavigationParameter, and
		// the cast fails otherwise.
		CreateActivityNavigationParameter navigationParameter = (CreateActivityNavigationParameter) parameters;

		allowSaveAndOrderOnly = navigationParameter.isAllowSaveAndOrderOnly();
		fromMultiplatformUI = navigationParameter.isFromMultiplatformUI();

		ActivityConfiguration activityConfiguration = activityConfigurationService
				.getActivityConfiguration(navigationParameter.getActivityType(), navigationParameter.getVariant());

		List<DurationDTO> amountDTOs = activityConfiguration.getAmounts().stream()
				.map(durationType -> DurationDTO.mapDTO(durationType)).collect(Collectors.toList());

		List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes = activityConfiguration.getSupplierTypes();

		Activity activity = new Activity(navigationParameter.getActivityType(),
				citizenContext.getCurrentCitizenReference(), activityConfiguration);
		activity.setVariant(navigationParameter.getVariant());

		initObservationsFromConfiguration(activityConfiguration, activity);

		initActivityPackagesFromConfiguration(activityConfiguration, activity);

		initDeliveryInstruction(activityConfiguration, activity);

		initTargetGroups(activityConfiguration, activity);

		initDecisiveFactors(activityConfiguration, activity);

		activity.setUsePrices(activityConfiguration.isUsingPrices());
		activity.setShowRateLevel(activityConfiguration.shouldShowRateLevel());

		mappedResourceId = navigationParameter.getMappedResourceId();
		loadActivityData(activity);
		OrderPathwayActivityInputDTO inputDto = navigationParameter.getOrderPathwayActivityInputDTO();
		Date minDate = null;
		Date maxDate = null;

		// Without pathway input, the default provider is chosen and a supplier type is picked only
		// when exactly one applies. With input, its minimum and maximum dates become the enclosing
		// pathway bounds that modelToViewModel turns into date validators.
		if (inputDto == null) {
			updateActivityDataWithDefaultProvider(activityConfiguration, activity);
			loadSupplierTypeData(activity, supplierTypes, null);
		} else {
			loadActivityDataFromPathwayInput(activity, inputDto, supplierTypes);
			minDate = DateConversion.Companion.convertToDate(inputDto.getMetadata().getMinDate());
			maxDate = DateConversion.Companion.convertToDate(inputDto.getMetadata().getMaxDate());
		}
		List<CodeDTO> groupSessionActivityValues = activityConfiguration.getGroupSessionActivityValues();

		return new EditActivityDTO(activity, minDate, maxDate, amountDTOs, supplierTypes, groupSessionActivityValues);
	}

	/**
	 * Copies values from a pathway order into the new activity. Each block applies only when the
	 * pathway metadata allows that field.
	 */
	private void loadActivityDataFromPathwayInput(Activity activity, OrderPathwayActivityInputDTO inputDto,
			List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes) throws ServiceException {

		activity.setPathway(new Reference<>(
				KotlinHelper.convertToIdDt(inputDto.getMetadata().getPathwayId())));

		activity.setPeriodStart(DateConversion.Companion.convertToDate(inputDto.getStartDate()));

		if (inputDto.getMetadata().getProviderAllowed()) {
			String supplierId = inputDto.getSupplierId() == null ? null : inputDto.getSupplierId().getIdPart();

			// Matches the supplier by id part against the cached providers. A missing id or an
			// unknown supplier leaves the activity without a supplier.
			CuraOrganization selectedSupplier = this.suppliers.stream()
					.filter(s -> s.getId().getIdPart().equals(supplierId)).findFirst().orElse(null);

			activity.setSupplier(selectedSupplier);
		}

		if (inputDto.getMetadata().getTransportationAllowed() && inputDto.getTransportation() != null) {
			TransportationDTO transportation = inputDto.getTransportation();

			activity.setIsTransportationRight(Boolean.TRUE.equals(transportation.isTransportationRight()));

			activity.setTransportationProvider(
					KotlinHelper.convertCodeDTOToJavaCoding(transportation.getTransportationProvider()));
			activity.setTransportationPickup(
					KotlinHelper.convertCodeDTOToJavaCoding(transportation.getTransportationPickup()));
			activity.setInformationAboutTransportation(
					KotlinHelper.convertCodeDTOToJavaCoding(transportation.getInformationAboutTransportation()));
			activity.setTransportationArrangementDirections(KotlinHelper
					.convertCodeDTOToJavaCoding(transportation.getTransportationArrangementDirections()));
			activity.setTransportationComment(transportation.getTransportationComment());
		}

		activity.setFollowup(inputDto.getFollowupDate() != null
				? DateConversion.Companion.convertToDate(inputDto.getFollowupDate())
				: null);

		activity.setFolloupOrg(inputDto.getFollowupOrganizationId() != null
				? new Reference<>(KotlinHelper.convertToIdDt(inputDto.getFollowupOrganizationId()))
				: null);

		if (inputDto.getMetadata().getMunicipalityBlockAllowed() && inputDto.getMunicipalityBlock() != null) {
			MunicipalityBlockDTO municipalityBlockDTO = inputDto.getMunicipalityBlock();

			// The payment municipality must be set before reloadDebtors, because that call fetches
			// debtors for the activity's payment municipality.
			activity.setPaymentMuncipality(
					KotlinHelper.convertCodeDTOToJavaCoding(municipalityBlockDTO.getPaymentMunicipality()));
			activity.setExecutiveMuncipality(
					KotlinHelper.convertCodeDTOToJavaCoding(municipalityBlockDTO.getExecutiveMunicipality()));

			if (inputDto.getMetadata().getDebtorAllowed()) {
				activity.setDebtor(KotlinHelper.convertCodeDTOToJavaCoding(municipalityBlockDTO.getDebtor()));
				reloadDebtors(activity);
			}
		}

		if (inputDto.getMetadata().getTargetGroupsAllowed()) {
			activity.setPrimaryTargetGroup(
					KotlinHelper.convertCodeDTOToJavaCoding(inputDto.getPrimaryTargetGroup()));

			// A null list of other target groups becomes an empty list rather than null.
			activity.setTargetGroups(inputDto.getOtherTargetGroups() == null ? Collections.emptyList()
					: inputDto.getOtherTargetGroups().stream()
							.map(otherTargetGroupDTO -> KotlinHelper.convertCodeDTOToJavaCoding(otherTargetGroupDTO))
							.collect(Collectors.toList()));
		}

		String supplierType = null;

		if (inputDto.getMetadata().getSupplierTypeAllowed() && inputDto.getSupplierType() != null) {
			supplierType = inputDto.getSupplierType().getCode();
		}

		loadSupplierTypeData(activity, supplierTypes, supplierType);
	}

	/**
	 * Expands the configured supplier-type codes to their leaf values, then builds the
	 * supplier-type model. An activity that already has a supplier-type code is restored as is.
	 * Otherwise a predefined code is looked up, or the only available type is preselected. The
	 * second argument tells whether the configuration has any supplier types at all.
	 */
	private void loadSupplierTypeData(Activity activity, List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes,
			String predefinedSupplierTypeValue) throws ServiceException {
		List<String> supplierTypeCodes = supplierTypes.stream().map(c -> c.code).collect(Collectors.toList());

		List<CodeDTO<VUMSocialActivitiesOfferType>> recursiveSupplierTypes = getSupplierTypesFromParentCodesByDefinition(
				supplierTypeCodes);

		// Is restore state
		if (activity.getSupplierType() != null && activity.getSupplierType().getCoding().getCode() != null) {

			CodeDTO<VUMSocialActivitiesOfferType> activitySupplierType = activity.getSupplierType();
			supplierTypeModel = SupplierTypeModel.createForRestore(activitySupplierType, !supplierTypes.isEmpty(),
					recursiveSupplierTypes, activitySupplierType);
			return;
		}

		CodeDTO<VUMSocialActivitiesOfferType> initialSupplierType = null;
		// A predefined code that matches no expanded type leaves the initial selection null.
		if (predefinedSupplierTypeValue != null) {
			initialSupplierType = recursiveSupplierTypes.stream()
					.filter(st -> predefinedSupplierTypeValue.equals(st.code)).findFirst().orElse(null);
		} else if (recursiveSupplierTypes.size() == 1) {
			initialSupplierType = recursiveSupplierTypes.get(0);
		}

		// Is loading a new supplier type value
		supplierTypeModel = SupplierTypeModel.createForInitialLoad(initialSupplierType,
				!supplierTypes.isEmpty(), recursiveSupplierTypes);
	}

	private void loadClosingReasonValues() throws ServiceException {
		closeReasonsValueSet = valueSetService.getValueSetByDefinition(ActivitiesClosedReasonType.class);
	}

	private void loadSseCuraTransportationProviderValues() throws ServiceException {
		sseCuraTransportationProviderValueSet = valueSetService
				.getValueSetByDefinition(SSECuraTransportationProvider.class);
	}

	private void loadSseCuraPickupValues() throws ServiceException {
		sseCuraPickupValueSet = valueSetService.getValueSetByDefinition(SSECuraPickup.class);
	}

	private void loadSseCuraInformationAboutTransportationValues() throws ServiceException {
		sseCuraInformationAboutTransportationValueSet = valueSetService
				.getValueSetByDefinition(SSECuraInformationAboutTransportation.class);
	}

	private void loadTransportationArrangementDirectionsValues() throws ServiceException {
		transportationArrangementDirectionsValueSet = valueSetService
				.getValueSetByDefinition(TransportationArrangementDirections.class);
	}

	private void loadTargetGroupValues() throws ServiceException {
		activityTargetGroupValueSet = valueSetService.getValueSetByDefinition(ActivityTargetGroup.class);
	}

	private void loadDecisiveFactorsValues() throws ServiceException {
		activityDecisiveFactorValueSet = valueSetService.getValueSetByDefinition(ActivityDecisiveFactor.class);
	}

	private void loadRateLevelValues() throws ServiceException {
		activityRateLevelValueSet = valueSetService.getValueSetByDefinition(ActivityRateLevel.class);
	}

	/**
	 * Definitions are looked up by versionless URI.
	 */
	private void loadSelectedObservations(Activity activity) throws ServiceException {
		selectedObservations = dynamicObservationService
				.getDynamicObservationDefinitionsForVersionless(activity.getSelectedObservationURIs());
	}

	private void loadActivityDesiredObservations(Activity activity) throws ServiceException {
		activityDesiredObservations = dynamicObservationService
				.getDynamicObservationDefinitionsForVersionless(activity.getDesiredObservationURIs());
	}

	private void loadConfigurationDesiredObservations(ActivityConfiguration configuration) throws ServiceException {
		// A missing configuration yields an empty list of codes and therefore no definitions.
		List<String> uris = Optional.ofNullable(configuration).map(c -> c.getDesiredObservationCodes())
				.orElse(Collections.emptyList()).stream().map(coding -> coding.getCode()).collect(Collectors.toList());

		configurationDesiredObservations = dynamicObservationService.getDynamicObservationDefinitionsForVersionless(uris);
	}

	private void loadConfigurationHideMunicipalityBlock(ActivityConfiguration configuration) {
		shouldHideMunicipalityBlock = Optional.ofNullable(configuration).map(c -> c.shouldHideMunicipalityBlock())
				.orElse(false);
	}

	private void loadActivityFollowupConfiguration(Activity activity) throws ServiceException {

		followupType = followupOutputService.getActivityFollowupTypes().getFollowupType(activity);

	}

	/**
	 * Turns parent codes into the leaf codings below them. A code with no children stays itself if
	 * the value set contains it, and is dropped otherwise. For example, parents [A] where A has
	 * children B and C, and C has child D, give B and D. The map keyed by code removes duplicates,
	 * and the result is sorted by display value.
	 */
	private List<CodeDTO<VUMSocialActivitiesOfferType>> getSupplierTypesFromParentCodesByDefinition(
			List<String> parentCodes) throws ServiceException {

		Map<String, CodeDTO<VUMSocialActivitiesOfferType>> supplierTypeResultMap = new HashMap<>();
		ValueSet<VUMSocialActivitiesOfferType> supplierTypeValueSet = valueSetService
				.getValueSetByDefinition(VUMSocialActivitiesOfferType.class);
		for (String parentCode : parentCodes) {
			if (supplierTypeValueSet.getChildCodingsFromParentCoding(parentCode).isEmpty()) {
				Coding coding = supplierTypeValueSet.getCodings().stream()
						.filter(c -> c.getCode().equals(parentCode)).findFirst().orElse(null);
				Objects.nonNull(coding);
				if (coding != null) {
					supplierTypeResultMap.put(parentCode, CodeDTO.mapDTO(coding));
				}
				continue;
			}

			getChildrenValuesFromParent(supplierTypeValueSet, parentCode, supplierTypeResultMap);
		}

		return supplierTypeResultMap.values().stream().sorted(Comparator.comparing(v -> v.value))
				.collect(Collectors.toList());
	}

	// Collects the leaf codings below the given parent code, recursing through intermediate levels
	private void getChildrenValuesFromParent(ValueSet<VUMSocialActivitiesOfferType> supplierTypeValueSet,
			String parentCode, Map<String, CodeDTO<VUMSocialActivitiesOfferType>> supplierTypeResultMap) {

		// Recurses until codes without children are reached. A leaf reachable through two paths is
		// stored once, because the map is keyed by code.
		for (Coding child : supplierTypeValueSet.getChildCodingsFromParentCoding(parentCode)) {
			if (supplierTypeValueSet.getChildCodingsFromParentCoding(child.getCode()).isEmpty()) {
				supplierTypeResultMap.put(child.getCode(), CodeDTO.mapDTO(child));
				continue;
			}
			getChildrenValuesFromParent(supplierTypeValueSet, child.getCode(), supplierTypeResultMap);
		}
	}

	/**
	 * In create mode the login organization becomes the follow-up organization once a follow-up
	 * date is first entered.
	 */
	@Override
	protected void initializeForCreate(EditActivityDTO dto) {
		super.initializeForCreate(dto);
		upcomingFollowupViewModel.setDefaultOrganizationWhenDateIsFirstEntered(userContext.getLoginOrganization());
	}
	
	
	@Override
	public FhirWrapper getTimestampFhirWrapper(EditActivityDTO data) {
		return data.activity.getCuraProcedureRequest();
	}
	@Override
	protected void initializeForEdit(EditActivityDTO data) {
		super.initializeForEdit(data);
		// An edited activity without a follow-up organization is given the login organization.
		if (data.activity.getFollowUpOrg().isEmpty())
			upcomingFollowupViewModel.setFollowupOrganization(userContext.getLoginOrganization());
	}

	/**
	 * Switching into EDIT also fills an empty follow-up organization and shows the add-observation
	 * action. The model may still be null here before loading, hence the check.
	 */
	@Override
	protected void setMode(DialogMode mode) {
		super.setMode(mode);
		if (mode == DialogMode.EDIT) {
			if (model != null && model.activity.getFollowUpOrg().isEmpty()) {
				upcomingFollowupViewModel.setFollowupOrganization(userContext.getLoginOrganization());
			}
			addObservationVisibility.setGone(false);
		}
	}

	private void initObservationsFromConfiguration(ActivityConfiguration config, Activity activity) {
		// Each configured desired observation code is added to the new activity.
		for (CodeDTO desired : config.getDesiredObservationCodes()) {
			activity.addObservation(desired.code);
		}
	}
	private void initActivityPackagesFromConfiguration(ActivityConfiguration config, Activity activity) {
		// Copies each configured package service into new contents with its coding and percentage.
		List<CuraActivityPackageContents> packageContents = new ArrayList<CuraActivityPackageContents>();
		for (ActivityPackageValue av : config.getActivityPackageServices()) {
			CuraActivityPackageContents content = new CuraActivityPackageContents();
			content.setCode(av.getCoding());
			content.setPercentage(av.getPercentage());
			packageContents .add(content);
		}
		activity.setActivityPackageServices(packageContents);
	}

	@Override
	protected EditActivityDTO loadDataForReadOnly(ReadOnlyNavigationParameter navigation) throws ServiceException {
		// Read-only, never-editable and edit modes all load the stored activity the same way, and
		// only the mode decides what can be changed.
		return loadActivityAndData(navigation.getId());
	}

	@Override
	protected EditActivityDTO loadDataForNeverEditable(NeverEditableNavigationParameter navigation) throws ServiceException {
		return loadActivityAndData(navigation.getId());
	}

	@Override
	protected EditActivityDTO loadDataForEdit(EditNavigationParameter navigation) throws ServiceException {
		return loadActivityAndData(navigation.getId());
	}

	@Override
	protected EditActivityDTO loadDataForSpecialized(NavigationParameter navigation) throws ServiceException {
		// The specialized parameter is always expected to be an
		// ActivityFutureChangeNavigationParameter.
		return loadForMakingFutureChange((ActivityFutureChangeNavigationParameter) navigation);
	}

	/**
	 * Loads the stored activity and prepares its successor for a future change. Suppliers that are
	 * no longer active are removed, expired target groups may be cleared, and the predecessor's
	 * reference, dates and amounts are recorded. The suppliers list used here is filled by
	 * loadActivityAndData just before.
	 */
	private EditActivityDTO loadForMakingFutureChange(ActivityFutureChangeNavigationParameter navigation) throws ServiceException {
		EditActivityDTO editDTO = loadActivityAndData(navigation.getId());
		Activity originalActivity = editDTO.activity;
		originalActivityId = navigation.getId();
		// Use the successor activity as a copy.
		Activity successor = originalActivity.makeSuccessor();

		if(successor.getSupplier() != null && !isActiveSupplierForActivity(successor.getSupplier().getReference(), suppliers)) {
			successor.setSupplier(null);
		}

		// Clear expired target groups if any
		if(navigation.hasExpiredTargetGroupCodes()) {
			successor.setTargetGroups(Collections.emptyList());
			selectedTargetGroups.clear();
		}

		// Remove distributions for providers that are no longer active
		updateAditionalSuppliersDistributionsForInactiveProvider(successor, suppliers);

		predecessorActivity = originalActivity.getResourceReference();
		predecessorStartDate = originalActivity.getPeriodStart();
		predecessorAmounts = originalActivity.getAmounts();
		predecessorEndDate = originalActivity.getPeriodEnd();
		EditActivityDTO result = new EditActivityDTO(successor, editDTO.enclosingPathwayStartDate, editDTO.enclosingPathwayEndDate, editDTO.amountTypesFromConfig, editDTO.configuredSupplierTypes
				, editDTO.configuredGroupSessionActivities);
		Activity successorActivity = result.activity;
		ActivityConfiguration config = ActivityConfiguration.findConfigurationForActivity(activityConfigurationService.getActivityConfigurationMap(true),
				successorActivity.getActivityType(), successorActivity.getVariant());

		// When the configuration hides the municipality block, the successor drops its payment
		// municipality, debtor and executive municipality.
		if (config != null && config.shouldHideMunicipalityBlock()) {
			successorActivity.setPaymentMuncipality(null);
			successorActivity.setDebtor(null);
			successorActivity.setExecutiveMuncipality(null);
		}
		return result;

	}

	/**
	 * Keeps only distributions whose supplier is still among the active providers, working on a
	 * copy of the list.
	 */
	private void updateAditionalSuppliersDistributionsForInactiveProvider(Activity successor, List<CuraOrganization> suppliers){
		if (successor.getDistributions() != null && !successor.getDistributions().isEmpty()) {
			List<CuraSupplierDistribution> distributions = new ArrayList<>(successor.getDistributions());
			distributions.removeIf(distribution -> !isActiveSupplierForActivity(distribution.getSupplier(), suppliers));
			successor.setDistributions(distributions);
		}
	}

	/**
	 * Compares references with equals. An empty provider list means no supplier counts as active.
	 */
	private boolean isActiveSupplierForActivity(Reference<CuraOrganization> supplier, List<CuraOrganization> suppliers){
		for(CuraOrganization activeSupplier : suppliers){
			if(supplier.equals(activeSupplier.getReference())){
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads the stored activity DTO, then caches lookups and the supplier type. Whether the start
	 * date is today or later is computed against the current date at load time.
	 */
	private EditActivityDTO loadActivityAndData(IdDt id) throws ServiceException {		
			EditActivityDTO result = activityService.getEditActivityDTO(new FHIRId(id));
			Activity activity = result.activity;
			this.isActivityStartDateTodayOrFuture = DateUtil.isAfterOrEqualDay(activity.getPeriodStart(), new Date());
			this.isDebtorProvided = activity.isDebtorProvided();
			loadActivityData(activity);
			loadSupplierTypeData(activity, result.configuredSupplierTypes, null);
			return result;
	}

	/**
	 * Amount fields follow the general enablement through their own read-only model.
	 */
	@Override
	protected void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setEnablementForAmountTypes(enabled);
	}

	/**
	 * A future change enables every field, skipping the mode-based enablement and the observation
	 * merge. Visibility is refreshed in both cases once a model exists.
	 */
	@Override
	protected void setEnablementFromMode() {
		if(isUserCreatingAFutureChange()) {
			setEnabled(true);
		} else {
			super.setEnablementFromMode();
			mergeObservations();
		}
		if(model != null)
			updateVisibility(model);
	}

	private void setEnablementForAmountTypes(boolean enabled) {
		getAmountTypeReadOnlyViewModel().setValue(enabled ? ReadOnlyViewModel.ReadOnlyState.WRITEABLE : ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
	}

	/**
	 * Passing true disables the end date and closed reason. updateVisibility passes whether the
	 * activity has an assistive-aid entity.
	 */
	private void setEnablementForActivity(boolean enabled) {
		closedReasonViewModel.setEnablement(!enabled);
		periodEndDateViewModel.setEnablement(!enabled);
	}

	/**
	 * Caches everything modelToViewModel needs for this activity: value sets, the three
	 * observation lists and the visible set built from them, delay reasons, providers, follow-up
	 * type, decisive factors, the rate model, and municipality and debtor lists when the block is
	 * shown. The observation lists must be loaded before initializeListOfVisibleObservations.
	 */
	private void loadActivityData(Activity activity) throws ServiceException {
		ActivityConfiguration config = activityConfigurationService.getActivityConfiguration(activity.getActivityType(), activity.getVariant());
		loadClosingReasonValues();
		loadSseCuraInformationAboutTransportationValues();
		loadSseCuraPickupValues();
		loadSseCuraTransportationProviderValues();
		loadTransportationArrangementDirectionsValues();
		loadTargetGroupValues();
		loadDecisiveFactorsValues();
		loadRateLevelValues();
		loadActivityDesiredObservations(activity);
		loadSelectedObservations(activity);
		loadConfigurationDesiredObservations(config);
		loadConfigurationHideMunicipalityBlock(config);
		initializeListOfVisibleObservations();
		delayedReasonValueSet = readDelayedReasonValueSet(activity.getDelayedReason());
		suppliers = activityService.getProvidersForService();
		loadActivityFollowupConfiguration(activity);
		  
		selectedDecisiveFactors.clear();
		selectedDecisiveFactors.addAll(CodeDTO.mapCodings(activity.getDecisiveFactors()));
		rateEditorModel = new RateEditorModel(activity.getActivityRateDTO(), activity.getActivityRateDTO());
		groupSessionDSTReportingValueSet = valueSetService.getValueSetByDefinition(GroupSessionDSTReporting.class);
		// Municipalities are fetched only while the cache is empty, so later loads on the same
		// instance reuse them.
		if(shouldShowMunicipalityBlock(activity) && loadedMunicipalities == null) {
			try {
				// Each module code DTO is converted to a coding and then to a CodeDTO. A platform
				// failure is rethrown as the service exception this method declares.
				loadedMunicipalities = activityServiceAPI.getMunicipalities().stream().map(CuraCodeDTO -> (CodeDTO<Municipalities>) CodeDTO.mapDTO(KotlinHelper.convertCodeDTOToJavaCoding(CuraCodeDTO))).collect(Collectors.toList());
			} catch (PlatformServiceException e) {
				throw PlatformServiceExceptionTranslater.translateException(e);
			}
		}
		if(shouldShowMunicipalityBlock(activity) && loadedDebtors == null) {
			this.reloadDebtors(activity);
		}
	 }


    /**
     * Copies the loaded activity into the widgets and wires the callbacks and validators that
     * depend on the loaded data. It relies on the fields cached by loadActivityData or restored by
     * setExtraViewState.
     */
    @Override
    protected void modelToViewModel(EditActivityDTO model) {
        Activity activity = model.activity;

        activityNameViewModel.setValue(activity.getActivityNameAndVariant());
        paragraphViewModel.setValue(activity.getLegalParagraph());
        supplierViewModel.initialize(suppliers, isDebtorProvided, supplierTypeViewModel);

        if (activity.getPlanningSystem() != null) {
            planningSystemViewModel.setValue(PlanningSystemResources.getResource(activity.getPlanningSystem(), resourceManager));
        }
        competenceViewModel.setSelectedValue(activity.getCompetence());

        // Default start for a future change. It keeps the activity's start when that is missing or
        // not before today, and uses tomorrow when the start is in the past and a predecessor
        // exists. Example: a predecessor that began months ago gives a successor starting
        // tomorrow. Other modes show the stored start unchanged.
        Date startDate = DateUtil.createDateAlignedToToday();
        if (activity.getPeriodStart() == null || !activity.getPeriodStart().before(startDate)) {
            startDate = activity.getPeriodStart();
        } else if (predecessorStartDate != null) {
            startDate = DateUtil.addDays(startDate, 1);
        }
        periodStartDateViewModel.setInitialValue(isUserCreatingAFutureChange() ? startDate : activity.getPeriodStart());
        // Inside a pathway, the start must fall between the pathway's start and end.
        if (model.enclosingPathwayStartDate != null) {

            periodStartDateViewModel.addViewModelValidators(
                    new NotEarlierThanDateValidation(resourceManager, model.enclosingPathwayStartDate, "activity_cannot_start_earlier_than_pathway_starts"));
            periodStartDateViewModel.addViewModelValidators(
                    new NotLaterThanDateValidation(resourceManager, model.enclosingPathwayEndDate, "activity_cannot_start_later_than_pathway_ends"));
        }
        // A pathway with an end date also makes the activity end date mandatory and no later than
        // that end.
        if (model.enclosingPathwayEndDate != null) {
            periodEndDateViewModel.addViewModelValidators(
                    new ValueViewModelMandatoryDate(resourceManager, "activity_end_date_mandatory"),
                    new NotLaterThanDateValidation(resourceManager, model.enclosingPathwayEndDate, "activity_cannot_end_later_than_pathway_ends")
            );
        }
        lastAssessmentDateViewModel.setInitialValue(activity.getLastAssessmentDate());
        upcomingFollowupViewModel.initialize(activity.getFollowup(), activity.getFollowUpOrg());
        // Provider-related fields are filled only when providers are shown. Household and
        // transportation values are loaded only when allowed or already set.
        if (!activity.shouldHideProviders()) {
            setupAmountTypes(activity, model.amountTypesFromConfig);
            setupDistributions(activity, model.amountTypesFromConfig);
            referredFromModel.setInitialValue(activity.getReferredFrom());
            if (activity.isHouseholdServiceAllowed() || activity.isHouseholdService()) householdViewModel.setInitialValue(activity.isHouseholdService());
            if (activity.isTransportationRightAllowed() || activity.isTransportationRight()) transportationRightsViewModel.setInitialValue(activity.isTransportationRight());
            if (activity.getSupplier() != null) supplierViewModel.setInitialInfixResult(activity.getSupplier());
        }
        descriptionViewModel.setValue(activity.getDescription());
        mergeSubactivities(activity, activity.getConfiguredSubactivities());
        mergeObservations();
        initSKSCodes(activity.getSksConfigs(), true);
        remarkViewModel.setInitialValue(activity.getRemark());
        earliestStartDateViewModel.setInitialValue(activity.getEarliestStartDate());
        isDelayedStartViewModel.setInitialValue(activity.isDelayedStart());
        // The combobox values must be set before the activity's reason is selected.
        // readDelayedReasonValueSet has made sure that reason is among them.
        initDelayedReasonComboboxFromModel();
        delayedReasonComboboxViewModel.setSelectedValue(activity.getDelayedReason());
        periodEndDateViewModel.setValue(activity.getPeriodEnd());
        // Attached after the end date is set above, so loading an existing end date does not start
        // the appointment check.
        periodEndDateViewModel.setViewModelCallback(new EndDateValueViewModelChangeListener());
        Coding alreadySet = activity.getReasonCompleted();
        List<Coding<ActivitiesClosedReasonType>> closeReasons = closeReasonsValueSet.getCodings();
        List<Coding<ActivitiesClosedReasonType>> closeReasonsToChooseFrom = getCloseReasonsForCombo(closeReasons, alreadySet);
        closedReasonViewModel.setComboboxValues(closeReasonsToChooseFrom);
        // Cleared first, and the loop below then selects the entry whose code matches the
        // activity's closing reason.
        closedReasonViewModel.setSelectedValue(null); //the one in model on server that is not applicable to choose will not be selected

        transportationcodings = sseCuraTransportationProviderValueSet.getCodings();
        sseCuraTransportationProviderComboboxViewModel.setComboboxValues(transportationcodings);
        // A null first entry lets the user clear the transportation provider, and the other
        // transportation comboboxes do the same.
        sseCuraTransportationProviderComboboxViewModel.getComboboxValues().add(0, null);
        sseCuraTransportationProviderComboboxViewModel.setSelectedValue(activity.getTransportationProvider());
        sseCuraPickupComboboxViewModel.setComboboxValues(sseCuraPickupValueSet.getCodings());
        sseCuraPickupComboboxViewModel.getComboboxValues().add(0, null);
        sseCuraPickupComboboxViewModel.setSelectedValue(activity.getTransportationPickup());
        sseCuraInformationAboutTransportationComboboxViewModel.setComboboxValues(sseCuraInformationAboutTransportationValueSet.getCodings());
        sseCuraInformationAboutTransportationComboboxViewModel.getComboboxValues().add(0, null);
        sseCuraInformationAboutTransportationComboboxViewModel.setSelectedValue(activity.getInformationAboutTransportation());
        transportationArrangementDirectionsComboboxViewModel.setComboboxValues(transportationArrangementDirectionsValueSet.getCodings());
        transportationArrangementDirectionsComboboxViewModel.getComboboxValues().add(0, null);
        transportationArrangementDirectionsComboboxViewModel.setSelectedValue(activity.getTransportationArrangementDirections());
        transportationCommentViewModel.setValue(activity.getTransportationComment());
        // Has to find the coding since different closedReasonList may be in the model
        for (Coding<ActivitiesClosedReasonType> codeInList : closedReasonViewModel.getComboboxValues()) {
            if (codeInList != null && codeInList.getCode().equals(alreadySet.getCode())) {
                closedReasonViewModel.setSelectedValue(codeInList);
            }
        }

        if (activity.getUsePrices()) {
            // The supplier is read from the supplier field each time rates are searched, so a
            // newly chosen supplier takes effect. The saved rate id is passed along when the
            // activity has one.
            rateEditorViewModel.init(rateEditorModel, () -> {
                SearchRateParameters parameters = new SearchRateParameters();
                String idOfCurrentActivityRate = activity.getActivityRateDTO() != null && activity.getActivityRateDTO().activityRateId != null
                        ? activity.getActivityRateDTO().activityRateId.getIdPart()
                        : null;
                parameters.activeOnDate = new Date();
                parameters.activityCode = activity.getActivityCode();
                parameters.activityVariant = activity.getVariant();
                parameters.savedRateId = idOfCurrentActivityRate;
                CuraOrganization infixResult = supplierViewModel.getInfixSearchViewModel().getInfixResult();
                parameters.supplierId = infixResult != null ? infixResult.getId().getIdPart() : null;
                return parameters;
            }, isDebtorProvided);
            // Changing the supplier drops the chosen rate, since rates are searched per supplier.
            supplierViewModel.getInfixSearchViewModel().setViewModelCallback((oldSupplier, newSupplier) -> {
                rateEditorViewModel.clearSelectedRate();
            });
        }
        // Added rather than set, so it runs alongside the rate-clearing callback and rechecks the
        // main-supplier exclusion.
        supplierViewModel.getInfixSearchViewModel().addViewModelCallback((oldSupplier, newSupplier) -> {
            excludeMainSupplierFromDistributionsFloatingLabelViewModel.ensureValid();
        });
        selectedPrimaryTargetGroup = CodeDTO.mapDTO(activity.getPrimaryTargetGroup());

        selectedTargetGroups.clear();
        selectedTargetGroups.addAll(CodeDTO.mapCodings(activity.getTargetGroups()));
        updateTargetGroupsViewModel(CodeDTO.mapCodings(activity.getTargetGroups()));
        updatePrimaryTargetGroupViewModel(CodeDTO.mapDTO(activity.getPrimaryTargetGroup()));
        updateDecisiveFactorsViewModel(CodeDTO.mapCodings(activity.getDecisiveFactors()));

        // A DST model restored from the view state is reused. Otherwise a fresh one is built from
        // the activity and the loaded value set.
        if (dstReportingModel != null) {
            dstReportingViewModel.init(dstReportingModel);
        } else {
            dstReportingViewModel.init(DstReportingModel.createForInitialLoad(activity.getGroupSessionDSTReportingValue(), activity.getActivityCategory(), groupSessionDSTReportingValueSet.getCodings()));
        }
        setupRateLevelViewModel();
        setupSupplierTypeViewModel();
        // When supplier types are shown, distribution suppliers must match the chosen type. The
        // check is revalidated whenever the type changes.
        if (supplierTypeModel.isViewModelVisible()) {
            supplierTypeViewModel.getSupplierTypeCombo().ensureValid();
            additionalSupplierForValidation.addViewModelValidators(new SupplierTypeValidator(resourceManager, "edit_activity_no_matching_supplier_type"));
            additionalSupplierForValidation.ensureValid();
            actionButtonModel.addModelToValidate(additionalSupplierForValidation);
            supplierTypeViewModel.getSupplierTypeCombo().addViewModelCallback((oldType, newType) -> {
                additionalSupplierForValidation.ensureValid();
            });
        }
        mergeGroupSessionActivities(activity, this.model.configuredGroupSessionActivities);
        setupDebtorView(model.activity);
    }
    /**
     * Decides visibility and enablement for the current mode and activity. In read-only mode it
     * hides most empty fields, and in EDIT mode it limits what an ordered activity may change.
     */
    @Override
	protected void updateVisibility(EditActivityDTO model) {

		// The plain-save entry is hidden when saving without ordering is not allowed. It is also
		// hidden when editing an already ordered activity that shows providers.
		saveEditMenuVisibility.setGone(!isSaveWithoutOrderVisible(model) || (model.activity.isOrdered() && mode == DialogMode.EDIT && !model.activity.shouldHideProviders()));

		// By operator precedence this hides save-and-order when the user lacks the grant
		// permission and the activity is outside a pathway, when providers are hidden, or when the
		// dialog is read-only.
		saveAndOrderMenuVisibilityModel.setGone(!userAuthorizer.hasPermission(CuraPermissions.GrantActivities) && !model.isInPathway() || model.activity.shouldHideProviders() || isReadOnly());

		deliveryInstuctionIconActionVisibleVM.setInvisible(model.activity.shouldHideProviders() || !model.activity.hasDeliveryInstuctions());
		relatedConditionsIconActionVisibleVM.setGone(!model.activity.hasRelatedConditions());
		boolean shouldShowTargetGroups = model.activity.getShowTargetGroups();

		selectedPrimaryTargetGroupViewModel.setGone(!shouldShowTargetGroups || (isReadOnly() && selectedPrimaryTargetGroupViewModel.isEmpty()));
		selectedTargetGroupsViewModel.setGone(!shouldShowTargetGroups || (isReadOnly() && selectedTargetGroups.isEmpty()));
		// Target-group validation runs only while the groups are shown and the dialog is writable.
		primaryTargetGroupFloatingLabelViewModel.setValidationEnablementModel(new BooleanViewModel(shouldShowTargetGroups && !isReadOnly()));
		targetGroupsFloatingLabelViewModel.setValidationEnablementModel(new BooleanViewModel(shouldShowTargetGroups && !isReadOnly()));
		targetGroupsVisibility.setGone(!shouldShowTargetGroups);
		targetGroupSelectionButtonViewModel.setGone(isReadOnly());
		primaryTargetGroupSelectionButtonViewModel.setGone(isReadOnly());

		updateSelectedDecisiveFactorsViewModelVisibility();

		decisiveFactorsVisibility.setGone(!model.activity.getShowDecisiveFactors());
		decisiveFactorsSelectionButtonViewModel.setGone(isReadOnly());

		planningSystemViewModel.setGone(model.activity.shouldHideProviders());
		competenceViewModel.setGone(model.activity.shouldHideCompetence());
		// A competence field on an activity that cannot be deleted stays visible but is disabled.
		if (!competenceViewModel.isGone() && !model.activity.canBeDeleted()) {
			competenceViewModel.setVisibleAndDisabled();
		}


		isDelayedStartViewModel.setGone(!model.activity.isBookingSchedulingType() || (isReadOnly() && isDelayedStartViewModel.isEmpty()));

		referredFromModel.setGone(model.activity.shouldHideProviders() || (isReadOnly() && referredFromModel.isEmpty()));

		periodEndDateViewModel.setGone(isReadOnly() && periodEndDateViewModel.isEmpty());
		closedReasonViewModel.setGone(isReadOnly() && closedReasonViewModel.isEmpty());

		// The assistive-aid check applies only when both the end date and closed reason are
		// visible.
		if (!periodEndDateViewModel.isGone() && !closedReasonViewModel.isGone()) {
			setEnablementForActivity(model.activity.hasAssistiveAidEntity());
		}

		supplierViewModel.getInfixSearchViewModel().setGone(model.activity.shouldHideProviders());


		if (mode.isReadOnly()) {
			amountTypeReadOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.READ_ONLY);

			if (!supplierViewModel.getInfixSearchViewModel().isGone()) {
				supplierViewModel.getInfixSearchViewModel().setEnablement(false);
			}
			if (!competenceViewModel.isGone()) {
				competenceViewModel.getVisibilityAndEnablementViewModel().setEnablement(false);
			}
		}
		// For an ordered activity the supplier stays editable only if it starts today or later. A
		// draft is always editable. Booking-scheduling activities keep their amounts writable.
		if (DialogViewModel2.DialogMode.EDIT.equals(mode)) {
			if (!supplierViewModel.getInfixSearchViewModel().isGone()) {
				supplierViewModel.getInfixSearchViewModel().setEnablement(canOnlyAmountAndSupplierBeEdited(model.activity) || !isActivityAlreadyOrdered(model.activity));
			}

			amountTypeReadOnlyViewModel.setValue(canOnlyAmountAndSupplierBeEdited(model.activity) || model.activity.isBookingSchedulingType() || !isActivityAlreadyOrdered(model.activity) ? ReadOnlyViewModel.ReadOnlyState.WRITEABLE : ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
			if (!model.activity.shouldHideCompetence()) {
				competenceViewModel.getVisibilityAndEnablementViewModel().setEnablement(!isActivityAlreadyOrdered(model.activity));
			}
			// Rows created during this session keep their own mode, and the others are recomputed
			// from the activity's state.
			for (ActivityAdditionalSupplierItemViewModel activityDistributionItem : activityDistributionItems) {
				if (activityDistributionItem.getDitributionFieldsModel() != DistributionSupplierFieldsMode.ALL_FIELDS_EDITABLE_CREATED_NEW) {
					activityDistributionItem.setAmountEditableAndRefreshActions(calculateDistributionSupplierFieldsMode(model.activity));
				}
			}
		}

		// The distribution layout is hidden only when there are no rows and the activity is
		// booking-scheduled, has no amount widget, or is read-only.
		supplierDistributionLayoutVisibilityViewModel.setGone(CollectionUtils.isEmpty(activityDistributionItems) && (model.activity.isBookingSchedulingType() || amountType.isGone() || isReadOnly()));

		excludeMainSupplierFromDistributionsViewModel.setGone(CollectionUtils.isEmpty(activityDistributionItems) || (isReadOnly() && excludeMainSupplierFromDistributionsViewModel.isEmpty()));
		excludeMainSupplierFromDistributionsFloatingLabelViewModel.setGone(CollectionUtils.isEmpty(activityDistributionItems));

		rateEditorVisibility.setGone(!model.activity.getUsePrices());
		rateEditorViewModel.updateVisibility(mode);


		householdViewModel.setGone(model.activity.shouldHideProviders() || (!model.activity.isHouseholdServiceAllowed() && !model.activity.isHouseholdService()) || (isReadOnly() && householdViewModel.isEmpty()));
		transportationRightsViewModel.setGone(model.activity.shouldHideProviders() || (!model.activity.isTransportationRightAllowed()) || (isReadOnly() && transportationRightsViewModel.isEmpty()));

		sseCuraTransportationProviderComboboxViewModel.setGone(isReadOnly() && sseCuraTransportationProviderComboboxViewModel.isEmpty());
		sseCuraPickupComboboxViewModel.setGone(isReadOnly() && sseCuraPickupComboboxViewModel.isEmpty());
		sseCuraInformationAboutTransportationComboboxViewModel.setGone(isReadOnly() && sseCuraInformationAboutTransportationComboboxViewModel.isEmpty());
		transportationArrangementDirectionsComboboxViewModel.setGone(isReadOnly() && transportationArrangementDirectionsComboboxViewModel.isEmpty());
		transportationCommentViewModel.setGone(isReadOnly() && transportationCommentViewModel.isEmpty());
		descriptionViewModel.setGone(descriptionViewModel.isEmpty());

		subservicesListVisibilityModel.setGone(CollectionUtils.isEmpty(model.activity.getConfiguredSubactivities()));
		groupSessionActivitiesListVisibilityModel.setGone(CollectionUtils.isEmpty(model.configuredGroupSessionActivities) && CollectionUtils.isEmpty(model.activity.getGroupSessionActivities()));
		// The observations list is hidden only when the activity's selected list, its desired list
		// and the configuration's desired list are all empty.
		observationsListVisibilityViewModel.setGone(CollectionUtils.isEmpty(model.activity.getSelectedObservationURIs()) && CollectionUtils.isEmpty(model.activity.getDesiredObservationURIs()) && CollectionUtils.isEmpty(configurationDesiredObservations));

		addObservationVisibility.setGone(!mode.isWritable());

		observationsListLabelVisibilityViewModel.setGone(observationsListVisibilityViewModel.isGone() && addObservationVisibility.isGone());
		initSKSCodesVisibility(model.activity.getSksConfigs());
		remarkViewModel.setGone(isReadOnly() && remarkViewModel.isEmpty());
		upcomingFollowupViewModel.updateVisibility(mode, followupType == ActivityFollowupType.STRUCTURED, DialogViewModel2.DialogMode.CREATE.equals(mode), this.model.activity.getFollowup(), true);

		//Last assessment date
		boolean lastAssessmentDateIsGone = false;
		if (isReadOnly() && lastAssessmentDateViewModel.isEmpty()) {
			lastAssessmentDateIsGone = true;
		}
		lastAssessmentDateViewModel.setGone(lastAssessmentDateIsGone);
		if (!lastAssessmentDateViewModel.isGone()) {
			boolean isUpcomingFollowupEnabled = upcomingFollowupViewModel.getFollowupDatePickerViewModel().isEnabled();
			lastAssessmentDateViewModel.setEnablement(isUpcomingFollowupEnabled);
		}

		debtorViewModel.updateVisibility(isReadOnly(), isActivityAlreadyOrdered(model.activity), !shouldShowMunicipalityBlock(model.activity), model.activity.getUsePrices());
	}


	/**
	 * Shown when providers are visible and either the activity already holds block data or the
	 * configuration does not hide it. For example, a hidden-by-configuration block is still shown
	 * for an activity with a payment municipality.
	 */
	private boolean shouldShowMunicipalityBlock(final Activity activity) {
		return !activity.shouldHideProviders() &&
				(municipalityBlockHasData(activity) || !shouldHideMunicipalityBlock);
	}
	private boolean municipalityBlockHasData(final Activity activity) {
		return !activity.getPaymentMunicipality().isEmpty() ||
				!activity.getDebtor().isEmpty() ||
				!activity.getExecutiveMunicipality().isEmpty();
	}
	/**
	 * Plain save needs the grant permission or a pathway activity, and is never offered when only
	 * save-and-order is allowed.
	 */
	private boolean isSaveWithoutOrderVisible(final EditActivityDTO model) {
		return (userAuthorizer.hasPermission(CuraPermissions.GrantActivities) || model.isInPathway()) && !allowSaveAndOrderOnly;
	}

	/**
	 * Does nothing when the municipality block is hidden. Otherwise it registers the callbacks
	 * once and fills the block from the activity and cached lists.
	 */
	private void setupDebtorView(final Activity activity) {
		if (!shouldShowMunicipalityBlock(activity)) {
			return;
		}
		if (!debtorCallbacksRegistered) {
			debtorViewModel.getPaymentMunicipalityCombobox().addViewModelCallback((oldValue, newValue) -> onPaymentMunicipalityChanged(newValue));
			debtorViewModel.getDebtorCombobox().addViewModelCallback((oldValue, newValue) -> onDebtorChanged(newValue));
			debtorCallbacksRegistered = true;
		}
		debtorViewModel.update(activity, loadedMunicipalities, loadedDebtors);
	}
	/**
	 * Fetches the debtors for the activity's payment municipality, passing a null code when none
	 * is set.
	 */
	private void reloadDebtors(final Activity activity) throws ServiceException {
		if (!shouldShowMunicipalityBlock(activity)) {
			return;
		}
		CodeDTO<Municipalities> municipalityCode = CodeDTO.mapDTOOrNull(activity.getPaymentMunicipality());
		String municipalityCodeValue = municipalityCode != null ? municipalityCode.code : null;
		try {
			loadedDebtors = activityServiceAPI.getDebtorsByPaymentMunicipalityCode(municipalityCodeValue).stream().map(coding -> (CodeDTO<DebtorDefinition>) CodeDTO.mapDTO(KotlinHelper.convertCodeDTOToJavaCoding(coding))).collect(Collectors.toList());
		} catch (PlatformServiceException e) {
			throw PlatformServiceExceptionTranslater.translateException(e);
		}
	}

	/**
	 * Clears the debtor right away, since it belonged to the old municipality. New debtors are
	 * then loaded in the background under the busy lock, and success replaces both the cache and
	 * the combobox values.
	 */
	private void onPaymentMunicipalityChanged(final CodeDTO<Municipalities> municipality) {
		debtorViewModel.getDebtorCombobox().setSelectedValue(null);
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CodeDTO<DebtorDefinition>>>(dialogService.busyLock()) {
			@Override
			public List<CodeDTO<DebtorDefinition>> runBackground() throws ServiceException, PlatformServiceException {
				CodeDTO<Municipalities> municipalityCode = municipality;
				String municipalityCodeValue = municipalityCode != null ? municipalityCode.code : null;
				return activityServiceAPI.getDebtorsByPaymentMunicipalityCode(municipalityCodeValue).stream()
						.map(coding -> (CodeDTO<DebtorDefinition>) CodeDTO.mapDTO(KotlinHelper.convertCodeDTOToJavaCoding(coding))).collect(Collectors.toList());
			}

			@Override
			public void onSuccess(final List<CodeDTO<DebtorDefinition>> loadedDebtors) {
				EditActivityViewModel.this.loadedDebtors = loadedDebtors;
				debtorViewModel.setDebtorValues(loadedDebtors);
			}
		});
	}

	/**
	 * Whether a debtor is chosen changes what the supplier and rate editors allow, so both are
	 * updated.
	 */
	private void onDebtorChanged(final CodeDTO<DebtorDefinition> debtor) {
		isDebtorProvided = (debtor != null);
		supplierViewModel.updateDebtorProvided(isDebtorProvided);
		rateEditorViewModel.setDebtorProvided(isDebtorProvided);
	}

	private void setupRateLevelViewModel() {
		if (rateLevelModel != null) {
			rateLevelViewModel.init(rateLevelModel);
		} else {
			rateLevelViewModel.init(RateLevelModel.createForInitialLoad(model.activity.getRateLevelValue(), model.activity.getShowRateLevel(), activityRateLevelValueSet.getCodings()));
		}
	}

	private void setupSupplierTypeViewModel() {
		supplierTypeViewModel.init(supplierTypeModel, supplierViewModel, activityDistributionItems, model.activity, suppliers, isReadOnly());
	}

	private void updatePrimaryTargetGroupViewModel(final CodeDTO<ActivityTargetGroup> primaryTargetGroup) {
		// Shows the display value of the primary group and then rechecks whether the warning
		// applies.
		selectedPrimaryTargetGroupViewModel.setValue(primaryTargetGroup.value);
		updateWarningVisibility();
	}

	private void updateTargetGroupsViewModel(final List<CodeDTO<ActivityTargetGroup>> targetGroups) {
		selectedTargetGroupsViewModel.setValue(CodeDTOHelper.getJoinedDisplayValues(targetGroups));
		updateWarningVisibility();
	}

	private void updateDecisiveFactorsViewModel(final List<CodeDTO<ActivityDecisiveFactor>> decisiveFactors) {
		selectedDecisiveFactorsViewModel.setValue(CodeDTOHelper.getJoinedDisplayValues(decisiveFactors));
	}

	/**
	 * Collects the codes of all selected groups plus the primary one, if set. The warning is shown
	 * when any code in the warning list is among them, for example when the primary group is the
	 * listed code.
	 */
	private void updateWarningVisibility() {
		var allTargetGroups = selectedTargetGroups.stream().map(t -> t.code)
				.collect(Collectors.toList());

		if (selectedPrimaryTargetGroup != null && !selectedPrimaryTargetGroup.isEmpty()) {
			allTargetGroups.add(selectedPrimaryTargetGroup.code);
		}

		boolean shouldShowWarning = new HashSet<>(TARGET_GROUP_CODES_FOR_VALIDATION_WARNING).stream().anyMatch(allTargetGroups::contains);

		if (shouldShowWarning) {
			targetGroupWarningModel.setValueAndChangeVisibility(resourceManager.getResource("target_groups_warning_group_selected"));
		}else{
			targetGroupWarningModel.setGone();
		}
	}

	private void initSKSCodesVisibility(List<ActivityConfiguration.SksCodeConfiguration> allActivitySKSCodes) {
		sksCodeVisibilityViewModel.setGone(allActivitySKSCodes.isEmpty());

		// With two codes or fewer the full list always fits, so the collapse button is made
		// invisible.
		boolean hideCollapseExpandButton = allActivitySKSCodes.size() <= 2;
		this.sksCodesCollapseExpandIconStateModel.getVisibilityAndEnablementViewModel()
				.setInvisible(hideCollapseExpandButton);

	}

	/**
	 * Builds one row per code as "code display". Collapsed with three or more codes, only the
	 * first code and an ellipsis row are shown. With two or fewer, every code is shown regardless
	 * of the flag.
	 */
	private void initSKSCodes(List<ActivityConfiguration.SksCodeConfiguration> allActivitySKSCodes, boolean collapseSKS) {
		final List<SksCodeItemViewModel> sksCodeViewModels = new ArrayList<>(allActivitySKSCodes.size());

		// collapsed: only the first code followed by an ellipsis
		if (collapseSKS && allActivitySKSCodes.size() > 2) {
			ActivityConfiguration.SksCodeConfiguration sksCode = allActivitySKSCodes.get(0);
			sksCodeViewModels.add(new SksCodeItemViewModel(sksCode.getCode().getCode() + " " + sksCode.getCode().getDisplay()));
			sksCodeViewModels.add(new SksCodeItemViewModel("..."));
		} else {
			for (ActivityConfiguration.SksCodeConfiguration sksCode : allActivitySKSCodes) {
				sksCodeViewModels.add(new SksCodeItemViewModel(sksCode.getCode().getCode() + " " + sksCode.getCode().getDisplay()));
			}
		}

		this.sksCodeItemViewModels.replaceAll(sksCodeViewModels);
	}

	public ObservableItems<SksCodeItemViewModel> getSksCodeViewModels() {
		return this.sksCodeItemViewModels.getObservableItems();
	}

	public VisibilityAndEnablementViewModel getSksCodeVisibilityViewModel() {
		return this.sksCodeVisibilityViewModel;
	}

	public CollapseExpandIconViewModel getSksCodesCollapseExpandIconStateModel() {
		return this.sksCodesCollapseExpandIconStateModel;
	}


	/**
	 * Builds the closing-reason choices starting with a null entry. If the activity has its own
	 * closing reason other than the default pathway one, the default pathway reason is removed
	 * through the iterator of the given list. The activity's reason is put first when the list
	 * lacks it. Example: stored reason X not in [A, DEFAULT] gives [null, X, A].
	 */
	private List<Coding<ActivitiesClosedReasonType>> getCloseReasonsForCombo(List<Coding<ActivitiesClosedReasonType>> closeReasons, Coding activityCloseReason) {
		List<Coding<ActivitiesClosedReasonType>> result = new ArrayList<>();
		result.add(null); // first item is null.

		if (activityCloseReason != null && !activityCloseReason.getBaseDt().isEmpty() && !activityCloseReason.getCode().equals("DEFAULT_PATHWAY_CLOSED")) {
			//take default closed pathway out of list
			boolean ensureIncluded = false;
			var iterator = closeReasons.iterator();
			while (iterator.hasNext()) {
				Coding<ActivitiesClosedReasonType> coding = iterator.next();
				if (coding.getCode().equals("DEFAULT_PATHWAY_CLOSED")) {
					iterator.remove();
				}
				if (coding.getCode().equals(activityCloseReason.getCode())) {
					ensureIncluded = true;
				}
			}

			if (!ensureIncluded) {
				result.add(activityCloseReason);
			}
		}

		result.addAll(closeReasons);
		return result;

	}

	@Override
	public void setOriginalModel(EditActivityDTO inputModel) {
		originalModel = inputModel.clone();
	}

    @Override
    protected EditActivityDTO viewModelToModel(EditActivityDTO inputModel) {
        Activity modelActivity = inputModel.activity;
        transferViewModelToDataModel(modelActivity);
        removeDelayedStartIfNotEnabled(modelActivity);
        removeTransportationRelatedValuesIfNotEnabled(modelActivity);

		return inputModel;
	}

	@Override
	protected void saveModel(EditActivityDTO inputModel) throws ServiceException {
		Activity toSave = inputModel.activity;
        updateActivity(toSave);
        CuraCitizen citizen = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());
		if (mode == DialogMode.CREATE)
			saveNewActivity(toSave, citizen);
		else {
			if (isUserCreatingAFutureChange()) {
				saveActivityFutureChanges(toSave, citizen, predecessorActivity, predecessorAmounts);
			} else {
				saveActivity(toSave, citizen);
			}
		}
	}

    /**
     * The coordinator gets the original activity for comparison. createdActivityId is read after
     * the call, so the close result carries the saved activity's id.
     */
    private void saveActivity(Activity toSave, CuraCitizen citizen) throws ServiceException {
		if (action == SAVE_ACTIONS.SAVE) {
			coordinatorService.saveActivity(toSave, originalModel.activity, citizen);
		} else {
			coordinatorService.saveAndOrderActivity(toSave, originalModel.activity, citizen);
		}
		this.createdActivityId = toSave.getId();
	}

    /**
     * Unlike the other save paths, this leaves createdActivityId untouched. The trailing true
     * selects the ordering variant of the coordinator call.
     */
    private void saveActivityFutureChanges(Activity toSave, CuraCitizen citizen, Reference<CuraGrantedProcedureRequest> predecessorActivity, List<CuraAmountType> predecessorAmounts) throws ServiceException {
		if (action == SAVE_ACTIONS.SAVE) {
			coordinatorService.saveActivityFutureChanges(toSave, citizen, predecessorActivity, predecessorAmounts);
		} else {
			coordinatorService.saveActivityFutureChanges(toSave, citizen, predecessorActivity, predecessorAmounts,
                    true);
		}
	}

    private void saveNewActivity(Activity toSave, CuraCitizen citizen) throws ServiceException {
		if (action == SAVE_ACTIONS.SAVE) {
			coordinatorService.saveNewActivity(toSave, citizen);
		} else {
			coordinatorService.saveAndOrderNewActivity(toSave, citizen);
		}

		this.createdActivityId = toSave.getId();

	}

    /**
     * Final adjustments before saving. Amounts come from the amount widget. Without an end date,
     * the closing reason is cleared, and a previously closed activity with an aid has its entity
     * display reset to the HMI number. Without a follow-up date, the follow-up organization is
     * removed. Activities that use prices take the rate from the rate editor.
     */
    private void updateActivity(Activity toSave) {
		if (amountType.getValue() != null) {
			toSave.setAmounts(amountType.getValue().saveAmounts());
		}

		if (toSave.getPeriodEnd() == null) {
			toSave.setReasonCompleted(null);
			if (originalModel.activity.isClosed() && !toSave.getActivityAid().isEmpty()) {
				toSave.getActivityAid().setEntityIdentifierDisplay(toSave.getActivityAid().getHmiNumber());
			}
		}
		
		if (toSave.getFollowup() == null) {
			toSave.setFolloupOrg(null);
		}

        if (toSave.getUsePrices()) {
            toSave.setActivityRate(rateEditorViewModel.saveRate());
        }

    }

	@Override
	protected void doFinishNavigation() {
		if (createdActivityId != null) {
			if (mappedResourceId != null) {
				navigationService.closeWithResult(MappedResourceAndCreatedResourceResultDTO.map(mappedResourceId,
						createdActivityId));
			} else {
				navigationService.closeWithResult(createdActivityId);
			}
		} else if (fromMultiplatformUI) {
			navigationService.closeNoSave();
		} else {
			super.doFinishNavigation();
		}
	}

	@Override
	protected Serializable getExtraViewState() {

        // The arguments are positional and must stay in the order of the ExtraViewState
        // constructor.
        return new ExtraViewState(isActivityStartDateTodayOrFuture, isDebtorProvided, shouldHideMunicipalityBlock, delayedReasonValueSet,
                closeReasonsValueSet, sseCuraTransportationProviderValueSet, sseCuraPickupValueSet,
                sseCuraInformationAboutTransportationValueSet, transportationArrangementDirectionsValueSet,
                activityTargetGroupValueSet, activityDecisiveFactorValueSet,
                amountType.getValue() != null ? amountType.getValue().getExtraViewState() : null, suppliers,
                supplierViewModel.getExtraViewState(), upcomingFollowupViewModel.getExtraViewState(),
                predecessorActivity, predecessorStartDate, predecessorEndDate, predecessorAmounts, followupType,
                activityDesiredObservations, selectedObservations, configurationDesiredObservations,
                visibleObservations, selectedPrimaryTargetGroup, selectedTargetGroups, selectedDecisiveFactors,
                rateEditorViewModel.saveState(), dstReportingViewModel.saveState(), rateLevelViewModel.saveState(),
                supplierTypeViewModel.saveState(), this.getAdditionalSupplierModelList(), mappedResourceId,
				allowSaveAndOrderOnly, fromMultiplatformUI, excludeMainSupplierFromDistributionsViewModel.getValue(),
				loadedMunicipalities, loadedDebtors);
	}

	@Override
	protected void setExtraViewState(Serializable state) {
		var viewState = (ExtraViewState) state;
		isActivityStartDateTodayOrFuture = viewState.isActivityStartDateTodayOrFuture();
		isDebtorProvided = viewState.isDebtorProvided();
		shouldHideMunicipalityBlock = viewState.shouldHideMunicipalityBlock();
		delayedReasonValueSet = viewState.getDelayedReasonValueSet();
		closeReasonsValueSet = viewState.getCloseReasonsValueSet();
		sseCuraTransportationProviderValueSet = viewState.getSseCuraTransportationProviderValueSet();
		sseCuraPickupValueSet = viewState.getSseCuraPickupValueSet();
		sseCuraInformationAboutTransportationValueSet = viewState.getSseCuraInformationAboutTransportationValueSet();
		transportationArrangementDirectionsValueSet = viewState.getTransportationArrangementDirectionsValueSet();
		activityTargetGroupValueSet = viewState.getActivityTargetGroupValueSet();
		activityDecisiveFactorValueSet = viewState.getActivityDecisiveFactorValueSet();
        this.amountExtraState = viewState.getEnablements();
		suppliers = viewState.getSuppliers();
		supplierViewModel.setExtraViewState(viewState.getSupplierViewModelExtraViewState());
        upcomingFollowupViewModel.setExtraViewState(viewState.getFollowupViewModelExtraViewState());
        predecessorActivity = viewState.getPredecessorActivity();
        predecessorStartDate = viewState.getPredecessorStartDate();
        predecessorEndDate = viewState.getPredecessorEndDate();
        predecessorAmounts = viewState.getPredecessorAmounts();
        followupType = viewState.getFollowupType();
        activityDesiredObservations = viewState.getDesiredObservations();
        selectedObservations = viewState.getSelectedObservations();
        visibleObservations = viewState.getVisibleObservations();
        this.configurationDesiredObservations = viewState.getConfigurationDesiredObservations();
        selectedPrimaryTargetGroup = viewState.getSelectedPrimaryTargetGroup();
        selectedTargetGroups = viewState.getSelectedTargetGroups();
        selectedDecisiveFactors = viewState.getSelectedDecisiveFactors();
        rateEditorModel = viewState.getRateEditorModel();
        dstReportingModel = viewState.getDstReportingModel();
        rateLevelModel = viewState.getRateLevelModel();
        supplierTypeModel = viewState.getSupplierTypeModel();
        additionalSupplierModelList = viewState.getAdditionalSupplierModelItems();
        mappedResourceId = viewState.getMappedResourceId();
		allowSaveAndOrderOnly = viewState.isAllowSaveAndOrderOnly();
		fromMultiplatformUI = viewState.isFromMultiplatformUI();
		excludeMainSupplierFromDistributionsViewModel.setValue(viewState.getExcludeMainSupplierFromDistributions());
		loadedMunicipalities = viewState.getLoadedMunicipalities();
		loadedDebtors = viewState.getLoadedDebtors();

	}

    public ObservableItems<ActivityAdditionalSupplierItemViewModel> getActivityDistributionItems() {
        return activityDistributionItems.getObservableItems();
    }

	public ButtonViewModel getPrimaryTargetGroupSelectionButtonViewModel() {
		return primaryTargetGroupSelectionButtonViewModel;
	}

	public ButtonViewModel getTargetGroupSelectionButtonViewModel() {
		return targetGroupSelectionButtonViewModel;
	}

	public StringViewModel getPrimaryTargetGroupFloatingLabelViewModel() {
		return primaryTargetGroupFloatingLabelViewModel;
	}

	public StringViewModel getTargetGroupsFloatingLabelViewModel() {
		return targetGroupsFloatingLabelViewModel;
	}

	public EditTextValueWidgetViewModel getExcludeMainSupplierFromDistributionsFloatingLabelViewModel() {
		return excludeMainSupplierFromDistributionsFloatingLabelViewModel;
	}

	public ValueWidgetViewModel getSelectedPrimaryTargetGroupViewModel() {
		return selectedPrimaryTargetGroupViewModel;
	}

	public ValueWidgetViewModel getSelectedTargetGroupsViewModel() {
		return selectedTargetGroupsViewModel;
	}

	public LabelWidgetViewModel getAllTargetGroupsValidationErrorModel() {
		return allTargetGroupsValidationErrorModel;
	}

	public LabelWidgetViewModel getTargetGroupWarningModel() {
		return targetGroupWarningModel;
	}

	public VisibilityAndEnablementViewModel getTargetGroupsVisibilityViewModel() {
		return targetGroupsVisibility;
	}

	public StringViewModel getDecisiveFactorsFloatingLabelViewModel() {
		return decisiveFactorsFloatingLabelViewModel;
	}

	public ButtonViewModel getDecisiveFactorsSelectionButtonViewModel() {
		return decisiveFactorsSelectionButtonViewModel;
	}

	public LabelWidgetViewModel getSelectedDecisiveFactorsViewModel() {
		return selectedDecisiveFactorsViewModel;
	}

	public VisibilityAndEnablementViewModel getDecisiveFactorsVisibility() {
		return decisiveFactorsVisibility;
	}

    public VisibilityAndEnablementViewModel getRateEditorVisibility() {
        return rateEditorVisibility;
    }

    public boolean isDebtorProvided() {
        return isDebtorProvided;
    }

    public List<EditActivityAdditionalSupplierModel> getAdditionalSupplierModelList() {
        // Rows without a model are skipped.
        List<EditActivityAdditionalSupplierModel> editActivityAdditionalSuppliers = new ArrayList<>();
        for (ActivityAdditionalSupplierItemViewModel activityAdditionalSupplierItem : activityDistributionItems) {
            EditActivityAdditionalSupplierModel additionalSupplierModel =
                    activityAdditionalSupplierItem.getAdditionalSupplierModel();
            if (additionalSupplierModel != null) {
                editActivityAdditionalSuppliers.add(additionalSupplierModel);
            }
        }
        return editActivityAdditionalSuppliers;
    }

    // When selected, drops the distributions that go to the activity's main supplier.
    private void selectionChanged(Boolean oldValue, Boolean newValue) {

        // Ticking the box removes every row whose supplier matches the activity's main supplier.
        // If no rows remain, the box is hidden and reset. In every case except the early return,
        // the exclusion validator is rechecked.
        if (oldValue == newValue) {
            return;
        }

        if (newValue) {

            Iterator<ActivityAdditionalSupplierItemViewModel> iterator = activityDistributionItems.iterator();

            while (iterator.hasNext()) {
                ActivityAdditionalSupplierItemViewModel item = iterator.next();
                if (item.getAdditionalSupplierModel().getSupplier().equalsById(model.activity.getSupplier())) {
                    iterator.remove();
                }
            }

            if (activityDistributionItems.size() == 0) {

                excludeMainSupplierFromDistributionsViewModel.setGone();
                excludeMainSupplierFromDistributionsViewModel.setValue(false);
            }
        }
        excludeMainSupplierFromDistributionsFloatingLabelViewModel.ensureValid();

    }

    @Override
    protected boolean hasUnsavedChanges(EditActivityDTO model) {

        // Compares each widget with the given activity and accumulates the result in a one-element
        // array. The household and transportation checkboxes count only when they have a value,
        // and the earliest start date only while delayed start is ticked.
        Activity activity = model.activity;

        boolean[] hasUnsavedChanges = new boolean[1];
        hasUnsavedChanges[0] |=
                UnsavedChangesFinder.hasModelChanged(activity.getPeriodStart(), periodStartDateViewModel);
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || upcomingFollowupViewModel.hasUnsavedChanges(activity.getFollowUpOrg(),
                activity.getFollowup());
        hasUnsavedChanges[0] = hasUnsavedChanges[0] ||
                UnsavedChangesFinder.hasModelChanged(activity.getLastAssessmentDate(), lastAssessmentDateViewModel);
        hasUnsavedChanges[0] = hasUnsavedChanges[0] ||
                UnsavedChangesFinder.hasModelChanged(activity.getReferredFrom(), referredFromModel);
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || ((householdViewModel.getValueViewModel().getValue() != null) &&
                UnsavedChangesFinder.hasModelChanged(activity.isHouseholdService(), householdViewModel));
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || ((transportationRightsViewModel.getValueViewModel().getValue() != null) &&
                UnsavedChangesFinder.hasModelChanged(activity.isTransportationRight(), transportationRightsViewModel));
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || UnsavedChangesFinder.hasModelChanged(activity.getRemark(), remarkViewModel);
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || ((isDelayedStartViewModel.getValue()) && UnsavedChangesFinder
                .hasModelChanged(activity.getEarliestStartDate(), earliestStartDateViewModel));
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || !Objects.equals(activity.getDelayedReason(), delayedReasonComboboxViewModel.getSelectedValue());
        hasUnsavedChanges[0] = hasUnsavedChanges[0] || (excludeMainSupplierFromDistributionsViewModel.getValueViewModel().getValue() != null
                && excludeMainSupplierFromDistributionsViewModel.getValueViewModel().getValue() != excludeMainSupplierFromDistributionsOrigValue);
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getTransportationProvider(), sseCuraTransportationProviderComboboxViewModel.getSelectedValue());
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getTransportationPickup(), sseCuraPickupComboboxViewModel.getSelectedValue());
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getInformationAboutTransportation(), sseCuraInformationAboutTransportationComboboxViewModel.getSelectedValue());
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getTransportationArrangementDirections(), transportationArrangementDirectionsComboboxViewModel.getSelectedValue());
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getTransportationComment(), transportationCommentViewModel);
        hasUnsavedChanges[0] |= (amountType.getValue() != null && amountType.getValue().hasUnsavedChanges());
        hasUnsavedChanges[0] |= !isNoChangesInSubactivitiesSelection() || isDistributionsChanged(activity) || supplierViewModel.isSupplierChanged(activity.getSupplier());
        hasUnsavedChanges[0] |= !isNoChangeInObservationsSelection();
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getPrimaryTargetGroup(), CodeDTO.mapCoding(selectedPrimaryTargetGroup));
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChangedCoding(activity.getTargetGroups(), CodeDTO.mapCodeDTOS(selectedTargetGroups));
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChangedCoding(activity.getDecisiveFactors(), CodeDTO.mapCodeDTOS(selectedDecisiveFactors));
        hasUnsavedChanges[0] |= rateEditorViewModel.hasUnsavedChanges();
        hasUnsavedChanges[0] |= dstReportingViewModel.hasUnsavedChanges();
        hasUnsavedChanges[0] |= rateLevelViewModel.hasUnsavedChanges();
        hasUnsavedChanges[0] |= supplierTypeViewModel.hasUnsavedChanges();
        hasUnsavedChanges[0] |= isCompetenceChanged(activity.getCompetence());
        hasUnsavedChanges[0] |= !hasNoChangesInGroupSessionActivitiesSelection();
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getPeriodEnd(), periodEndDateViewModel);
        hasUnsavedChanges[0] |= UnsavedChangesFinder.hasModelChanged(activity.getReasonCompleted(), closedReasonViewModel.getSelectedValue());
        return hasUnsavedChanges[0];
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        if (saveEditMenuVisibility.isGone()) {
            dialogService.showUnsavedChangesDialogCancel(resourceManager, this, callback);
        } else {
            dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
        }
    }

    private boolean isCompetenceChanged(ActivityCompetenceLevelValueSet activityCompetenceLevelValueSet) {
        return !Objects.equals(activityCompetenceLevelValueSet, competenceViewModel.getSelectedValue());
    }

    /**
     * Compares the given activity's distributions with those of the current model position by
     * position, so the same rows in another order count as changed. Each amount type is compared
     * by type, amount, duration, frequency and frequency unit. Each row is then compared by
     * remark, delegation, supplier id part and competence.
     */
    private boolean isDistributionsChanged(Activity activity) {

        if (!(activity.getDistributions().size() == model.activity.getDistributions().size())) {
            return true;
        }

        for (int i = 0; i < activity.getDistributions().size(); i++) {

            CuraSupplierDistribution activityAdditionalSupplier = activity.getDistributions().get(i);
            CuraSupplierDistribution origActivityAdditionalSupplier = model.activity.getDistributions().get(i);

            if (!(activityAdditionalSupplier.getAmountTypes().size() == origActivityAdditionalSupplier.getAmountTypes().size())) {
                return true;
            }

            for (int j = 0; j < activityAdditionalSupplier.getAmountTypes().size(); j++) {

                CuraAmountType activityAdditionalSupplierAmountType = activityAdditionalSupplier.getAmountTypes().get(j);
                CuraAmountType origActivityAdditionalSupplierAmountType = origActivityAdditionalSupplier.getAmountTypes().get(j);

                if (activityAdditionalSupplierAmountType.getType() != origActivityAdditionalSupplierAmountType.getType()
                        || !Objects.equals(activityAdditionalSupplierAmountType.getAmount(),
                        origActivityAdditionalSupplierAmountType.getAmount())
                        || !Objects.equals(activityAdditionalSupplierAmountType.getDuration(),
                        origActivityAdditionalSupplierAmountType.getDuration())
                        || !Objects.equals(activityAdditionalSupplierAmountType.getFrequency(),
                        origActivityAdditionalSupplierAmountType.getFrequency())
                        || activityAdditionalSupplierAmountType.getFrequencyUnit() != origActivityAdditionalSupplierAmountType.getFrequencyUnit()
                        ) {
                    return true;
                }
            }

            if (!Objects.equals(activityAdditionalSupplier.getRemark(), origActivityAdditionalSupplier.getRemark())
                    || !Objects.equals(activityAdditionalSupplier.getDelegated(), origActivityAdditionalSupplier.getDelegated())
                    || !Objects.equals(activityAdditionalSupplier.getSupplier().getId().getIdPart(),
                    origActivityAdditionalSupplier.getSupplier().getId().getIdPart())
                    || !Objects.equals(activityAdditionalSupplier.getCompetence(), origActivityAdditionalSupplier.getCompetence())
            ) {
                return true;
            }
        }

        return false;
    }

    public Activity getActivityData() {
        return model.activity;
    }

    public DatePickerWidgetViewModel getPeriodStartDateViewModel() {
        return periodStartDateViewModel;
    }

    public DatePickerWidgetViewModel getFollowUpDateViewModel() {
        return upcomingFollowupViewModel.getFollowupDatePickerViewModel();
    }

    public DatePickerWidgetViewModel getLastAssessmentDateViewModel() {
        return lastAssessmentDateViewModel;
    }

    public CheckBoxValueWidgetViewModel getTransportationRightsViewModel() {
        return transportationRightsViewModel;
    }

    public CheckBoxValueWidgetViewModel getExcludeMainSupplierFromDistributionsViewModel() {
        return excludeMainSupplierFromDistributionsViewModel;
    }

    public VisibilityAndEnablementViewModel getTransportationRightEnabledVisibilityViewModel() {
        return transportationRightEnabledVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getSupplierDistributionLayoutVisibilityViewModel() {
        return supplierDistributionLayoutVisibilityViewModel;
    }

    public ValueSetComboboxViewModel<SSECuraTransportationProvider> getTransportationProviderViewModel() {
        return sseCuraTransportationProviderComboboxViewModel;
    }

    public ValueSetComboboxViewModel<SSECuraPickup> getTransportationPickupViewModel() {
        return sseCuraPickupComboboxViewModel;
    }

    public ValueSetComboboxViewModel<SSECuraInformationAboutTransportation> getTransportCuraCommonInformationViewModel() {
        return sseCuraInformationAboutTransportationComboboxViewModel;
    }

    public ValueSetComboboxViewModel<TransportationArrangementDirections> getTransportationArrangementDirectionsComboboxViewModel() {
        return transportationArrangementDirectionsComboboxViewModel;
    }

    public TextValueWidgetViewModel getTransportationCommentViewModel() {
        return transportationCommentViewModel;
    }

    public SupplierInfixSearchViewModel getSupplierViewModel() {
        return supplierViewModel;
    }

    public TextValueWidgetViewModel getServiceNameViewModel() {
        return activityNameViewModel;
    }

    public TextValueWidgetViewModel getPlanningSystemViewModel() {
        return planningSystemViewModel;
    }

    public ComboboxViewModel<ActivityCompetenceLevelValueSet> getCompetenceViewModel() {
        return competenceViewModel;
    }

    public LabelWidgetViewModel getParagraphViewModel() {
        return paragraphViewModel;
    }

    public TextValueWidgetViewModel getReferredFromModel() {
        return referredFromModel;
    }

    public LabelWidgetViewModel getDescriptionViewModel() {
        return descriptionViewModel;
    }

    public CheckBoxValueWidgetViewModel getHouseholdViewModel() {
        return householdViewModel;
    }

    public TextValueWidgetViewModel getRemarkViewModel() {
        return remarkViewModel;
    }

    public DateViewModel getEarliestStartDateViewModel() {
        return earliestStartDateViewModel;
    }

    public AllOrganizationSearchViewModel getFollowUpSearchViewModel() {
        return upcomingFollowupViewModel.getFollowUpInfixSearchViewModel();
    }

    public CheckBoxValueWidgetViewModel getIsDelayedStartViewModel() {
        return isDelayedStartViewModel;
    }

    public VisibilityAndEnablementViewModel getDelayedStartDateAndReasonVisibilityViewModel() {
        return delayedStartDateAndReasonVisibilityViewModel;
    }

    public DelayedReasonComboboxViewModel getDelayedReasonComboboxViewModel() {
        return delayedReasonComboboxViewModel;
    }

    public VisibilityAndEnablementViewModel getSubservicesListVisibilityModel() {
        return subservicesListVisibilityModel;
    }

    public ObservableItems<SubactivitiesViewModel> getSubactivities() {
        return subactivities.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getObservationsListVisibilityViewModel() {
        return observationsListVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getObservationsListLabelVisibilityViewModel() {
        return observationsListLabelVisibilityViewModel;
    }

    public ObservableItems<EditActivityObservationViewModel> getObservationViewModels() {
        return observationViewModels.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getAddObservationVisibility() {
        return addObservationVisibility;
    }

    public OpenObservationBrowserNavigationParameter getParameterToOpenObservationsBrowser() {

        List<DynamicObservationDefinition> observationDefinitionsPublishedOnDialog = MergeObservationsUtil.mergeObservations(configurationDesiredObservations, selectedObservations, activityDesiredObservations)
                .stream().map(ObservationToDisplay::getObservation).collect(Collectors.toList())
                .stream().filter(dynamicObservationDefinition -> observationViewModels.stream()
                        .filter(EditActivityObservationViewModel::isPresentedOnTheList)
                        .map(item -> item.getObservation().getProfile())
                        .anyMatch(profile -> profile.equals(dynamicObservationDefinition.getProfile())))
                .collect(Collectors.toList());
        return OpenObservationBrowserNavigationParameter.openObservationBrowser(
                ObservationCategory.REGULAR, observationDefinitionsPublishedOnDialog);
    }

    public ObservableItems<GroupSessionActivitiesViewModel> getGroupSessionActivities() {
        return groupSessionActivities.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getGroupSessionActivitiesListVisibilityModel() {
        return groupSessionActivitiesListVisibilityModel;
    }

    public PlaceholderWidgetViewModel<ActivityAmountTypeItemViewModel> getAmountType() {
        return amountType;
    }

    public ReadOnlyViewModel getAmountTypeReadOnlyViewModel() {
        return amountTypeReadOnlyViewModel;
    }

    public List<CuraAmountType> getAmountTypesFromViewModel() {

        if (amountType.getValue() != null) return amountType.getValue().saveAmounts();

        return Collections.emptyList();
    }


    public List<CuraAmountType> getPredecessorAmounts() {
        return predecessorAmounts;
    }

    public ValueSetComboboxViewModel<ActivitiesClosedReasonType> getClosedReasonViewModel() {
        return closedReasonViewModel;
    }

    public DatePickerWidgetViewModel getPeriodEndDateViewModel() {
        return periodEndDateViewModel;
    }

    public ButtonViewModel getDistributionButtonViewModel()
    {
        return delegateActivityButtonViewModel;
    }

    @Subscribe
    public void onAmountSplit(AmountSplitEvent event)
    {
        if (!ActivityHelper.isAbsoluteAmount(amountType))
        {
            throw new IllegalStateException("Amount split event received on edit activity view model with wrong kind of amount type");
        }

        Integer newActivityAmount = event.getNewActivityAmount();
        amountType.getValue().getActivityAmountValueViewModel().setValue(newActivityAmount);

        Integer predecessorActivityAmount = event.getPredecessorActivityAmount();
        Iterables.getOnlyElement(predecessorAmounts).setAmount(predecessorActivityAmount);

        doClick();
    }

    @Subscribe
    public void onActivitiesWithProviderSelected(ActivitiesSelectedEvent event)
    {
        model.activity.setSelectedActivitiesWithSameProvider(event.getSelectedActivities());
        doClick();
    }

    @Subscribe
    public void onRemoveAdditionalSupplier(RemoveActivityAdditionalSupplierEvent event)
    {
        int indexOfViewModelToRemove = getMatchedAdditionalSupplierItemIndex(event.getAdditionalSupplierItemId());
        if (indexOfViewModelToRemove != -1)
        {
            activityDistributionItems.remove(indexOfViewModelToRemove);
            if (activityDistributionItems.size() == 0)
            {
                excludeMainSupplierFromDistributionsViewModel.setGone();
                excludeMainSupplierFromDistributionsViewModel.setValue(false);
            }
        }
        excludeMainSupplierFromDistributionsFloatingLabelViewModel.ensureValid();
        additionalSupplierForValidation.ensureValid();
    }

    @Subscribe
    public void onEditAdditionalSuppliers(EditActivityAdditionalSupplierEvent event)
    {
        editAdditionalSuppliers(event.getActivityAdditionalSupplierModel());
    }

    /**
     * Replaces the row with the same model id in place, or appends when there is none. Example: on
     * an empty list the new row goes to index 0. The list size is then 1, so the exclusion box is
     * shown and reset to unticked.
     */
    public void editAdditionalSuppliers(EditActivityAdditionalSupplierModel model) {
        int indexOfFormToReplace = getMatchedAdditionalSupplierItemIndex(model.getAdditionalSupplierModelId());
        if (indexOfFormToReplace != -1)
        {
            activityDistributionItems.remove(indexOfFormToReplace);
        }
        else
        {
            indexOfFormToReplace = activityDistributionItems.size();
        }
        activityDistributionItems.add(indexOfFormToReplace, new ActivityAdditionalSupplierItemViewModel(activityAmountService, resourceManager, model, getReadOnlyViewModel(), navigationService, curaBus, this));
        if (activityDistributionItems.size() == 1)
        {
            excludeMainSupplierFromDistributionsViewModel.setVisibleAndEnabled();
            excludeMainSupplierFromDistributionsFloatingLabelViewModel.setVisibleAndEnabled();
            excludeMainSupplierFromDistributionsViewModel.setValue(false);
        }
        additionalSupplierForValidation.ensureValid();
    }

    private int getMatchedAdditionalSupplierItemIndex(String additionalSupplierModelId)
    {
        // Returns the position of the first row with that model id, or -1 when none matches.
        for (ActivityAdditionalSupplierItemViewModel viewModel : activityDistributionItems) {
            if (additionalSupplierModelId.equals(viewModel.getAdditionalSupplierModel().getAdditionalSupplierModelId())) {
                return activityDistributionItems.indexOf(viewModel);
            }
        }
        return -1;
    }

    private boolean isDistributionsContainMainSupplier() {
        // Compares against the supplier currently entered in the field, not the one stored on the
        // activity.
        return activityDistributionItems.stream().filter(viewModel -> {
            return viewModel.getAdditionalSupplierModel().getSupplier().equalsById((FhirWrapper) supplierViewModel.getInfixSearchViewModel().getInfixResult());
        }).findFirst().isPresent();
    }

    /**
     * Loads the delay-reason value set by reference and appends the current reason when the set
     * does not already contain it.
     */
    private DelayedReasonValueSet readDelayedReasonValueSet(DelayedReasonValue currentDelayedReason) throws ServiceException
    {
        DelayedReasonValueSet delayedReasonSet = new DelayedReasonValueSet(valueSetService.getCuraValueSetByReference(DelayedReasonValueSet.url));

        if (currentDelayedReason != null && !delayedReasonSet.getValues().contains(currentDelayedReason))
        {
            delayedReasonSet.getValues().add(currentDelayedReason);
        }

        return delayedReasonSet;
    }

    private List<DelayedReasonValue> makeRelationshipComboboxValues()
    {
        List<DelayedReasonValue> delayedReasonList = new ArrayList<>();
        delayedReasonList.add(null);
        delayedReasonList.addAll(delayedReasonValueSet.getValues());

        return delayedReasonList;
    }

    private void initDelayedReasonComboboxFromModel()
    {
        List<DelayedReasonValue> delayedReasonValues = makeRelationshipComboboxValues();

        delayedReasonComboboxViewModel.setSelectedValue(null);
        delayedReasonComboboxViewModel.setComboboxValues(delayedReasonValues);
    }

    public ButtonViewModel getReadDeliveryInstructionButtonViewModel()
    {
        return readDeliveryInstructionButtonViewModel;
    }

    public ButtonViewModel getSaveButtonViewModel()
    {
        return saveButtonViewModel;
    }

    /**
     * Lists configured subactivities in order, checked when the activity selected them. Selected
     * names that are not configured are appended checked. Example: configured [A, B] and selected
     * [B, X] give A unchecked, B checked and X checked.
     */
    private void mergeSubactivities(Activity activity, List<String> availableSubactivities)
    {
        subactivities.clear();

        List<String> selectedSubactivities = activity.getSubactivities();

        for (String availableSubactivity : availableSubactivities)
        {
            boolean selected = selectedSubactivities.contains(availableSubactivity);
            if (selected)
            {
                subactivities.add(new SubactivitiesViewModel(true, availableSubactivity));
            }
            else
            {
                subactivities.add(new SubactivitiesViewModel(false, availableSubactivity));
            }
        }

        selectedSubactivities.removeAll(availableSubactivities);

        for (String manualValue : selectedSubactivities)
        {
            subactivities.add(new SubactivitiesViewModel(true, manualValue));
        }
    }

    private void mergeObservations()
    {
        List<EditActivityObservationViewModel> observationDisplays = MergeObservationsUtil.mergeObservations(
                        configurationDesiredObservations, selectedObservations, activityDesiredObservations)
                .stream()
                .map(item -> new EditActivityObservationViewModel(item.getObservationOriginalStatus(), item.getObservation()))
                .collect(Collectors.toList());

        List<EditActivityObservationViewModel> filteredEditActivityObservationViewModels = observationDisplays.stream()
                .filter(observation -> visibleObservations.stream().anyMatch(element -> element.getProfileWithoutVersion()
                        .equals(observation.getObservation().getProfileWithoutVersion()))).collect(Collectors.toList());

        observationViewModels.replaceAll(filteredEditActivityObservationViewModels);
    }

    private void initializeListOfVisibleObservations()
    {
        // Appends to the list rather than replacing it.
        visibleObservations.addAll(MergeObservationsUtil.mergeObservations(configurationDesiredObservations, selectedObservations, activityDesiredObservations).stream()
                .map(display -> display.getObservation()).collect(Collectors.toList()));
    }

    /**
     * Works like mergeSubactivities for group-session activity codes. A null selection leaves
     * every configured row unchecked and adds no extra rows.
     */
    private void mergeGroupSessionActivities(Activity activity, List<CodeDTO> availableActivites)
    {
        groupSessionActivities.clear();

        List<CodeDTO> selectedActivities = activity.getGroupSessionActivities();
        for (CodeDTO availableActivity : availableActivites)
        {
            boolean active = false;
            if (selectedActivities != null)
            {
                active = selectedActivities.contains(availableActivity);
            }

            groupSessionActivities.add(new GroupSessionActivitiesViewModel(active, availableActivity));
        }

        if (selectedActivities != null)
        {
            groupSessionActivities.addAll(selectedActivities.stream()
                                                  .filter(selectedActivity -> !availableActivites.contains(selectedActivity))
                                                  .map(selectedActivity -> new GroupSessionActivitiesViewModel(true, selectedActivity))
                                                  .collect(Collectors.toList()));
        }
    }

    /**
     * CREATE counts as the shortcut dialog for the amount mapping. The amount field validators are
     * added only to the inherited action button.
     */
    private void setupAmountTypes(Activity activity, List<DurationDTO> availableDurations)
    {
        boolean isShortcutDialog = DialogMode.CREATE.equals(mode);

        ActivityAmountTypeItemViewModel amountTypeItemViewModel = activityHelper.mapCuraAmountAndTypeToAmountItemViewModel(activity, availableDurations, getClass(), isShortcutDialog);
        if (amountTypeItemViewModel != null)
        {
            amountType.setValue(amountTypeItemViewModel);

            if (amountExtraState != null)
            {
                amountType.getValue().setExtraViewState(amountExtraState);
            }

            for (ValidationViewModel validationViewModel : amountType.getValue().getAmountTypeFieldsValidationViewModels())
            {
                actionButtonModel.addModelToValidate(validationViewModel);
            }
        }
    }

    /**
     * Drops distributions that go to the main supplier without amounts, and shows the remaining
     * ones as rows. Example: [main with no amounts, S2] gives one row for S2. The stored value
     * becomes true, and the exclusion box is ticked.
     */
    private void setupDistributions(Activity activity, List<DurationDTO> availableDurations)
    {
        List<CuraSupplierDistribution> distributions = new ArrayList<>(activity.getDistributions());
        Iterator<CuraSupplierDistribution> dit = distributions.iterator();
        // Drop distributions to the main supplier that carry no amounts
        while (dit.hasNext()) {
            CuraSupplierDistribution distribution = dit.next();
            if (distribution.getSupplier().equalIdParts(activity.getSupplierReference()) && distribution.getAmountTypes().isEmpty())
                dit.remove();
        }
        activityDistributionItems.replaceAll(translateDelegationWrappersToViewItems(activity, distributions, availableDurations));

        if (activityDistributionItems.size() > 0) {
            excludeMainSupplierFromDistributionsOrigValue = (distributions.size() != activity.getDistributions().size());
            if (excludeMainSupplierFromDistributionsOrigValue)
                excludeMainSupplierFromDistributionsViewModel.setValue(excludeMainSupplierFromDistributionsOrigValue);
        }

        excludeMainSupplierFromDistributionsViewModel.addViewModelCallback(this::selectionChanged);
    }

    private List<ActivityAdditionalSupplierItemViewModel> translateDelegationWrappersToViewItems(Activity activity, List<CuraSupplierDistribution> delegations, List<DurationDTO> availableDurations)
    {
        List<ActivityAdditionalSupplierItemViewModel> viewModels = new ArrayList<>();
        // Models restored from the view state take precedence over the activity's distributions.
        // Their fields mode is recomputed for the current activity.
        if (CollectionUtils.isNotEmpty(additionalSupplierModelList))
        {
            for (EditActivityAdditionalSupplierModel additionalSupplierModel : additionalSupplierModelList)
            {
                additionalSupplierModel.setFieldsMode(calculateDistributionSupplierFieldsMode(activity));
                viewModels.add(new ActivityAdditionalSupplierItemViewModel(activityAmountService, resourceManager, additionalSupplierModel, getReadOnlyViewModel(), navigationService, curaBus, this));
            }
        }
        else
        {
            for (CuraSupplierDistribution delegationWrapper : delegations)
            {
                viewModels.add(new ActivityAdditionalSupplierItemViewModel(activityAmountService, resourceManager, new EditActivityAdditionalSupplierModel(activity, delegationWrapper, calculateDistributionSupplierFieldsMode(activity)), getReadOnlyViewModel(), navigationService, curaBus, this));
            }
        }

        return viewModels;
    }

    /**
     * A future change makes every field editable as new, and a draft makes every field editable.
     * An ordered activity starting today or later allows amounts only. Anything else allows no
     * edits.
     */
    private DistributionSupplierFieldsMode calculateDistributionSupplierFieldsMode(Activity activity)
    {
        if (isUserCreatingAFutureChange())
        {
            return DistributionSupplierFieldsMode.ALL_FIELDS_EDITABLE_CREATED_NEW;
        }
        else if (!isActivityAlreadyOrdered(activity))
        {
            return DistributionSupplierFieldsMode.ALL_FIELDS_EDITABLE_DRAFT;
        }
        else if (canOnlyAmountAndSupplierBeEdited(activity))
        {
            return DistributionSupplierFieldsMode.AMOUNT_ONLY_EDITABLE;
        }
        else
        {
            return DistributionSupplierFieldsMode.NONE;
        }
    }

    /**
     * Copies the widget values onto the activity. Municipality fields are written only when the
     * block is shown, and the debtor only when prices are used. The DST value, rate level and
     * supplier type are written only when their widgets are shown and set, and otherwise the
     * activity keeps its earlier value.
     */
    private void transferViewModelToDataModel(Activity activity)
    {
        activity.setPeriodStart(periodStartDateViewModel.getValue());
        activity.setFollowup(upcomingFollowupViewModel.viewModelToModelFollowUpDate());
        activity.setLastAssessmentDate(lastAssessmentDateViewModel.getValue());
        activity.setSupplier(supplierViewModel.getInfixSearchViewModel().getInfixResult());

        activity.setReferredFrom(referredFromModel.getValue());
        activity.setHouseholdService(householdViewModel.getValue());
        activity.setIsTransportationRight(transportationRightsViewModel.getValue());
        activity.setTransportationPickup(sseCuraPickupComboboxViewModel.getSelectedValue());
        activity.setTransportationProvider(sseCuraTransportationProviderComboboxViewModel.getSelectedValue());
        activity.setInformationAboutTransportation(sseCuraInformationAboutTransportationComboboxViewModel.getSelectedValue());
        activity.setTransportationArrangementDirections(transportationArrangementDirectionsComboboxViewModel.getSelectedValue());
        activity.setTransportationComment(getTransportationCommentViewModel().getValue());

        activity.setDescription(descriptionViewModel.getValue());
        activity.setRemark(remarkViewModel.getValue());

        activity.setEarliestStartDate(earliestStartDateViewModel.getValue());
        activity.setDelayedReason(delayedReasonComboboxViewModel.getSelectedValue());
        activity.setPeriodEnd(periodEndDateViewModel.getValue());
        activity.setReasonCompleted(closedReasonViewModel.getSelectedValue());

        activity.setFolloupOrg(upcomingFollowupViewModel.viewModelToModelFollowUpOrganization());

        activity.setPrimaryTargetGroup(CodeDTO.mapCoding(selectedPrimaryTargetGroup));
        activity.setTargetGroups(CodeDTO.mapCodeDTOS(selectedTargetGroups));
        activity.setDecisiveFactors(CodeDTO.mapCodeDTOS(selectedDecisiveFactors));
        activity.setCompetence(competenceViewModel.getSelectedValue());

        transferSubservicesToDataModel(activity);
        transferObservationsToDataModel(activity);
        transferAmountsToDataModel(activity);
        transferDistributionsToDataModel(activity);

        if (shouldShowMunicipalityBlock(activity))
        {
            activity.setPaymentMuncipality(CodeDTO.mapCodingOrNull(debtorViewModel.getPaymentMunicipalityCombobox().getSelectedValue()));
            activity.setExecutiveMuncipality(CodeDTO.mapCodingOrNull(debtorViewModel.getExecutiveMunicipalityCombobox().getSelectedValue()));

            // Only set debtor if there exists prices on the activity.
            if (activity.getUsePrices())
            {
                activity.setDebtor(CodeDTO.mapCodingOrNull(debtorViewModel.getDebtorCombobox().getSelectedValue()));
            }
        }

        if (!dstReportingViewModel.getComboboxViewModel().isGone()) {
            activity.setGroupSessionDSTReportingValue(dstReportingViewModel.getComboboxViewModel().getSelectedValue());
        }

        if (activity.getShowRateLevel()) {
            activity.setRateLevelValue(rateLevelViewModel.getSelectedRateLevel());
        }
        if (!supplierTypeViewModel.getSupplierTypeCombo().isGone()) {
            if (supplierTypeViewModel.getSupplierTypeCombo().getSelectedValue() != null) {
                activity.setSupplierType(supplierTypeViewModel.getSupplierTypeCombo().getSelectedValue().getCoding());
            }
        }

        transferGroupSessionActivitiesToDataModel(activity);
    }

    private void removeDelayedStartIfNotEnabled(Activity activity) {
        if (!isDelayedStartViewModel.getValue()) {
            activity.setDelayedReason(null);
            activity.setEarliestStartDate(null);
        }
    }

    private void removeTransportationRelatedValuesIfNotEnabled(Activity activity) {
        // With no transportation right, the transportation values are cleared and the comment
        // becomes an empty string.
        if (!transportationRightsViewModel.getValue()) {
            activity.setTransportationProvider(null);
            activity.setTransportationPickup(null);
            activity.setInformationAboutTransportation(null);
            activity.setTransportationArrangementDirections(null);
            activity.setTransportationComment("");
        }
    }

    private void transferSubservicesToDataModel(Activity model) {
        // Only checked rows are saved, by name.
        List<String> subservices = new ArrayList<>();

        for (SubactivitiesViewModel subactivitiesViewModel : subactivities) {
            if (subactivitiesViewModel.getCheckBoxViewModel().getValue()) {
                subservices.add(subactivitiesViewModel.getName().getValue());
            }
        }
        model.setSubActivities(subservices);
    }

    private void transferGroupSessionActivitiesToDataModel(Activity model) {
        List<CodeDTO> groupSessionActivitiesList = new ArrayList<>();
        for (GroupSessionActivitiesViewModel groupSessionActivitiesViewModel : groupSessionActivities) {
            if (groupSessionActivitiesViewModel.getCheckBoxViewModel().getValue()) {
                groupSessionActivitiesList.add(groupSessionActivitiesViewModel.getActivityCode());
            }
        }
        model.setGroupSessionActivities(groupSessionActivitiesList);
    }

    private void transferObservationsToDataModel(Activity model) {
        // Presented observations that are not among the configuration's desired ones
        List<DynamicObservationDefinition> selectedProposedDefinitions = new ArrayList<>();

        // Starts from the configuration's desired profiles. Presented observations outside that
        // set become the selected definitions stored on the activity.
        List<String> desiredProfileUris = configurationDesiredObservations.stream().
                map(dynamicObservationDefinition -> dynamicObservationDefinition.getProfileWithoutVersion())
                .collect(Collectors.toList());

        for (EditActivityObservationViewModel observationViewModelItem : observationViewModels) {
            DynamicObservationDefinition definition = observationViewModelItem.getObservation();
            if (observationViewModelItem.isPresentedOnTheList()) {
                if (!desiredProfileUris.contains(definition.getProfileWithoutVersion())) {
                    selectedProposedDefinitions.add(definition);
                }

                desiredProfileUris.remove(definition.getProfileWithoutVersion());
            }
        }

        List<DynamicObservationDefinition> visibleObservationsDefinitions = observationViewModels.stream()
                .filter(observationViewModelItem -> observationViewModelItem.isPresentedOnTheList())
                .map(observationViewModelItem -> observationViewModelItem.getObservation())
                .collect(Collectors.toList());

        // The presented rows become the new visible set, so a later merge keeps exactly them.
        visibleObservations.clear();
        visibleObservations.addAll(visibleObservationsDefinitions);

        model.setSelectedObservationDefinitions(dynamicObservationProvider.getProfilesWithoutVersionFor(selectedProposedDefinitions));
        model.setDesiredObservationDefinitions(desiredProfileUris);
    }

    private void transferAmountsToDataModel(Activity model) {
        if (amountType.getValue() != null) {
            model.setAmounts(amountType.getValue().viewModelToModel());
        }
    }

    private void transferDistributionsToDataModel(Activity model) {
        // Builds one distribution per row. The supplier reference gets the supplier's resource
        // attached and the distribution id comes from the row's model id.
        List<CuraSupplierDistribution> curaSupplierDistributions = new ArrayList<>();
        for (ActivityAdditionalSupplierItemViewModel viewModel : activityDistributionItems) {
            EditActivityAdditionalSupplierModel additionalSupplierModel = viewModel.getAdditionalSupplierModel();

            CuraSupplierDistribution curaSupplierDistribution = new CuraSupplierDistribution();
            curaSupplierDistribution.setAmountTypes(additionalSupplierModel.getAmounts());

            Reference<CuraOrganization> supplierReference = additionalSupplierModel.getSupplier().getReference();
            supplierReference.getBaseDt().setResource(additionalSupplierModel.getSupplier().getFhirResource());
            curaSupplierDistribution.setSupplier(supplierReference);

            curaSupplierDistribution.setRemark(additionalSupplierModel.getRemark());
            curaSupplierDistribution.setDelegated(additionalSupplierModel.isDelegated());
            curaSupplierDistribution.setCompetence(additionalSupplierModel.getMinimumCompetence());
            curaSupplierDistribution.setDistributionId(additionalSupplierModel.getAdditionalSupplierModelId());

            curaSupplierDistributions.add(curaSupplierDistribution);
        }

        // A visible, ticked exclusion box with a supplier entered adds the main supplier with an
        // empty amount list.
        if (!excludeMainSupplierFromDistributionsViewModel.isGone()) {
            // Main supplier excluded: add a distribution for it with no amounts.
            if (excludeMainSupplierFromDistributionsViewModel.isSelected() && supplierViewModel.getInfixSearchViewModel().getInfixResult() != null) {
                curaSupplierDistributions.add(getMainSupplierDistributionWithEmptyAmounts(supplierViewModel.getInfixSearchViewModel().getInfixResult().getReference()));
            }
        }
        model.setDistributions(curaSupplierDistributions);
    }

    private CuraSupplierDistribution getMainSupplierDistributionWithEmptyAmounts(Reference<CuraOrganization> supplierId) {
        CuraSupplierDistribution distribution = new CuraSupplierDistribution();
        distribution.setAmountTypes(Collections.emptyList());
        distribution.setSupplier(supplierId);
        return distribution;
    }

    private void initDeliveryInstruction(ActivityConfiguration config, Activity activity) throws ServiceException {
        // A new delivery instruction is added only when the configuration has one. It records the
        // login practitioner, role and organization.
        if (config.getDeliveryInstructionConfiguration() == null) {
            return;
        }
        deliveryInstructionsService.addNewDeliveryInstructionToActivityWithDeliveryInstructionConfiguration(
                activity.getCuraProcedureRequest(),
                config,
                userContext.getPractitionerReference(),
                userContext.getLoginRole().getRole(),
                userContext.getLoginOrganization());
    }

    private void initTargetGroups(ActivityConfiguration config, Activity activity) {
        activity.setShowTargetGroups(config.shouldShowTargetGroups());
    }

    private void initDecisiveFactors(ActivityConfiguration config, Activity activity) {
        activity.setShowDecisiveFactors(config.shouldShowDecisiveFactors());
    }

    /**
     * Unchanged when every checked row was already selected and the counts match. Example:
     * original [A, B] with only A checked counts 1 of 2, which is a change.
     */
    private boolean isNoChangesInSubactivitiesSelection() {
        int size = 0;
        for (SubactivitiesViewModel subactivitiesViewModel : subactivities) {
            if (subactivitiesViewModel.getCheckBoxViewModel().getValue()) {
                if (originalModel.activity.getSubactivities().contains(subactivitiesViewModel.getName().getValue())) {
                    size++;
                } else {
                    return false;
                }
            }
        }
        return originalModel.activity.getSubactivities().size() == size;
    }

    private boolean isNoChangeInObservationsSelection() {

        for (EditActivityObservationViewModel observationViewModel : observationViewModels) {
            if (observationViewModel.isPresentedOnTheList()) {
                if (!observationViewModel.getObservationOriginalStatus().isSelected() && observationViewModel.getObservationOriginalStatus().isDesired()) {
                    return false;
                }
                if (observationViewModel.getObservationOriginalStatus().isSelected() && !observationViewModel.getObservationOriginalStatus().isDesired() &&
                        !observationViewModel.getObservationOriginalStatus().isConfigurated() && !originalModel.activity.getSelectedObservationURIs().contains(observationViewModel.getObservation().getProfileWithoutVersion())) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    private boolean hasNoChangesInGroupSessionActivitiesSelection() {
        int size = 0;
        for (GroupSessionActivitiesViewModel groupSessionActivitiesViewModel : groupSessionActivities) {
            if (groupSessionActivitiesViewModel.getCheckBoxViewModel().getValue()) {
                if (originalModel.activity.getGroupSessionActivities().contains(groupSessionActivitiesViewModel.getActivityCode())) {
                    size++;
                } else {
                    return false;
                }
            }
        }
        return originalModel.activity.getGroupSessionActivities().size() == size;
    }

    private void updateActivityDataWithDefaultProvider(ActivityConfiguration config, Activity activity) throws ServiceException {
        activity.setSupplier(getDefaultProvider(config));
    }

    /**
     * Looks at the citizen's unfinished activities in the same provider group. When they name
     * exactly one distinct provider, that provider is used with its parent organization loaded and
     * attached. Zero or several providers give no default.
     */
    private CuraOrganization getDefaultProvider(ActivityConfiguration config) throws ServiceException {
        List<Activity> allNotFinishedActivities = activityService.getAllNotFinishedActivities(citizenContext.getCurrentCitizen().getId());

        Collection<CuraOrganization> filteredProviders = filterUniqueActivityProvidersForCurrentGroup(allNotFinishedActivities, config.getProviderGroupName());

        if (filteredProviders.size() == 1) {
            CuraOrganization organization = filteredProviders.iterator().next();
            if (organization != null && organization.getPartOf() != null && !organization.getPartOf().isEmpty()) {
                CuraOrganization partOfOrganization = organizationService.findOrganizationById(organization.getPartOf().getId());
                organization.getPartOf().getBaseDt().setResource(partOfOrganization.getFhirResource());
            }
            return organization;
        }
        return null;
    }

    private Collection<CuraOrganization> filterUniqueActivityProvidersForCurrentGroup(List<Activity> allNotFinishedActivities, String providerGroupName) throws ServiceException {
        // Providers are keyed by name, so two organizations with the same name count as one.
        Map<String, CuraOrganization> map = new HashMap<>();
        String providerGroupNameString = providerGroupName;
        for (Activity activity : allNotFinishedActivities) {
            if (activity.getProviderGroupName() != null && activity.getProviderGroupName().equals(providerGroupNameString)) {
                CuraOrganization organization = activity.getSupplier();

                if (organization != null) {
                    map.put(organization.getName(), organization);
                }
            }
        }
        return map.values();
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
        if (amountType.getValue() != null) {
            amountType.getValue().unregister();
        }
        supplierTypeViewModel.unregister();
        getReadOnlyViewModel().removePropertyChangeListener(saveAndOrderButtonValidationListener);
    }

    public VisibilityAndEnablementViewModel getDeliveryInstuctionIconActionVisibleVM() {
        return deliveryInstuctionIconActionVisibleVM;
    }

    public VisibilityAndEnablementViewModel getRelatedConditionsIconActionVisibleVM() {
        return relatedConditionsIconActionVisibleVM;
    }

    private ButtonViewModelCallback readDeliveryInstructionCallback() {
        // Create mode opens the instruction built from the configuration on the new request. A
        // future change opens the predecessor's instructions, and other modes open the activity's
        // own.
        return () -> {
            NeverEditableNavigationParameter parameter = mode == DialogMode.CREATE ?
                    new NeverEditableActivityDeliveryInstructionFromConfigurationNavigationParameter(model.activity.getCuraProcedureRequest(), NavigationNameValue.CREATE_SERVICE) :
                    isUserCreatingAFutureChange() ?
                            new NeverEditableNavigationParameter(originalActivityId, NavigationNameValue.CREATE_SERVICE) :
                            new NeverEditableNavigationParameter(model.activity.getCuraProcedureRequest().getId(), NavigationNameValue.CREATE_SERVICE);
            navigationService.navigateTo(NavigationNameValue.ACTIVITY_DELIVERY_INSTRUCTION_EDIT, parameter);
        };
    }

    public RateEditorViewModel getRateEditorViewModel() {
        return rateEditorViewModel;
    }

    public DebtorEditorViewModel getDebtorViewModel() {
        return debtorViewModel;
    }

    public DstReportingViewModel getDstReportingViewModel() {
        return dstReportingViewModel;
    }

    public RateLevelViewModel getRateLevelViewModel() {
        return rateLevelViewModel;
    }

    public SupplierTypeViewModel getSupplierTypeViewModel() {
        return supplierTypeViewModel;
    }

    /**
     * Adds a row for a newly chosen observation, records it as selected and makes the list visible
     * if it was hidden.
     */
    protected void addSelectedObservation(DynamicObservationDefinition definition) {
        EditActivityObservationViewModel viewModel = new EditActivityObservationViewModel(new ObservationOriginalStatus(false, false, true), definition);
        observationViewModels.add(viewModel);
        selectedObservations.add(viewModel.getObservation());

        if (observationsListVisibilityViewModel.isGone()) {
            observationsListVisibilityViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }
    }

    // --- Supplier Validation
    public StringViewModel getAdditionalSupplierForValidation() {
        return additionalSupplierForValidation;
    }

    private Set<CodeDTO<ActivityTargetGroup>> getNonSelectableParentTargetGroups(
            LinkedHashMap<String, CodeDTO<ActivityTargetGroup>> codeToCodeDto) {

        Set<String> codesOfParentCodes = activityTargetGroupValueSet.getParents().stream().map(x -> x.getCode())
                .collect(Collectors.toSet());

        Set<CodeDTO<ActivityTargetGroup>> codeDtosOfParentCodes = new HashSet<>();
        for (CodeDTO<ActivityTargetGroup> codeDTO : codeToCodeDto.values()) {
            if (codesOfParentCodes.contains(codeDTO.code)) {
                codeDtosOfParentCodes.add(codeDTO);
            }
        }

        return codeDtosOfParentCodes;
    }

    private void updateSelectedDecisiveFactorsViewModelVisibility() {
        selectedDecisiveFactorsViewModel.setGone(selectedDecisiveFactorsViewModel.isEmpty());
    }

    public VisibilityAndEnablementViewModel getSaveAndOrderMenuVisibilityModel() {
        return saveAndOrderMenuVisibilityModel;
    }

    /**
     * Unlike the plain save button, this validates its own model set after adding the supplier
     * check, then continues through the same saveHandling.
     */
    private ButtonViewModel setupSaveAndOrderButtonViewModel() {
        ButtonViewModelCallback viewModelCallback = new ButtonViewModelCallback() {

            /**
             * Adds the main supplier validator before validating, then saves or reports the validation error.
             */
            @Override
            public void onClick() {
                setMainSupplierViewModelValidator();
                if (saveAndOrderButtonModel.ensureValid()) {
                    saveHandling();
                } else {
                    saveAndOrderButtonModel.fireValidationError();
                }
            }
        };
        return new ButtonViewModel(viewModelCallback);
    }

    /**
     * The supplier becomes mandatory only while the save action is SAVE_AND_ORDER at the moment of
     * validation.
     */
    private void setMainSupplierViewModelValidator() {
        this.supplierViewModel.getInfixSearchViewModel()
                .addViewModelValidators(
                        new ConditionallyMandatoryValueViewModelValidator<CuraOrganization>(
                                resourceManager, "grant_activities_supplier_infix_search_no_value_set") {

                            @Override
                            public boolean isMandatory() {
                                return EditActivityViewModel.this.action == SAVE_ACTIONS.SAVE_AND_ORDER;
                            }
                        });
        this.saveAndOrderButtonModel.addModelToValidate(this.supplierViewModel.getInfixSearchViewModel());
    }

    private boolean isActivityAlreadyOrdered(Activity model) {
        // Any status other than DRAFT counts as ordered, including a missing status.
        return !ProcedureRequestStatusEnum.DRAFT.equals(model.getStatus());
    }

    private boolean canOnlyAmountAndSupplierBeEdited(Activity model) {
        // Ordered activities that start today or later may still have their amount and supplier
        // changed.
        return isActivityAlreadyOrdered(model) && this.isActivityStartDateTodayOrFuture;
    }

    public void setSaveAction(SAVE_ACTIONS action) {
        this.action = action;
    }

    public ButtonViewModel getSaveAndOrderButtonModel() {
        return this.saveAndOrderButtonModel;
    }

    private class ValidateTransportProviderCodeSystem
            implements ValueViewModelValidator<Coding<SSECuraTransportationProvider>> {

        private ResourceManager resourceManager;

        public ValidateTransportProviderCodeSystem(ResourceManager resourceManager) {
            this.resourceManager = resourceManager;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("transportation_provider_code_system_error");
        }

        @Override
        public boolean isValid(Coding<SSECuraTransportationProvider> value) {
            // Passes in read-only mode, for no selection, or when the coding uses the provider
            // code system.
            return isReadOnly() || value == null
                    || Objects.equals(value.getSystem(), SSECuraTransportationProvider.CODE_SYSTEM);
        }
    }

    // Shows the transportation fields only while transportation is granted
    final class TransportGrantedChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            transportationRightEnabledVisibilityViewModel
                    .setValue(newValue ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        }
    }


    protected class TargetGroupsRequiredValidator extends ValueViewModelMandatoryNotNull<String> {
        public TargetGroupsRequiredValidator(ResourceManager resourceManager, String string) {
            super(resourceManager, string);
        }

        @Override
        public boolean isValid(String value) {
            return selectedPrimaryTargetGroup != null && !selectedPrimaryTargetGroup.isEmpty();
        }
    }

    final class IsDelayedStartChangeListener implements ValueViewModelChangeListener<Boolean> {

        @Override
        public void valueChanged(Boolean oldValue, Boolean newValue) {
            delayedStartDateAndReasonVisibilityViewModel.setValue(newValue ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        }
    }

    private class LastAssessmentDateValidator  extends ValueViewModelDateValidation {

        @Override
        public boolean isValid(Date date) {
            // Valid when empty or not later than now.
            return date != null && !date.after(getRestrictedInterval().getEnd())  || date == null;
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            return TimeInterval.withEnd(new Date());
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("create_activity_last_assessment_in_the_future");
        }
    }

    private class IsSetWhenEndDateIsSetValidator implements ValueViewModelValidator<Coding<ActivitiesClosedReasonType>> {

        @Override
        public boolean isValid(Coding<ActivitiesClosedReasonType> value) {
            // A closing reason is required as soon as an end date is set.
            return (periodEndDateViewModel.getValue() == null)|| value!=null;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("create_activity_closing_reason_must_be_set_when_end_date_is_set");
        }
    }

    /**
     * The start must lie from the later of today and the day after the predecessor's start, up to
     * the day after the predecessor's end. Example: a predecessor starting next week allows starts
     * from the day after that. Without a predecessor the lower bound is the minimum date, and
     * without an end date the upper bound is the maximum date.
     */
    private class PredecessorStartAndEndDateValidator extends ValueViewModelDateValidation {

        @Override
        public boolean isValid(Date date) {
            return date==null || getRestrictedInterval().contains(date);
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            Date today  = TimeInterval.withStart(DateUtil.createDateAlignedToToday()).getStart();
            Date start;
            if(predecessorStartDate!=null) {
                if(predecessorStartDate.after(today)) {
                    start = DateUtil.addDays(predecessorStartDate, 1);
                } else {
                    start = today;
                }
            } else {
                start = DateUtil.minDate();
            }
            return TimeInterval.withStartAndEnd(start,predecessorEndDate==null?DateUtil.maxDate(): DateUtil.addDays(predecessorEndDate, 1));
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource( "create_activity_start_date_before_predecessor_end_date");
        }
    }

    /**
     * Checks that every distribution supplier offers the selected supplier type.
     */
    private class SupplierTypeValidator extends ValueViewModelMandatoryNotNull<String> {

        public SupplierTypeValidator(ResourceManager resourceManager, String errorTextResourceKey) {
            super(resourceManager, errorTextResourceKey);
        }

        @Override
        public boolean isValid(String value) {
            // Passes when there is at most one choice, nothing selected or no distribution rows.
            if (supplierTypeViewModel.getSupplierTypeCombo().getComboboxValues().size() <= 1) {
                return true;
            }
            if (supplierTypeViewModel.getSupplierTypeCombo().getSelectedValue() == null) {
                return true;
            }
            if (activityDistributionItems != null && activityDistributionItems.size() > 0) {
                return validateDistributions(supplierTypeViewModel.getSupplierTypeCombo().getSelectedValue().getCoding());
            }
            return true;
        }

        private boolean validateDistributions(Coding<VUMSocialActivitiesOfferType> vumtype) {
            if (activityDistributionItems != null && activityDistributionItems.size() > 0) {
                return areAllDistributionsCompliant(activityDistributionItems.stream()
                        .map(i -> i.getAdditionalSupplierModel()
                                .getSupplier())
                        .collect(Collectors.toList()), vumtype.getCode());
            }
            return true;
        }

        private boolean areAllDistributionsCompliant(List<CuraOrganization> suppliers, String selectedType) {
            for (CuraOrganization supplierOrder : suppliers) {
                if (! isOrganizationCompliant(supplierOrder, selectedType)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * A missing supplier counts as compliant. Otherwise the supplier's type codes must include
         * the selected code.
         */
        private boolean isOrganizationCompliant(CuraOrganization supplier, String supplierType) {
            Objects.isNull(supplier);
            if (supplier == null) {
                return true;
            }
            return supplier.getSupplierTypes()
                    .stream()
                    .map(s -> s.getCode())
                    .collect(Collectors.toList())
                    .contains(supplierType);
        }
    }

    /**
     * Serializable snapshot of the dialog state that is kept outside the edited DTO.
     */
    public static class ExtraViewState implements Serializable {
        /**
         * Fields are stored in the order of the constructor parameters that getExtraViewState
         * fills.
         */
        private final boolean isActivityStartDateTodayOrFuture;
        private final boolean isDebtorProvided;
        private final boolean shouldHideMunicipalityBlock;
        private final DelayedReasonValueSet delayedReasonValueSet;
        private final ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet;
        private final ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet;
        private final ValueSet<SSECuraPickup> sseCuraPickupValueSet;
        private final ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet;
        private final ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet;
        private final ValueSet<ActivityTargetGroup> activityTargetGroupValueSet;
        private final ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet;
        private final Serializable amountExtraViewState;
        private final List<CuraOrganization> suppliers;
        private final Serializable supplierViewModelExtraViewState;
        private final Serializable followupViewModelExtraViewState;
        private final Reference<CuraGrantedProcedureRequest> predecessorActivity;
        private final Date predecessorStartDate;
        private final Date predecessorEndDate;
        private final List<CuraAmountType> predecessorAmounts;
        private final ActivityFollowupType followupType;
        private final List<DynamicObservationDefinition> desiredObservations;
        private final List<DynamicObservationDefinition> selectedObservations;
        private final List<DynamicObservationDefinition> configurationDesiredObservations;
        private final List<DynamicObservationDefinition> visibleObservations;
        private final CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup;
        private final List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups;
        private final List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors;
        private final RateEditorModel rateEditorModel;
        private final DstReportingModel dstReportingModel;
        private final RateLevelModel rateLevelModel;
        private final SupplierTypeModel supplierTypeModel;
        private final List<EditActivityAdditionalSupplierModel> additionalSupplierModelItems;
        private final IdDt mappedResourceId;
        private final boolean allowSaveAndOrderOnly;
        private final boolean fromMultiplatformUI;
        private final boolean excludeMainSupplierFromDistributions;
        private final List<CodeDTO<Municipalities>> loadedMunicipalities;
        private final List<CodeDTO<DebtorDefinition>> loadedDebtors;

        public ExtraViewState(boolean isActivityStartDateTodayOrFuture,
                              boolean isDebtorProvided,
                              boolean shouldHideMunicipalityBlock,
                              DelayedReasonValueSet delayedReasonValueSet,
                              ValueSet<ActivitiesClosedReasonType> closeReasonsValueSet,
                              ValueSet<SSECuraTransportationProvider> sseCuraTransportationProviderValueSet,
                              ValueSet<SSECuraPickup> sseCuraPickupValueSet,
                              ValueSet<SSECuraInformationAboutTransportation> sseCuraInformationAboutTransportationValueSet,
                              ValueSet<TransportationArrangementDirections> transportationArrangementDirectionsValueSet,
                              ValueSet<ActivityTargetGroup> activityTargetGroupValueSet,
                              ValueSet<ActivityDecisiveFactor> activityDecisiveFactorValueSet,
                              Serializable amountExtraViewState,
                              List<CuraOrganization> suppliers,
                              Serializable supplierViewModelExtraViewState,
                              Serializable followupViewModelExtraViewState,
                              Reference<CuraGrantedProcedureRequest> predecessorActivity,
                              Date predecessorStartDate,
                              Date predecessorEndDate,
                              List<CuraAmountType> predecessorAmounts,
                              ActivityFollowupType followupType,
                              List<DynamicObservationDefinition> desiredObservations,
                              List<DynamicObservationDefinition> selectedObservations,
                              List<DynamicObservationDefinition> configurationDesiredObservations,
                              List<DynamicObservationDefinition> visibleObservations,
                              CodeDTO<ActivityTargetGroup> selectedPrimaryTargetGroup,
                              List<CodeDTO<ActivityTargetGroup>> selectedTargetGroups,
                              List<CodeDTO<ActivityDecisiveFactor>> selectedDecisiveFactors,
                              RateEditorModel rateEditorModel,
                              DstReportingModel dstReportingModel,
                              RateLevelModel rateLevelModel,
                              SupplierTypeModel supplierTypeModel,
                              List<EditActivityAdditionalSupplierModel> additionalSupplierModelItems,
                              IdDt mappedResourceId,
                              boolean allowSaveAndOrderOnly,
                              boolean fromMultiplatformUI,
                              boolean excludeMainSupplierFromDistributions,
                              List<CodeDTO<Municipalities>> loadedMunicipalities,
                              List<CodeDTO<DebtorDefinition>> loadedDebtors) {
            this.isActivityStartDateTodayOrFuture=isActivityStartDateTodayOrFuture;
            this.isDebtorProvided=isDebtorProvided;
            this.shouldHideMunicipalityBlock = shouldHideMunicipalityBlock;
            this.delayedReasonValueSet=delayedReasonValueSet;
            this.closeReasonsValueSet=closeReasonsValueSet;
            this.sseCuraTransportationProviderValueSet=sseCuraTransportationProviderValueSet;
            this.sseCuraPickupValueSet=sseCuraPickupValueSet;
            this.sseCuraInformationAboutTransportationValueSet=sseCuraInformationAboutTransportationValueSet;
            this.transportationArrangementDirectionsValueSet=transportationArrangementDirectionsValueSet;
            this.activityTargetGroupValueSet=activityTargetGroupValueSet;
            this.activityDecisiveFactorValueSet=activityDecisiveFactorValueSet;

            this.amountExtraViewState=amountExtraViewState;
            this.suppliers=suppliers;
            this.supplierViewModelExtraViewState=supplierViewModelExtraViewState;
            this.followupViewModelExtraViewState=followupViewModelExtraViewState;
            this.predecessorActivity = predecessorActivity;
            this.predecessorStartDate = predecessorStartDate;
            this.predecessorEndDate = predecessorEndDate;
            this.predecessorAmounts = predecessorAmounts;
            this.followupType = followupType;
            this.desiredObservations=desiredObservations;
            this.selectedObservations = selectedObservations;
            this.configurationDesiredObservations = configurationDesiredObservations;
            this.visibleObservations = visibleObservations;
            this.selectedPrimaryTargetGroup = selectedPrimaryTargetGroup;
            this.selectedTargetGroups = selectedTargetGroups;
            this.selectedDecisiveFactors = selectedDecisiveFactors;
            this.rateEditorModel = rateEditorModel;
            this.dstReportingModel = dstReportingModel;
            this.rateLevelModel = rateLevelModel;
            this.supplierTypeModel = supplierTypeModel;
            this.additionalSupplierModelItems = additionalSupplierModelItems;
            this.mappedResourceId = mappedResourceId;
            this.allowSaveAndOrderOnly = allowSaveAndOrderOnly;
            this.fromMultiplatformUI = fromMultiplatformUI;
            this.excludeMainSupplierFromDistributions = excludeMainSupplierFromDistributions;
            this.loadedMunicipalities = loadedMunicipalities;
            this.loadedDebtors = loadedDebtors;
        }

        public boolean isActivityStartDateTodayOrFuture() {
            return isActivityStartDateTodayOrFuture;
        }


        public boolean isDebtorProvided() {
            return isDebtorProvided;
        }

        public boolean shouldHideMunicipalityBlock() {
            return shouldHideMunicipalityBlock;
        }

        public DelayedReasonValueSet getDelayedReasonValueSet() {
            return delayedReasonValueSet;
        }

        public ValueSet<ActivitiesClosedReasonType> getCloseReasonsValueSet() {
            return closeReasonsValueSet;
        }

        /**
         * Private, but the enclosing class can still call it in setExtraViewState.
         */
        private ValueSet<SSECuraTransportationProvider> getSseCuraTransportationProviderValueSet() {
            return sseCuraTransportationProviderValueSet;
        }

        private ValueSet<SSECuraPickup> getSseCuraPickupValueSet() {
            return sseCuraPickupValueSet;
        }

        private ValueSet<SSECuraInformationAboutTransportation> getSseCuraInformationAboutTransportationValueSet() {
            return sseCuraInformationAboutTransportationValueSet;
        }



        private ValueSet<TransportationArrangementDirections> getTransportationArrangementDirectionsValueSet() {
            return transportationArrangementDirectionsValueSet;
        }

        /**
         * Returns the amount widget's extra view state.
         */
        public Serializable getEnablements() {
            return amountExtraViewState;
        }

        public List<CuraOrganization> getSuppliers() {
            return suppliers;
        }

        public Serializable getSupplierViewModelExtraViewState() {
            return supplierViewModelExtraViewState;
        }

        public Serializable getFollowupViewModelExtraViewState() {
            return followupViewModelExtraViewState;
        }

        public Reference<CuraGrantedProcedureRequest> getPredecessorActivity() {
            return predecessorActivity;
        }

        public Date getPredecessorStartDate() {
            return predecessorStartDate;
        }

        public Date getPredecessorEndDate() {
            return predecessorEndDate;
        }

        public List<CuraAmountType> getPredecessorAmounts() {
            return predecessorAmounts;
        }

        public ActivityFollowupType getFollowupType() {
            return followupType;
        }

        public List<DynamicObservationDefinition> getDesiredObservations() {
            return desiredObservations;
        }

        public List<DynamicObservationDefinition> getSelectedObservations() {
            return selectedObservations;
        }

        public List<DynamicObservationDefinition> getVisibleObservations() {
            return visibleObservations;
        }

        public CodeDTO<ActivityTargetGroup> getSelectedPrimaryTargetGroup() {
            return selectedPrimaryTargetGroup;
        }

        public List<CodeDTO<ActivityTargetGroup>> getSelectedTargetGroups() {
            return selectedTargetGroups;
        }

        public List<DynamicObservationDefinition> getConfigurationDesiredObservations() {
            return configurationDesiredObservations;
        }

        public List<CodeDTO<ActivityDecisiveFactor>> getSelectedDecisiveFactors() {
            return selectedDecisiveFactors;
        }

        public ValueSet<ActivityTargetGroup> getActivityTargetGroupValueSet() {
            return activityTargetGroupValueSet;
        }

        public ValueSet<ActivityDecisiveFactor> getActivityDecisiveFactorValueSet() {
            return activityDecisiveFactorValueSet;
        }

        public RateEditorModel getRateEditorModel() {
            return rateEditorModel;
        }

        public DstReportingModel getDstReportingModel() {
            return dstReportingModel;
        }

        public RateLevelModel getRateLevelModel() {
            return rateLevelModel;
        }

        public SupplierTypeModel getSupplierTypeModel() {
            return supplierTypeModel;
        }

        public List<EditActivityAdditionalSupplierModel> getAdditionalSupplierModelItems() {
            return additionalSupplierModelItems;
        }

        public IdDt getMappedResourceId() { return mappedResourceId; }

        public boolean isAllowSaveAndOrderOnly() {
            return allowSaveAndOrderOnly;
        }

        public boolean isFromMultiplatformUI() {
            return fromMultiplatformUI;
        }

        public boolean getExcludeMainSupplierFromDistributions() {
            return excludeMainSupplierFromDistributions;
        }

        public List<CodeDTO<Municipalities>> getLoadedMunicipalities() {
            return loadedMunicipalities;
        }

        public List<CodeDTO<DebtorDefinition>> getLoadedDebtors() {
            return loadedDebtors;
        }
    }

    /**
     * Fails only when some row goes to the current main supplier while exclusion is ticked.
     */
    private class ExcludeMainSupplierFromDistributionsValidator implements ValueViewModelValidator<String> {

        @Override
        public String getErrorText() {
            return resourceManager.getResource("exclude_main_supplier_from_distributions_validation_error");
        }

        @Override
        public boolean isValid(String value) {
            return !isDistributionsContainMainSupplier() || !excludeMainSupplierFromDistributionsViewModel.isSelected();
        }
    }

	/**
	 * For booking-scheduled activities, a newly set end date starts a background search for
	 * appointments after that date. If any are found, a confirmation lists them, and declining
	 * clears the end date again.
	 */
	private class EndDateValueViewModelChangeListener implements ValueViewModelChangeListener<Date> {

		@Override
		public void valueChanged(Date oldValue, Date newValue) {
			if (newValue != null) {
				// Check whether there exists any future appointments for an activity of the booking scheduling type
				if(model.activity.isBookingSchedulingType())
					asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<AbstractAppointment>>(dialogService.busyLock()) {
						@Override
						public List<AbstractAppointment> runBackground() throws ServiceException {
							return activityHelper.getFutureAppointmentsForActivity(model.activity.getId(), getPeriodEndDateViewModel().getValue(),
								citizenContext.getCurrentCitizenReference());
						}

						@Override
						public void onSuccess(List<AbstractAppointment> result) {
							if (!result.isEmpty()) {
								String groupedAppointmentsInfo = activityHelper.getFutureAppointmentsInfo(result);
								String message = resourceManager.getResource("appointments_not_closed_warning_dialog_message",
									model.activity.getActivityNameAndVariant(), groupedAppointmentsInfo);

								ConfirmAction confirmAction = new ConfirmAction() {

									@Override
									public void execute(boolean confirmed) {
										if (!confirmed) {
											periodEndDateViewModel.setValue(null);
										}
									}
								};

								dialogService.showConfirmationWithResolvedMessage(message, "appointments_not_closed_warning_dialog_title",
									"close_activity_warning_dialog_ok_button", "cancel_meaning_do_nothing", confirmAction);
							}
						}
					});
			}
		}
	}

	/**
	 * Offers every target group keyed by display value, with current choices preselected, parent
	 * groups not selectable and an empty selection allowed. Confirming replaces the working list
	 * and revalidates.
	 */
	private class ChooseTargetGroupsButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			Set<CodeDTO<ActivityTargetGroup>> preselectedValues = new HashSet<>();
			LinkedHashMap<String, CodeDTO<ActivityTargetGroup>> values = new LinkedHashMap<>();
			List<CodeDTO<ActivityTargetGroup>> targetGroupValues = CodeDTO.mapDTOs(activityTargetGroupValueSet.getCodings());

			for (CodeDTO<ActivityTargetGroup> targetGroupCoding : targetGroupValues) {
				values.put(targetGroupCoding.value, targetGroupCoding);
				if (selectedTargetGroups.contains(targetGroupCoding)) {
					preselectedValues.add(targetGroupCoding);
				}
			}

			DialogService.MultiSelectOptionDialogConfiguration<CodeDTO<ActivityTargetGroup>> optionDialogConfiguration = new DialogService
				.MultiSelectOptionDialogConfiguration<>(values, "select_target_groups_dialog_title", "ok_button", selectedCodes -> {
				selectedTargetGroups.clear();
				selectedTargetGroups.addAll(selectedCodes);
				updateTargetGroupsViewModel(selectedCodes);
				targetGroupsFloatingLabelViewModel.ensureValid();
			});
			optionDialogConfiguration.preselectedItems = preselectedValues;
			optionDialogConfiguration.allowEmptySelection = true;
			optionDialogConfiguration.nonSelectableItems = getNonSelectableParentTargetGroups(values);
			dialogService.showMultiSelectOptionsList(optionDialogConfiguration);
		}
	}

	/**
	 * The preselected index is the position of the current primary group in value-set order, and
	 * falls back to 0 when nothing matches.
	 */
	private class ChoosePrimaryTargetGroupButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			LinkedHashMap<String, CodeDTO<ActivityTargetGroup>> values = new LinkedHashMap<>();
			List<CodeDTO<ActivityTargetGroup>> targetGroupValues = CodeDTO.mapDTOs(activityTargetGroupValueSet.getCodings());
			int preselectedIndex = 0;
			int i = 0;

			for (CodeDTO<ActivityTargetGroup> targetGroupCoding : targetGroupValues) {
				values.put(targetGroupCoding.value, targetGroupCoding);
				if (selectedPrimaryTargetGroup.equals(targetGroupCoding)) {
					preselectedIndex = i;
				}
				i++;
			}

			DialogService.OptionDialogConfiguration<CodeDTO<ActivityTargetGroup>> optionDialogConfiguration = new DialogService.OptionDialogConfiguration<>(
				values, "select_primary_target_group_dialog_title", "ok_button", selectedCode -> {
					selectedPrimaryTargetGroup = selectedCode;
					updatePrimaryTargetGroupViewModel(selectedCode);
					primaryTargetGroupFloatingLabelViewModel.ensureValid();
				});
			optionDialogConfiguration.preselectedItem = preselectedIndex;
			optionDialogConfiguration.nonSelectableItems = getNonSelectableParentTargetGroups(values);
			dialogService.showOptionsListWithConfirmation(optionDialogConfiguration);

		}
	}

	/**
	 * Works like the target-group dialog but has no non-selectable items. It also refreshes the
	 * label's visibility.
	 */
	private class ChooseDecisiveFactorsButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			Set<CodeDTO<ActivityDecisiveFactor>> preselectedValues = new HashSet<>();
			LinkedHashMap<String, CodeDTO<ActivityDecisiveFactor>> values = new LinkedHashMap<>();
			List<CodeDTO<ActivityDecisiveFactor>> decisiveFactorValues = CodeDTO.mapDTOs(activityDecisiveFactorValueSet.getCodings());

			for (CodeDTO<ActivityDecisiveFactor> decisiveFactorCoding : decisiveFactorValues) {
				values.put(decisiveFactorCoding.value, decisiveFactorCoding);
				if (selectedDecisiveFactors.contains(decisiveFactorCoding)) {
					preselectedValues.add(decisiveFactorCoding);
				}
			}

			DialogService.MultiSelectOptionDialogConfiguration<CodeDTO<ActivityDecisiveFactor>> optionDialogConfiguration = new DialogService
				.MultiSelectOptionDialogConfiguration<>(values, "select_decisive_factors_dialog_title", "ok_button", selectedCodes -> {
					selectedDecisiveFactors.clear();
					selectedDecisiveFactors.addAll(selectedCodes);
					updateDecisiveFactorsViewModel(selectedCodes);
					updateSelectedDecisiveFactorsViewModelVisibility();
					decisiveFactorsFloatingLabelViewModel.ensureValid();
				});
			optionDialogConfiguration.preselectedItems = preselectedValues;
			optionDialogConfiguration.allowEmptySelection = true;
			dialogService.showMultiSelectOptionsList(optionDialogConfiguration);

		}
	}

	/**
	 * Callback for the button which navigates for a result to the
	 * {@link NavigationNameValue#EDIT_ACTIVITY_ADDITIONAL_SUPPLIER} navigation node.
	 */
	private class DelegateActivityButtonCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {

			// Store the amounts currently selected in the view on the activity
			model.activity.setAmounts(getAmountTypesFromViewModel());

			// Set supplier on activity object before navigating
			model.activity.setSupplier(supplierViewModel.getInfixSearchViewModel().getInfixResult());

			// The exclusion flag tells the additional-supplier screen whether the main supplier is
			// excluded from distributions.
			CreateActivityAdditionalSupplierNavigationParameter navigationParameter = new CreateActivityAdditionalSupplierNavigationParameter(
				model.activity,
				NavigationNameValue.CREATE_SERVICE, excludeMainSupplierFromDistributionsViewModel.isSelected());

			navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.EDIT_ACTIVITY_ADDITIONAL_SUPPLIER), navigationParameter, ADD_ADDITIONAL_SUPPLIER_SUCCESS);
		}
	}

	private class DecisiveFactorsValidators implements ValueViewModelValidator<String> {

		@Override
		public boolean isValid(String value) {
			// Decisive factors are mandatory only while their section is shown.
			if (!decisiveFactorsVisibility.isGone()) {
				return !selectedDecisiveFactors.isEmpty();
			}
			return true;
		}

		@Override
		public String getErrorText() {
			// Fetching the error text also reveals the selected-factors label so the error has a
			// place to appear.
			selectedDecisiveFactorsViewModel.setGone(false);
			return resourceManager.getResource("decisive_factors_validation_error");
		}
	}

	private class AllTargetGroupsValidator implements ValueViewModelValidator<String> {

		/**
		 * Collects all selected codes including the primary one. A non-empty selection fails when
		 * it contains a not-reportable code, when every code is in the not-enough list, or when it
		 * contains a parent code. The message follows that priority. Example: one not-enough code
		 * alone fails, while adding any other ordinary code passes. An empty selection passes and
		 * hides the message.
		 */
		@Override
		public boolean isValid(String value) {
			List<String> totalTargetGroups = selectedTargetGroups.stream().map(codeDtoActivityTargetGroup -> codeDtoActivityTargetGroup.code)
				.collect(Collectors.toList());

			if (selectedPrimaryTargetGroup != null && !selectedPrimaryTargetGroup.isEmpty()) {
				totalTargetGroups.add(selectedPrimaryTargetGroup.code);
			}

			HashSet<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE_SET = new HashSet<>(TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE);
			HashSet<String> TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH_SET = new HashSet<>(TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH);

			boolean isErrorNotReportable = TARGET_GROUP_CODES_FOR_VALIDATION_NOT_REPORTABLE_SET.stream().noneMatch(totalTargetGroups::contains);
			boolean isErrorNotEnough = TARGET_GROUP_CODES_FOR_VALIDATION_NOT_ENOUGH_SET.containsAll(totalTargetGroups);

			List<String> parentCodes = activityTargetGroupValueSet.getParents().stream().map(coding -> coding.getCode()).collect(Collectors.toList());

			HashSet<String> values = new HashSet<>(parentCodes);

			boolean parentTargetGroupHit = values.stream().anyMatch(totalTargetGroups::contains);

			if (!isErrorNotReportable) {
				allTargetGroupsValidationErrorModel
					.setValueAndChangeVisibility(resourceManager.getResource("target_groups_not_reportable_selected_validation_error"));
			} else if (isErrorNotEnough) {
				allTargetGroupsValidationErrorModel
					.setValueAndChangeVisibility(resourceManager.getResource("target_groups_not_enough_selected_validation_error"));
			} else if (parentTargetGroupHit) {
				allTargetGroupsValidationErrorModel
					.setValueAndChangeVisibility(resourceManager.getResource("target_groups_parent_selected_validation_error"));
			}

			boolean valid = !(!totalTargetGroups.isEmpty() && (isErrorNotEnough || !isErrorNotReportable || parentTargetGroupHit));

			if (valid) {
				allTargetGroupsValidationErrorModel.setGone();
			}

			return valid;
		}

		@Override
		public String getErrorText() {
			return null;
		}
	}

	private class DelayedStartDateMandatoryValidator extends ValueViewModelMandatoryNotNull<Date> {

		public DelayedStartDateMandatoryValidator(ResourceManager text, String resourceId) {
			super(text, resourceId);
		}

		@Override
		public boolean isValid(Date value) {
			// Only required while delayed start is ticked.
			return !isDelayedStartViewModel.getValue() || super.isValid(value);
		}
	}

	private class DelayedReasonValidator extends ValueViewModelMandatoryNotNull<DelayedReasonValue> {

		public DelayedReasonValidator(ResourceManager text, String resourceId) {
			super(text, resourceId);
		}

		@Override
		public boolean isValid(DelayedReasonValue value) {
			return !isDelayedStartViewModel.getValue() || super.isValid(value);
		}
	}

	/**
	 * Validate that the selected date is not in the past when the start is delayed.
	 */
	private class DelayedReasonDateNotInPast extends ValueViewModelDateValidation {

		@Override
		public TimeInterval getRestrictedInterval() {
			return TimeInterval.withStart(new Date());
		}

		@Override
		public String getErrorText() {
			return resourceManager.getResource("create_activity_earliest_date_in_the_past");
		}

		/**
		 * While delayed start is ticked, the date must be strictly after the current instant, so a
		 * value equal to now fails.
		 */
		@Override
		public boolean isValid(Date value) {
			Date minDate = getRestrictedInterval().getStart();

			return !isDelayedStartViewModel.getValue() || (value != null && minDate.before(value));
		}
	}

	/**
	 * Fixed list of five competence levels in this order, with no empty entry, shown through
	 * resource texts.
	 */
	public static class CompetenceComboboxViewModel extends ComboboxViewModel<ActivityCompetenceLevelValueSet> {
		private final ResourceManager resourceManager;

		public CompetenceComboboxViewModel(ResourceManager resourceManager) {
			super(new VisibilityAndEnablementViewModel());

			List<ActivityCompetenceLevelValueSet> competenceValues = new ArrayList<>();
			competenceValues.add(ActivityCompetenceLevelValueSet.NURSE_THERAPIST);
			competenceValues.add(ActivityCompetenceLevelValueSet.ASSISTANT_WITH_TRAINING);
			competenceValues.add(ActivityCompetenceLevelValueSet.ASSISTANT);
			competenceValues.add(ActivityCompetenceLevelValueSet.HELPER_WITH_TRAINING);
			competenceValues.add(ActivityCompetenceLevelValueSet.HELPER);
			setComboboxValues(competenceValues);
			this.resourceManager = resourceManager;
		}

		@Override
		public String translateComboboxValueToDisplayText(ActivityCompetenceLevelValueSet value) {
			return ActivityCompetenceLevelResources.getResource(value, resourceManager);
		}
	}

}
