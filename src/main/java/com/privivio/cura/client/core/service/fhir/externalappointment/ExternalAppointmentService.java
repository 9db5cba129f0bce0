/*
 * Searches a citizen's external appointments by running the server operation
 * "$searchExternalAppointments" and splitting its reply into appointments and issue codes.
 * searchExternalAppointmentsForCitizen checks the date range and packs the arguments into a FHIR
 * Parameters resource. It sends that resource through the online wrapper and reads the returned
 * Bundle twice. One pass collects the OperationOutcome issue codes; the other collects the
 * appointment resources, which the resource wrapper converts into CuraExternalAppointment objects.
 * Both lists are returned together in an ExternalAppointmentSearchResult, and the service keeps no
 * state besides its two injected collaborators.
 */
package com.privivio.cura.client.core.service.fhir.externalappointment;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.externalappointment.dto.ExternalAppointmentSearchResult;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.fhir.CuraExternalAppointmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ExternalAppointmentService {

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;

    @Inject
    public ExternalAppointmentService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                      FHIRServiceResourceWrapper fhirServiceResourceWrapper) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
    }

    /**
     * The range check runs after the same-day adjustment below. When start and end fall on the
     * same day, end is first passed to DateUtil.createAlignedDateToLastMinuteOfDay, and the check
     * then compares that adjusted end against start.
     */
    public ExternalAppointmentSearchResult searchExternalAppointmentsForCitizen(String citizenId,
                                                                                Date start,
                                                                                Date end,
                                                                                boolean includeCancelled,
                                                                                String overrideOption,
                                                                                String comment,
                                                                                String consent) throws ServiceException {
        if (DateUtil.isSameDay(start, end)) {
            end = DateUtil.createAlignedDateToLastMinuteOfDay(end);
        }
        // A range whose end is not after start is rejected with an unchecked
        // IllegalArgumentException rather than a ServiceException, so callers catching only
        // ServiceException will not see it. For example, a start on Tuesday with an end on Monday
        // fails here.
        if (DateUtil.isBeforeOrEqual(end, start)) {
            String message = "External appointment search cannot be performed when end date is the same as start date or before it.";
            throw new IllegalArgumentException(message);
        }

        Parameters parameters = new Parameters();
        parameters.addParameter().setName("citizenId").setValue(new IdDt(citizenId));
        // Both dates are sent with SECOND precision, so any milliseconds in start or end are not
        // part of the request.
        parameters.addParameter().setName("start").setValue(new DateTimeDt(start, TemporalPrecisionEnum.SECOND));
        parameters.addParameter().setName("end").setValue(new DateTimeDt(end, TemporalPrecisionEnum.SECOND));
        parameters.addParameter().setName("includeCancelled").setValue(new BooleanDt(includeCancelled));
        // The three override parameters are added only when consent is non-null. With a null
        // consent, overrideOption and comment are dropped even if they are set.
        if (consent != null) {
            parameters.addParameter().setName("overrideOption").setValue(new StringDt(overrideOption));
            parameters.addParameter().setName("comment").setValue(new StringDt(comment));
            parameters.addParameter().setName("hasOverrideConsent").setValue(new StringDt(consent));
        }
        // The cast assumes the operation answers with a Bundle; any other result type fails here
        // with a ClassCastException.
        Bundle outcomeAndAppointments = (Bundle) fhirServiceOnlineWrapper.executeCommandGetResult("$searchExternalAppointments", parameters);
        List<IssueTypeEnum> outcomes = getIssuesFromSearch(outcomeAndAppointments);
        List<CuraExternalAppointment> appointments = getAppointmentsFromSearch(outcomeAndAppointments);
        return new ExternalAppointmentSearchResult(appointments, outcomes);
    }

    /**
     * Flattens the issue code of every issue in every populated OperationOutcome in the bundle,
     * keeping bundle and issue order. The list is empty when the bundle holds no outcomes.
     */
    private List<IssueTypeEnum> getIssuesFromSearch(Bundle outcomeAndAppointments) {
        List<OperationOutcome> resources = outcomeAndAppointments.getAllPopulatedChildElementsOfType(OperationOutcome.class);
        List<IssueTypeEnum> outcomes = new ArrayList<>();
        for (Object resource : resources) {
            OperationOutcome outcome = (OperationOutcome) resource;
            List<OperationOutcome.Issue> issues = outcome.getIssue();
            for (OperationOutcome.Issue issue : issues) {
                BoundCodeDt<IssueTypeEnum> codeElement = issue.getCodeElement();
                outcomes.add(codeElement.getValueAsEnum());
            }
        }
        return outcomes;
    }

    /**
     * Takes the populated CuraExternalAppointmentFHIR resources from the same bundle and lets the
     * resource wrapper turn them into CuraExternalAppointment objects. Any ServiceException from
     * that conversion propagates to the search caller.
     */
    private List<CuraExternalAppointment> getAppointmentsFromSearch(Bundle outcomeAndAppointments) throws ServiceException {
        List<CuraExternalAppointmentFHIR> resources = outcomeAndAppointments.getAllPopulatedChildElementsOfType(CuraExternalAppointmentFHIR.class);
        return fhirServiceResourceWrapper.wrapResources(resources, CuraExternalAppointmentFHIR.class, CuraExternalAppointment.class);
    }
}
