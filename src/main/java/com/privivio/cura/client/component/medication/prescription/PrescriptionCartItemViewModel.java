/*
 * Presents one medication reorder in the prescription cart and lets the user edit its package and
 * renewal details. The constructor fills three display values from the reorder model: a status
 * label, a packaging summary and the name of the organization that renews the prescription. The
 * edit button searches the medication catalogue in the background and then opens the
 * package-details screen for a result. When that screen returns, onPackageDetailsResult writes the
 * chosen values into the model and rebuilds both texts. A nested button callback moves the item
 * into or out of the cart and, unless read-only, posts an event on the CuraBus.
 */
package com.privivio.cura.client.component.medication.prescription;

import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsNavigationParameter;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsReadOnlyNavigationParameter;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsResult;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModelDTO;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModelMapper;
import com.privivio.cura.client.component.medication.packagedetails.PackageFormatter;
import com.privivio.cura.client.component.medication.prescription.events.PrescriptionRemovedFromCartEvent;
import com.privivio.cura.client.component.medication.prescription.events.PrescriptionStateChangedEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.domain.prescription.PackageDTO;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryBoolean;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationPackage;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;
import com.privivio.cura.services.api.valuesets.PrescriptionRequestStatusValueSet;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PrescriptionCartItemViewModel extends AbstractPrescriptionItemViewModel {

    /**
     * Request code passed to navigateForResult when the package-details screen is opened.
     */
    public static final int PACKAGE_DETAILS_REQUEST_CODE = 0;

    private final TextValueWidgetViewModel packagingContentViewModel = new TextValueWidgetViewModel();
    /**
     * Holds whether a usable renewing organization is set. When editing is allowed, a
     * mandatory-boolean validator checks it and a callback on the renewal text recomputes it;
     * otherwise the constructor fixes it at true.
     */
    private final BooleanViewModel prescriptionRenewalValidViewModel = new BooleanViewModel();
    private final TextValueWidgetViewModel prescriptionRenewalContentViewModel = new TextValueWidgetViewModel();
    private final LabelWidgetViewModel statusText = new LabelWidgetViewModel();
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CuraBus curaBus;
    private final PackageDetailsViewModelMapper packageDetailsViewModelMapper;
    private final NavigationService navigationService;
    private final MedicationCatalogueService medicationCatalogueService;
    private final PackageFormatter packageFormatter;
    private final ExternalOrganizationService externalOrganizationService;
    /**
     * Shared with the caller and made visible and enabled on every add/remove click.
     */
    private final VisibilityAndEnablementViewModel sendButtonVisibilityViewModel;
    private final ButtonViewModel editButtonViewModel;

    public PrescriptionCartItemViewModel(FMKErrorUtil fmkErrorUtil,
                                         ResourceManager resourceManager,
                                         DialogService dialogService,
                                         AsyncExecutor asyncExecutor,
                                         CuraBus curaBus,
                                         MedicationReorderModel medicationReorderModel,
                                         ShoppingBasketReminderListModel shoppingBasketReminderListModel,
                                         PackageDetailsViewModelMapper packageDetailsViewModelMapper,
                                         NavigationService navigationService,
                                         MedicationCatalogueService medicationCatalogueService,
                                         PackageFormatter packageFormatter,
                                         ExternalOrganizationService externalOrganizationService,
                                         boolean readOnly,
                                         VisibilityAndEnablementViewModel sendButtonVisibilityViewModel) {
        super(fmkErrorUtil, resourceManager, dialogService, medicationReorderModel, shoppingBasketReminderListModel, null, asyncExecutor, null, readOnly);
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.curaBus = curaBus;
        this.packageDetailsViewModelMapper = packageDetailsViewModelMapper;
        this.navigationService = navigationService;
        this.medicationCatalogueService = medicationCatalogueService;
        this.packageFormatter = packageFormatter;
        this.externalOrganizationService = externalOrganizationService;
        this.sendButtonVisibilityViewModel = sendButtonVisibilityViewModel;

        prescriptionInfoTitle.setValue(this.resourceManager.getResource("prescription_info_cart_title"));
        // The lambda captures the constructor's model. The button is always visible and enabled;
        // when editing is not allowed, the dialog it opens is read-only instead.
        editButtonViewModel = new ButtonViewModel(() -> openPackageDetailsDialog(medicationReorderModel),
                new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));

        this.prescriptionInfoItems.addAll(createPrescriptionInfoItems(medicationReorderModel.getSelectedPrescriptions()));

        // The validator and the change callback are attached before the renewal text is first set
        // further down. The callback recomputes validity from the model's renewer and the text
        // shown.
        if (isEditingAllowed()) {
            this.prescriptionRenewalValidViewModel.setViewModelValidators(new ValueViewModelMandatoryBoolean(resourceManager));
            this.prescriptionRenewalContentViewModel.setViewModelCallback(((oldValue, newValue) -> prescriptionRenewalValidViewModel.setValue(isPrescriptionRenewerValid())));
        } else {
            // A non-editable item has no validator or callback, so its validity stays at this
            // fixed true.
            this.prescriptionRenewalValidViewModel.setValue(true);
        }

        packagingContentViewModel.setValue(compilePackagingText(medicationReorderModel));
        this.prescriptionRenewalContentViewModel.setValue(compilePrescriptionRenewalText(medicationReorderModel.getPrescriptionRenewer()));
        // buildStatusText may return null when none of its cases applies.
        statusText.setValueAndChangeVisibility(buildStatusText(medicationReorderModel));
    }

    @Override
    protected ButtonViewModelCallback getAddRemoveOrderFromCartButtonViewModel() {
        // Each call builds a new callback bound to the current reorder model.
        return new AddRemoveOrderFromCartButtonViewModel(getMedicationReorderModel());
    }

    /**
     * Cases are checked in order and the first match wins. If there is no prescription but a
     * request ID exists, a STOPPED order beats a FAILED request, which beats "awaiting doctor".
     * Example: prescription ID null, request ID set, status not STOPPED, request status FAILED
     * gives the prescription-request failure text. Otherwise the reorder request status is
     * checked.
     */
    private String buildStatusText(MedicationReorderModel reorderModel) {
        // Prescription doesn't exist, and there is a ongoing prescription request.
        if (reorderModel.getPrescriptionID() == null && reorderModel.getPrescriptionRequestID() != null) {
            if (reorderModel.getStatus() == MedicationOrderStatusEnum.STOPPED) {
                return resourceManager.getResource("prescription_reorder_status_prescription_request_stopped");
            }

            if (reorderModel.getPrescriptionRequestStatus() == PrescriptionRequestStatusValueSet.FAILED) {
                return createFailedStatusText(false, reorderModel);
            }

            return resourceManager.getResource("prescription_reorder_status_awaiting_doctor");
        }

        // Does this case ever occur???
        if (reorderModel.getPrescriptionID() == null && reorderModel.getPrescriptionRequestID() == null && reorderModel.getPrescriptionRequestStatus() == PrescriptionRequestStatusValueSet.FAILED) {
            return createFailedStatusText(false, reorderModel);
        }

        // Reorder request status
        if (reorderModel.getReorderRequestStatus() != null) {
            // Checked before the switch, so a stopped order shows the stopped text whatever its
            // reorder status.
            if (reorderModel.getStatus() == MedicationOrderStatusEnum.STOPPED) {
                return resourceManager.getResource("prescription_reorder_status_reorder_stopped");
            }

            switch (reorderModel.getReorderRequestStatus()) {
                case READY:
                    return resourceManager.getResource("prescription_reorder_status_pharmacy_ready");
                case FAILED:
                    return createFailedStatusText(true, reorderModel);
                case SENT:
                    return resourceManager.getResource("prescription_reorder_status_pharmacy_sent");
                case CANCELLED:
                    // trimToEmpty passes an empty string rather than null when there is no status
                    // text.
                    return resourceManager.getResource("prescription_reorder_status_reorder_request_cancelled", StringUtils.trimToEmpty(reorderModel.getReorderRequestStatusText()));
                default:
                    // no default
            }
        }
        // Reached when no case matches, for example when a prescription exists with no reorder
        // status, or when the reorder status is not one of the four listed.
        return null;
    }

    /**
     * Joins lines with "\n". First comes the reorder or prescription-request failure message with
     * its status text, then a support header, then one line for each identifier that is not blank.
     * Example: drug ID "A1", request ID blank and FMK order ID "B2" give four lines.
     */
    private String createFailedStatusText(boolean isReorder, MedicationReorderModel reorderModel) {
        List<String> lines = new ArrayList<>();

        if (isReorder) {
            lines.add(resourceManager.getResource("prescription_reorder_status_reorder_request_failed", reorderModel.getReorderRequestStatusText()));
        } else {
            lines.add(resourceManager.getResource("prescription_reorder_status_prescription_request_failed", reorderModel.getPrescriptionRequestStatusText()));
        }

        // Always added, even when no identifier lines follow it.
        lines.add(resourceManager.getResource("medication_reorder_failed_informations_for_support_request_title") + ":");

        if (StringUtils.isNotBlank(reorderModel.getDrugIdentifier())) {
            lines.add(resourceManager.getResource("medication_reorder_failed_drug_id", reorderModel.getDrugIdentifier()));
        }

        if (StringUtils.isNotBlank(reorderModel.getPrescriptionRequestID())) {
            lines.add(resourceManager.getResource("medication_reorder_failed_prescription_request_id", reorderModel.getPrescriptionRequestID()));
        }

        if (StringUtils.isNotBlank(reorderModel.getFmkMedicationOrderIdentifier())) {
            lines.add(resourceManager.getResource("medication_reorder_failed_reorder_id", reorderModel.getFmkMedicationOrderIdentifier()));
        }

        return String.join("\n", lines);
    }

    public LabelWidgetViewModel getStatusText() {
        return statusText;
    }

    public ButtonViewModel getEditButtonViewModel() {
        return editButtonViewModel;
    }

    public BooleanViewModel getPrescriptionRenewalValidViewModel() {
        return prescriptionRenewalValidViewModel;
    }

    public TextValueWidgetViewModel getPrescriptionRenewalContentViewModel() {
        return prescriptionRenewalContentViewModel;
    }

    public TextValueWidgetViewModel getPackagingContentViewModel() {
        return packagingContentViewModel;
    }

    /**
     * A null reference gives the missing-recipient message. A RuntimeException during lookup gives
     * the name of CitizenService.NO_CAREPROVIDER_RESOURCE_FOUND, which isPrescriptionRenewerValid
     * compares against to treat the renewer as invalid.
     */
    private String compilePrescriptionRenewalText(Reference<CuraExternalOrganization> externalOrganization) {
        if (externalOrganization == null) {
            return resourceManager.getResource("prescription_validation_renewer_recipient_missing");
        }

        try {
            return ExternalOrganizationService.getDisplayTextFromOrganization(externalOrganizationService, externalOrganization);
        } catch (RuntimeException ex) {
            return CitizenService.NO_CAREPROVIDER_RESOURCE_FOUND.getName();
        }
    }

    /**
     * Runs the catalogue search under the dialog service's busy lock. Only on success does it map
     * the model and the found packages into a DTO and navigate.
     */
    private void openPackageDetailsDialog(MedicationReorderModel medicationReorderModel) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CuraIntMedicationPackage>>(dialogService.busyLock()) {
            @Override
            public List<CuraIntMedicationPackage> runBackground() throws ServiceException {
                String drugIdentifier = medicationReorderModel.getDrugIdentifier();
                return medicationCatalogueService.searchMedicationPackages(drugIdentifier);
            }

            @Override
            public void onSuccess(List<CuraIntMedicationPackage> matchingPackages) {
                String fmkMedicationOrderIdentifier = medicationReorderModel.getFmkMedicationOrderIdentifier();
                PackageDetailsViewModelDTO viewModelDTO = packageDetailsViewModelMapper.mapToPackageDetailsViewModel(medicationReorderModel, matchingPackages);
                DialogViewModel2.DialogMode mode = isEditingAllowed() ? DialogViewModel2.DialogMode.EDIT : DialogViewModel2.DialogMode.READONLY;
                // isEditingAllowed is checked when the search completes, not when the button was
                // pressed. It picks the editable or the read-only navigation parameter.
                AbstractNavigationParameter navigationParameter = isEditingAllowed() ? new PackageDetailsNavigationParameter(fmkMedicationOrderIdentifier, viewModelDTO) : new PackageDetailsReadOnlyNavigationParameter(fmkMedicationOrderIdentifier, viewModelDTO);
                navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.PACKAGE_DETAILS), navigationParameter, PACKAGE_DETAILS_REQUEST_CODE);
            }
        });
    }

    /**
     * Copies every field from the dialog's DTO into the reorder model, then rebuilds the renewal
     * and packaging texts. The model must be updated first, because compilePackagingText and the
     * validity callback both read the model.
     */
    void onPackageDetailsResult(PackageDetailsResult packageDetailsResult) {
        PackageDetailsViewModelDTO viewModelDTO = packageDetailsResult.getViewModelDTO();
        Reference<CuraExternalOrganization> externalOrganizationReference = viewModelDTO.getExternalOrganizationReference();
        MedicationReorderModel medicationReorderModel = getMedicationReorderModel();
        // Set before the renewal text changes below, so the validity callback sees the new renewer
        // and not the old one.
        medicationReorderModel.setPrescriptionRenewer(externalOrganizationReference);
        medicationReorderModel.setMedicationPackage(viewModelDTO.getMedicationPackage());
        medicationReorderModel.setPackageQuantity(viewModelDTO.getPackageQuantity());
        medicationReorderModel.setRedispensations(viewModelDTO.getPackageNumberOfRepeats());
        medicationReorderModel.setRedispensationInterval(viewModelDTO.getPackageRedispensationInterval());
        medicationReorderModel.setRedispensationIntervalUnit(viewModelDTO.getPackageRedispensationIntervalUnit());
        medicationReorderModel.setOrderingNote(viewModelDTO.getOrderingMessage());

        String renewalText = compilePrescriptionRenewalText(externalOrganizationReference);
        prescriptionRenewalContentViewModel.setValue(renewalText);
        String packagingText = compilePackagingText(medicationReorderModel);
        packagingContentViewModel.setValue(packagingText);
    }

    /**
     * Null values are passed straight to the formatter. The package size is null when no package
     * is set.
     */
    private String compilePackagingText(MedicationReorderModel medicationReorderModel) {
        PackageDTO medicationPackage = medicationReorderModel.getMedicationPackage();
        String packageSize = medicationPackage != null ? medicationPackage.getPackageSizeText() : null;
        Integer packageQuantity = medicationReorderModel.getPackageQuantity();
        Integer numberOfRepeats = medicationReorderModel.getRedispensations();
        Integer redispensationInterval = medicationReorderModel.getRedispensationInterval();
        PackageRedispensationIntervalValueSet redispensationIntervalUnit = medicationReorderModel.getRedispensationIntervalUnit();
        return packageFormatter.formatPackage(packageSize, packageQuantity, numberOfRepeats, redispensationInterval, redispensationIntervalUnit);
    }

    /**
     * Requires all three conditions: no prescription ID and no request ID, not read-only, and a
     * prescription request status other than FAILED. Example: a new item with neither ID, not
     * read-only and a null request status gives true.
     */
    public boolean isEditingAllowed() {
        return !isPrescriptionRenewalInformationLocked() && !isReadOnly() && getMedicationReorderModel().getPrescriptionRequestStatus() != PrescriptionRequestStatusValueSet.FAILED;
    }

    private boolean isPrescriptionRenewerValid() {
        // Valid only if a renewer reference exists and the text shown is not the fallback name set
        // when lookup fails. This depends on compilePrescriptionRenewalText having already filled
        // that text.
        return getMedicationReorderModel().getPrescriptionRenewer() != null && !prescriptionRenewalContentViewModel.getValue().equals(CitizenService.NO_CAREPROVIDER_RESOURCE_FOUND.getName());
    }

    private boolean isPrescriptionRenewalInformationLocked() {
        MedicationReorderModel medicationReorderModel = getMedicationReorderModel();
        // Locked as soon as either a prescription or a prescription request exists.
        return medicationReorderModel.getPrescriptionID() != null || medicationReorderModel.getPrescriptionRequestID() != null;
    }

    public boolean isPrescriptionRenewalInformationVisible() {
        MedicationReorderModel medicationReorderModel = getMedicationReorderModel();
        // Shown when no prescription exists yet, or when a request exists. Example: prescription
        // ID set and request ID null hides it; both set shows it.
        return medicationReorderModel.getPrescriptionID() == null || medicationReorderModel.getPrescriptionRequestID() != null;
    }

    /**
     * Moves the reorder into or out of the cart according to its current PrescriptionState.
     */
    private class AddRemoveOrderFromCartButtonViewModel implements ButtonViewModelCallback {

        final MedicationReorderModel medicationReorderModel;

        AddRemoveOrderFromCartButtonViewModel(MedicationReorderModel medicationReorderModel) {
            this.medicationReorderModel = medicationReorderModel;
        }

        @Override
        public void onClick() {
            // Runs before the state switch, so it happens on every click, including one that ends
            // in the exception below.
            sendButtonVisibilityViewModel.setVisibleAndEnabled();
            MedicationReorderModel.PrescriptionState prescriptionState = medicationReorderModel.getPrescriptionState();

            switch (prescriptionState) {
                // Removes the item, then announces the removal on the bus only when not read-only.
                case IN_CART -> {
                    removeFromCart();
                    if (!isReadOnly()) {
                        curaBus.notifyChanged(new PrescriptionRemovedFromCartEvent());
                    }
                }
                case NOT_IN_CART -> {
                    // Adds the item using its prescription ID. The posted event carries the state
                    // read before adding, which is NOT_IN_CART.
                    addToCart(medicationReorderModel.getPrescriptionID());
                    if (!isReadOnly()) {
                        curaBus.notifyChanged(new PrescriptionStateChangedEvent(prescriptionState));
                    }
                }
                default -> {
                    // Any state other than IN_CART or NOT_IN_CART throws IllegalArgumentException.
                    throw new IllegalArgumentException("Unknown state: " + prescriptionState);
                }
            }
        }
    }

}
