/*
 * Builds the single item shown inside the citizen medication orders card from one medication
 * overview model and a drug-allergy flag. The constructor only stores that data, and initialize
 * does the real work. It wraps each medication order in a CitizenMedicationOrderViewModel,
 * publishes the list as observable items and sets up an info row about external medication
 * changes. configureHighlight then counts the IMPORTANT highlights and pushes that count, and the
 * allergy flag, back onto the parent card. The parent calls initialize after its background load
 * succeeds, and getUpdateExternalMedication returns null until then.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOverviewModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CitizenMedicationOrdersCardItemViewModel {

    private final MedicationOverviewModel model;
    /**
     * Not final because it is created in initialize rather than in the constructor; it stays null
     * until initialize runs.
     */
    private InfoRowViewModel updateExternalMedication;
    private final boolean hasDrugAllergy;
    /**
     * The view reads this list through getMedicationOrders; initialize replaces its contents in
     * one call rather than adding items one by one.
     */
    private final ObservableArrayList<CitizenMedicationOrderViewModel> medicationOrderViewModels = new ObservableArrayList<>();
    public CitizenMedicationOrdersCardItemViewModel(MedicationOverviewModel model, boolean hasDrugAllergy) {
        this.model = model;
        this.hasDrugAllergy = hasDrugAllergy;
    }



    public void initialize(ResourceManager resourceManager, MedicationDosageUtil medicationDosageUtil, NavigationService navigationService, AsyncExecutor asyncExecutor, DialogService dialogService, UserAuthorizer userAuthorizer, UserContext userContext, MedicationOrderService medicationOrderService, MedicationDispenseService medicationDispenseService, SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService, CuraBus curaBus, CitizenMedicationOrdersCardViewModel parent, ButtonViewModelCallback navigateToFMK) {
        // The row starts hidden with the external-changes text, and configureHighlight decides its
        // real visibility and text. Clicking it runs navigateToFMK, which is the NavigateToFMK
        // callback the parent passes in.
        updateExternalMedication = new InfoRowViewModel(navigateToFMK, LabelWidgetViewModel.createGone(resourceManager.getResource("medication_external_changes")));



        // Sized to the order count, giving one view model per order in the model's existing order,
        // which the parent has already sorted before constructing this item.
        List<CitizenMedicationOrderViewModel> viewModelList = new ArrayList<>(model.getMedicationOrders().size());
        for (MedicationOrder medicationOrder : model.getMedicationOrders()) {
            viewModelList.add(new CitizenMedicationOrderViewModel(parent,
                    resourceManager,
                    medicationOrder,
                    medicationDosageUtil,
                    navigationService,
                    asyncExecutor,
                    dialogService,
                    userAuthorizer,
                    userContext.getFeatureConfiguration(),
                    medicationOrderService,
                    medicationDispenseService,
                    selectEffectuationForDispenseDialogService,
                    curaBus
            ));
        }

        // Publishing happens only after the whole list is built, so observers see a single
        // complete replacement.
        medicationOrderViewModels.replaceAll(viewModelList);

        // Must run after the order view models exist, because it reads each one's highlight value
        // to build the notification count.
        configureHighlight(model, viewModelList, resourceManager, parent);
        parent.setDrugAllergyNotificationEnabled(hasDrugAllergy);
    }

    private void configureHighlight(MedicationOverviewModel model, List<CitizenMedicationOrderViewModel> viewModelList, ResourceManager resourceManager, CitizenMedicationOrdersCardViewModel card) {

        ItemHighlightType medicationIsUpdated = model.getMedicationIsUpdatedFlag().getHighlightType();
        // The row is hidden only for NO_HIGHLIGHT; IMPORTANT and OK both leave it visible.
        updateExternalMedication.getVisibilityViewModel().setGone(medicationIsUpdated == ItemHighlightType.NO_HIGHLIGHT);
        // Counts the external-change flag when it is IMPORTANT plus every order whose highlight is
        // IMPORTANT. For example, an IMPORTANT flag and two IMPORTANT orders give 3.
        int notificationCount = 0;
        if (medicationIsUpdated == ItemHighlightType.IMPORTANT) {
            notificationCount++;
            updateExternalMedication.getHighlightValueViewModel().setValue(InfoRowViewModel.InfoRowHighlight.IMPORTANT);
        } else if (medicationIsUpdated == ItemHighlightType.OK) {
            updateExternalMedication.getHighlightValueViewModel().setValue(InfoRowViewModel.InfoRowHighlight.INFO);
        }

        // Text is the resource string, a space, then the active flags' display names joined by ",
        // ". For example, flags A and B give "<text> A, B"; with no active flags the text ends in
        // a trailing space.
        String message = resourceManager.getResource("medication_external_changes")
                +" "
                + StringUtils.join(model.getMedicationIsUpdatedFlag().getActiveFlagsAsDisplayList(resourceManager), ", ");
        updateExternalMedication.getTextViewModel().setValue(message);


        // Scans the local list built in initialize rather than the observable copy; both hold the
        // same view models.
        for (CitizenMedicationOrderViewModel medicationOrderViewModel: viewModelList) {
            if (medicationOrderViewModel.getItemHighlightModel().getValue() == ItemHighlightType.IMPORTANT) {
                notificationCount++;
            }
        }

        // Overwrites the card's count on every initialize, so a reload never accumulates counts
        // from earlier loads.
        card.setCardNotificationCount(notificationCount);


    }


    public ObservableItems<CitizenMedicationOrderViewModel> getMedicationOrders() {
        return medicationOrderViewModels.getObservableItems();
    }

    public InfoRowViewModel getUpdateExternalMedication() {
        return updateExternalMedication;
    }
}
