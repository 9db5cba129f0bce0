/*
 * Practitioner search that swaps only the query, to active practitioners with the medicine card
 * user role matched by name; the parent still does the sorting and result wrapping.
 */
package com.privivio.cura.client.component.practitioner;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.PractitionerService;

import java.util.List;

public class PractitionerWithMedicineCardUserRoleSearchViewModel extends PractitionerSearchViewModel {

    public PractitionerWithMedicineCardUserRoleSearchViewModel(PractitionerService practitionerService,
                                                               ResourceManager resourceManager) {
        // Uses the parent's defaults of no organization filter and activeOnly false, but the
        // overriding query passes neither value to the service.
        super(practitionerService, resourceManager);
    }

    @Override
    protected List<Practitioner> executeInfixSearch(String searchText) throws ServiceException {
        // The parent sorts this result in place, so the returned list must be modifiable.
        return practitionerService.searchActivePractitionersWithMedicineCardUserRoleInfixedByName(searchText);
    }
}
