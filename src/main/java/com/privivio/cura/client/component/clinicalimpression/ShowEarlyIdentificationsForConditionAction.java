/*
 * A popup action, shown under a localized label, that opens the early-identification history for
 * one citizen. The history is filtered to the single condition code given when the action is
 * built.
 */
package com.privivio.cura.client.component.clinicalimpression;

import com.privivio.cura.client.component.earlyidentification.history.EarlyIdentificationHistoryNavigationParameter;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

public class ShowEarlyIdentificationsForConditionAction extends DefaultPopupAction {

    private final NavigationService navigationService;
    private final Reference<CuraCitizen> citizenReference;
    private final Coding conditionCode;

    public ShowEarlyIdentificationsForConditionAction(ResourceManager resourceManager, NavigationService navigationService, Reference<CuraCitizen> citizenReference, Coding conditionCode) {
        // The label text is resolved once, when the action is constructed.
        super(resourceManager.getResource("earlyidentification_show_for_condition"));
        this.navigationService = navigationService;
        this.citizenReference = citizenReference;
        this.conditionCode = conditionCode;
    }

    @Override
    public void execute() {
        // Passes the citizen's id and an unmodifiable one-element list holding the condition
        // coding, converted to a CodeDTO.
        navigationService.navigateTo(NavigationNameValue.EARLY_IDENTIFICATION_HISTORY,
                new EarlyIdentificationHistoryNavigationParameter(
                        citizenReference.getId(),
                        List.of(CodeDTO.mapDTO(conditionCode)))
        );
    }
}
