/*
 * Backs the administration screen for one medication order. It loads the order and its recent
 * administration history, and shows dosage, pause and effectuation labels. In create mode it also
 * lets the user enter a date, dose, remark and effect and save a new administration. Loading runs
 * in background tasks: initialize or restoreState pass the order and history to setModelValues,
 * which builds the history rows through setHistoryItems; the show-more button, bus sync events and
 * item updates later reload or extend that history. searchDate marks the start of the loaded
 * history window; every loader and the row builder share it, and a loader only advances it in
 * onSuccess. isPackAction must be set before setModeAndTitle, and plannedDate and searchDate
 * before setModelValues, because those methods read them.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationDialogCallback;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizationException;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.DosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDoubleInRange;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ControlDatesWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View model for the administration screen and also its unsaved-changes model and a bus receiver.
 * The constructor registers it on the bus, so unregister must be called when the screen goes away
 * to stop sync events reaching it.
 */
@SuppressWarnings("squid:S134")
public class MedicationAdministrationHistoryViewModel implements UnsavedChangesModel, CuraBusUser {
	private final ButtonViewModel showMoreHistoryButtonViewModel;
	private final ObservableArrayList<MedicationAdministrationHistoryItemViewModel> medicationAdministrations;
	private final LabelWidgetViewModel pausesLabelModel;
	private final StringViewModel titleModel;
	private final VisibilityAndEnablementViewModel createAdministrationEnablementModel;
	private final TextValueWidgetViewModel remarkViewModel;
	private final TextValueWidgetViewModel effectViewModel;
	private final MedicationAdministrationService medicationAdministrationService;
	private final DialogService dialogService;
	private final AsyncExecutor asyncExecutor;
	private final CitizenContext citizenContext;
	private final UserAuthorizer userAuthorizer;
	private final UserContext userContext;
	private final MedicationOrderService medicationOrderService;
	private final CuraBus curaBus;
	private final CuraLogger curaLogger;
	private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
	private final MedicationOrderValueSetHelper valueSetHelper;
	private final ControlDatesWidgetViewModel controlDatesWidgetViewModel;
	private final VisibilityAndEnablementViewModel drugInfoVisibilityModel;
	private final LabelWidgetViewModel effectuationValueLabel;
	private final LabelWidgetViewModel dosageInstructionLabelModel;
	private final LabelWidgetViewModel historyRangeLabelModel;
	private final LabelWidgetViewModel dosageTextLabelModel;
	private final LabelWidgetViewModel countFieldPostfixLabel;
	private final ButtonViewModel effectuationDetailsButtonViewModel;
	private final ButtonViewModel goToOrder;
	private final DoubleValueWidgetViewModel administratedDosisLabelModel;
	private final DatePickerWidgetViewModel administratedDateModel;
	private final ButtonViewModel saveButtonViewModel;
	private final MedicationAdministrationUIService medicationAdministrationUIService;
	private final MedicationDispenseService medicationDispenseService;
	private final MedicationFormatter medicationFormatter;
	private final ResourceManager resourceManager;
	private final NavigationService navigationService;
	private final TimestampService timestampService;
	private final MedicationDosageUtil medicationDosageUtil;
	private final MedicationAdministrationUtil medicationAdministrationUtil;
	private final LabelPrinterService labelPrinterService;
	private final ILegacyMedicationPrintServiceAPI medicationPrintService;
	private final ExternalLinksService externalLinksService;
	/**
	 * CREATE when opened with a create navigation parameter, SPECIALIZED otherwise; it decides
	 * whether the entry fields are shown and which title is used.
	 */
	private DialogViewModel2.DialogMode mode;
	/**
	 * Administrations currently loaded for the order. Each 7-day reload replaces it, show-more
	 * appends to it, and getSaveInstanceState copies it into the saved state.
	 */
	private List<MedicationAdministration> effectuatedMedicationAdministrations;
	/**
	 * Pauses of the order within today, set by setPauseLabel. It stays null until the order has
	 * loaded, so PausePeriodValidator accepts any date until then.
	 */
	private MedicationPauseUtil.OrderPauseModel pauses;
	private MedicationOrder parentMedicationOrder;
	private MedicationModel effectuationMedicationModel;
	/**
	 * Planned time passed in the navigation parameter; it becomes the initial administration date
	 * and is stored on the saved administration.
	 */
	private Date plannedDate;
	/**
	 * Start of the loaded history window. Each loader computes a candidate in the background and
	 * assigns it only in onSuccess, so a failed load leaves the old window in place.
	 */
	private Date searchDate;
	private SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
	private BooleanViewModel isHistory;
	/**
	 * True only for a create parameter that reports a pack action; it picks the packing title and
	 * is passed to the saved administration.
	 */
	private boolean isPackAction;

	/**
	 * This field is used to hold the value of the dispensationEffectuation if navigated from Select Dispensation.
	 */
	private Reference<CuraMedicationEffectuation> effectuationReference;
	/**
	 * Set after a successful save, so hasUnsavedChanges reports false and going back does not
	 * prompt.
	 */
	private boolean isSaved;

	@Inject
	public MedicationAdministrationHistoryViewModel(final AsyncExecutor asyncExecutor,
			final DialogService dialogService, final MedicationAdministrationUIService medicationAdministrationUIService, final NavigationService navigationService,
			final ResourceManager resourceManager, final CitizenContext citizenContext, final UserAuthorizer userAuthorizer, final UserContext userContext,
			final MedicationAdministrationService medicationAdministrationService, final TimestampService timestampService, MedicationDosageUtil medicationDosageUtil,
			MedicationAdministrationUtil medicationAdministrationUtil, MedicationOrderService medicationOrderService, MedicationDispenseService medicationDispenseService,
			MedicationFormatter medicationFormatter,
			LabelPrinterService labelPrinterService, ILegacyMedicationPrintServiceAPI medicationPrintService, CuraBus curaBus, CuraLogger curaLogger,
			ExternalLinksService externalLinksService, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
		// All widget models are built before the services are stored.
		// createAdministrationEnablementModel starts GONE and is shared by the date, dose, remark
		// and count-postfix models, so one call in setModelValues shows or hides the whole entry
		// form together. The effect field and dosage text also start GONE, and only setModelValues
		// shows them when the order calls for it.
		drugInfoVisibilityModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(false);
		effectuationValueLabel = new LabelWidgetViewModel();
		dosageInstructionLabelModel = new LabelWidgetViewModel();
		historyRangeLabelModel = new LabelWidgetViewModel();
		dosageTextLabelModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
		createAdministrationEnablementModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
		countFieldPostfixLabel = new LabelWidgetViewModel(createAdministrationEnablementModel);
		effectuationDetailsButtonViewModel = new ButtonViewModel(new ShowEffectuationDetailsButtonViewModelCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
		goToOrder = new ButtonViewModel(new GoToMedicationOrderCallBack(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
		administratedDosisLabelModel = new DoubleValueWidgetViewModel();
		administratedDateModel = new DatePickerWidgetViewModel();
		saveButtonViewModel = new ButtonViewModel(new SaveButtonViewModelCallback());
		showMoreHistoryButtonViewModel = new ButtonViewModel(new ShowMoreHistory());
		medicationAdministrations = new ObservableArrayList<>();
		effectuatedMedicationAdministrations = new ArrayList<>();
		pausesLabelModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
		titleModel = new StringViewModel();
		remarkViewModel = new TextValueWidgetViewModel(createAdministrationEnablementModel);
		effectViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
		isHistory = new BooleanViewModel(false);
		isPackAction = false;

		this.medicationAdministrationService = medicationAdministrationService;
		this.dialogService = dialogService;
		this.medicationAdministrationUIService = medicationAdministrationUIService;
		this.medicationDispenseService = medicationDispenseService;
		this.medicationFormatter = medicationFormatter;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		this.timestampService = timestampService;
		this.medicationDosageUtil = medicationDosageUtil;
		this.medicationAdministrationUtil = medicationAdministrationUtil;
		this.asyncExecutor = asyncExecutor;
		this.citizenContext = citizenContext;
		this.userAuthorizer = userAuthorizer;
		this.userContext = userContext;
		this.medicationOrderService = medicationOrderService;
		this.labelPrinterService = labelPrinterService;
		this.medicationPrintService = medicationPrintService;
		this.curaBus = curaBus;
		this.curaLogger = curaLogger;
		this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
		// Registration happens during construction, so a sync event can arrive before initialize
		// has loaded an order; loadMedicationAdministrations returns early in that case.
		this.curaBus.registerReceiver(this);
		this.externalLinksService = externalLinksService;

		// The dose must be present and must not be below 0.0; the range validator reports with the
		// dose-empty resource text.
		administratedDosisLabelModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager), ValueViewModelDoubleInRange.createMinValueModel(resourceManager,
				"medication_administration_dosis_empty", 0.0));

		// The date must be present, must not be in the future and must not fall in a pause of the
		// order today. The pause check reads the pauses field at the moment it validates.
		administratedDateModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "medication_administration_date_missing"),
				new NotFutureValueViewModelDateValidation(resourceManager, "medication_administration_date_future_error"),
				new PausePeriodValidator());

		valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
		// Hands the date and dose models to the save button as the models to validate.
		saveButtonViewModel.addModelsToValidate(administratedDateModel, administratedDosisLabelModel);
		administratedDateModel.setVisibilityAndEnablementViewModel(createAdministrationEnablementModel);
		administratedDosisLabelModel.setVisibilityAndEnablementViewModel(createAdministrationEnablementModel);
		// The control dates stay empty until setModelValues initializes them from the order.
		controlDatesWidgetViewModel = new ControlDatesWidgetViewModel(resourceManager, new VisibilityAndEnablementViewModel());
	}

	/**
	 * Collects everything needed to rebuild the screen without reloading: the order, the entered
	 * dose and date, the mode, the loaded history, the window start, the planned date and the
	 * flags. The list is copied into a new ArrayList, so later additions to the live list do not
	 * reach the saved state, though both lists hold the same administration objects.
	 */
	public Serializable getSaveInstanceState() {
		final List<MedicationAdministration> copyOfEffetuatedMedicationAdministrations = new ArrayList<>(effectuatedMedicationAdministrations.size());
		copyOfEffetuatedMedicationAdministrations.addAll(effectuatedMedicationAdministrations);

		return new MedicineAdministrationSaveModel(parentMedicationOrder, administratedDosisLabelModel.getValue(), administratedDateModel.getDate(), mode, copyOfEffetuatedMedicationAdministrations,
				searchDate, plannedDate, isHistory.getValue(), isPackAction, effectuationReference, effectuationMedicationModel);
	}

	public LabelWidgetViewModel getPausesLabelModel() {
		return pausesLabelModel;
	}

	public StringViewModel getTitleStringModel() {
		return titleModel;
	}

	@Override
	public void unregister() {
		curaBus.unregisterReceiver(this);
	}

	/**
	 * Reloads the history only when a citizen is in context and the sync reports changes to
	 * CuraMedicationAdministration for that citizen. The reload resets the window to the last 7
	 * days, so weeks added with show-more are dropped.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void serverSynchronizedEvent(ServerSynchronizedEvent event) {
		if (citizenContext.isInCitizenContext()) {
			if (event.wasSynchronized(getClassesInOverview(), citizenContext.getCurrentCitizenReference())) {
				loadMedicationAdministrations();
			}
		}
	}

	/**
	 * Uses the order's drug identifier, so parentMedicationOrder must already be loaded.
	 * setModelValues sets drugInfoVisibilityModel GONE when that identifier is blank.
	 */
	public void  navigateToDrugInfoProMedicin() {
		externalLinksService.navigateToProMedicin(parentMedicationOrder.getMedicationModel().getDrugIdentifier());
	}
	public void  navigateToDrugInfoMyMedicin() {
		externalLinksService.navigateToMyMedicin(parentMedicationOrder.getMedicationModel().getDrugIdentifier());
	}

	public void setSelectEffectuationForDispenseDialogService(SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService) {
		this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
	}

	/**
	 * Builds a callback that keeps the planned date and dose of the row that opened the
	 * effectuation dialog; the dose is recalculated against the effectuation once one is picked.
	 */
	public SelectEffectuationDialogCallback getSelectEffectuationDialogCallback(final Date plannedDate, final Double dosage) {
		return new SelectEffectuationDialogCallbackImpl(plannedDate, dosage);
	}

	/**
	 * Types whose synchronization should refresh this screen; CuraMedicationAdministration is the
	 * only entry. The raw Class cast is needed because a class literal cannot carry the wildcard
	 * generic type.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private List<Class<? extends FhirWrapper<?>>> getClassesInOverview() {
		List<Class<? extends FhirWrapper<?>>> classesInMedicineOverview = new ArrayList<>(3);
		classesInMedicineOverview.add((Class) CuraMedicationAdministration.class);
		return classesInMedicineOverview;
	}

	/**
	 * Returns early when no order has loaded yet, because the history query needs the order's id.
	 * Otherwise it fetches the last 7 days through getLocalHistory and rebuilds all rows without
	 * keeping the existing ones.
	 */
	private void loadMedicationAdministrations() {
		if (parentMedicationOrder == null) {
			return;
		}
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationAdministration>>(dialogService.busyLock()) {

			private Date tempSearchDate;

			@Override
			public List<MedicationAdministration> runBackground() throws ServiceException {
				// The new window start is kept in the task field and published only in onSuccess,
				// so searchDate and the rows change together on the main thread.
				tempSearchDate = getNew7DaySearchDate();
				effectuatedMedicationAdministrations = getLocalHistory(parentMedicationOrder, tempSearchDate);
				return effectuatedMedicationAdministrations;
			}

			@Override
			public void onSuccess(List<MedicationAdministration> data) {
				searchDate = tempSearchDate;
				setHistoryItems(data, false, null);
			}
		});
	}

	public ObservableItems<MedicationAdministrationHistoryItemViewModel> getMedicationAdministrationHistory() {
		return medicationAdministrations.getObservableItems();
	}

	public ButtonViewModel getShowMoreHistoryButtonViewModel() {
		return showMoreHistoryButtonViewModel;
	}

	public LabelWidgetViewModel getDosageTextLabelModel() {
		return dosageTextLabelModel;
	}

	public LabelWidgetViewModel getHistoryRangeLabelModel() {
		return historyRangeLabelModel;
	}

	public LabelWidgetViewModel getCountFieldPostfixLabel() {
		return countFieldPostfixLabel;
	}

	public ButtonViewModel getEffectuationDetailsButtonViewModel() {
		return effectuationDetailsButtonViewModel;
	}

	public TextValueWidgetViewModel getRemarkViewModel() {
		return remarkViewModel;
	}

	public TextValueWidgetViewModel getEffectViewModel() {
		return effectViewModel;
	}

	/**
	 * The order of steps matters. isPackAction is set before setModeAndTitle reads it for the
	 * title, and searchDate before setModelValues builds rows from it. setModelValues gets a null
	 * planned dose and may set an initial date and dose, so the saved date and dose are written
	 * afterwards to restore what the user had entered.
	 */
	public void restoreState(final MedicineAdministrationSaveModel saveModel) {
		searchDate = saveModel.searchDate;
		plannedDate = saveModel.plannedDate;
		isHistory.setValue(saveModel.isInHistory);
		isPackAction = saveModel.isPackAction;
		effectuationReference = saveModel.effectuationReference;
		setModeAndTitle(saveModel.mode);
		setModelValues(saveModel.dialogData, null);
		administratedDateModel.setValue(saveModel.administrationDate);
		administratedDosisLabelModel.setValue(saveModel.administratedDosage);
	}

	/**
	 * Only the create parameter carries pack-action and effectuation data; any other parameter
	 * opens the screen in SPECIALIZED mode with no entry form. The mode and title are set at once,
	 * while the order, its history and the optional effectuation medication load in the
	 * background.
	 */
	public void initialize(final MedicationAdministrationNavigationParameter navigationParameter) {
		isPackAction = navigationParameter instanceof MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter && navigationParameter.isPackAction();
		effectuationReference = navigationParameter instanceof MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter ?
				navigationParameter.getEffectuationReference() :
				null;

		setModeAndTitle(navigationParameter instanceof MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter ?
				DialogViewModel2.DialogMode.CREATE :
				DialogViewModel2.DialogMode.SPECIALIZED);

		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<MedicationAdministrationDialogData>(dialogService.busyLock()) {

			private Date tempSearchDate;

			@Override
			public MedicationAdministrationDialogData runBackground() throws ServiceException {
				MedicationOrder medicationOrder = medicationOrderService.getMedicationOrder(navigationParameter.getOrderId());
				// Wraps the passed medication model in a new MedicationModel when one is present.
				// Null means no effectuation, which later hides the effectuation label and details
				// button.
				MedicationModel effectuationMedicationModelToAdminister = navigationParameter.getEffectuationMedicationModelToAdminister() != null ?
						new MedicationModel(navigationParameter.getEffectuationMedicationModelToAdminister()) :
						null;
				tempSearchDate = getNew7DaySearchDate();
				List<MedicationAdministration> medicationAdministrationList = getLocalHistory(medicationOrder, tempSearchDate);
				return new MedicationAdministrationDialogData(medicationOrder, medicationAdministrationList, effectuationMedicationModelToAdminister);
			}

			@Override
			public void onSuccess(MedicationAdministrationDialogData data) {
				// searchDate and plannedDate are assigned before setModelValues, which reads both.
				searchDate = tempSearchDate;
				plannedDate = navigationParameter.getPlannedDate();
				setModelValues(data, navigationParameter.plannedDosage);
			}
		});
	}

	/**
	 * CREATE picks the packing or the plain create title by isPackAction; every other mode uses
	 * the history title.
	 */
	private void setModeAndTitle(DialogViewModel2.DialogMode mode) {
		this.mode = mode;
		if (this.mode == DialogViewModel2.DialogMode.CREATE) {
			if (isPackAction) {
				titleModel.setValue(resourceManager.getResource("medication_administration_create_packing_title"));
			} else {
				titleModel.setValue(resourceManager.getResource("medication_administration_create_title"));
			}
		} else {
			titleModel.setValue(resourceManager.getResource("medication_administration_history_title"));
		}
	}

	/**
	 * Queries administrations of this one order for the current citizen, from searchDate to the
	 * end of today, and takes the entry for the order's id out of the multimap. The result is
	 * copied into a new ArrayList so callers can add to it.
	 */
	private List<MedicationAdministration> getLocalHistory(MedicationOrder medicationOrder, Date searchDate) throws ServiceException {
		List<IdDt> orderIdList = Collections.singletonList(medicationOrder.getId());
		Date endDate = DateUtil.createDateAlignedToEndOfToday();
		MultiMap<IdDt, MedicationAdministration> historyItems = medicationAdministrationService.getMedicationAdministrationHistoryByCitizenFromList(citizenContext.getCurrentCitizenReference(), searchDate, endDate, orderIdList);
		return new ArrayList<>(historyItems.get(medicationOrder.getId()));
	}

	/**
	 * Fills every label and entry model from loaded data and rebuilds the history rows; both
	 * initialize and restoreState use it. The effectuation label and details button are hidden
	 * when no effectuation medication model was given. Otherwise the count postfix combines the
	 * order's dose unit with the effectuation strength text.
	 */
	private void setModelValues(MedicationAdministrationDialogData data, Double plannedDosage) {
		parentMedicationOrder = data.medicationOrder;
		effectuationMedicationModel = data.effectuationMedicationModel;
		MedicationModel orderModel = parentMedicationOrder.getMedicationModel();
		boolean hasEffectuation = effectuationMedicationModel != null;
		effectuationValueLabel.setGone(!hasEffectuation);
		effectuationDetailsButtonViewModel.setGone(!hasEffectuation);
		if (hasEffectuation) {
			effectuationValueLabel.setValue(medicationFormatter.format(effectuationMedicationModel, parentMedicationOrder.getRoute()));
			countFieldPostfixLabel.setValue(resourceManager.getResource("medication_administration_count_postfix", getMedicationOrderDoseUnit(),
					effectuationMedicationModel.getStrengthQuantity().getDisplayText()));
		}

		// The dosage text label keeps the GONE state from the constructor when there is no current
		// instruction or the instruction has no text.
		DosageInstruction currentDosageInstruction = parentMedicationOrder.getCurrentDosageInstruction(new Date());

		if (currentDosageInstruction != null && currentDosageInstruction.getText() != null) {
			dosageTextLabelModel.setValue(currentDosageInstruction.getText());
			dosageTextLabelModel.setVisibleAndEnabled();
		}

		// Shows the medication with its route and then, on a new line, the dosage instructions and
		// pauses for today.
		String medicationAndRoute = medicationFormatter.format(orderModel, parentMedicationOrder.getRoute());
		String medicineText = medicationDosageUtil.getTextForDosageInstructionsAndPausesInInterval(parentMedicationOrder, DateUtil.createAlignedIntervalForToday());
		dosageInstructionLabelModel.setValue(medicationAndRoute + "\n" + medicineText);

		setPauseLabel();

		// Only CREATE shows and pre-fills the entry form. Example: a scheduled order not dosed by
		// instruction, with a planned dose of 2.0, gets 2.0 as its initial dose, while a scheduled
		// order dosed by instruction has its dose cleared. An as-needed order also shows the
		// effect field and gets the planned dose, or null when it is dosed by instruction.
		if (mode == DialogViewModel2.DialogMode.CREATE) {
			createAdministrationEnablementModel.setVisibleAndEnabled();
			administratedDateModel.setInitialValue(plannedDate);
			if (parentMedicationOrder.isAsNeeded()) {
				effectViewModel.setVisibleAndEnabled();
				administratedDosisLabelModel.setInitialValue(parentMedicationOrder.isDosageAccordingToDosisInstruction() ? null : plannedDosage);
			} else if (parentMedicationOrder.isDosageAccordingToDosisInstruction()) {
				administratedDosisLabelModel.setValue(null);
			} else {
				administratedDosisLabelModel.setInitialValue(plannedDosage);
			}
		} else {
			createAdministrationEnablementModel.setGone();
		}

		controlDatesWidgetViewModel.initialize(parentMedicationOrder.getControlDates(), false, false, parentMedicationOrder.isActive());
		// The list is stored before setHistoryItems, so the saved state holds the same
		// administrations the rows were built from.
		effectuatedMedicationAdministrations = data.medicationAdministrationList;
		setHistoryItems(data.medicationAdministrationList, false, null);
		drugInfoVisibilityModel.setGone(StringUtils.isBlank(parentMedicationOrder.getMedicationModel().getDrugIdentifier()));

		// In history view the control-dates warning label is hidden.
		if (getIsHistory()) {
			controlDatesWidgetViewModel.getWarningLabel().getVisibilityAndEnablementViewModel().setGone();
		}
	}

	/**
	 * Computes the pauses in today's interval once per load; the same object feeds this label and
	 * the PausePeriodValidator.
	 */
	private void setPauseLabel() {
		pauses = MedicationPauseUtil.getPausesInInterval(DateUtil.createAlignedIntervalForToday(), parentMedicationOrder);
		if (!pauses.hasPauses()) {
			pausesLabelModel.setGone();
		} else {
			pausesLabelModel.setValue(pauses.getPauseDisplayString(resourceManager));
		}
	}

	/**
	 * Example: with planned times 08:00 and 20:00, an administration planned for 08:00 goes under
	 * 08:00, while one planned for 12:00 and given at 12:05 goes under 12:05. Several
	 * administrations can share one key.
	 */
	private MultiMap<Date, MedicationAdministration> mapAdministrations(Map<Date, DoseAndTimeModel> plannedDosesTimes, List<MedicationAdministration> administrations) {
		MultiMap<Date, MedicationAdministration> map = new HashMultiMap<>();
		// We group by the planned time, or by the effective time if the planned time is not one of the planned dose times
		for (MedicationAdministration administration : administrations) {
			if (plannedDosesTimes.containsKey(administration.getPlannedTime())) {
				map.put(administration.getPlannedTime(), administration);
			} else {
				map.put(administration.getEffectiveTime(), administration);
			}
		}
		return map;
	}

	/**
	 * Adds new items to the UI based on the provided administrations and searchDate
	 */
	private void setHistoryItems(List<MedicationAdministration> administrations, boolean updateExisting, Date endDate) {

		// Rebuilds the row models. With updateExisting false all rows are replaced; with true the
		// existing rows are kept and new rows are built only for the new part of the window.
		// Example: a first load on day 15 sets searchDate to day 8. Show-more then sets endDate to
		// day 8 and searchDate to day 1, so the span from day 1 to the end of day 15 is cut to day
		// 1 through day 8, and only that week's planned rows are created.
		List<MedicationAdministrationHistoryItemViewModel> newHistoryItems = new ArrayList<>();

		TimeInterval searchSpan = new TimeInterval(DateUtil.createAlignedDate(searchDate), DateUtil.createDateAlignedToEndOfToday()); // used for showing missing rows and label information
		if(updateExisting) {
			newHistoryItems.addAll(medicationAdministrations);
			TimeInterval newItemsInterval = new TimeInterval(searchDate, endDate);
			searchSpan = searchSpan.intersection(newItemsInterval); // intersection with all history loaded and the new part
		}

		// As-needed orders have no schedule, so only actual administrations become rows; scheduled
		// orders also get rows for planned times that have no administration.
		if (parentMedicationOrder.isAsNeeded()) {
			setHistoryItemsForPn(administrations, newHistoryItems);
		} else {
			setHistoryItemsForScheduled(searchSpan, administrations, newHistoryItems);
		}

		// The range label always runs from the current searchDate to today, whichever way the rows
		// were built.
		historyRangeLabelModel.setValue(resourceManager.getResource("medication_administration_history", DateUtil.DATE_ONLY.format(searchDate), DateUtil.DATE_ONLY.format(new Date())));
	}

	/**
	 * Existing rows passed in newHistoryItems are sorted together with the new ones, and then the
	 * observable list is replaced in one step.
	 */
	private void setHistoryItemsForPn(List<MedicationAdministration> administrations, List<MedicationAdministrationHistoryItemViewModel> newHistoryItems) {
		// For PN orders ignore planned time
		for (MedicationAdministration administration : administrations) {
			newHistoryItems.add(new MedicationAdministrationHistoryItemViewModel(userAuthorizer, medicationAdministrationUIService, resourceManager,
					administration,
					this, dialogService,
					asyncExecutor, medicationAdministrationService, timestampService,
					selectEffectuationForDispenseDialogService, medicationDosageUtil,
					labelPrinterService, medicationPrintService, userContext));
		}

		Collections.sort(newHistoryItems, new MedicationAdministrationComparator());
		medicationAdministrations.replaceAll(newHistoryItems);
	}

	/**
	 * Builds one row for each planned time in the span, holding that time's first administration
	 * or none, which gives an empty row for a missed dose. Further administrations at the same key
	 * get extra rows. Keys are removed as they are used, so what remains in the map are
	 * administrations grouped under a time that is not a planned time; those get rows dated at
	 * their effective time.
	 */
	private void setHistoryItemsForScheduled(TimeInterval searchSpan, List<MedicationAdministration> administrations, List<MedicationAdministrationHistoryItemViewModel> newHistoryItems) {
		Map<Date, DoseAndTimeModel> plannedDosesTimes = medicationDosageUtil.getPlannedDosageTimesForAdministrationHistory(searchSpan, parentMedicationOrder);

		List<Date> plannedTimeList = new ArrayList<>(plannedDosesTimes.keySet());
		MultiMap<Date, MedicationAdministration> administrationMap = mapAdministrations(plannedDosesTimes, administrations);

		for (Date plannedDateTime : plannedTimeList) {
			Iterator<MedicationAdministration> administrationList = administrationMap.get(plannedDateTime).iterator();
			MedicationAdministration medicationAdministration = null;
			MedicationAdministrationHistoryItemViewModel createdViewModel;

			if (administrationList.hasNext()) {
				medicationAdministration = administrationList.next();
			}

			createdViewModel = new MedicationAdministrationHistoryItemViewModel(userAuthorizer, medicationAdministrationUIService, resourceManager, medicationAdministration,
					this, plannedDateTime, asyncExecutor, dialogService, parentMedicationOrder, timestampService,
					medicationDispenseService, medicationAdministrationService, selectEffectuationForDispenseDialogService, medicationDosageUtil,
					labelPrinterService, medicationPrintService, userContext);

			newHistoryItems.add(createdViewModel);

			while (administrationList.hasNext()) {
				MedicationAdministration administration = administrationList.next();
				createdViewModel = new MedicationAdministrationHistoryItemViewModel(userAuthorizer, medicationAdministrationUIService, resourceManager, administration,
						this, plannedDateTime, asyncExecutor, dialogService, parentMedicationOrder, timestampService,
						medicationDispenseService, medicationAdministrationService, selectEffectuationForDispenseDialogService,
						medicationDosageUtil, labelPrinterService, medicationPrintService, userContext);
				newHistoryItems.add(createdViewModel);
			}

			// Removing each handled key leaves only unmatched administrations for the loop below,
			// so no administration gets two rows.
			administrationMap.remove(plannedDateTime);
		}

		for (MedicationAdministration administration : administrationMap.values()) {
			MedicationAdministrationHistoryItemViewModel createdViewModel;
			createdViewModel = new MedicationAdministrationHistoryItemViewModel(userAuthorizer, medicationAdministrationUIService, resourceManager, administration,
					this, administration.getEffectiveTime(), asyncExecutor, dialogService, parentMedicationOrder, timestampService,
					medicationDispenseService, medicationAdministrationService, selectEffectuationForDispenseDialogService,
					medicationDosageUtil, labelPrinterService, medicationPrintService, userContext);
			newHistoryItems.add(createdViewModel);
		}

		// The rows are sorted before the observable list is replaced; see
		// MedicationAdministrationComparator.
		Collections.sort(newHistoryItems, new MedicationAdministrationComparator());
		medicationAdministrations.replaceAll(newHistoryItems);
	}


	/**
	 * In the background it starts a perf measurement and audit log and refuses the save when the
	 * current role may not administer this order. It then builds a local administration from the
	 * entered date, dose, remark and effect, plus the order's dose unit, the practitioner, the
	 * planned date, the effectuation data and the pack flag, and saves it. onSuccess closes the
	 * measurement and goes back.
	 */
	private void save() {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

			private PerfToken perfToken;

			@Override
			public Void runBackground() throws ServiceException {
				// obtain a start token containing timing information
				perfToken = curaLogger.beginPerfMeasurementAndAuditLog(CuraPerfKey.MEDICINE_ADMINISTRATION_SAVE);

				if (!medicationAdministrationUtil.isOrderVisibleForUser(userAuthorizer, parentMedicationOrder.getAdministratedBy())) {
					throw new UserAuthorizationException("The selected order cannot be administrated by the current login role");
				}

				MedicationAdministration administration = MedicationAdministration.createForLocalAdministration(parentMedicationOrder, administratedDateModel.getValue(), plannedDate,
						administratedDosisLabelModel.getValue(), getMedicationOrderDoseUnit(), userContext.getPractitionerReference(), remarkViewModel.getValue(),
						effectViewModel.getValue(), effectuationMedicationModel, isPackAction, effectuationReference);

				medicationAdministrationService.saveMedicationAdministration(administration);
				return null;
			}

			@Override
			public void onSuccess(Void data) {
				// Need to check that we actually got a token as this might result in a NPE otherwise
				if (perfToken != null) {
					perfToken.setSuccess();
					curaLogger.endPerfMeasurement(perfToken);
				}
				// isSaved is set before goBack, so the unsaved-changes check does not fire when
				// the screen is left.
				isSaved = true;
				navigationService.goBack();
			}

			// The measurement is ended on failure as well, and the default failure handling still
			// runs through super.
			@Override
			public boolean onFailure(ServiceException exception) {
				// End the timing measurement on failure
				curaLogger.endPerfMeasurement(perfToken);
				return super.onFailure(exception);
			}
		});
	}

	/**
	 * Display text for the order's dose unit; it is used in the count postfix and stored on the
	 * saved administration.
	 */
	private String getMedicationOrderDoseUnit() {
		return valueSetHelper.getPresentation(parentMedicationOrder.getDoseUnit(), false);
	}

	/**
	 * History item view models call this; they get this view model in their constructors. Before
	 * the changed administration is saved, the previous version's resource is written to offline
	 * storage if it is not already there. Afterwards the 7-day history is reloaded and all rows
	 * are rebuilt.
	 */
	void updateAdministration(MedicationAdministration administration, MedicationAdministration oldAdministration) {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationAdministration>>(dialogService.busyLock()) {

			private Date tempSearchDate;

			@Override
			public List<MedicationAdministration> runBackground() throws ServiceException {
				fhirServiceOfflineWrapper.syncResourceToOfflineStorageIfNotExists(oldAdministration.getResourceWrapper());
				medicationAdministrationService.saveMedicationAdministration(administration);
				tempSearchDate = getNew7DaySearchDate();
				effectuatedMedicationAdministrations = getLocalHistory(parentMedicationOrder, tempSearchDate);
				return effectuatedMedicationAdministrations;
			}

			@Override
			public void onSuccess(List<MedicationAdministration> data) {
				searchDate = tempSearchDate;
				setHistoryItems(data, false, null);
			}
		});
	}

	/**
	 * Extends the history one week further back. The query ends at the current searchDate, starts
	 * 7 days earlier and goes through the online history call for this order; its results are
	 * appended to the loaded list. Only the new items go to setHistoryItems, with updateExisting
	 * true, so the existing rows stay.
	 */
	private class ShowMoreHistory implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationAdministration>>(dialogService.busyLock()) {

				private Date tempSearchDate;
				private Date endDate;

				@Override
				public List<MedicationAdministration> runBackground() throws ServiceException {
					// endDate is kept in the task so onSuccess can bound the new span after
					// searchDate has moved.
					endDate = searchDate;
					tempSearchDate = DateUtil.addDays(endDate, -7);
					List<MedicationAdministration> newItems = medicationAdministrationService.getMedicationAdministrationHistoryOnlineByCitizen(
								citizenContext.getCurrentCitizenReference(), tempSearchDate, endDate, parentMedicationOrder.getReference());
					effectuatedMedicationAdministrations.addAll(newItems);
					return newItems;
				}

				@Override
				public void onSuccess(List<MedicationAdministration> data) {
					searchDate = tempSearchDate;
					setHistoryItems(data, true, endDate);
				}
			});

		}
	}

	/**
	 * Any entered dose or date counts as a change until a save succeeds.
	 */
	private boolean hasChanges() {
		return !isSaved && (administratedDosisLabelModel.getValue() != null || administratedDateModel.getValue() != null);
	}

	public ButtonViewModel getGoToOrder() {
		return goToOrder;
	}

	/**
	 * Start of the default window: today's aligned date moved back 7 days.
	 */
	private Date getNew7DaySearchDate() {
		return DateUtil.addDays(DateUtil.createAlignedDate(new Date()), -7);
	}

	private class GoToMedicationOrderCallBack implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			// Opens the parent order read-only and passes this screen's navigation name along.
			navigationService.navigateTo(NavigationNameValue.MEDICATION_ORDER, new NeverEditableNavigationParameter(parentMedicationOrder.getId(), NavigationNameValue.MEDICATION_ADMINISTRATION));
		}
	}

	private class SaveButtonViewModelCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			save();
		}
	}

	private class ShowEffectuationDetailsButtonViewModelCallback implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			// Lists the drug, form and strength always, and the ingredient and ATC code only when
			// present, one per line, in an information dialog. It reads
			// effectuationMedicationModel; setModelValues sets this button GONE when that model is
			// null.
			String newLine = System.lineSeparator();
			StringBuilder effectuationDetails = new StringBuilder();
			effectuationDetails.append(resourceManager.getResource("medication_administration_effectuation_drug", effectuationMedicationModel.getDrug())).append(newLine);

			if(effectuationMedicationModel.getIngredient() != null) {
				effectuationDetails.append(resourceManager.getResource("medication_administration_effectuation_ingredient",effectuationMedicationModel.getIngredient())).append(newLine);
			}

			effectuationDetails.append(resourceManager.getResource("medication_administration_effectuation_form", valueSetHelper.getPresentation(effectuationMedicationModel.getForm(), false))).append(newLine);

			if(effectuationMedicationModel.getAtc() != null) {
				effectuationDetails.append(resourceManager.getResource("medication_administration_effectuation_atc",effectuationMedicationModel.getAtc())).append(newLine);
			}

			effectuationDetails.append(resourceManager.getResource("medication_administration_effectuation_strength", effectuationMedicationModel.getStrengthQuantity().getDisplayText()));
			dialogService.showInformation(effectuationDetails.toString(), resourceManager.getResource("medication_administration_effectuation_details"),
					resourceManager.getResource("close_imperative"));
		}
	}

	public ButtonViewModel getSaveButtonViewModel() {
		return saveButtonViewModel;
	}

	public LabelWidgetViewModel getEffectuationValueLabel() {
		return effectuationValueLabel;
	}

	public LabelWidgetViewModel getDosageInstructionLabelModel() {
		return dosageInstructionLabelModel;
	}

	public DoubleValueWidgetViewModel getAdministratedDosisLabelModel() {
		return administratedDosisLabelModel;
	}

	@Override
	public boolean hasUnsavedChanges() {
		return hasChanges();
	}

	@Override
	public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
		dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
	}

	@Override
	public void saveChanges() {
		// Saving from the unsaved-changes dialog goes through the save button's click, the same
		// path as the user pressing save.
		saveButtonViewModel.click();
	}

	@Override
	public void leaveChanges() {
		// Discarding just navigates back; nothing entered is kept.
		navigationService.goBack();
	}

	public Boolean getIsHistory() {
		// isHistory is also saved and restored; setModelValues reads it to hide the control-dates
		// warning.
		return isHistory.getValue();
	}

	public void setIsHistory(Boolean isNewHistory) {
		isHistory.setValue(isNewHistory);
	}

	public DatePickerWidgetViewModel getAdministratedDateModel() {
		return administratedDateModel;
	}

	public ControlDatesWidgetViewModel getControlDatesWidgetViewModel() {
		return controlDatesWidgetViewModel;
	}

	/**
	 * Callback for the effectuation picker; it keeps the planned date and dose of the row that
	 * opened the picker.
	 */
	private class SelectEffectuationDialogCallbackImpl implements SelectEffectuationDialogCallback {

		private final Date plannedDate;
		private final Double dosage;

		private SelectEffectuationDialogCallbackImpl(Date plannedDate, Double dosage) {
			this.plannedDate = plannedDate;
			this.dosage = dosage;
		}

		@Override
		public void effectuationSelected(MedicationEffectuation effectuation) {
			Reference<CuraMedicationOrder> medicationOrderReference = effectuation.getMedicationOrderReference();
			Double calculateDosage = medicationAdministrationUtil.calculateDosageFromEffectuation(dosage, effectuation);
			navigationService.navigateTo(NavigationNameValue.MEDICATION_ADMINISTRATION,
					new MedicationAdministrationNavigationParameter.CreateAdministrationNavigationParameter(medicationOrderReference.getId(), effectuation.getMedicationModel(), plannedDate,                                                               calculateDosage, effectuation.getResource().getReference(),false));
		}
	}

	public VisibilityAndEnablementViewModel getDrugInfoVisibilityModel() {
		return drugInfoVisibilityModel;
	}

	/**
	 * Rejects dates that fall in a pause of the order today. A null date passes here and is left
	 * to the mandatory validator, and any date passes while pauses is still null.
	 */
	private class PausePeriodValidator implements ValueViewModelValidator<Date> {

		@Override
		public String getErrorText() {
			return resourceManager.getResource("medication_administration_pause_period");
		}

		@Override
		public boolean isValid(Date value) {
			if (value == null || pauses == null) {
				return true;
			}

			return !pauses.isPausedOnDate(value);
		}
	}

	/**
	 * Serializable snapshot built by getSaveInstanceState; restoreState feeds its dialog data
	 * straight into setModelValues, so no reload is needed.
	 */
	public static class MedicineAdministrationSaveModel implements Serializable {
		private final DialogViewModel2.DialogMode mode;
		private final Double administratedDosage;
		private final Date administrationDate;
		private final Date searchDate;
		private final Date plannedDate;
		private final boolean isInHistory;
		private final boolean isPackAction;
		private final Reference<CuraMedicationEffectuation> effectuationReference;
		private final MedicationAdministrationDialogData dialogData;

		private MedicineAdministrationSaveModel(MedicationOrder medicationOrder, Double administratedDosage, Date administrationDate, DialogViewModel2.DialogMode mode,
				List<MedicationAdministration> medicationAdministrationList, Date searchDate, Date plannedDate, boolean isInHistory, boolean isPackAction,
				Reference<CuraMedicationEffectuation> effectuationReference, final MedicationModel effectuationMedicationModelToAdminister) {
			this.administratedDosage = administratedDosage;
			this.administrationDate = administrationDate;
			this.mode = mode;
			this.searchDate = searchDate;
			this.plannedDate = plannedDate;
			this.isInHistory = isInHistory;
			this.isPackAction = isPackAction;
			this.effectuationReference = effectuationReference;
			this.dialogData = new MedicationAdministrationDialogData(medicationOrder, medicationAdministrationList, effectuationMedicationModelToAdminister);
		}
	}

	/**
	 * Carries the loaded order, its history and the optional effectuation medication into
	 * setModelValues, either from a background load or from the saved state.
	 */
	private static class MedicationAdministrationDialogData implements Serializable {
		private final MedicationOrder medicationOrder;
		private final List<MedicationAdministration> medicationAdministrationList;
		private final MedicationModel effectuationMedicationModel;

		private MedicationAdministrationDialogData(MedicationOrder medicationOrder, List<MedicationAdministration> medicationAdministrationList,
				MedicationModel effectuationMedicationModel) {
			this.medicationOrder = medicationOrder;
			this.medicationAdministrationList = medicationAdministrationList;
			this.effectuationMedicationModel = effectuationMedicationModel;
		}
	}

	/**
	 * Both row builders sort with this before replacing the list. Example: rows given at 09:00 and
	 * 08:00 keep 09:00 first. A missing administration on either side switches to planned dates,
	 * so an empty row planned for 20:00 sorts ahead of a row planned for 08:00 even if that row
	 * has an administration.
	 */
	private static class MedicationAdministrationComparator implements Comparator<MedicationAdministrationHistoryItemViewModel> {

		@Override
		public int compare(MedicationAdministrationHistoryItemViewModel leftSide, MedicationAdministrationHistoryItemViewModel rightSide) {
			// Newest first: by administration time when both have an administration, otherwise by planned date
			if (leftSide.getMedicationAdministration() != null && rightSide.getMedicationAdministration() != null) {
				return rightSide.getMedicationAdministration().getEffectiveTime().compareTo(leftSide.getMedicationAdministration().getEffectiveTime());
			}

			return rightSide.getPlannedDateViewModel().getValue().compareTo(leftSide.getPlannedDateViewModel().getValue());
		}
	}
}
