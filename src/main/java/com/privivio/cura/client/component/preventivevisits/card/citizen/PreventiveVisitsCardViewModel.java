/*
 * Loads the preventive visit appointments of the current citizen in the background and turns each
 * one into a card item view model. Nothing is loaded unless the preventive homecare feature is
 * configured as visible, and then only appointments in the last three years up to today are
 * requested. The appointment types come from the same feature configuration. A ServiceException
 * from the configuration or the appointment service propagates to the caller of
 * getDataInBackground.
 */
package com.privivio.cura.client.component.preventivevisits.card.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.authorization.annotation.RequireType;
import com.privivio.cura.client.core.authorization.annotation.RequiresPermissions;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.appointment.SingleVisit;
import com.privivio.cura.client.core.domain.preventivevisit.PreventiveVisitDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.shared.configuration.featureconfiguration.PreventiveHomecareConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Declares that holding any one of the listed permissions is enough; only the preventive visit
 * permission is listed.
 */
@RequiresPermissions(requireType = RequireType.ANY, value = {CuraPermissions.PreventiveVisit})
public class PreventiveVisitsCardViewModel extends AbstractCitizenContextCardListViewModel<PreventiveVisitsCardItemViewModel> {
    private final CitizenContext citizenContext;
    private final AppointmentService appointmentService;
    private final ResourceManager resourceManager;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public PreventiveVisitsCardViewModel(
            CuraBus bus,
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            CitizenContext citizenContext,
            UserContext userContext,
            AppointmentService appointmentService,
            ResourceManager resourceManager,
            FeatureConfigurationService featureConfigurationService) {
        super(bus, asyncExecutor, dialogService, citizenContext, userContext);
        this.citizenContext = citizenContext;
        this.appointmentService = appointmentService;
        this.resourceManager = resourceManager;
        this.featureConfigurationService = featureConfigurationService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_PREVENTIVE_VISITS_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Collections.singletonList(CuraAppointment.class);
    }

    @Override
    protected List<PreventiveVisitsCardItemViewModel> getDataInBackground() throws ServiceException {
        // Stays empty rather than null when the feature is hidden, so the card then gets an empty
        // list.
        List<PreventiveVisitsCardItemViewModel> items = new ArrayList<>();

        if (featureConfigurationService.getFeatureConfiguration().getPreventiveHomecareConfiguration().isFeatureVisible()) {
            // The window ends at today's aligned date and starts exactly three years earlier on
            // the same alignment.
            Date toDate = DateUtil.createDateAlignedToToday();
            Date fromDate = DateUtil.addYears(toDate, -3);

            // Both the citizen reference and the configured visit types are read at load time, so
            // a citizen or configuration change takes effect on the next load.
            List<SingleVisit> preventiveVisits = appointmentService.getPreventiveVisitAppointmentsForCitizen(citizenContext.getCurrentCitizenReference(), getPreventiveVisitAppointmentTypesFromConfig(), fromDate, toDate);

            // Items keep the order in which the service returned the visits, and each visit is
            // mapped to a DTO before it is wrapped.
            for (SingleVisit preventiveVisit : preventiveVisits) {
                items.add(new PreventiveVisitsCardItemViewModel(PreventiveVisitDTO.map(preventiveVisit, resourceManager), resourceManager));
            }
        }

        return items;
    }

    // Fetches the feature configuration again instead of reusing the one checked in
    // getDataInBackground.
    private List<PreventiveHomecareConfiguration.SystemAndCodePair> getPreventiveVisitAppointmentTypesFromConfig() throws ServiceException {
        return featureConfigurationService.getFeatureConfiguration().getPreventiveHomecareConfiguration().getPreventiveVisitTypes();
    }
}
