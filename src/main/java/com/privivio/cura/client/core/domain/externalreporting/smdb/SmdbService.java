/*
 * Fetches SMDB scheme data by running named FHIR operations through FhirServiceOnlineWrapper and
 * turning their JSON reply into typed result objects. Each public method builds a Jackson JavaType
 * for its result, then calls fetchScheme with an operation name, a parameter name and an id.
 * fetchScheme wraps the id as the single string parameter, runs the operation and passes the
 * returned Bundle to extractJsonFromFhirOperation. That method pulls out one JSON string, which
 * Jackson then parses using the prepared type.
 */
package com.privivio.cura.client.core.domain.externalreporting.smdb;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.StringDt;

import com.fasterxml.jackson.databind.JavaType;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.integration.smdb.dto.SmdbFetchSchemeResult;
import com.privivio.cura.services.api.integration.smdb.dto.SmdbOfferSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.dto.SmdbRequestSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.dto.SmdbTreatmentInitiationSchemeDTO;

import java.util.List;

import javax.inject.Inject;

public class SmdbService {

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public SmdbService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    public SmdbFetchSchemeResult<SmdbRequestSchemeDTO> getRequestSchemeById(String requestSchemeId) throws ServiceException {
        // The full parametric type is needed because generics are erased at runtime; given only
        // the bare class, Jackson would not know to build SmdbRequestSchemeDTO inside the result.
        JavaType javaType = JacksonParser.getObjectMapper().getTypeFactory().constructParametricType(SmdbFetchSchemeResult.class, SmdbRequestSchemeDTO.class);
        return fetchScheme("$getSmdbRequestSchemeById", "REQUEST_SCHEME_ID", requestSchemeId, javaType);
    }

    public SmdbFetchSchemeResult<SmdbTreatmentInitiationSchemeDTO> getTreatmentInitiationForRequestScheme(String requestSchemeId) throws ServiceException {
        JavaType javaType = JacksonParser.getObjectMapper().getTypeFactory().constructParametricType(SmdbFetchSchemeResult.class, SmdbTreatmentInitiationSchemeDTO.class);
        return fetchScheme("$getSmdbTreatmentInitiationForRequestScheme", "REQUEST_SCHEME_ID", requestSchemeId, javaType);
    }

    public SmdbFetchSchemeResult<List<SmdbOfferSchemeDTO>> getOfferSchemesForTreatmentInitiationScheme(String treatmentInitiationSchemeId) throws ServiceException {
        // The list type is built first and nested as the result's type argument, so each list
        // element is read as SmdbOfferSchemeDTO rather than as a generic map.
        JavaType elementType = JacksonParser.getObjectMapper().getTypeFactory().constructParametricType(List.class, SmdbOfferSchemeDTO.class);
        JavaType javaType = JacksonParser.getObjectMapper().getTypeFactory().constructParametricType(SmdbFetchSchemeResult.class, elementType);
        return fetchScheme("$getSmdbOfferSchemesForTreatmentInitiationScheme", "TREATMENT_INITIATION_SCHEME_ID", treatmentInitiationSchemeId, javaType);
    }

    private <T> SmdbFetchSchemeResult<T> fetchScheme(
            final String operation,
            final String parameterKey,
            final String parameterValue,
            final JavaType javaType
    ) throws ServiceException {
        Parameters params = new Parameters();
        params.addParameter().setName(parameterKey).setValue(new StringDt(parameterValue));
        Bundle bundle = (Bundle) fhirServiceOnlineWrapper.executeCommandGetResult(operation, params);
        String responseJson = extractJsonFromFhirOperation(operation, parameterValue, bundle);
        // The cast cannot be checked at runtime; it matches because every caller builds javaType
        // with SmdbFetchSchemeResult as the raw class.
        return (SmdbFetchSchemeResult<T>) JacksonParser.fromJson(responseJson, javaType);
    }

    /**
     * Expects a Bundle whose first entry's resource is a Parameters, whose first parameter's value
     * is a StringDt; only that first entry and first parameter are read. If a level is missing, or
     * the value is not a StringDt, it throws ServiceException naming the operation and the id. The
     * id is used only in the message and may be a treatment initiation id despite the parameter's
     * name.
     */
    private static String extractJsonFromFhirOperation(
            final String operationType,
            final String requestSchemeId,
            final Bundle bundle
    ) throws ServiceException {
        if (bundle.getEntry() == null || bundle.getEntry().isEmpty()) {
            throw new ServiceException(
                    String.format("No data from %s operation for: %s", operationType, requestSchemeId)
            );
        }

        final Parameters output = (Parameters) bundle
                .getEntry()
                .get(0)
                .getResource();

        if (output.getParameter() == null || output.getParameter().isEmpty()) {
            throw new ServiceException(
                    String.format("No parameters from %s operation for: %s", operationType, requestSchemeId)
            );
        }

        final IDatatype responseValue = output.getParameter().get(0).getValue();
        if (responseValue instanceof StringDt) {
            return ((StringDt) responseValue).getValue();
        } else {
            throw new ServiceException(
                    String.format(
                            "Invalid value type for %s operation, expected StringDt got: %s",
                            operationType,
                            responseValue.getClass().getSimpleName()
                    )
            );
        }
    }
}
