/*
 * Builds allergy test data for one citizen. It finds the citizen's existing allergy flag through
 * the online FHIR service wrapper, moves the flag's period start back by a random number of days,
 * and creates a new active allergy intolerance. The flag and the intolerance are stamped with the
 * same backdated client timestamp and returned together, flag first. When the search does not
 * yield exactly one flag, nothing is created and the list is empty.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.AllergyIntoleranceStatusEnum;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraOtherAllergyIntolerance;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TestDataHistoricalAllergyItemCreator extends TestDataHistoricalItemCreator {

    /**
     * The only dependency this creator holds; createAllergy uses it for the flag search.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    public TestDataHistoricalAllergyItemCreator(FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    public List<FhirWrapper> createAllergy(Reference<CuraCitizen> citizen, Reference<CuraPractitioner> practitioner, Reference<CuraOrganization> organization) throws ServiceException {
        List<FhirWrapper> wrappers = new ArrayList<>();

        // Searches CuraOtherAllergyFlag resources whose subject id equals the citizen's id. The
        // raw cast lets the typed search result be handled as the FhirWrapper list that this
        // method builds on.
        List<FhirWrapper> allergyFlags = (List) fhirServiceOnlineWrapper.searchForType(CuraOtherAllergyFlag.class,
                Collections.emptyList(), CuraOtherAllergyFlag.SUBJECT.hasId(citizen.getId()));
        // Only handled when the citizen has exactly one allergy flag
        if (allergyFlags.size() == 1) {
            CuraOtherAllergyFlag allergyFlag = (CuraOtherAllergyFlag) allergyFlags.get(0);

            //update citizen's allergy flag
            Period flagPeriod = new Period();
            // The start lies 10 to 30 days before now; a draw of 14, for example, puts it two
            // weeks back. The same start is reused as the client timestamp of both resources, so
            // they appear to have been created together.
            flagPeriod.setStart(DateUtil.subtractDays(new Date(), TestDataRandomValueGenerator.getInstance().createRandomInteger(10, 30)));
            addClientTimeStampToResource(allergyFlag, flagPeriod.getStart(), practitioner, null, organization);
            allergyFlag.setPeriod(flagPeriod);

            // Unlike the flag, the intolerance is a new resource; it gets the same practitioner
            // and organization in its timestamp as the flag.
            CuraOtherAllergyIntolerance allergyIntolerance = createOtherAllergyIntolerance(citizen);
            addClientTimeStampToResource(allergyIntolerance, flagPeriod.getStart(), practitioner, null, organization);


            wrappers.add(allergyFlag);
            wrappers.add(allergyIntolerance);
        }

        return wrappers;
    }

    private CuraOtherAllergyIntolerance createOtherAllergyIntolerance(Reference<CuraCitizen> citizen) {
        CuraOtherAllergyIntolerance allergyIntolerance = new CuraOtherAllergyIntolerance();
        allergyIntolerance.setCitizen(citizen);
        allergyIntolerance.setStatus(AllergyIntoleranceStatusEnum.ACTIVE);

        // Only free text is filled in; no coding system or code is set on the substance.
        CodeableConceptDt substanceCode = new CodeableConceptDt().setText("Pollenallergi");
        allergyIntolerance.setSubstance(substanceCode);

        return allergyIntolerance;
    }
}
