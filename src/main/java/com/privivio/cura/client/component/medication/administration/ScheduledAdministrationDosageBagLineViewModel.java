/*
 * Models a line for dosage bag dispenses on top of the dispense base line, which supplies the day
 * pill counts and the non-structured dose unit warning. Its caption text comes from the dosage bag
 * count resource. Clicking the caption opens the dosage bag dispenses page with a navigation
 * parameter chosen by the user's edit permission. The icon click opens a dialog listing the orders
 * that have no effectuations. The user authorizer is asked only when the caption is clicked, so
 * the permission in force at click time decides the page mode.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.DosageBagDispenseNeverEditableNavigationParameter;
import com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.DosageBagDispenseReadOnlyNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensePillCountModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * View model used for "Dosage bag"-dispenses.
 */
public class ScheduledAdministrationDosageBagLineViewModel extends ScheduledAdministrationDispenseBaseLineViewModel {
    /**
     * Always visible and enabled, so the caption is clickable for every user; only the navigation
     * parameter depends on permissions.
     */
    private final ButtonViewModel captionClickHandler = new ButtonViewModel(new NavigateToDosageDispenseCallback(),
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    /**
     * Returned as the icon click handler whether or not any order lacks effectuations.
     */
    private final ButtonViewModel ordersWithoutEffectuationWarningDialogButton =
        new ButtonViewModel(new ShowDosageBagDispensedMessage());

    /**
     * Must be non-null, because hasOrdersWithoutEffectuations and the dialog both read it
     * directly.
     */
    private final List<MedicationOrder> ordersWithoutEffectuations;

    private final UserAuthorizer userAuthorizer;

    public ScheduledAdministrationDosageBagLineViewModel(DispensePillCountModel dispensePillCountModel,
                                                         IdDt scheduledAdministrationId,
                                                         Date month,
                                                         NavigationService navigationService,
                                                         ResourceManager resourceManager,
                                                         DialogService dialogService,
                                                         MedicationFormatter medicationFormatter,
                                                         MedicationOrderValueSetHelper medicationOrderValueSetHelper,
                                                         List<MedicationOrder> medicationOrders,
                                                         List<MedicationOrder> ordersWithoutEffectuations,
                                                         UserAuthorizer userAuthorizer,
                                                         MedicationDialogService medicationDialogService) {
        // The dosage bag resource text becomes the base caption, and the base class appends the
        // non-structured notice to it when needed.
        super(navigationService, resourceManager, dialogService, medicationFormatter, medicationOrderValueSetHelper,
            scheduledAdministrationId, month, dispensePillCountModel, medicationDialogService, medicationOrders,
            resourceManager.getResource("medicationdispense_structured_dosage_bag_dispensed_count"));
        this.ordersWithoutEffectuations = ordersWithoutEffectuations;
        this.userAuthorizer = userAuthorizer;
    }

    @Override
    public ButtonViewModel getIconClickHandler() {
        return ordersWithoutEffectuationWarningDialogButton;
    }

    @Override
    public ButtonViewModel getCaptionCellAction() {
        return captionClickHandler;
    }

    /**
     * True when at least one order lacks effectuations.
     */
    boolean hasOrdersWithoutEffectuations() {
        return !ordersWithoutEffectuations.isEmpty();
    }

    /**
     * Each order is formatted, the results are joined with a blank line between them, and the
     * joined text is inserted into the message resource; with an empty list the inserted text is
     * an empty string.
     */
    public class ShowDosageBagDispensedMessage implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            dialogService.showInformation(
                resourceManager.getResource("medication_administration_dosagebag_message_text",
                    StringUtils.join(ordersWithoutEffectuations.stream()
                    .map(order -> medicationFormatter.formatOrder(order, resourceManager))
                    .collect(Collectors.toList()), "\n\n")),
                resourceManager.getResource("medication_administration_no_pillcount_title"),
                resourceManager.getResource("ok_button"));

        }
    }

    public class NavigateToDosageDispenseCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            AbstractNavigationParameter navigationParameter;
            // Users with the edit permission get the read-only parameter, and all others get the
            // never-editable one.
            if (userAuthorizer.hasPermission(CuraPermissions.EditMedication)) {
                navigationParameter = new DosageBagDispenseReadOnlyNavigationParameter();
            } else {
                navigationParameter = new DosageBagDispenseNeverEditableNavigationParameter();
            }
            // After the dosage bag page, navigation goes to the medicine page in the citizen
            // context.
            navigationParameter.setNavigateToAfter(
                new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, MedicinePageViewModel.class));
            navigationService.navigateTo(NavigationNameValue.MEDICATION_DOSAGE_BAG_DISPENSES, navigationParameter);
        }

    }
}
