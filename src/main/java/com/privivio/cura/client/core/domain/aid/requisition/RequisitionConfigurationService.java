/*
 * Service contract for reading requisition-related configuration: delivery-day settings, the
 * assistive-aid activity categories and whether cancelling a requisition is allowed in the UI.
 */
package com.privivio.cura.client.core.domain.aid.requisition;

import com.privivio.cura.client.core.domain.activity.ActivityBrowserItemDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidDeliveryConfigurationDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.util.List;

public interface RequisitionConfigurationService {

    /**
     * Returns the delivery weekdays, non-delivery dates and lead time that apply to aid
     * deliveries.
     */
    AidDeliveryConfigurationDTO deliveryDayConfiguration() throws ServiceException;

    /**
     * The flag controls whether browser group-by resolving is applied while the categories are
     * built.
     */
    List<ActivityBrowserItemDTO> getAssistiveAidActivityCategoriesFromConfigurations(boolean performBrowserGroupByResolving) throws ServiceException;

    /**
     * Return true if the Cancel Requisition Button should be hidden
     *
     * @return true if hidden
     */
    boolean hideCancelRequisitionButton() throws ServiceException;
}
