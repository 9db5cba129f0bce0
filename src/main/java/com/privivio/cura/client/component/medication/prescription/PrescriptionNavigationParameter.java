/*
 * Carries prescription-list state between navigation steps as a NavigationParameter, while the
 * MedicationReorderModel objects themselves live in the shared static map idToPrescription. Each
 * instance stores only an ordered list of order identifiers and resolves them against that map
 * when getMedicationReorderModels is called. createOpenPrescriptionListParam clears and refills
 * the map and starts at INIT. The two cart factories derive a new parameter from an older one,
 * reuse its card version and the same identifier list object, and set SHOW_PRESCRIPTIONS or
 * SHOW_CART.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.component.medication.fmkoverview.FMKIntegrationState;
import com.privivio.cura.client.component.medication.fmkoverview.FMKMedicationCardModel;
import com.privivio.cura.client.component.medication.fmkoverview.FMKMedicationOrdersItemViewModel;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderListModel;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.domain.prescription.ShoppingBasketReminderListModel;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionNavigationParameter implements NavigationParameter {

  /**
   * Shared by every instance; it is replaced by staticInject, cleared by
   * createOpenPrescriptionListParam and added to by addDiscontinuedReorder.
   */
  static transient Map<String, MedicationReorderModel> idToPrescription = new HashMap<>();

  private final BigDecimal medicineCardVersion;
  /**
   * Defines both the order and the count of the models returned by getMedicationReorderModels;
   * derived parameters share this list by reference, so an identifier added through one of them is
   * seen by all of them.
   */
  private final List<String> fmkIdentifiers;
  private final PrescriptionAction action;
  private final OrderingInformation orderingInformation;
  private final MedicationReorderListModel reorderListModel;
  private final ShoppingBasketReminderListModel shoppingBasketReminderListModel;
  /**
   * Null for an INIT parameter; the go-back factory copies the old parameter's value, and the
   * show-cart factory takes the caller's value.
   */
  private final HashMap<String, Integer> originalHashMap;

  /**
   * Replaces the map reference itself, so later clear and put calls act on the object passed in
   * here.
   */
  public static void staticInject(Map<String, MedicationReorderModel> idToForskrivningheadModel) {
    PrescriptionNavigationParameter.idToPrescription = idToForskrivningheadModel;
  }

  public static PrescriptionNavigationParameter createOpenPrescriptionListParam(
      FMKMedicationCardModel fmkMedicationCardModel) {
    List<String> fmkIdentifiers = new ArrayList<>();
    // After this clear, identifiers held by any earlier parameter no longer resolve, and
    // getMedicationReorderModels returns null entries for them.
    idToPrescription.clear();
    for (Map.Entry<FMKIntegrationState, List<FMKMedicationOrdersItemViewModel>>
        fmkMedicationOrdersItemViewModelListEntry :
            fmkMedicationCardModel.getFmkMedicationOrdersItemViewModels().entrySet()) {
      for (FMKMedicationOrdersItemViewModel fmkMedicationOrdersItemViewModel :
          fmkMedicationOrdersItemViewModelListEntry.getValue()) {
        FMKMedicationOrder fmkMedicationOrder = fmkMedicationOrdersItemViewModel.getFmkMedicationOrder();
        // Items without an order are skipped, so they are neither listed nor mapped.
        if (fmkMedicationOrder == null) {
          continue;
        }
        // Every model starts as NOT_IN_CART, with type LOCAL when the item is mapped locally and
        // FMK otherwise.
        MedicationReorderModel.Type type = fmkMedicationOrdersItemViewModel.isMappedLocal() ? MedicationReorderModel.Type.LOCAL : MedicationReorderModel.Type.FMK;

        MedicationReorderModel medicationReorderModel =
            new MedicationReorderModel(
                    fmkMedicationOrder,
                    type,
                MedicationReorderModel.PrescriptionState.NOT_IN_CART);
        // With duplicate identifiers, for example two orders with id A, the list becomes [A, A]
        // and both entries resolve to the model stored last.
        fmkIdentifiers.add(medicationReorderModel.getFmkMedicationOrderIdentifier());
        idToPrescription.put(
            medicationReorderModel.getFmkMedicationOrderIdentifier(), medicationReorderModel);
      }
    }
    // An INIT parameter has no ordering information, list models or original map; only the card
    // version and the identifiers are set.
    return new PrescriptionNavigationParameter(
        fmkMedicationCardModel.getFmkMedicationCard().getVersion(),
        PrescriptionAction.INIT,
        fmkIdentifiers,
        null,
        null,
        null,
        null);
  }

  static PrescriptionNavigationParameter createGoBackToPrescriptionListFromCartParam(
      PrescriptionNavigationParameter oldParam,
      OrderingInformation orderingInformation,
      MedicationReorderListModel newReorderListModel,
      ShoppingBasketReminderListModel newShoppingBasketReminderListModel) {
    return new PrescriptionNavigationParameter(
        oldParam.medicineCardVersion,
        PrescriptionAction.SHOW_PRESCRIPTIONS,
        oldParam.fmkIdentifiers,
        orderingInformation,
        newReorderListModel,
        newShoppingBasketReminderListModel,
        oldParam.originalHashMap);
  }

  static PrescriptionNavigationParameter createShowCartPrescriptionListFromPrescriptionListParam(
      PrescriptionNavigationParameter oldParam,
      OrderingInformation orderingInformation,
      MedicationReorderListModel newReorderListModel,
      ShoppingBasketReminderListModel newShoppingBasketReminderListModel,
      HashMap<String, Integer> originalHashMap) {
    return new PrescriptionNavigationParameter(
        oldParam.medicineCardVersion,
        PrescriptionAction.SHOW_CART,
        oldParam.fmkIdentifiers,
        orderingInformation,
        newReorderListModel,
        newShoppingBasketReminderListModel,
        originalHashMap);
  }

  private PrescriptionNavigationParameter(
      BigDecimal medicineCardVersion,
      PrescriptionAction action,
      List<String> fmkIdentifiers,
      OrderingInformation orderingInformation,
      MedicationReorderListModel reorderListModel,
      ShoppingBasketReminderListModel shoppingBasketReminderListModel,
      HashMap<String, Integer> originalHashMap) {
    this.medicineCardVersion = medicineCardVersion;
    this.action = action;
    this.fmkIdentifiers = fmkIdentifiers;
    this.orderingInformation = orderingInformation;
    this.reorderListModel = reorderListModel;
    this.shoppingBasketReminderListModel = shoppingBasketReminderListModel;
    this.originalHashMap = originalHashMap;
  }

  public PrescriptionAction getAction() {
    return action;
  }

  /**
   * Lookups happen at call time, so later puts into the static map are reflected; an identifier
   * missing from the map yields a null element.
   */
  public List<MedicationReorderModel> getMedicationReorderModels() {
    List<MedicationReorderModel> medicationReorderModels = new ArrayList<>(fmkIdentifiers.size());
    for (String prescriptionIdentifier : fmkIdentifiers) {
      medicationReorderModels.add(idToPrescription.get(prescriptionIdentifier));
    }
    return medicationReorderModels;
  }

  /**
   * Overwrites any existing model under that identifier and appends the identifier, so an
   * identifier that is already listed appears twice; this requires a mutable list, such as the
   * ArrayList built by createOpenPrescriptionListParam.
   */
  public void addDiscontinuedReorder(
      String oldPrescriptionIdentifier, MedicationReorderModel medicationReorderModel) {
    idToPrescription.put(oldPrescriptionIdentifier, medicationReorderModel);
    this.fmkIdentifiers.add(oldPrescriptionIdentifier);
  }

  public OrderingInformation getOrderingInformation() {
    return orderingInformation;
  }

  public MedicationReorderListModel getMedicationReorderListModel() {
    return reorderListModel;
  }

  public ShoppingBasketReminderListModel getShoppingBasketReminderListModel() {
    return shoppingBasketReminderListModel;
  }

  public BigDecimal getMedicineCardVersion() {
    return medicineCardVersion;
  }

  public HashMap<String, Integer> getOriginalHashMap() {
    return originalHashMap;
  }

  enum PrescriptionAction {
    SHOW_PRESCRIPTIONS,
    INIT,
    SHOW_CART
  }
}
