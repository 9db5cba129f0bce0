/*
 * Supplies requisition configuration to callers. Delivery-day settings are read through
 * DeliveryConfigurationService and mapped to a DTO. The assistive-aid activity categories
 * available to the logged-in organization are turned into browser items together with the followup
 * type configurations. The cancel-button flag is fixed rather than configured.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.domain.activity.ActivityBrowserItemDTO;
import com.privivio.cura.client.core.domain.activity.ActivityFollowupTypeConfigurations;
import com.privivio.cura.client.core.domain.aid.requisition.RequisitionConfigurationService;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidDeliveryConfigurationDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidDeliveryConfigurationDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RequisitionConfigurationServiceImpl implements RequisitionConfigurationService {

    private final DeliveryConfigurationService deliveryConfigurationService;
    private final ActivityConfigurationService activityConfigurationService;
    private final FollowupOutputService followupOutputService;
    private final UserContext userContext;

    @Inject
    public RequisitionConfigurationServiceImpl(DeliveryConfigurationService deliveryConfigurationService,
                                               ActivityConfigurationService activityConfigurationService,
                                               FollowupOutputService followupOutputService, UserContext userContext) {
        this.deliveryConfigurationService = deliveryConfigurationService;
        this.activityConfigurationService = activityConfigurationService;
        this.followupOutputService = followupOutputService;
        this.userContext = userContext;
    }

    @Override
    public AidDeliveryConfigurationDTO deliveryDayConfiguration() throws ServiceException {
        // Any ServiceException from the HTTP read passes straight through; the mapper runs only on
        // a successful read.
        return AidDeliveryConfigurationDTOMapper.map(deliveryConfigurationService.readDeliveryConfiguration());
    }

    @Override
    public List<ActivityBrowserItemDTO> getAssistiveAidActivityCategoriesFromConfigurations(boolean isForRequisitionDialog) throws ServiceException {
        // Services are fetched for the login organization; the followup types are read once and
        // shared by every item built below.
        List<ActivityConfiguration> activityConfigurations = activityConfigurationService.getAllAvailableServices(userContext.getLoginOrganization(), false);
        ActivityFollowupTypeConfigurations followupTypeConfigurations = followupOutputService.getActivityFollowupTypes();
        // Keeps only ASSISTIVE_AIDS configurations; when isForRequisitionDialog is true, they must
        // also be flagged for the create-requisition dialog. E.g. an assistive-aid configuration
        // with the flag off is kept for false and dropped for true.
        return activityConfigurations.stream()
                .filter(configuration -> configuration.getActivityCategory().equals(ActivityCategoryValueSet.ASSISTIVE_AIDS) &&
                        (!isForRequisitionDialog || configuration.isShowInCreateRequisitionDialog()))
                .map(configuration -> new ActivityBrowserItemDTO(configuration, followupTypeConfigurations))
                .collect(Collectors.toList());
    }

    /**
     * Always true, independent of configuration or user.
     */
    @Override
    public boolean hideCancelRequisitionButton() {
        return true;
    }
}
