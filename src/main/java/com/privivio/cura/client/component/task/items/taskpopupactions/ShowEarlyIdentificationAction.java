/*
 * Opens an early identification from a task popup menu, either directly or by first switching to
 * its citizen. The constructor takes whatever the caller already has. execute fills in a missing
 * identification and citizen through the services. It then navigates in place when the current
 * citizen matches, and switches citizen otherwise. Lookup failures are logged and end the action
 * without navigating.
 */
package com.privivio.cura.client.component.task.items.taskpopupactions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.OrderedPopupAction;

/**
 * Popup action ranked in the show-content slot of TaskPopupActionsOrder.
 */
public class ShowEarlyIdentificationAction extends DefaultPopupAction implements OrderedPopupAction {

    private final IdDt earlyIdentificationId;
    /**
     * Not final: when the caller passes null, it is loaded on the first execute and kept for later
     * calls.
     */
    private EarlyIdentificationDTO dto;
    private final EarlyIdentificationService earlyIdentificationService;
    private final NavigationService navigationService;
    private final CitizenSwitcherService citizenSwitcherService;
    private final IdDt earlyIdentificationCitizenId;
    private final CitizenContext citizenContext;
    private final CitizenService citizenService;
    /**
     * Follows the same lazy rule as dto: it is fetched by id in extractCitizen when the caller
     * passes null.
     */
    private Citizen earlyIdentificationCitizen;
    private final CuraLogger curaLogger;

    public ShowEarlyIdentificationAction(IdDt earlyIdentificationId, EarlyIdentificationDTO dto, IdDt citizenId,
            Citizen earlyIdentificationCitizen, ResourceManager resourceManager,
            EarlyIdentificationService earlyIdentificationService, NavigationService navigationService,
            CitizenSwitcherService citizenSwitcherService, CitizenContext citizenContext, CitizenService citizenService,
            CuraLogger curaLogger) {
        super(resourceManager.getResource("task_menu_show_content"));
        this.earlyIdentificationId = earlyIdentificationId;
        this.dto = dto;
        this.earlyIdentificationService = earlyIdentificationService;
        this.navigationService = navigationService;
        this.citizenSwitcherService = citizenSwitcherService;
        // A given citizenId wins. When it is null the id is taken from the citizen object, so
        // passing both as null throws a NullPointerException here.
        this.earlyIdentificationCitizenId = citizenId == null ? earlyIdentificationCitizen.getId() : citizenId;
        this.citizenContext = citizenContext;
        this.citizenService = citizenService;
        this.earlyIdentificationCitizen = earlyIdentificationCitizen;
        this.curaLogger = curaLogger;
    }

    @Override
    public void execute() {
        // The identification is loaded first. The citizen lookup still runs if that failed, but
        // nothing is navigated without a dto.
        extractEarlyIdentification();
        extractCitizen();
        if (dto == null) {
            return;
        }
        // Navigates in place only when a current citizen is set and its id equals the
        // identification's citizen id. With no current citizen or a different one, the else branch
        // switches citizen first.
        if (citizenContext.getCurrentCitizenId() != null && (citizenContext.getCurrentCitizenId() == null
                || citizenContext.getCurrentCitizenId().getIdDt().equals(earlyIdentificationCitizenId))) {
            navigationService.navigate(new NavigationTarget(NavigationNameValue.EARLY_IDENTIFICATION),
                    new EarlyIdentificationNavigationParameter(dto));

        } else {
            // If the citizen could not be loaded there is nothing to switch to, so the action ends
            // without navigating.
            if (earlyIdentificationCitizen == null) {
                return;
            }
            citizenSwitcherService.switchToDifferentCitizen(earlyIdentificationCitizen.getReference(),
                    new NavigationTarget(NavigationNameValue.EARLY_IDENTIFICATION),
                    new EarlyIdentificationNavigationParameter(dto));
        }
    }

    /**
     * Loads the citizen by earlyIdentificationCitizenId only if none is held yet. A
     * ServiceException is logged and leaves the field null for execute to handle.
     */
    private void extractCitizen() {
        if (earlyIdentificationCitizen == null) {
            try {
                earlyIdentificationCitizen = Citizen.wrap(citizenService.findCitizenById(earlyIdentificationCitizenId));
            } catch (ServiceException e) {
                curaLogger.logError("Unable to get citizen with id " + earlyIdentificationCitizenId, e);
            }
        }
    }

    /**
     * Uses the same pattern for the identification: it fetches by earlyIdentificationId when dto
     * is null, and on failure it logs and keeps null.
     */
    private void extractEarlyIdentification() {
        if (dto == null) {
            try {
                dto = earlyIdentificationService.getIdentification(earlyIdentificationId);
            } catch (ServiceException e) {
                curaLogger.logError("Unable to get early identification with id " + earlyIdentificationId, e);
            }
        }
    }

    /**
     * Shares the show-content rank, ordinal 1, placing it just after SHOW_ERROR at 0.
     */
    @Override
    public Integer sortNumber() {
        return TaskPopupActionsOrder.SHOW_CONTENT.ordinal();
    }
}
