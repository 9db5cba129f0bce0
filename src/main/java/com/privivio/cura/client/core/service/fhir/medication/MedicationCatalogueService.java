/*
 * Searches the online FHIR service for catalogue medications and medication packages. Each method
 * sends string-match criteria plus one value of FhirServiceWrapper.QUERY_PARAM that names the
 * server-side search. It then calls searchForType on FhirServiceOnlineWrapper with an empty list
 * as the second argument. Package and medication searches return wrapper resources as received.
 * The drug-id lookup maps its single hit to a DTO with MedicationOrderValueSetHelper.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraIntCatalogueMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MedicationCatalogueService {
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final MedicationOrderValueSetHelper medicationOrderValueSetHelper;

    @Inject
    public MedicationCatalogueService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, MedicationOrderValueSetHelper medicationOrderValueSetHelper) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.medicationOrderValueSetHelper = medicationOrderValueSetHelper;
    }

    /**
     * A null nplId leaves out the drugId filter, so only the named package query is sent.
     */
    public List<CuraIntMedicationPackage> searchMedicationPackages(String nplId) throws ServiceException {
        List<ICriterion<?>> criterion = new ArrayList<>();
        if(nplId != null) {
            criterion.add(new StringClientParam("drugId").matches().value(nplId));
        }
        // The named query must be part of the criteria, because it selects which catalogue search
        // the server performs.
        criterion.add(FhirServiceWrapper.QUERY_PARAM.matches().value("searchMedicationCataloguePackage"));
        return fhirServiceOnlineWrapper.searchForType(CuraIntMedicationPackage.class, Collections.emptyList(), criterion);
    }

    public MedicationCatalogueDTO searchMedicationByDrugID(String drugId) throws ServiceException {
        List<ICriterion<?>> criterion = new ArrayList<>();
        criterion.add(new StringClientParam("drugId").matches().value(drugId));
        criterion.add(FhirServiceWrapper.QUERY_PARAM.matches().value("searchMedicationCatalogueByDrugId"));
        // The null second argument is the fallback when the search returns no resource.
        CuraIntCatalogueMedication catalogueMedication = Iterables.getOnlyElement(fhirServiceOnlineWrapper.searchForType(CuraIntCatalogueMedication.class, Collections.emptyList(), criterion), null);
        if(catalogueMedication != null) {
            return MedicationCatalogueDTO.map(catalogueMedication, medicationOrderValueSetHelper);
        }
        // Callers get null when the drug id has no catalogue entry, so they must check before
        // using the DTO.
        return null;
    }

    /**
     * Sends the name, substance and ATC filters exactly as given, without the null check that
     * searchMedicationPackages applies to its id. The results are returned without mapping.
     */
    public List<CuraIntCatalogueMedication> searchMedications(String name, String ingredientName, String atcId) throws ServiceException {
        return fhirServiceOnlineWrapper.searchForType(CuraIntCatalogueMedication.class, Collections.emptyList(), new StringClientParam("drugName").matches().value(name),
            new StringClientParam("substance").matches().value(ingredientName),
            new StringClientParam("atc").matches().value(atcId),
            FhirServiceWrapper.QUERY_PARAM.matches().value("searchMedicationCatalog"));
    }
}
