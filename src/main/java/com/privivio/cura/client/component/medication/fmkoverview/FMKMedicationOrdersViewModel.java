/*
 * Builds the state behind an overview of a citizen's medication card: it loads the citizen's local
 * medication orders and an external card, merges them into item view models grouped by integration
 * state, and exposes button, icon and label models whose visibility and enablement reflect the
 * result. Loading runs in FetchDataAsyncTask on the async executor. Its onSuccess stores the
 * resulting FMKMedicationCardModel in a field that most button callbacks, transferAll and approval
 * later read, so those actions assume a load has already succeeded. Bus events for order changes,
 * registration changes and server syncs trigger reloads, and unregister detaches this object from
 * the bus. A failed load disables the card-dependent controls through
 * configureCardOverviewButtonsOnError(false).
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import com.privivio.cura.client.component.citizencontexthtml.CitizenContextHtmlNavigationParameter;
import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsNavigationParameter;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKManagingOrganizationsDialogModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKManagingOrganizationsDialogNavigationParameter;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKManagingOrganizationsDialogService;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKRegistrationChangedEvent;
import com.privivio.cura.client.component.medication.medicationorder.MedicationOrdersChangedEvent;
import com.privivio.cura.client.component.medication.prescription.PrescriptionNavigationParameter;
import com.privivio.cura.client.component.specializeddialog.SelectReorderSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.medication.ExternalMedicationChangeModel;
import com.privivio.cura.client.core.domain.medication.ExternalMedicationTimeFilterEnum;
import com.privivio.cura.client.core.domain.medication.FMKConvertedMedicationOrder;
import com.privivio.cura.client.core.domain.medication.PrivateOrdersRequestToSeeReason;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationCard;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.BusyLock;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingDataDTO;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingMedicationSyncResultDTO;
import com.privivio.cura.services.api.configuration.medication.VKAConfiguration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraFmkOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;
import com.privivio.cura.services.api.valuesets.FmkOrganizationOriginValueSet;
import com.privivio.cura.services.api.valuesets.MedicineCardUserRoleValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicineConfiguration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subscribes to bus events through the receiver registration in the constructor. The failure
 * handlers below pass their own tasks to fmkErrorUtil.isHandled, and retrySOSILogin hands the
 * retry back to that same utility, so login retries are coordinated there and not in this class.
 */
public class FMKMedicationOrdersViewModel implements CuraBusUser, RetryLoginToSOSI {

    private static final Logger LOGGER = LoggerFactory.getLogger(FMKMedicationOrdersViewModel.class);
    /**
     * True when the last loaded card reports loose prescriptions. It is set in
     * FetchDataAsyncTask.onSuccess together with the enablement of the matching info button.
     */
    private final IconViewModel<Boolean> loosePrescriptionsInfoIconViewModel = new IconViewModel<>(false);
    /**
     * Starts at NONE. After each successful load it holds the value from determineDispenseState.
     */
    private final IconViewModel<FMKDosageDispenseState> lastDosageDispenseInfoIconViewModel = new IconViewModel<>(FMKDosageDispenseState.NONE);
    /**
     * Hidden until a load. onSuccess fills it with the card's inaccuracy message and shows it only
     * when the card is not accurate.
     */
    private final LabelWidgetViewModel isInaccurateViewModel = new LabelWidgetViewModel("", new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    /**
     * Hidden by default. After a load it is shown only when the resolved "last approved by" text
     * is non-empty.
     */
    private final LabelWidgetViewModel lastApprovedByVievModel = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel lastReviewedByViewModel = LabelWidgetViewModel.createGone("");
    /**
     * After each successful load it holds one of two resource texts, chosen by whether the card
     * has a registered POR.
     */
    private final LabelWidgetViewModel registeredToMunicipalityLabel = LabelWidgetViewModel.createVisibleAndEnabled();
    /**
     * Holds the sorted names of internal organizations, joined by "/ ". It is hidden when there
     * are none.
     */
    private final LabelWidgetViewModel activeInternalOrganizationsLabel = LabelWidgetViewModel.createVisibleAndEnabled();
    /**
     * Used as a load-status flag, not as a widget. It starts enabled, stays enabled after a
     * successful load and is disabled after a failed one. updateDoseDispensedMedication,
     * showReorderList and updatePerfTokenAfterLoad read it to decide whether to act.
     */
    private final VisibilityAndEnablementViewModel fmkLoadedSuccessfully = VisibilityAndEnablementViewModel.createBasedOnBoolean(true);
    /**
     * Its enablement also serves as the guard in TransferAllSimpleAction: a failed load disables
     * it, which blocks transfer-all.
     */
    private final ButtonViewModel cardDetailsViewModel = ButtonViewModel.createVisibleAndEnabled(new ShowCardDetailsButtonCallback());
    private final ButtonViewModel approveViewModel = ButtonViewModel.createVisibleAndEnabled(new ApproveButtonCallback());
    /**
     * Starts disabled, so the dialog cannot open before a card exists.
     * FetchDataAsyncTask.onSuccess enables it after every successful load, whatever the user's
     * role.
     */
    private final ButtonViewModel managingOrganizationsViewModel = ButtonViewModel.createVisibleAndDisabled(new ShowManagingOrganizationsButtonCallback());
    private final IconViewModel<Boolean> managingOrganizationIconModel = new IconViewModel<>(false, VisibilityAndEnablementViewModel.createDisabled());
    private final ButtonViewModel privatelyMarkedButtonViewModel = ButtonViewModel.createVisibleAndEnabled(new PrivatelyMarkedInfoRowButtonCallback());
    private final ButtonViewModel loosePrescriptionsInfoButtonViewModel = ButtonViewModel.createVisibleAndEnabled(new ShowLoosePrescriptionDetailsButtonCallback());
    private final ButtonViewModel lastDosageDispenseInfoDetailsButtonModel = ButtonViewModel.createVisibleAndEnabled(new ShowLastDosageDispenseDetailsButtonCallback());
    private final ButtonViewModel showPrescriptionButtonModel = ButtonViewModel.createVisibleAndEnabled(new ShowPrescriptionsButtonCallback());
    /**
     * Both dose-dispense buttons start gone and share one callback. After a load, at most one is
     * visible: the attention variant when the update flag contains DOSE_DISPENSING_CARD_UPDATED,
     * the sync variant otherwise. Both stay gone when the configuration turns the sync button off.
     */
    private final ButtonViewModel showDoseDispenseCardButtonSyncViewModel = ButtonViewModel.createGone(new ShowDoseDispenseCardCallBack());
    private final ButtonViewModel showDoseDispenseCardButtonAttentionViewModel = ButtonViewModel.createGone(new ShowDoseDispenseCardCallBack());
    private final ButtonViewModel showLooseEffectuationsButtonViewModel = ButtonViewModel.createVisibleAndEnabled(new ShowLooseEffectuationsCallBack());
    /**
     * A flat list that holds the items of every integration state in enum declaration order. Each
     * load replaces it as a whole, and a failed load clears it.
     */
    private final ObservableArrayList<FMKMedicationOrdersItemViewModel> fmkMedicationOrdersItemViewModels = new ObservableArrayList<>();
    private final SimpleAction historicSearchChangeFilterAction = new FMKHistoricSearchChangeFilterAciton();
    private final SimpleAction transferAllAction = new TransferAllSimpleAction();
    private final FMKOverviewBuildUtil fmkOverviewBuildUtil;
    private final FMKErrorUtil fmkErrorUtil;
    private final MedicationOrderService medicationOrderService;
    private final FMKMedicationOrderService fmkMedicationOrderService;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    private final CitizenService citizenService;
    private final UserContext userContext;
    private final SettingServiceWrapper settingServiceWrapper;
    private final AsyncExecutor asyncExecutor;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final CuraBus curaBus;
    private final CuraPerformanceLogger curaPerformanceLogger;
    private final SelectReorderSpecializedDialogService selectReorderSpecializedDialogService;
    private final FeatureConfigurationService featureConfigurationService;
    private final ILegacyDoseDispensingServiceAPI doseDispensingService;
    private final ILegacyMedicationServiceAPI medicationServiceAPI;
    private final FMKHistoricDataSearchModel historicSearchViewModel;
    private final InfoRowViewModel privatelyMarkedViewModel;
    private final FMKManagingOrganizationsDialogService fmkManagingOrganizationsDialogService;
    private final FMKManagingOrganizationService fmkManagingOrganizationService;
    /**
     * Assigned in the background part of each fetch. transferAll's onSuccess reads this field, so
     * a fetch must have completed before a transfer finishes.
     */
    private MedicineConfiguration medicineConfiguration;
    /**
     * Null until the first successful fetch. Many methods and callbacks dereference it without a
     * null check, so they rely on the controls staying unusable until a load succeeds.
     */
    private FMKMedicationCardModel fmkMedicationCardModel;
    /**
     * The reason chosen in the private-orders dialog. It is sent with the online card fetch and
     * passed to the effectuation and dose-dispense screens. It is cleared again when a reload made
     * with it fails and the error is handled.
     */
    private PrivateOrdersRequestToSeeReason consent;
    /**
     * Loaded lazily by initVkaConfiguration on the first fetch and reused afterwards. It is passed
     * to every order conversion in transferAll.
     */
    private VKAConfiguration vkaConfiguration;
    /**
     * Duration of the most recent online card fetch. A fetch that reuses the cached card does not
     * update it, so it keeps the previous value, or null if no online fetch has happened yet.
     */
    private Long fetchFMKDataOnlineDuration;

    @Inject
    public FMKMedicationOrdersViewModel(MedicationOrderService medicationOrderService,
                                        FMKMedicationOrderService fmkMedicationOrderService,
                                        DialogService dialogService,
                                        SettingServiceWrapper settingServiceWrapper,
                                        CitizenContext citizenContext,
                                        CitizenService citizenService,
                                        UserContext userContext,
                                        AsyncExecutor asyncExecutor,
                                        NavigationService navigationService,
                                        FMKOverviewBuildUtil fmkOverviewBuildUtil,
                                        ResourceManager resourceManager,
                                        CuraBus curaBus,
                                        CuraPerformanceLogger curaPerformanceLogger,
                                        FMKErrorUtil fmkErrorUtil,
                                        FMKManagingOrganizationsDialogService fmkManagingOrganizationsDialogService,
                                        FMKManagingOrganizationService fmkManagingOrganizationService,
                                        SelectReorderSpecializedDialogService selectReorderSpecializedDialogService,
                                        FeatureConfigurationService featureConfigurationService,
                                        ILegacyDoseDispensingServiceAPI doseDispensingService,
                                        ILegacyMedicationServiceAPI medicationServiceAPI) {
        this.fmkOverviewBuildUtil = fmkOverviewBuildUtil;
        this.fmkErrorUtil = fmkErrorUtil;
        this.medicationOrderService = medicationOrderService;
        this.fmkMedicationOrderService = fmkMedicationOrderService;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.citizenService = citizenService;
        this.userContext = userContext;
        this.settingServiceWrapper = settingServiceWrapper;
        this.asyncExecutor = asyncExecutor;
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.curaBus = curaBus;
        this.curaPerformanceLogger = curaPerformanceLogger;
        this.selectReorderSpecializedDialogService = selectReorderSpecializedDialogService;
        this.featureConfigurationService = featureConfigurationService;
        this.doseDispensingService = doseDispensingService;
        this.medicationServiceAPI = medicationServiceAPI;
        // Registers for bus events while the constructor is still running, before the historic
        // search model and the private-orders row are assigned on the following lines.
        curaBus.registerReceiver(this);
        // The time filter starts at NOW. Every online card fetch and every call to arrangeData
        // read its current value.
        this.historicSearchViewModel = new FMKHistoricDataSearchModel(ExternalMedicationTimeFilterEnum.NOW, resourceManager);
        // The info row's text starts hidden. onSuccess shows it only when the loaded card has
        // hidden private orders, and picking a reason hides it again.
        this.privatelyMarkedViewModel = new InfoRowViewModel(LabelWidgetViewModel.createGone(resourceManager.getResource("medication_integration_orders_privately_marked_orders_message")),
                privatelyMarkedButtonViewModel);
        this.fmkManagingOrganizationsDialogService = fmkManagingOrganizationsDialogService;
        this.fmkManagingOrganizationService = fmkManagingOrganizationService;
    }

    /**
     * Needs a completed load, because fmkMedicationCardModel stays null until
     * FetchDataAsyncTask.onSuccess assigns it.
     */
    public FMKMedicationCard getMedicationCard() {
        return this.fmkMedicationCardModel.getFmkMedicationCard();
    }

    /**
     * Goes through the button model, so the same callback and association check apply as for a
     * user click. Nothing happens while the button is disabled, for example after a failed load.
     */
    public void showPrescriptionsDialog() {
        if (showPrescriptionButtonModel.isEnabled()) {
            this.showPrescriptionButtonModel.click();
        }
    }

    /**
     * Always clicks the sync variant, even when the attention variant is the visible one. This is
     * possible because both buttons share ShowDoseDispenseCardCallBack.
     */
    public void showDoseDispenseCard() {
        this.showDoseDispenseCardButtonSyncViewModel.click();
    }

    public IconViewModel<Boolean> getLoosePrescriptionsInfoIconViewModel() {
        return loosePrescriptionsInfoIconViewModel;
    }

    public IconViewModel<FMKDosageDispenseState> getLastDosageDispenseInfoIconViewModel() {
        return lastDosageDispenseInfoIconViewModel;
    }

    public LabelWidgetViewModel getIsInaccurateViewModel() {
        return isInaccurateViewModel;
    }

    public ButtonViewModel getApproveViewModel() {
        return approveViewModel;
    }

    public IconViewModel<Boolean> getManagingOrganizationIconModel() {
        return managingOrganizationIconModel;
    }

    public ButtonViewModel getManagingOrganizationsButtonViewModel() {
        return managingOrganizationsViewModel;
    }

    public InfoRowViewModel getPrivatelyMarkedViewModel() {
        return privatelyMarkedViewModel;
    }

    /**
     * A change to local orders reloads with refreshFMK false, so the cached external card is
     * merged again with the new local orders without an online call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ordersChanged(MedicationOrdersChangedEvent event) {
        fetchDataNoFMKRefresh();
    }

    /**
     * A change to the registration forces an online refresh, because the card's registered
     * organizations may have changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fmkRegistrationChanged(FMKRegistrationChangedEvent event) {
        fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSynchronizedEvent(ServerSynchronizedEvent event) {
        // Reloads only inside a citizen context, and only when the sync touched one of the wrapper
        // types from getClassesInOverview for the current citizen.
        if (citizenContext.isInCitizenContext()
                && event.wasSynchronized(getClassesInOverview(), citizenContext.getCurrentCitizenReference())) {
            fetchData();
        }
    }

    /**
     * Lists the three wrapper types whose server synchronization should refresh this overview.
     */
    private List<Class<? extends FhirWrapper<?>>> getClassesInOverview() {
        List<Class<? extends FhirWrapper<?>>> classes = new ArrayList<>(3);
        classes.add(CuraIntMedicationOrder.class);
        classes.add(CuraExternalMedicationChangeFlag.class);
        classes.add(CuraMedicationOrder.class);
        return classes;
    }

    /**
     * Performs the first load of the screen, with an online refresh and without a failure
     * callback.
     */
    void fetchDataInitially() {
        fetchData();
    }

    void fetchData() {
        fetchData(null);
    }

    /**
     * Reloads with refreshFMK true, so the card is always fetched online. The optional onFailure
     * runs only when fmkErrorUtil reports that the error was handled.
     */
    void fetchData(Runnable onFailure) {
        asyncExecutor.executeAsyncTask(new FetchDataAsyncTask(getClass(), dialogService.busyLock(), true, onFailure));
    }

    /**
     * Reuses the cached card when one exists. The card is fetched online only when no card has
     * been loaded yet.
     */
    private void fetchDataNoFMKRefresh() {
        asyncExecutor.executeAsyncTask(new FetchDataAsyncTask(getClass(), dialogService.busyLock(), false, null));
    }

    public LabelWidgetViewModel getLastApprovedByVievModel() {
        return lastApprovedByVievModel;
    }

    public LabelWidgetViewModel getLastReviewedByViewModel() {
        return lastReviewedByViewModel;
    }

    public FMKHistoricDataSearchModel getHistoricSearchViewModel() {
        return historicSearchViewModel;
    }

    public ButtonViewModel getShowDoseDispenseCardButtonSyncViewModel() {
        return showDoseDispenseCardButtonSyncViewModel;
    }

    public ButtonViewModel getShowDoseDispenseCardButtonAttentionViewModel() {
        return showDoseDispenseCardButtonAttentionViewModel;
    }

    public SimpleAction getHistoricSearchChangeFilterAction() {
        return historicSearchChangeFilterAction;
    }

    public SimpleAction getTransferAllAction() {
        return transferAllAction;
    }

    /**
     * size1 is the number of items currently listed. The external call duration is empty when no
     * online fetch has happened yet. The token is marked successful only when the last load
     * succeeded.
     */
    public void updatePerfTokenAfterLoad(PerfToken perfToken) {
        perfToken.setSize1(this.getFMKMedicationOrdersItemViewModels().size());
        perfToken.setExternalOnlineCallDuration(Optional.ofNullable(this.fetchFMKDataOnlineDuration));
        if (fmkLoadedSuccessfully.isEnabled()) {
            perfToken.setSuccess();
        }
    }

    public void updateDoseDispensedMedication() {
        // Does nothing after a failed load, because the card model may be missing or stale.
        if (fmkLoadedSuccessfully.isDisabled()) {
            return;
        }
        // A card without a registered POR only gets the information dialog. Otherwise the user
        // must confirm before the asynchronous update starts.
        if (isNotAssociatedWithFMK()) {
            showNotAssociatedWithFMKDialog();
        } else {
            dialogService.showConfirmation("fmk_update_dose_dispensed_medication_confirm_text",
                    "fmk_update_dose_dispensed_medication_confirm_title", "ok_button", "cancel_meaning_do_nothing",
                    this::updateDoseDispensedMedicationAsync);
        }
    }

    /**
     * Runs three background steps: it fetches dose-dispensing updates from the external source for
     * this citizen, applies them to the citizen's local data, and renders the result as HTML,
     * which onSuccess opens in the citizen-context HTML view. transferAll's onSuccess can also
     * offer to run it.
     */
    private void updateDoseDispensedMedicationAsync() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws PlatformServiceException, ServiceException {
                String onBehalfOfPractitionerId = getOnBehalfOfPractitionerId();
                String citizenCpr = getCitizenCpr();
                // requireNonNull fails fast with a NullPointerException when no current
                // practitioner reference is available, instead of passing a null id on.
                String monitorPractitionerId = Objects.requireNonNull(userContext.getKotlinCurrentPractitionerIdReference()).getIdPart();
                // The on-behalf-of id may be null when the user does not work on behalf of another
                // practitioner.
                LegacyDoseDispensingDataDTO dispensingData = doseDispensingService.fetchDoseDispensationUpdatesFromFMK(citizenCpr, monitorPractitionerId, onBehalfOfPractitionerId);
                LegacyDoseDispensingMedicationSyncResultDTO updateDTO = doseDispensingService.updateDoseDispensedMedication(
                        KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenId()), dispensingData);
                return doseDispensingService.generateDispensationUpdatesHtml(updateDTO);
            }

            @Override
            public void onSuccess(String result) {
                navigationService.navigate(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT_HTML), new CitizenContextHtmlNavigationParameter(
                        resourceManager.getResource("fmk_update_dose_dispensed_medication_html_view_title"), result));
            }

            // Returns null when there is no on-behalf-of practitioner. Otherwise it returns the id
            // part of that reference.
            private String getOnBehalfOfPractitionerId() throws ServiceException {
                Reference<CuraPractitioner> curaPractitionerReference = fmkMedicationOrderService.getWorkOnBehalfOfPractitioner();
                if (curaPractitionerReference != null) {
                    return curaPractitionerReference.getId().getIdPart();
                }
                return null;
            }

            // Reads the value of the citizen's identifier by looking up the citizen from the
            // current context reference.
            private String getCitizenCpr() throws ServiceException {
                return citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference()).getIdentifier().getValue();
            }
        });
    }

    /**
     * Working on behalf of another practitioner always allows changes. Otherwise only roles other
     * than MUNICIPALITY_EMPLOYEE and TREATMENT_PHARMACIST are allowed. For example, a
     * TREATMENT_PHARMACIST with no on-behalf-of practitioner gets false, and a null role passes
     * both inequality checks and gets true.
     */
    private boolean isAllowedToChangeFmkRegistration(Reference<CuraPractitioner> onBehalfOfPractitioner) {
        if (onBehalfOfPractitioner != null) {
            return true;
        }
        MedicineCardUserRoleValueSet medicineCardUserRole = userContext.getPractitioner().getMedicineCardUserRole();
        return medicineCardUserRole != MedicineCardUserRoleValueSet.MUNICIPALITY_EMPLOYEE
                && medicineCardUserRole != MedicineCardUserRoleValueSet.TREATMENT_PHARMACIST;
    }

    /**
     * Converts every eligible listed item in the background, saves all conversions in a single
     * call and reports how many were saved. Items that fail conversion or validation are skipped
     * without any message, so the reported count can be lower than the number of listed items.
     */
    private void transferAll() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Integer>(dialogService.busyLock()) {
            PerfToken perfToken;

            @Override
            public Integer runBackground() throws ServiceException {
                // This measurement also writes an audit log entry. It ends in onSuccess or
                // onFailure, whichever runs.
                perfToken = curaPerformanceLogger.beginPerfMeasurementAndAuditLog(CuraPerfKey.TRANSFER_FMK_MEDICATION_ORDER_ALL);
                List<FMKConvertedMedicationOrder> converted = new ArrayList<>();
                // This local variable hides the field and reads the configuration fresh for the
                // conversions. The field is still the one used in onSuccess.
                MedicineConfiguration medicineConfiguration = featureConfigurationService.getFeatureConfiguration().getMedicineConfiguration();
                for (FMKMedicationOrdersItemViewModel itemViewModel : fmkMedicationOrdersItemViewModels) {
                    // Private items are never transferred, whatever their state.
                    if (itemViewModel.isPrivate()) {
                        continue;
                    }
                    FMKIntegrationState state = itemViewModel.getFMKIntegrationState();
                    FMKMedicationOrderConverter converter = new FMKMedicationOrderConverter(resourceManager, medicationOrderService,
                            userContext);
                    // A NEW item is converted from the external order alone. Only conversions
                    // flagged as correct are collected.
                    if (state == FMKIntegrationState.NEW) {
                        FMKMedicationOrder extMedicationOrder = itemViewModel.getFmkMedicationOrder();
                        FMKConvertedMedicationOrder convertedMedicationOrder = converter.convertMedicationOrder(
                                citizenContext.getCurrentCitizenReference(),
                                extMedicationOrder,
                                vkaConfiguration,
                                medicineConfiguration);

                        if (convertedMedicationOrder.isConvertedCorrect()) {
                            converted.add(convertedMedicationOrder);
                        }
                    } else if ((state == FMKIntegrationState.CHANGED || state == FMKIntegrationState.CHANGED_PRESCRIPTION_EFFECTUATION)) {

                        if (!itemViewModel.hasOrdersToDiscontinue()) {
                            List<MedicationOrder> medicationOrders = itemViewModel.getMedicationOrdersUnwrapped(false);

                            if (areLocalOrdersConvertable(medicationOrders)) {
                                FMKConvertedMedicationOrder convertedMedicationOrder = converter.convertChangedMedicationOrder(
                                        citizenContext.getCurrentCitizenReference(),
                                        itemViewModel.getFmkMedicationOrder(),
                                        itemViewModel.getExistingFmkMedicationOrder(),
                                        medicationOrders,
                                        vkaConfiguration, medicineConfiguration);

                                if (convertedMedicationOrder.isConvertedCorrect()) {
                                    converted.add(convertedMedicationOrder);
                                }
                            }
                        }
                    }
                }
                // When nothing converts, nothing is saved, no event is sent and the result is 0.
                // Otherwise the change event goes through ordersChanged, which reloads without an
                // online refresh.
                int result = 0;
                if (!converted.isEmpty()) {
                    medicationOrderService.saveConvertedMedicationOrder(converted.toArray(new FMKConvertedMedicationOrder[converted.size()]));
                    curaBus.notifyChanged(new MedicationOrdersChangedEvent());
                    result = converted.size();
                }
                return result;
            }

            // Every order must be valid for saving, and there may be at most one scheduled and at
            // most one as-needed order. For example, two scheduled orders give false, one
            // scheduled plus one as-needed give true, and an empty list gives true. An order that
            // is both scheduled and as-needed counts toward both limits.
            private boolean areLocalOrdersConvertable(List<MedicationOrder> medicationOrders) {
                int asNeededCount = 0, scheduledCount = 0;
                for (MedicationOrder order : medicationOrders) {
                    if (!order.isValidForSave()) {
                        return false;
                    }
                    if (order.isScheduled()) {
                        scheduledCount++;
                    }
                    if (order.isAsNeeded()) {
                        asNeededCount++;
                    }
                }
                return asNeededCount <= 1 && scheduledCount <= 1;
            }

            @Override
            public void onSuccess(Integer transferCount) {
                // The token is set to null after it ends, so it is never ended twice.
                if (perfToken != null) {
                    perfToken.setSuccess();
                    curaPerformanceLogger.endPerfMeasurement(perfToken);
                    perfToken = null;
                }
                // This uses the field set by the last fetch, not the configuration read in
                // runBackground. When enabled, the user can move straight on to the
                // dose-dispensing update. Otherwise only the transfer count is shown.
                boolean shouldCheckDosageDispenseSyncAfterTransfer = medicineConfiguration.shouldCheckDosageDispenseSyncAfterTransfer();
                if (shouldCheckDosageDispenseSyncAfterTransfer) {
                    dialogService.showConfirmationWithResolvedMessage(
                            resourceManager.getResource("medication_integration_transfer_all_sync_dose_message", transferCount),
                            resourceManager.getResource("medication_integration_transfer_all_sync_dose_title"),
                            resourceManager.getResource("medication_integration_transfer_all_sync_dose_confirm"),
                            resourceManager.getResource("medication_integration_transfer_all_sync_dose_cancel"),
                            () -> updateDoseDispensedMedicationAsync());
                } else {
                    dialogService.showInformation(
                            resourceManager.getResource("medication_integration_transfer_all_result_message", transferCount),
                            resourceManager.getResource("medication_integration_transfer_all_result_title"), resourceManager.getResource("close_imperative"));
                }
            }

            @Override
            public boolean onFailure(ServiceException e) {
                // The measurement ends without being marked successful. Error handling then falls
                // back to the default implementation.
                if (perfToken != null) {
                    curaPerformanceLogger.endPerfMeasurement(perfToken);
                    perfToken = null;
                }
                return super.onFailure(e);
            }
        });
    }

    /**
     * Returns the version of the cached card, not a fresh server value. It needs a completed load.
     */
    BigDecimal getMedicationCardVersion() {
        return this.fmkMedicationCardModel.getFmkMedicationCard().getVersion();
    }

    /**
     * Called with true at the start of a successful load and with false on failure. Only one
     * dose-dispense button is touched: the sync variant if it is not gone, otherwise the attention
     * variant. A gone button keeps its enablement. FetchDataAsyncTask.onSuccess calls this before
     * its own per-button settings, which then override some of these values.
     */
    private void configureCardOverviewButtonsOnError(boolean enable) {
        if (!showDoseDispenseCardButtonSyncViewModel.isGone()) {
            showDoseDispenseCardButtonSyncViewModel.setEnablement(enable);
        } else if (!showDoseDispenseCardButtonAttentionViewModel.isGone()) {
            showDoseDispenseCardButtonAttentionViewModel.setEnablement(enable);
        }
        showLooseEffectuationsButtonViewModel.setEnablement(enable);
        fmkLoadedSuccessfully.setEnablement(enable);
        privatelyMarkedButtonViewModel.setEnablement(enable);
        approveViewModel.setEnablement(enable);
        managingOrganizationIconModel.setEnablement(enable);
        managingOrganizationsViewModel.setEnablement(enable);
        cardDetailsViewModel.setEnablement(enable);
        lastDosageDispenseInfoDetailsButtonModel.setEnablement(enable);
        loosePrescriptionsInfoButtonViewModel.setEnablement(enable);
        showPrescriptionButtonModel.setEnablement(enable);
    }

    /**
     * Hands out the observable view of the list, so callers see each replace and clear.
     */
    public ObservableItems<FMKMedicationOrdersItemViewModel> getFMKMedicationOrdersItemViewModels() {
        return fmkMedicationOrdersItemViewModels.getObservableItems();
    }

    /**
     * Loads the setting only while the field is null and passes the default configuration as the
     * fallback. Later calls return the cached value without calling the service.
     */
    public VKAConfiguration initVkaConfiguration() throws ServiceException {
        if (vkaConfiguration == null) {
            vkaConfiguration = settingServiceWrapper.getSetting(SettingItem.VKA_CONFIGURATION, VKAConfiguration.class,
                    VKAConfiguration.getDefaultConfiguration());
        }
        return vkaConfiguration;
    }

    /**
     * True when the cached card has no registered POR. It needs a completed load.
     */
    boolean isNotAssociatedWithFMK() {
        return !this.fmkMedicationCardModel.getFmkMedicationCard().hasRegisteredPOR();
    }

    public ButtonViewModel getShowLooseEffectuationsButtonViewModel() {
        return showLooseEffectuationsButtonViewModel;
    }

    void showNotAssociatedWithFMKDialog() {
        this.dialogService.showInformation(this.resourceManager.getResource("medication_integration_register_association_missing_message"),
                this.resourceManager.getResource("medication_integration_register_association_missing_title"),
                this.resourceManager.getResource("close_imperative"));
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    public ButtonViewModel getCardDetailsButtonViewModel() {
        return cardDetailsViewModel;
    }

    public ButtonViewModel getLastDosageDispenseInfoDetailsButtonModel() {
        return lastDosageDispenseInfoDetailsButtonModel;
    }

    public LabelWidgetViewModel getRegisteredToMunicipalityLabel() {
        return registeredToMunicipalityLabel;
    }

    public LabelWidgetViewModel getActiveInternalOrganizationsLabel() {
        return activeInternalOrganizationsLabel;
    }

    public ButtonViewModel getLoosePrescriptionsInfoButtonViewModel() {
        return loosePrescriptionsInfoButtonViewModel;
    }

    public void showReorderList() {
        // Does nothing after a failed load. Unassociated cards get the information dialog instead
        // of the reorder dialog.
        if (fmkLoadedSuccessfully.isDisabled()) {
            return;
        }
        if (isNotAssociatedWithFMK()) {
            showNotAssociatedWithFMKDialog();
        } else {
            selectReorderSpecializedDialogService.showDialog(PrescriptionNavigationParameter.createOpenPrescriptionListParam(fmkMedicationCardModel));
        }
    }

    /**
     * Keeps only organizations whose origin is OWN_ORGANIZATION or MUNICIPALITY, sorts their
     * display names alphabetically and joins them with "/ ". For example, "B" and "A" become "A/
     * B". An empty result hides the label.
     */
    private void updateActiveInternalOrganizationsLabel(List<CuraFmkOrganization> registeredToOrganizations) {
        List<String> internalOrganizations = new ArrayList<>();
        for (CuraFmkOrganization fmkOrganization : registeredToOrganizations) {
            if (fmkOrganization.getOrigin() == FmkOrganizationOriginValueSet.OWN_ORGANIZATION
                    || fmkOrganization.getOrigin() == FmkOrganizationOriginValueSet.MUNICIPALITY) {
                internalOrganizations.add(fmkOrganization.getDisplay());
            }
        }
        String joinedValues = internalOrganizations.stream().sorted().collect(Collectors.joining("/ "));
        this.activeInternalOrganizationsLabel.setValue(joinedValues);
        this.activeInternalOrganizationsLabel.setGone(StringUtils.isEmpty(joinedValues));
    }

    /**
     * NONE when the card has no dosage-dispense info. If info exists, PAUSED wins over ACTIVE.
     */
    private FMKDosageDispenseState determineDispenseState(FMKMedicationCardModel fmkMedicationCardModel) {
        if (!fmkMedicationCardModel.hasDosageDispenseInfo()) {
            return FMKDosageDispenseState.NONE;
        }
        if (fmkMedicationCardModel.isDosageDispensePaused()) {
            return FMKDosageDispenseState.PAUSED;
        }
        return FMKDosageDispenseState.ACTIVE;
    }

    /**
     * Marks the local update flag as approved by the current practitioner at the current time,
     * saves it, and then reloads with an online refresh so that the approval labels update.
     * ApproveButtonCallback calls it only after the card versions match.
     */
    private void approveLocalCard() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                ExternalMedicationChangeModel medicationChangeModel = fmkMedicationCardModel.getMedicationUpdateFlag();
                medicationChangeModel.setLastApproved(userContext.getPractitionerReference(), new Date());
                medicationOrderService.saveMedicationIsUpdateFlag(medicationChangeModel);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                fetchData();
            }

            @Override
            public boolean onFailure(ServiceException e) {
                // fmkErrorUtil decides whether the error is handled and receives this task.
                return fmkErrorUtil.isHandled(e, this);
            }
        });
    }

    public PrivateOrdersRequestToSeeReason getConsent() {
        return consent;
    }

    public VKAConfiguration getVkaConfiguration() {
        return vkaConfiguration;
    }

    @Override
    public void retrySOSILogin() {
        fmkErrorUtil.redoTaskAfterLogin();
    }

    /**
     * The three values the last-dosage-dispense icon can show.
     */
    public enum FMKDosageDispenseState {
        ACTIVE(),
        PAUSED(),
        NONE();
    }

    /**
     * Uses the card-details button's disablement as the sign that the last load failed, because
     * configureCardOverviewButtonsOnError turns it off together with the other card controls.
     */
    private class TransferAllSimpleAction implements SimpleAction {

        @Override
        public void execute() {
            if (cardDetailsViewModel.isDisabled()) {
                return;
            }
            if (isNotAssociatedWithFMK()) {
                showNotAssociatedWithFMKDialog();
            } else {
                // The transfer starts only after the user confirms. An unassociated card never
                // reaches this dialog.
                dialogService.showConfirmation("medication_integration_transfer_all_confirm_message",
                        "medication_integration_transfer_all_confirm_title",
                        "medication_integration_transfer_all_transfer",
                        "cancel_meaning_do_nothing",
                        new PositiveAction() {
                            @Override
                            public void execute() {
                                transferAll();
                            }

                        });
            }
        }

    }

    /**
     * Opens the prescription list for the cached card model, but only when the card has a
     * registered POR.
     */
    private class ShowPrescriptionsButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            if (isNotAssociatedWithFMK()) {
                showNotAssociatedWithFMKDialog();
            } else {
                navigationService.navigateTo(NavigationNameValue.PRESCRIPTIONS_LIST, PrescriptionNavigationParameter.createOpenPrescriptionListParam(fmkMedicationCardModel));
            }
        }

    }

    /**
     * Gathers three things in the background: the citizen's affiliated organizations with valid
     * types, the other relations of the cached card, and the on-behalf-of practitioner. onSuccess
     * then uses that practitioner to decide whether the dialog lets the user change the
     * registration.
     */
    private class ShowManagingOrganizationsButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<FMKManagingOrganizationsDialogModel>(dialogService.busyLock()) {
                @Override
                public FMKManagingOrganizationsDialogModel runBackground() throws ServiceException, PlatformServiceException {
                    Reference<CuraPractitioner> onBehalfOfPractitioner = fmkMedicationOrderService.getWorkOnBehalfOfPractitioner();
                    return new FMKManagingOrganizationsDialogModel(
                            medicationServiceAPI.getAffiliatedOrganizationsWithValidFmkSorTypes(citizenContext.getCurrentCitizenKotlinId()),
                            fmkManagingOrganizationService.getOtherRelations(fmkMedicationCardModel.getFmkMedicationCard()),
                            onBehalfOfPractitioner);
                }

                @Override
                public void onSuccess(FMKManagingOrganizationsDialogModel result) {
                    boolean choiceEnabled = isAllowedToChangeFmkRegistration(result.getOnBehalfOfPractitioner());
                    FMKManagingOrganizationsDialogNavigationParameter navigationParameter = new FMKManagingOrganizationsDialogNavigationParameter(choiceEnabled, result);
                    fmkManagingOrganizationsDialogService.showDialog(navigationParameter);
                }
            });
        }
    }

    /**
     * Formats the cached card's loose-prescription count into the information message.
     */
    private class ShowLoosePrescriptionDetailsButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            dialogService.showInformation(resourceManager.getResource("fmk_medication_loose_prescription_info", fmkMedicationCardModel.getLoosePrescriptionCount()),
                    resourceManager.getResource("fmk_medication_loose_prescription_title"), resourceManager.getResource("close_imperative"));

        }

    }

    /**
     * Passes null as the first parameter, together with the cached card version and the current
     * consent, which may also be null.
     */
    private class ShowLooseEffectuationsCallBack implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.EXTERNAL_EFFECTUATIONS, new ExternalEffectuationsNavigationParameter(
                    null, getMedicationCardVersion(), getConsent()));
        }
    }

    /**
     * Shows the cached card model's dosage-dispense text, formatted with the resource manager.
     */
    private class ShowLastDosageDispenseDetailsButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            dialogService.showInformation(fmkMedicationCardModel.getLastDosageDispenseInfo(resourceManager),
                    resourceManager.getResource("fmk_medication_last_dosage_dispense_info"), resourceManager.getResource("close_imperative"));

        }
    }

    /**
     * Both dose-dispense buttons use this callback. It forwards the current consent, which may be
     * null.
     */
    private class ShowDoseDispenseCardCallBack implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.FMK_MEDICATION_DOSE_DISPENSE_CARD, new DoseDispenseCardNavigationParameter(consent));
        }
    }

    private class ShowCardDetailsButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            dialogService.showInformation(fmkMedicationCardModel.getCardHTMLDetails(), resourceManager.getResource("fmk_medication_card_details_title"),
                    resourceManager.getResource("close_imperative"));
        }
    }

    /**
     * Offers every PrivateOrdersRequestToSeeReason value, keyed by its localized text, in enum
     * order. Since the map is keyed by text, two values with the same text would keep only the
     * later one.
     */
    private class PrivatelyMarkedInfoRowButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            LinkedHashMap<String, PrivateOrdersRequestToSeeReason> privateOrderReasons = new LinkedHashMap<>();
            for (PrivateOrdersRequestToSeeReason item : PrivateOrdersRequestToSeeReason.values()) {
                privateOrderReasons.put(item.getText(resourceManager), item);
            }
            dialogService.showOptionsListWithConfirmation(privateOrderReasons, "medication_integration_orders_privately_marked_break_title",
                    "medication_integration_orders_privately_marked_ok_button", new PrivateOrdersRequestCallbackAction());

        }
    }

    /**
     * Stores the chosen reason and hides the info text before reloading with an online refresh. If
     * that reload fails with a handled error, the reason is cleared and a plain reload runs. The
     * plain reload has no failure callback, so this fallback runs at most once for each chosen
     * reason.
     */
    private class PrivateOrdersRequestCallbackAction implements ConfirmActionWithValue<PrivateOrdersRequestToSeeReason> {

        @Override
        public void execute(PrivateOrdersRequestToSeeReason consent) {
            FMKMedicationOrdersViewModel.this.consent = consent;
            FMKMedicationOrdersViewModel.this.privatelyMarkedViewModel.getTextViewModel().setGone();
            fetchData(() -> {
                if (FMKMedicationOrdersViewModel.this.consent != null) {
                    FMKMedicationOrdersViewModel.this.consent = null;
                    FMKMedicationOrdersViewModel.this.fetchData();
                }
            });
        }

    }

    private class FetchDataAsyncTask extends CuraProgressAsyncTask2<FMKMedicationCardModel> {
        /**
         * Assigned in runBackground and read in onSuccess to decide whether the
         * loose-effectuations button is enabled.
         */
        private Reference<CuraPractitioner> onBehalfOfPractitionerReference;
        private PerfToken perfToken;
        private final boolean refreshFMK;
        private final Runnable onFailure;

        private FetchDataAsyncTask(Class<?> taskClass, BusyLock busyLock, boolean refreshFMK, Runnable onFailure) {
            super(taskClass, busyLock);
            this.refreshFMK = refreshFMK;
            this.onFailure = onFailure;
        }

        @Override
        public FMKMedicationCardModel runBackground() throws ServiceException {
            // The outer measurement covers the whole fetch and update. size2 gets the online fetch
            // duration, and size1 gets the number of items listed in onSuccess.
            perfToken = curaPerformanceLogger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CuraPerfKey.FETCH_FMK_DATA_AND_UPDATE_OVERVIEW)
                    .subKey("fetchFMKData").measureOfflineSearch(true).auditLogAtThresshold(true).measureUiThreadBusy(true));
            onBehalfOfPractitionerReference = fmkMedicationOrderService.getWorkOnBehalfOfPractitioner();
            initVkaConfiguration();
            // Local orders and the update flag are loaded on every fetch, whether or not the
            // external card is fetched again.
            List<MedicationOrder> curaMedicationOrders = medicationOrderService.getMedicationOrdersByCitizen(citizenContext.getCurrentCitizenReference().getId(), false);
            ExternalMedicationChangeModel medicationUpdatedFlag = medicationOrderService
                    .getMedicationIsUpdatedFlag(citizenContext.getCurrentCitizenReference().getId());
            FMKMedicationCard newFmkMedicineCard;
            // Fetch online unless a cached card may be reused
            if (refreshFMK || fmkMedicationCardModel == null || fmkMedicationCardModel.getFmkMedicationCard() == null) {
                PerfToken fetchKeFMKOnline = curaPerformanceLogger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(
                        CuraPerfKey.FETCH_FMK_DATA_AND_UPDATE_OVERVIEW).subKey("fetchFMKDataOnline").auditLogAtThresshold(true));
                // The online fetch uses the current consent and the time filter, so changing
                // either one requires a refreshing fetch.
                newFmkMedicineCard = fmkMedicationOrderService.getFMKMedicationCardByCitizen(citizenContext.getCurrentCitizen(),
                        consent, historicSearchViewModel.getValue());
                fetchKeFMKOnline.setSuccess();
                curaPerformanceLogger.endPerfMeasurement(fetchKeFMKOnline);
                perfToken.setSize2(fetchKeFMKOnline.getData().getDuration());
                fetchFMKDataOnlineDuration = fetchKeFMKOnline.getData().getDuration();
            } else {
                newFmkMedicineCard = fmkMedicationCardModel.getFmkMedicationCard();
            }
            // Both a cached card and a newly fetched card are merged with the current local
            // orders, so a local change shows up even without an online call.
            newFmkMedicineCard = fmkMedicationOrderService.updateMedicineCardWithLocalFMKOrders(newFmkMedicineCard,
                    curaMedicationOrders);
            // arrangeData groups the item view models by integration state and receives this view
            // model.
            Map<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>> orderItemViewModels = fmkOverviewBuildUtil
                    .arrangeData(curaMedicationOrders, newFmkMedicineCard, historicSearchViewModel.getValue(), FMKMedicationOrdersViewModel.this);
            // Refreshed on every fetch, before onSuccess reads isDosageDispenseSyncButtonEnabled
            // from it.
            medicineConfiguration = featureConfigurationService.getFeatureConfiguration().getMedicineConfiguration();
            return new FMKMedicationCardModel(newFmkMedicineCard, orderItemViewModels, medicationUpdatedFlag);
        }

        @Override
        public void onSuccess(FMKMedicationCardModel fmkMedicineCard) {
            // The model must be stored first, because updateActiveInternalOrganizationsLabel and
            // the button callbacks read it from the field.
            fmkMedicationCardModel = fmkMedicineCard;
            // Enables everything first. The settings that follow then override the
            // loose-prescription, dosage-dispense and loose-effectuations buttons based on card
            // data and permissions.
            configureCardOverviewButtonsOnError(true);
            loosePrescriptionsInfoIconViewModel.setValue(fmkMedicineCard.areLoosePrescriptionsAvailable());
            loosePrescriptionsInfoButtonViewModel.setEnablement(fmkMedicineCard.areLoosePrescriptionsAvailable());
            FMKMedicationOrdersViewModel.this.privatelyMarkedViewModel.getTextViewModel().setGone(!fmkMedicineCard.hasHiddenPrivateOrders());
            FMKMedicationOrdersViewModel.this.lastDosageDispenseInfoIconViewModel.setValue(determineDispenseState(fmkMedicineCard));
            FMKMedicationOrdersViewModel.this.lastDosageDispenseInfoDetailsButtonModel.setEnablement(fmkMedicineCard.hasDosageDispenseInfo());
            // The decision depends on the on-behalf-of reference fetched in the background and on
            // the user's role.
            boolean enableOnManagingOrgAndCardActions = isAllowedToChangeFmkRegistration(onBehalfOfPractitionerReference);
            boolean association = fmkMedicineCard.hasRegisteredPOR();
            String associationText = association ? resourceManager.getResource("fmk_medication_managing_organization_associated")
                    : resourceManager.getResource("fmk_medication_managing_organization_not_associated");
            registeredToMunicipalityLabel.setValue(associationText);
            managingOrganizationIconModel.setValue(association);
            showLooseEffectuationsButtonViewModel.setEnablement(enableOnManagingOrgAndCardActions);
            // The managing-organizations icon and button are enabled after any successful load.
            // The permission only limits what the dialog lets the user change.
            managingOrganizationIconModel.setEnablement(true);
            managingOrganizationsViewModel.setEnablement(true);
            isInaccurateViewModel.setValue(fmkMedicineCard.getInaccurateMessage(resourceManager));
            isInaccurateViewModel.setGone(fmkMedicineCard.isAccurate());
            List<FMKMedicationOrdersItemViewModel> items = new ArrayList<>();
            // Builds the list in FMKIntegrationState declaration order. States that are missing
            // from the map count as empty. For example, a map that holds only two states yields
            // just their items, in enum order.
            for (FMKIntegrationState state : FMKIntegrationState.values()) {
                List<FMKMedicationOrdersItemViewModel> stateItems = fmkMedicineCard.getFmkMedicationOrdersItemViewModels().get(state);
                if (stateItems == null) {
                    stateItems = Collections.emptyList();
                }
                items.addAll(stateItems);
            }
            fmkMedicationOrdersItemViewModels.replaceAll(items);
            lastApprovedByVievModel.setValue(fmkMedicineCard.getLastApprovedBy(resourceManager));
            lastApprovedByVievModel.setGone(StringUtils.isEmpty(lastApprovedByVievModel.getValue()));
            lastReviewedByViewModel.setValue(fmkMedicineCard.getLastReviewedBy(resourceManager));
            lastReviewedByViewModel.setGone(StringUtils.isEmpty(lastReviewedByViewModel.getValue()));
            updateActiveInternalOrganizationsLabel(fmkMedicationCardModel.getFmkMedicationCard().getRegisteredToOrganizations());
            // When the configuration turns the sync button off, both dose-dispense buttons are
            // hidden whatever the update flag says.
            if (!medicineConfiguration.isDosageDispenseSyncButtonEnabled) {
                showDoseDispenseCardButtonSyncViewModel.setGone();
                showDoseDispenseCardButtonAttentionViewModel.setGone();
            } else {
                boolean isDosageDispensingUpdated = fmkMedicineCard.getMedicationUpdateFlag()
                        .containsFlag(ExternalMedicationFlagTypeValueSet.DOSE_DISPENSING_CARD_UPDATED);
                if (isDosageDispensingUpdated) {
                    showDoseDispenseCardButtonSyncViewModel.setGone();
                    showDoseDispenseCardButtonAttentionViewModel.setVisibleAndEnabled();
                } else {
                    showDoseDispenseCardButtonSyncViewModel.setVisibleAndEnabled();
                    showDoseDispenseCardButtonAttentionViewModel.setGone();
                }
            }
            // Ends the outer measurement as successful once the screen state has been updated.
            perfToken.setSize1(items.size());
            perfToken.setSuccess();
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }

        @Override
        public boolean onFailure(ServiceException e) {
            // The token can be null if the failure happened before the measurement began. It ends
            // without being marked successful.
            if (perfToken != null) {
                curaPerformanceLogger.endPerfMeasurement(perfToken);
            }
            // Clears the list and disables the card controls before error handling, so a stale
            // card cannot be acted on.
            fmkMedicationOrdersItemViewModels.clear();
            configureCardOverviewButtonsOnError(false);
            boolean handled = fmkErrorUtil.isHandled(e, this);
            // The caller's failure callback runs only for handled errors. The private-orders
            // fallback relies on this.
            if (handled && onFailure != null) {
                onFailure.run();
            }
            return handled;
        }
    }

    /**
     * Offers every time filter, keyed by its localized text. Choosing one stores it and reloads
     * with an online refresh, because the filter is part of the online request.
     */
    private class FMKHistoricSearchChangeFilterAciton implements SimpleAction {

        @Override
        public void execute() {
            LinkedHashMap<String, ExternalMedicationTimeFilterEnum> filterTypes = new LinkedHashMap<>();
            for (ExternalMedicationTimeFilterEnum filterType : ExternalMedicationTimeFilterEnum.values()) {
                String filterTypeString = resourceManager.getResource(filterType.getKey());
                filterTypes.put(filterTypeString, filterType);
            }
            String title = resourceManager.getResource("medication_integration_filter_back_in_time_title");
            ConfirmActionWithValue<ExternalMedicationTimeFilterEnum> selectedFilterType = filterType -> {
                FMKMedicationOrdersViewModel.this.historicSearchViewModel.setValue(filterType);
                fetchData();
            };
            dialogService.showOptionsList(filterTypes, title, selectedFilterType);
        }
    }

    /**
     * Its display text is the localized key of the current filter value. setDisplayText throws, so
     * the value can only change through setValue.
     */
    public static class FMKHistoricDataSearchModel extends ValueViewModel<ExternalMedicationTimeFilterEnum> {
        private final ResourceManager resourceManager;

        FMKHistoricDataSearchModel(ExternalMedicationTimeFilterEnum defaultSelection, ResourceManager resourceManager) {
            super(defaultSelection);
            this.resourceManager = resourceManager;
        }

        @Override
        public String getDisplayText() {
            return resourceManager.getResource(getValue().getKey());
        }

        @Override
        public void setDisplayText(String displayText) {
            throw new UnsupportedOperationException("Unsupported");
        }
    }

    /**
     * Fetches the card version through getAndUpdateFMKMedicineCardVersionByCitizen and compares it
     * with the cached card. When the versions are equal, the local card is approved. Otherwise the
     * user is told to reload, and a fetch runs when the dialog is acknowledged.
     */
    private class ApproveButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<BigDecimal>(this.getClass(), dialogService.busyLock()) {

                @Override
                public BigDecimal runBackground() throws ServiceException {
                    return fmkMedicationOrderService.getAndUpdateFMKMedicineCardVersionByCitizen(
                            citizenContext.getCurrentCitizen().getIdentifier());
                }

                @Override
                public void onSuccess(BigDecimal result) {
                    // Objects.equals uses BigDecimal.equals, which also compares scale, so 5 and
                    // 5.0 count as different and lead to the reload path.
                    boolean sameCardVersions = Objects.equals(result, fmkMedicationCardModel.getFmkMedicationCard().getVersion());
                    if (sameCardVersions) {
                        approveLocalCard();
                    } else {
                        // The cached loose-prescription count is passed into the reload message.
                        // The reload runs only from the dialog's acknowledgement action.
                        dialogService.showInformation(resourceManager.getResource("fmk_medication_reload_info", fmkMedicationCardModel.getLoosePrescriptionCount()),
                                resourceManager.getResource("fmk_medication_reload_title"),
                                resourceManager.getResource("fmk_medication_reload_ok"), () -> fetchData());
                    }
                }

                @Override
                public boolean onFailure(ServiceException e) {
                    return fmkErrorUtil.isHandled(e, this);
                }
            });
        }
    }
}
