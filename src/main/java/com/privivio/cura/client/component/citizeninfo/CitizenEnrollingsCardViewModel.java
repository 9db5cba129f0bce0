/*
 * Supplies the enrollings card for the citizen shown in the card. When the enrolling feature is
 * enabled, getDataInBackground fetches that citizen's active enrollings, sorts them by start date
 * and turns each into a CitizenEnrollingsCardItemViewModel; otherwise it returns nothing. The base
 * list card class decides when loading runs. This class adds the help id and declares
 * CuraEnrolling as the single wrapper class it uses.
 */
package com.privivio.cura.client.component.citizeninfo;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.enrolling.EnrollingDTO;
import com.privivio.cura.client.core.domain.enrolling.EnrollingService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraEnrolling;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

@RequiresFunctionalProfile(FunctionalProfile.ORDERING_AND_STATUS)
public class CitizenEnrollingsCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenEnrollingsCardItemViewModel> {

    private final EnrollingService enrollingService;
    private final FeatureConfigurationService featureConfigurationService;

    @Inject
    public CitizenEnrollingsCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, EnrollingService enrollingService, FeatureConfigurationService featureConfigurationService) {
        // The first five dependencies go to the base card class; only the enrolling service and
        // the feature configuration are kept here.
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.enrollingService = enrollingService;
        this.featureConfigurationService = featureConfigurationService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_ENROLLINGS_CARD_APP;
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // A singleton list holds exactly one wrapper type and cannot be modified.
        return Collections.singletonList(CuraEnrolling.class);
    }

    @Override
    protected List<CitizenEnrollingsCardItemViewModel> getDataInBackground() throws ServiceException {
        // Check if the enrolling feature is enabled before attempting to fetch data.
        if (featureConfigurationService.getFeatureConfiguration().getEnrollingConfiguration().isEnabled()) {
            // The citizen id is read from getCitizenShownInCard when the load runs, so the list
            // belongs to whichever citizen the card shows at that moment.
            List<EnrollingDTO> enrollingDTO = enrollingService.getActiveEnrollings(getCitizenShownInCard().getId());
            // Sorts in place, so the service's list must be mutable. The order is by ascending
            // start date, so an earlier start comes first. Records with equal start dates keep
            // their service order, because Collections.sort is stable.
            Collections.sort(enrollingDTO, new EnrollingComparator());

            return enrollingDTO.stream()
                    .map(CitizenEnrollingsCardItemViewModel::new)
                    .collect(Collectors.toList());
        }

        // With the feature disabled the service is not called at all, and the card gets an empty,
        // immutable list.
        return Collections.emptyList();
    }

    /**
     * A non-static inner class, so each comparator holds a reference to the enclosing view model.
     */
    public class EnrollingComparator implements Comparator<EnrollingDTO> {

        @Override
        public int compare(EnrollingDTO e1, EnrollingDTO e2) {
            // Compares start dates only; end dates and other fields play no part. A null startDate
            // on e1 throws NullPointerException.
            return e1.startDate.compareTo(e2.startDate);
        }
    }
}
