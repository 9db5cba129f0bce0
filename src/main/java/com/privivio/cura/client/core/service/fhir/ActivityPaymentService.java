/*
 * Fetches payment records for a list of activity ids through the FHIR service wrapper and indexes
 * them by the id part of each record's granted procedure request, so the map is keyed by plain
 * activity ids.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ActivityPaymentService {

    private FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public ActivityPaymentService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    public Map<String, CuraActivityPayments> getActivityPayments(List<String> activitiesIds) throws ServiceException {
        // Null or empty input returns an immutable empty map without making a search.
        if (activitiesIds == null || activitiesIds.isEmpty()) {
            return Collections.emptyMap();
        }
        // Collectors.toMap throws IllegalStateException if two returned payment records reference
        // the same granted request id.
        return fhirServiceWrapper.searchForType(CuraActivityPayments.class,
                CuraActivityPayments.GRANTEDPROCEDUREREQUEST.hasAnyOfIds(activitiesIds))
                .stream().collect(Collectors.toMap(
                        payments -> payments.getGrantedProcedureRequest().getId().getIdPart(),
                        Function.identity()
                ));
    }

}
