/*
 * Backs one row of a medication administration history list. A row holds either an existing
 * administration or an empty slot at a planned date. The constructor fills the remark, effect,
 * dosage and date label models from the administration, or only the date when there is none, and
 * builds a four-entry popup menu. Each menu entry decides through isEnable whether it can be used.
 * The click handler opens the effect-and-remark editor for an existing administration, which
 * reports edits to the parent view model with a pre-edit copy. For an empty slot it loads
 * effectuations in the background and then opens the dialog for choosing one to dispense.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;

public class MedicationAdministrationHistoryItemViewModel {

    /**
     * Holds the row's date and stays disabled, so it is never edited here. It feeds
     * plannedDateViewModel, the effect-and-remark dialog and the date used when creating an
     * administration.
     */
    private final DatePickerWidgetViewModel plannedDate = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.VISIBLE_AND_DISABLED));
    /**
     * Wraps plannedDate's own date model, so the label shows whatever value plannedDate holds.
     */
    private final DateLabelWidgetViewModel plannedDateViewModel = new DateLabelWidgetViewModel(plannedDate.getDateViewModel());
    /**
     * The remark and effect labels start gone and are only given values in the constructor when an
     * administration exists, so an empty slot leaves them hidden.
     */
    private final LabelWidgetViewModel remarkLabelModel = LabelWidgetViewModel.createGone();
    private final LabelWidgetViewModel effectLabelModel = LabelWidgetViewModel.createGone();
    private final LabelWidgetViewModel dosageTextLabelModel = new LabelWidgetViewModel();
    /**
     * Filled once in the constructor in the order edit, details, print, remove. Each entry's
     * isEnable decides whether it can be used.
     */
    private final ObservableArrayList<PopupAction> menuActions = new ObservableArrayList<>();
    /**
     * Set once in the constructor from whether the dosage text is non-empty. An empty slot never
     * gets dosage text there, so its menu is hidden.
     */
    private final VisibilityAndEnablementViewModel menuVisibility = new VisibilityAndEnablementViewModel();

    private final UserAuthorizer userAuthorizer;

    private final MedicationAdministrationUIService medicationAdministrationUIService;
    private final MedicationDispenseService medicationDispenseService;

    /**
     * Null for an empty planned slot. The click handler, print enablement and constructor branch
     * on this.
     */
    private final MedicationAdministration medicationAdministration;
    private final MedicationAdministrationHistoryViewModel parentViewModel;

    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final MedicationAdministrationService medicationAdministrationService;
    private final TimestampService timestampService;
    /**
     * Null when built through the shorter constructor. CreateAdministrationAction dereferences it,
     * so that action needs the full constructor.
     */
    private final MedicationOrder medicationOrder;
    private final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
    private final MedicationDosageUtil medicationDosageUtil;
    private final LabelPrinterService labelPrinterService;
    private final ILegacyMedicationPrintServiceAPI medicationPrintService;
    private final UserContext userContext;
    /**
     * Built once and reused on every getClickHandler call for an empty slot. The edit action, by
     * contrast, is created anew on each call.
     */
    private final SimpleAction createAdministrationAction;
    /**
     * Taken from the parent's history flag at construction and not updated afterwards in this
     * class.
     */
    private final VisibilityAndEnablementViewModel clickHandlerVisbility;


    /**
     * The date argument is only used when medicationAdministration is null; otherwise the
     * administration's effective time wins.
     */
    public MedicationAdministrationHistoryItemViewModel(UserAuthorizer userAuthorizer,
                                                        MedicationAdministrationUIService medicationAdministrationUIService,
                                                        ResourceManager resourceManager,
                                                        MedicationAdministration medicationAdministration,
                                                        MedicationAdministrationHistoryViewModel parentViewModel,
                                                        Date date,
                                                        AsyncExecutor asyncExecutor,
                                                        DialogService dialogService,
                                                        MedicationOrder medicationOrder,
                                                        TimestampService timestampService,
                                                        MedicationDispenseService medicationDispenseService,
                                                        MedicationAdministrationService medicationAdministrationService,
                                                        SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService,
                                                        MedicationDosageUtil medicationDosageUtil,
                                                        LabelPrinterService labelPrinterService,
                                                        ILegacyMedicationPrintServiceAPI medicationPrintService,
                                                        UserContext userContext
    ) {
        this.userAuthorizer = userAuthorizer;
        this.medicationAdministrationUIService = medicationAdministrationUIService;
        this.medicationDispenseService = medicationDispenseService;
        this.medicationAdministration = medicationAdministration;
        this.parentViewModel = parentViewModel;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.medicationAdministrationService = medicationAdministrationService;
        this.timestampService = timestampService;
        this.medicationOrder = medicationOrder;
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
        this.medicationDosageUtil = medicationDosageUtil;
        this.labelPrinterService = labelPrinterService;
        this.medicationPrintService = medicationPrintService;
        this.userContext = userContext;

        // An existing administration supplies all labels and the date. An empty slot only gets the
        // passed date, and its dosage text stays unset.
        if (medicationAdministration != null) {
            remarkLabelModel.setValueAndChangeVisibility(MedicationAdministrationUtil.getRemark(medicationAdministration, resourceManager));
            effectLabelModel.setValueAndChangeVisibility(MedicationAdministrationUtil.getEffect(medicationAdministration, resourceManager));
            dosageTextLabelModel.setValue(MedicationAdministrationUtil.getAdministrationDosageString(medicationAdministration, resourceManager, false));
            plannedDate.setValue(medicationAdministration.getEffectiveTime());
        } else {
            plannedDate.setValue(date);
        }

        // Created even for existing administrations, although getClickHandler only returns it when
        // no administration is present.
        createAdministrationAction = new CreateAdministrationAction();
        // All four entries are added in every case; which ones can be used is left to each
        // action's isEnable.
        menuActions.add(new AdministrationEffectAndRemarkPopupAction(resourceManager.getResource("medication_administration_edit_title")));
        menuActions.add(new SeeAdministrationDetailsPopupAction(resourceManager.getResource("medication_administration_see_details_title")));
        menuActions.add(new PrintMedicationAdministrationPopupAction(resourceManager.getResource("medication_administration_print_label_title")));
        menuActions.add(new RemoveAdministrationPopupAction(resourceManager.getResource("medication_administration_remove_title")));

        // For example, dosage text "1 tablet" makes the menu visible and enabled. Empty or null
        // text, as for an empty slot, makes it invisible.
        menuVisibility.setValue(StringUtils.isNotEmpty(dosageTextLabelModel.getValue()) ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.INVISIBLE);
        // The history flag is read once here, so the click handler's visibility reflects the
        // parent's mode at the moment the row was built.
        clickHandlerVisbility = VisibilityAndEnablementViewModel.createBasedOnBoolean(parentViewModel.getIsHistory());
    }

    /**
     * Passes null for the date, medicationOrder and medicationDispenseService. Rows built this way
     * cannot run CreateAdministrationAction, and without an administration their planned date is
     * null.
     */
    public MedicationAdministrationHistoryItemViewModel(UserAuthorizer userAuthorizer,
                                                        MedicationAdministrationUIService medicationAdministrationUIService,
                                                        ResourceManager resourceManager,
                                                        MedicationAdministration medicationAdministration,
                                                        MedicationAdministrationHistoryViewModel parentViewModel,
                                                        DialogService dialogService,
                                                        AsyncExecutor asyncExecutor,
                                                        MedicationAdministrationService medicationAdministrationService,
                                                        TimestampService timestampService,
                                                        SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService,
                                                        MedicationDosageUtil medicationDosageUtil, LabelPrinterService labelPrinterService,
                                                        ILegacyMedicationPrintServiceAPI medicationPrintService, UserContext userContext
    ) {
        this(userAuthorizer,
                medicationAdministrationUIService,
                resourceManager,
                medicationAdministration,
                parentViewModel,
                null, //date
                asyncExecutor,
                dialogService,
                null,
                timestampService,
                null,
                medicationAdministrationService,
                selectEffectuationForDispenseDialogService,
                medicationDosageUtil,
                labelPrinterService,
                medicationPrintService,
                userContext
        );
    }

    public LabelWidgetViewModel getRemarkLabelModel() {
        return remarkLabelModel;
    }

    public LabelWidgetViewModel getEffectLabelModel() {
        return effectLabelModel;
    }

    public MedicationAdministration getMedicationAdministration() {
        return medicationAdministration;
    }

    public LabelWidgetViewModel getDosageTextLabelModel() {
        return dosageTextLabelModel;
    }

    public DateLabelWidgetViewModel getPlannedDateViewModel() {
        return plannedDateViewModel;
    }

    /**
     * Exposes the observable view of the list, so a bound view sees the entries added in the
     * constructor.
     */
    public ObservableItems<PopupAction> getMenuActions() {
        return menuActions.getObservableItems();
    }

    /**
     * With an administration a fresh edit action is returned on each call. Without one, the shared
     * create action is returned.
     */
    public SimpleAction getClickHandler() {
        if (getMedicationAdministration() != null) {
            return new AdministrationEffectAndRemarkAction();

        } else {
            return createAdministrationAction;
        }
    }

    public VisibilityAndEnablementViewModel getMenuVisibility() {
        return menuVisibility;
    }

    public VisibilityAndEnablementViewModel getClickHandlerVisibility() {
        return clickHandlerVisbility;
    }

    /**
     * Requires a non-null medicationAdministration. The dialog gets plannedDate and the
     * administration, and the callback mutates that same administration object in place.
     */
    private void showMedicationAdministrationEffectAndRemarkDialog() {
        medicationAdministrationUIService.showMedicationAdministrationEffectAndRemarkDialog(new ConfirmActionWithValue<MedicationAdministrationUIService.MedicationAdministrationConfirmValues>() {
            @Override
            public void execute(MedicationAdministrationUIService.MedicationAdministrationConfirmValues medicationAdministrationConfirmValues) {
                // The deep copy via Java serialization must be taken before any setter runs, so
                // the parent receives the pre-edit state alongside the edited object.
                MedicationAdministration clone = SerializationUtils.clone(medicationAdministration);
                // Only a changed remark is written. StringUtils.equals treats two nulls as equal,
                // so null-to-null counts as no change.
                if (!StringUtils.equals(medicationAdministrationConfirmValues.remark, medicationAdministration.getRemark())) {
                    medicationAdministration.setRemark(medicationAdministrationConfirmValues.remark);
                }
                // Effect is only accepted for as-needed orders. For example, a changed effect on a
                // regular order is dropped while a changed remark is still kept.
                if (medicationAdministration.getMedicationOrder().isAsNeeded() && !StringUtils.equals(medicationAdministrationConfirmValues.effect, medicationAdministration.getEffect())) {
                    medicationAdministration.setEffect(medicationAdministrationConfirmValues.effect);
                }
                // Always called, even when nothing changed, with the mutated administration and
                // the copy made before editing.
                parentViewModel.updateAdministration(medicationAdministration, clone);
            }
        }, plannedDate, medicationAdministration);
    }

    /**
     * No isEnable override here, so enablement is whatever DefaultPopupAction provides.
     */
    private class SeeAdministrationDetailsPopupAction extends DefaultPopupAction {

        SeeAdministrationDetailsPopupAction(String title) {
            super(title);
        }

        @Override
        public void execute() {
            // Delegates the whole details display, including any background work, to the shared
            // utility.
            MedicationAdministrationUtil.showDetails(resourceManager, asyncExecutor, medicationAdministration, timestampService, dialogService);
        }
    }


    private class RemoveAdministrationPopupAction extends DefaultPopupAction {

        RemoveAdministrationPopupAction(String title) {
            super(title);
        }

        @Override
        public void execute() {
            // Each argument is a resource key, not display text: message, title, confirm button
            // and cancel button.
            dialogService.showConfirmation("medication_administration_remove_confirmation", "medication_administration_remove_title",
                    "delete_imperative", "cancel_meaning_do_nothing", new ConfirmAction() {
                        @Override
                        public void execute(boolean confirmed) {
                            // Nothing happens on cancel. On confirm, the delete runs off the UI
                            // thread under the dialog service's busy lock.
                            if (confirmed) {
                                // Qualified this is needed because this code sits inside two
                                // nested anonymous classes within the inner class.
                                asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(MedicationAdministrationHistoryItemViewModel.this.dialogService.busyLock()) {
                                    @Override
                                    public Void runBackground() throws ServiceException {
                                        // The result is discarded by returning null. No onSuccess
                                        // override is given, so this task itself does not change
                                        // the row after deletion.
                                        medicationAdministrationService.deleteMedicationAdministration(medicationAdministration);
                                        return null;
                                    }
                                });
                            }
                        }
                    });
        }

        @Override
        public boolean isEnable() {
            // Needs both the delete and administer permissions plus non-empty dosage text. Empty
            // slots therefore always show this entry disabled.
            return userAuthorizer.hasAllPermissions(CuraPermissions.DeleteMedicationAdministration, CuraPermissions.AdministerMedication) && StringUtils.isNotEmpty(dosageTextLabelModel.getValue());
        }
    }

    private class PrintMedicationAdministrationPopupAction extends DefaultPopupAction {

        public PrintMedicationAdministrationPopupAction(String title) {
            super(title);
        }

        @Override
        public void execute() {
            // Only the administration's id is passed. execute relies on isEnable having ruled out
            // a null administration.
            MedicationAdministrationUtil.print(asyncExecutor, dialogService, labelPrinterService,
                    medicationPrintService, userContext, medicationAdministration.getId());
        }

        @Override
        public boolean isEnable() {
            // Empty slots cannot be printed.
            if (medicationAdministration == null) {
                return false;
            } else {
                MedicationAdministrationStatusEnum status = medicationAdministration.getStatus();

                // Uses the row's own order when one was given, otherwise the order attached to the
                // administration. For example, a stock-administered order with status COMPLETED is
                // enabled, while the same order with any other status, or a non-stock order, is
                // not.
                return (medicationOrder != null ? medicationOrder.isAdministratedBy(MedicationOrderAdministratedByValueSet.MEDICATION_STOCK) : medicationAdministration.getMedicationOrder().isAdministratedBy(MedicationOrderAdministratedByValueSet.MEDICATION_STOCK)) && (MedicationAdministrationStatusEnum.IN_PROGRESS == status || MedicationAdministrationStatusEnum.COMPLETED == status);
            }
        }
    }

    /**
     * Runs only for empty slots and needs the non-null medicationOrder and
     * medicationDispenseService supplied by the full constructor.
     */
    private class CreateAdministrationAction implements SimpleAction {

        @Override
        public void execute() {
            // Read on the calling thread and captured as final, so the background task and
            // onSuccess use the same choice.
            final boolean administeredFromMedicationStock = medicationOrder.isAdministratedBy(MedicationOrderAdministratedByValueSet.MEDICATION_STOCK);

            // The task holds the busy lock while loading effectuations. onSuccess then builds and
            // shows the dialog.
            CuraProgressAsyncTask2<List<MedicationEffectuation>> task = new CuraProgressAsyncTask2<List<MedicationEffectuation>>(dialogService.busyLock()) {
                @Override
                public List<MedicationEffectuation> runBackground() throws ServiceException {
                    // Stock-administered orders read effectuations from the medication stock;
                    // other orders use active effectuations of the dispensed order. Both pass
                    // false for pcaReport.
                    if (administeredFromMedicationStock) {

                        Boolean pcaReport = false;

                        return medicationDispenseService.getMedicationEffectuationsFromMedicationStock(medicationOrder.getId(),
                                pcaReport);
                    } else {

                        Boolean pcaReport = false;

                        return medicationDispenseService.findActiveEffectuationsForDispensedOrder(medicationOrder.getId(),
                                pcaReport);
                    }
                }

                @Override
                public void onSuccess(List<MedicationEffectuation> medicationEffectuations) {
                    // The row's planned date is both the interval bound and the lookup key below.
                    Date dateForAdministration = plannedDate.getDate();

                    // Queries a zero-length interval at the planned date and reads the quantity
                    // stored under that exact date. The returned map must contain that key.
                    Double doseCount = medicationDosageUtil.getPlannedDosageTimesForAdministrationHistory(new TimeInterval(dateForAdministration, dateForAdministration), medicationOrder).get(dateForAdministration).getQuantity();

                    // The stock flag is passed on so the dialog matches the source the
                    // effectuations were loaded from.
                    SelectEffectuationForDispenseDialogModel dialogModel = new SelectEffectuationForDispenseDialogModel(medicationEffectuations, medicationOrder.getId(), false, false, administeredFromMedicationStock);
                    // The planned date and dose count go to the dialog alongside the model.
                    selectEffectuationForDispenseDialogService.showDialog(dialogModel, dateForAdministration, doseCount);
                }
            };

            asyncExecutor.executeAsyncTask(task);
        }
    }

    /**
     * Menu variant of the edit action. Unlike the click version, it is gated by the parent's
     * history flag.
     */
    private class AdministrationEffectAndRemarkPopupAction extends DefaultPopupAction {

        public AdministrationEffectAndRemarkPopupAction(String title) {
            super(title);
        }

        @Override
        public void execute() {
            showMedicationAdministrationEffectAndRemarkDialog();
        }

        @Override
        public boolean isEnable() {
            // Evaluated on each check rather than captured, so it follows the parent's current
            // flag.
            return parentViewModel.getIsHistory();
        }
    }

    /**
     * Click variant with no own enablement. Whether it can be triggered is governed by
     * clickHandlerVisibility instead.
     */
    private class AdministrationEffectAndRemarkAction implements SimpleAction {


        @Override
        public void execute() {
            showMedicationAdministrationEffectAndRemarkDialog();
        }
    }
}
