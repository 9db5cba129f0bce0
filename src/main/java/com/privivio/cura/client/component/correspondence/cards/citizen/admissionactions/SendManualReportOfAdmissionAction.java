/*
 * Popup action that opens the report-of-admission page for one hospital encounter. It is enabled
 * only when isEndUserReportOfAdmission is true and
 * HospitalEncounterService.maySendManualReportOfAdmission accepts the encounter. execute navigates
 * to REPORT_OF_ADMISSION with a parameter built once in the constructor.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen.admissionactions;

import com.privivio.cura.client.component.correspondence.cards.citizen.CorrespondenceItemActionsSortOrder;
import com.privivio.cura.client.component.correspondence.reportofadmission.navigation.ReportOfAdmissionNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupAction;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

public class SendManualReportOfAdmissionAction extends EnablementPopupAction implements OrderedPopupAction {

    private final NavigationService navigationService;
    private final ReportOfAdmissionNavigationParameter navigationParameter;

    SendManualReportOfAdmissionAction(final HospitalEncounterModel hospitalEncounter, final ResourceManager resourceManager, final NavigationService navigationService, boolean isEndUserReportOfAdmission) {
        // If the flag is false, the && skips the encounter check and the action is disabled.
        super(resourceManager.getResource("send_manual_report_of_admission"), isEndUserReportOfAdmission && HospitalEncounterService.maySendManualReportOfAdmission(hospitalEncounter));
        this.navigationService = navigationService;
        // The parameter is built even when the action is disabled, so the factory runs for every
        // action created.
        this.navigationParameter = ReportOfAdmissionNavigationParameter.createReportOfAdmissionNavigationParameter(hospitalEncounter);
    }

    @Override
    public void execute() {
        // The same parameter instance is reused on every execute.
        navigationService.navigateTo(NavigationNameValue.REPORT_OF_ADMISSION, navigationParameter);
    }

    @Override
    public Integer sortNumber() {
        // Ordinal of the sort-order constant, so reordering that enum's constants changes this
        // value.
        return CorrespondenceItemActionsSortOrder.SEND_MANUAL_REPORT_OF_ADMISSION.ordinal();
    }
}
