/*
 * Creates the test duty roster for the logged-in practitioner and stores it. The practitioner
 * reference comes from the injected user context, the slots come from TestDutyRosterCreator's
 * scenario sets, and the whole list is handed to the FHIR service wrapper in one save call.
 */
package com.privivio.cura.client.core.domain.dutyroster;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

import javax.inject.Inject;

public class TestDutyRosterCreatorFactory {

    private final UserContext userContext;
    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public TestDutyRosterCreatorFactory(UserContext userContext, FhirServiceWrapper fhirServiceWrapper) {
        this.userContext = userContext;
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Each call builds a fresh list of 60 slots and saves it again. Nothing here checks for slots
     * that already exist, and any ServiceException from the save reaches the caller.
     */
    public void createTestDutyRosterForCurrentPractitioner() throws ServiceException {
        Reference<CuraPractitioner> practitionerReference = userContext.getPractitionerReference();
        List<FhirWrapper> curaDutyRosterSlots = new TestDutyRosterCreator(practitionerReference).createTwoSetsOfTestSlotsForTestScenarios();
        fhirServiceWrapper.saveResourceBundleInTransaction(curaDutyRosterSlots);
    }

}
