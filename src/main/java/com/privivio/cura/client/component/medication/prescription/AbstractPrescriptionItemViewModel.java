/*
 * Builds the display state for one medication reorder entry: labels for drug, form and plan type,
 * a highlight level, a cart-state icon, and buttons for details, order status, reminder-list info
 * and adding or removing the entry from the cart. The constructor reads everything from the
 * MedicationReorderModel once. Afterwards addToCart and removeFromCart write a new cart state to
 * both the icon and the reorder model, then recompute the highlight. Subclasses supply the
 * add/remove button's click behaviour and can fill prescriptionInfoItems with the sorted rows that
 * createPrescriptionInfoItems builds from external prescriptions. Every dialog opens through the
 * DialogService passed to the constructor.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.prescription.ExternalPrescription;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.valuesets.PrescriptionRequestStatusValueSet;
import com.privivio.cura.services.api.valuesets.PrescriptionStatusValueSet;
import com.privivio.cura.services.api.valuesets.ReorderRequestStatusValueSet;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;

/**
 * Base view model for a prescription row; the only abstract member is the add/remove cart
 * callback.
 */
public abstract class AbstractPrescriptionItemViewModel {

    private final LabelWidgetViewModel drugNameModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel form = new LabelWidgetViewModel();
    private final LabelWidgetViewModel type = new LabelWidgetViewModel();
    private final ItemHighlightViewModel statusHighlight = new ItemHighlightViewModel();
    /**
     * Starts visible and enabled; the constructor hides it for snapshot entries, which have no
     * details dialog.
     */
    private final ButtonViewModel infoClickedButtonViewModel = new ButtonViewModel(new PrescriptionInfoCallback(), VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    /**
     * Each info label gets its own visibility model, so the discontinued and not-found messages
     * can be shown or hidden independently of each other.
     */
    private final LabelWidgetViewModel fmkDiscontinuedInfoViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel prescriptionNotFoundInfoViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    /**
     * Title and rows for a prescription info view; this class never writes them itself, so
     * subclasses fill both.
     */
    protected final LabelWidgetViewModel prescriptionInfoTitle = new LabelWidgetViewModel();
    protected final ObservableArrayList<PrescriptionInfoItem> prescriptionInfoItems = new ObservableArrayList<>();

    private final FMKErrorUtil fmkErrorUtil;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final MedicationReorderModel medicationReorderModel;
    private final ShoppingBasketReminderListModel shoppingBasketReminderListModel;
    private final FMKMedicationOrderService fmkMedicationOrderService;
    private final AsyncExecutor asyncExecutor;
    private final CitizenContext citizenContext;
    
    private final boolean isReadOnly;
    /**
     * Fixed at construction, so an entry whose end date passes while the view model is alive still
     * reports itself as active.
     */
    private final boolean isInactive;
    private final IconViewModel<MedicationReorderModel.PrescriptionState> stateIconViewModel;
    private final ButtonViewModel ordersInfoClickedButtonViewModel;
    private final ButtonViewModel shoppingBasketReminderListInfoClickedButtonViewModel;
    private final ButtonViewModel addRemoveOrderFromCartButton;

    public AbstractPrescriptionItemViewModel(FMKErrorUtil fmkErrorUtil, ResourceManager resourceManager, DialogService dialogService,
            MedicationReorderModel medicationReorderModel, ShoppingBasketReminderListModel shoppingBasketReminderListModel, FMKMedicationOrderService fmkMedicationOrderService,
            AsyncExecutor asyncExecutor, CitizenContext citizenContext, boolean isReadOnly) {
        this.fmkErrorUtil = fmkErrorUtil;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.medicationReorderModel = medicationReorderModel;
        this.shoppingBasketReminderListModel = shoppingBasketReminderListModel;
        this.fmkMedicationOrderService = fmkMedicationOrderService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        
        this.isReadOnly = isReadOnly;
        // String concatenation turns a null drug or ingredient into the text "null", e.g. drug "A"
        // and ingredient "B" give "A (B)".
        drugNameModel.setValue(medicationReorderModel.getDrug() + " (" + medicationReorderModel.getIngredient() + ")");
        form.setValue(medicationReorderModel.getForm() + ", " + medicationReorderModel.getDrugStrength(resourceManager));
        type.setValue(IntMedicationDosageUtil.getPlanTypeDisplayText(resourceManager, medicationReorderModel.getDosageType()));
        // True only when an end date exists and lies strictly before the moment of construction;
        // an entry with no end date is never inactive.
        isInactive = medicationReorderModel.getEndDate() != null && medicationReorderModel.getEndDate().before(new Date());
        
        this.stateIconViewModel = new IconViewModel<>(medicationReorderModel.getPrescriptionState());
        ordersInfoClickedButtonViewModel = new ButtonViewModel(new ShowPrescriptionInfoForCancelPrescriptionButtonCallback(dialogService, medicationReorderModel), 
                new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        // The order-status button is enabled only when the model already has ordered
        // prescriptions; it stays visible either way.
        ordersInfoClickedButtonViewModel.setEnablement(!medicationReorderModel.getOrderedPrescriptions().isEmpty());
        shoppingBasketReminderListInfoClickedButtonViewModel = new ButtonViewModel(new ShoppingBasketReminderListInfoCallback(dialogService),
        		VisibilityAndEnablementViewModel.createVisibleAndEnabled());
        // Hidden in read-only mode, and also hidden when no external order in the reminder list
        // references this entry's FMK order identifier.
        shoppingBasketReminderListInfoClickedButtonViewModel.setGone(isReadOnly || !isInReminderList(medicationReorderModel.getFmkMedicationOrderIdentifier()));
        // Disabled when the entry is outside the cart and the view is read-only or a snapshot, or
        // when the pharmacy cancelled the reorder. Example: read-only with state IN_CART and no
        // cancellation gives an enabled button, so an item already in the cart can still be
        // removed.
        VisibilityAndEnablementViewModel addRemoveOrderFromCartViewModel = new VisibilityAndEnablementViewModel(shouldDisableAddRemoveButton(medicationReorderModel) || hasBeenOrderedAndCancelledAtPharmacy() ? VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        addRemoveOrderFromCartButton = new ButtonViewModel(getAddRemoveOrderFromCartButtonViewModel(), addRemoveOrderFromCartViewModel);
        // The icon and the button share this one visibility model, so the state icon is always
        // enabled or disabled together with the button.
        getStateModel().setVisibilityAndEnablementViewModel(addRemoveOrderFromCartViewModel);
        
        // Snapshot
        if (medicationReorderModel.isMedicationSnapshot()) {
            // Show the discontinued info if the order is a snapshot
            fmkDiscontinuedInfoViewModel.setValue(resourceManager.getResource("prescription_order_is_discontinued_info"));
    		// Show the prescription not found info if the order is a snapshot
            String prescriptionID =  medicationReorderModel.getPrescriptionID();
            // A null identifier is passed as an empty string so the message never contains the
            // text "null".
            prescriptionNotFoundInfoViewModel.setValue(resourceManager.getResource("prescription_not_found_info", prescriptionID == null ? "" : prescriptionID));
            // Hide the info button if snapshot
            infoClickedButtonViewModel.setGone();
        } else {
            // Non-snapshot entries build their discontinued text from the end date.
            fmkDiscontinuedInfoViewModel.setValue(MedicationDosageUtil.getTextForDiscontinuedOnMedicationCards(resourceManager, medicationReorderModel.getEndDate()));
        }
        // Whatever text was chosen above, the label shows only for inactive entries, so a snapshot
        // whose end date has not passed shows no discontinued message.
        fmkDiscontinuedInfoViewModel.setGone(!isInactive);
        // Runs last, after all other state has been set, so the initial highlight matches the
        // model.
        updateVisualState(medicationReorderModel);
    }

    /**
     * A failed prescription request or failed reorder request always wins and gives IMPORTANT. An
     * in-cart entry whose prescription request is NEW gives INFORMATION. Anything else gives no
     * highlight. Example: IN_CART with request status NEW and reorder status CANCELLED yields
     * INFORMATION.
     */
    private void updateVisualState(MedicationReorderModel medicationReorderModel) {
        if (medicationReorderModel.getPrescriptionRequestStatus() == PrescriptionRequestStatusValueSet.FAILED || 
            medicationReorderModel.getReorderRequestStatus() == ReorderRequestStatusValueSet.FAILED) {
            statusHighlight.setValue(ItemHighlightType.IMPORTANT);
        } else if (medicationReorderModel.getPrescriptionState() == MedicationReorderModel.PrescriptionState.IN_CART
                && medicationReorderModel.getPrescriptionRequestStatus() != null
                && medicationReorderModel.getPrescriptionRequestStatus() == PrescriptionRequestStatusValueSet.NEW) {
            statusHighlight.setValue(ItemHighlightType.INFORMATION);
        } else {
            statusHighlight.setValue(ItemHighlightType.NO_HIGHLIGHT);
        }
    }
    
    // subclasses to implement:
    protected abstract ButtonViewModelCallback getAddRemoveOrderFromCartButtonViewModel();

    /**
     * Maps each external prescription to one row and returns the rows sorted by drug text, then by
     * status rank. An empty input gives an empty list. The result is returned rather than stored,
     * so callers decide where it goes.
     */
    protected List<PrescriptionInfoItem> createPrescriptionInfoItems(List<ExternalPrescription> externalPrescriptions) {
        List<PrescriptionInfoItem> result = new ArrayList<>();
        for (ExternalPrescription externalPrescription : externalPrescriptions) {
            PrescriptionInfoItem item = new PrescriptionInfoItem(externalPrescription);
            String drugString = getExternalPrescriptionDisplayString(externalPrescription);
            boolean dosageDispensed = externalPrescription.isDosageDispensedPrescription();
            // Only future prescriptions get this text; other rows keep the label's initial value.
            if (externalPrescription.isFuture()) {
                item.startsInFuture.setValue(resourceManager.getResource("prescription_starts_in_future"));
            }
            // The validity period goes on its own line below the drug text, so the drug text used
            // for sorting includes it.
            drugString += getPrescriptionDuration(externalPrescription);
            item.drug.setValue(drugString);
            item.status.setValue(getStatusAsString(externalPrescription.getPrescriptionStatus()));
            // Shows effectuations done out of the total allowed dispensings, as built by
            // getExternalPrescriptionCount.
            item.count.setValue(getExternalPrescriptionCount(externalPrescription));
            item.dosageDispensedStatus.setValue(dosageDispensed ? PrescriptionInfoItem.DosageDispensed.TRUE : PrescriptionInfoItem.DosageDispensed.FALSE);
            result.add(item);
        }
        // Sort on drug. Between equal drugs, sort on status 
        Collections.sort(result, new PrescriptionInfoComparator());
        return result;
    }

    /**
     * The first dispensing comes on top of the repeats, hence the plus one. Example: 2 repeats
     * with 1 effectuation gives "1/3".
     */
    protected String getExternalPrescriptionCount(ExternalPrescription externalPrescription) {
        int repeats = externalPrescription.getNumberOfRepeats() + 1;
        return medicationReorderModel.getEffectuationCountForPrescription(externalPrescription.getId()) + "/" + repeats;
    }

    protected String getExternalPrescriptionDisplayString(ExternalPrescription externalPrescription) {
        // Drug, ingredient in parentheses, then the strength text from the external prescription.
        return externalPrescription.getDrug() + " (" + externalPrescription.getIngredient() + ") " + externalPrescription.getStrengthQuantity(resourceManager);
    }
    
    /**
     * Start and end fall back to the "unknown" text independently. Example: a period with a start
     * but no end shows the formatted start date and the unknown text. A null period leaves both
     * unknown. The result starts with a newline because it is appended to the drug text.
     */
    private String getPrescriptionDuration(ExternalPrescription externalPrescription) {
        String startDate = resourceManager.getResource("prescription_date_unknown");
        String endDate = resourceManager.getResource("prescription_date_unknown");
        Period validPeriod = externalPrescription.getCuraIntPrescription().getValidPeriod();
        if (validPeriod !=null ) {
            if (validPeriod.getStart() != null) {
                startDate = DateUtil.DATE_ONLY.format(validPeriod.getStart());
            }
            if (validPeriod.getEnd()!= null) {
                endDate = DateUtil.DATE_ONLY.format(validPeriod.getEnd());
            }
            
        }
        return "\n" + resourceManager.getResource("prescription_duration", startDate, endDate);
    }
    public boolean isInactive() {
    	return isInactive;
    }

    public LabelWidgetViewModel getPrescriptionInfoTitle() {
        return prescriptionInfoTitle;
    }

    public ObservableItems<PrescriptionInfoItem> getPrescriptionInfoItems() {
        // Exposes the observable view, so the UI sees rows that subclasses add or replace later.
        return prescriptionInfoItems.getObservableItems();
    }
    
    public ButtonViewModel getAddRemoveOrderFromCartButton() {
        return addRemoveOrderFromCartButton;
    }
    
    private boolean shouldDisableAddRemoveButton(MedicationReorderModel medicationReorderModel) {
        // True only for entries not in the cart, and only in read-only or snapshot mode; entries
        // already in the cart stay removable.
        return (isReadOnly || medicationReorderModel.isMedicationSnapshot()) && medicationReorderModel.getPrescriptionState() == MedicationReorderModel.PrescriptionState.NOT_IN_CART;
    }
    
    public boolean isReadOnly() {
        return isReadOnly;
    }

    public LabelWidgetViewModel getDrugNameModel() {
        return drugNameModel;
    }
    
    public LabelWidgetViewModel getType() {
        return type;
    }
    
    public LabelWidgetViewModel getForm() {
        return form;
    }
    
    public ButtonViewModel getShoppingBasketReminderListInfoClickedButtonViewModel() {
		return shoppingBasketReminderListInfoClickedButtonViewModel;
	}

	public ButtonViewModel getInfoClickedViewModel() {
        return infoClickedButtonViewModel;
    }
    
    public ButtonViewModel getOrdersInfoClickedViewModel() {
        return ordersInfoClickedButtonViewModel;
    }
    
    /**
     * Keeps the icon and the reorder model in step but does not recompute the highlight; addToCart
     * and removeFromCart do that afterwards.
     */
    protected void setPrescriptionState(MedicationReorderModel.PrescriptionState prescriptionState) {
        stateIconViewModel.setValue(prescriptionState);
        medicationReorderModel.setPrescriptionState(prescriptionState);
    }

    @SuppressWarnings("rawtypes")
    public IconViewModel getStateModel() {
        return stateIconViewModel;
    }

    private void infoClicked() {
        // Shows the model's HTML details in an information dialog with a close button.
        dialogService.showInformation(medicationReorderModel.getHtmlDetails(), resourceManager.getResource("prescription_details_title"), resourceManager.getResource("close_imperative"));
    }

    protected boolean hasBeenOrderedAndCancelledAtPharmacy() {
        // A reorder cancelled at the pharmacy disables the add/remove button from construction
        // onwards.
        return medicationReorderModel.getReorderRequestStatus() == ReorderRequestStatusValueSet.CANCELLED;
    }
    
    private String getStatusAsString(PrescriptionStatusValueSet prescriptionStatus) {
        // Switching on a null status throws NullPointerException, so callers must pass a non-null
        // status. Values without their own case fall back to the generic "other" text.
        switch (prescriptionStatus) {
        case OPEN:
            return resourceManager.getResource("prescription_status_open");
        case CLOSED:
            return resourceManager.getResource("prescription_status_closed");
        case IN_PROCESS:
            return resourceManager.getResource("prescription_status_in_process");
        case PARTIALLY_DISPENSED:
            return resourceManager.getResource("prescription_status_partially_dispensed");
        case CANCELLED:
            return resourceManager.getResource("prescription_status_cancelled");
        case DRAFT:
            return resourceManager.getResource("prescription_status_draft");
        case INACTIVE:
            return resourceManager.getResource("prescription_status_inactive");
        case INVALID:
            return resourceManager.getResource("prescription_status_invalid");
        case TRANSFERRED_TO_DOSAGE_CARD:
            return resourceManager.getResource("prescription_status_transferred_to_dosage_card");
        case WEB_PROCESSED:
            return resourceManager.getResource("prescription_status_web_processed");
        default:
            return resourceManager.getResource("prescription_status_other");
        }
    }
    
    /**
     * Opens the order status dialog for the reorder model given at construction, which is this
     * item's own model.
     */
    private class ShowPrescriptionInfoForCancelPrescriptionButtonCallback implements ButtonViewModelCallback {

        private final DialogService dialogService;
        private final MedicationReorderModel medicationReorderModel;

        ShowPrescriptionInfoForCancelPrescriptionButtonCallback(DialogService dialogService, MedicationReorderModel medicationReorderModel) {
            this.dialogService = dialogService;
            this.medicationReorderModel = medicationReorderModel;
        }

        @Override
        public void onClick() {
            dialogService.showPrescriptionOrderStatusDialog(medicationReorderModel);
        }
    }
    
    public MedicationReorderModel getMedicationReorderModel() {
        return medicationReorderModel;
    }

    public LabelWidgetViewModel getFmkDiscontinuedInfoViewModel() {
        return fmkDiscontinuedInfoViewModel;
    }
    
    public LabelWidgetViewModel getPrescriptionNotFoundInfoViewModel() {
        return prescriptionNotFoundInfoViewModel;
    }

    /**
     * Request statuses are left unchanged, so a failed request still shows IMPORTANT after
     * removal.
     */
    protected void removeFromCart() {
        setPrescriptionState(MedicationReorderModel.PrescriptionState.NOT_IN_CART);
        updateVisualState(medicationReorderModel);
    }
    
    /**
     * A blank id (null, empty or whitespace) marks a new prescription request, which gives the
     * INFORMATION highlight unless a request has failed. The id is stored even when blank.
     */
    protected void addToCart(String prescriptionId) {
        setPrescriptionState(MedicationReorderModel.PrescriptionState.IN_CART);
        if (StringUtils.isBlank(prescriptionId)) {
            getMedicationReorderModel().setPrescriptionRequestStatus(PrescriptionRequestStatusValueSet.NEW);
        }
        getMedicationReorderModel().setPrescriptionID(prescriptionId);
        updateVisualState(medicationReorderModel);
    }

    private class PrescriptionInfoCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            infoClicked();
        }
    }

    /**
     * One row in the prescription info list. It keeps its ExternalPrescription so the comparator
     * can rank rows by status.
     */
    public static class PrescriptionInfoItem {

        public enum DosageDispensed {
            TRUE,
            FALSE;
        }

        private final ExternalPrescription externalPrescription;

        private final LabelWidgetViewModel drug = new LabelWidgetViewModel();
        private final LabelWidgetViewModel startsInFuture = new LabelWidgetViewModel();
        private final LabelWidgetViewModel status = new LabelWidgetViewModel();
        private final LabelWidgetViewModel count = new LabelWidgetViewModel();

        @SuppressWarnings("rawtypes")
        private final IconViewModel<DosageDispensed> dosageDispensedStatus = new IconViewModel<PrescriptionInfoItem.DosageDispensed>(DosageDispensed.FALSE);

        PrescriptionInfoItem(ExternalPrescription externalPrescription) {
            this.externalPrescription = externalPrescription;
        }

        public LabelWidgetViewModel getDrug() {
            return drug;
        }

        public LabelWidgetViewModel getStartsInFuture() {
            return startsInFuture;
        }

        public LabelWidgetViewModel getStatus() {
            return status;
        }

        public LabelWidgetViewModel getCount() {
            return count;
        }

        @SuppressWarnings("rawtypes")
        public IconViewModel<DosageDispensed> getDosageDispensedStatus() {
            return dosageDispensedStatus;
        }
    }
    
    /**
     * Returns the open prescriptions that are not dosage-dispensed, in the model's order; the
     * result may be empty.
     */
    public List<ExternalPrescription> getExternalPrescriptionsToSelect() {
        List<ExternalPrescription>  result = new ArrayList<>();
        for (ExternalPrescription externalPrescription : getMedicationReorderModel().getOpenPrescriptions()) {
            if (!externalPrescription.isDosageDispensedPrescription()) {
                result.add(externalPrescription);
            }
        }
        return result;
    }

    public ItemHighlightViewModel getStatusHighlight() {
        return statusHighlight;
    }
    
    private boolean isInReminderList(String identifier) {
    	// A null reminder-list model counts as not listed. Otherwise an order matches only if it
    	// is flagged external, has a non-empty reference and has a reference id equal to the
    	// identifier. Because Objects.equals is used, a null identifier matches a null reference
    	// id.
    	return Optional.ofNullable(shoppingBasketReminderListModel).map(
    			item -> item.getMedicationOrders().stream().anyMatch(
    					order ->  order.getIsExternal() == Boolean.TRUE &&
    							  !order.getExternalReference().isEmpty() &&
    							  Objects.equals(identifier, order.getExternalReference().getReferenceId()))).orElse(false);
    }
    
    private class ShoppingBasketReminderListInfoCallback implements ButtonViewModelCallback{

    	private final DialogService dialogService;

    	public ShoppingBasketReminderListInfoCallback(DialogService dialogService) {
    		this.dialogService = dialogService;
    	}

    	@Override
    	public void onClick() {
    		// The dialog text, title and button are all looked up by resource key.
    		dialogService.showInformationWithResources("prescription_in_reminder_list_info", "prescription_in_reminder_list_info_title", "ok_button");  
    	}
    }
    
    
  //Sorts on drug name, then on the status of the underlying external prescription (Order then means: open-partially dispensed-in process-draft-transferred to dosage card-closed-cancelled-inactive-invalid-web processed)
  private static class PrescriptionInfoComparator implements Comparator<PrescriptionInfoItem> {
      /**
       * Uses the collator for the JVM's default locale.
       */
      private Collator collator = Collator.getInstance();

      private PrescriptionInfoComparator() {
          // SECONDARY strength ignores case differences but still treats accented and unaccented
          // letters as different.
          collator.setStrength(Collator.SECONDARY);
      }

      @Override
      public int compare(PrescriptionInfoItem first, PrescriptionInfoItem second) {
          int result;

          result = compareNullSafe(first.getDrug().getValue(), second.getDrug().getValue());
          if (result != 0) {
              return result;
          }

          // Lower rank sorts first; for example OPEN (0) comes before CLOSED (5).
          result = getPrescriptionStatus(first).compareTo(getPrescriptionStatus(second));
          if (result != 0) {
              return result;
          }

          result = 0;
          return result;
      }

    /**
     * Gives the status order described above the class. Unlike getStatusAsString, an unmapped
     * status throws IllegalArgumentException, which propagates out of the sort.
     */
    private Integer getPrescriptionStatus(PrescriptionInfoItem first) {
        switch (first.externalPrescription.getPrescriptionStatus()) {
        case OPEN:
        	return 0;
        case CLOSED:
        	return 5; 
        case IN_PROCESS:
        	return 2; 
        case PARTIALLY_DISPENSED:
        	return 1; 
        case CANCELLED:
        	return 6; 
        case DRAFT:
        	return 3; 
        case INACTIVE:
        	return 7; 
        case INVALID:
        	return 8; 
        case TRANSFERRED_TO_DOSAGE_CARD:
        	return 4; 
        case WEB_PROCESSED:
        	return 9; 
        default:
            throw new IllegalArgumentException("Unknown status: " + first.externalPrescription.getPrescriptionStatus()); 
        }
    }

      /**
       * Non-null text sorts before null, and two nulls compare equal.
       */
      private int compareNullSafe(String first, String second) {
          if (first != null && second == null) {
              return -1;
          } else if (first == null && second != null) {
              return 1;
          } else if (first != null && second != null) {
              return collator.compare(first, second);
          } else {
              return 0;
          }
      }
  }


}
