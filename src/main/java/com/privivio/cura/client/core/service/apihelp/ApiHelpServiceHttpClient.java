package com.privivio.cura.client.core.service.apihelp;

import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;
import ca.uhn.fhir.model.primitive.IdDt;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.codesystem.CodeSystemJSON;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.shared.apihelp.ResourceIndicesJson;

import java.util.Collection;
import java.util.List;

public interface ApiHelpServiceHttpClient {

    /**
     * Fetch all resource and extension structure definitions from the FHIR server
     * 
     * @return a list of the structure definitions from the FHIR server
     */
    Collection<StructureDefinition> findResourceAndExtensionStructureDefinitions();

    /**
     * Get the information for a specific structure definition by its ID
     *
     * @param structureDefinitionId the ID of the structure definition to get information for
     * @return {@link StructureDefinition} containing the information or null
     */
    StructureDefinition getStructureDefinitionById(IdDt structureDefinitionId);

    /**
     * Get the available indices for the resource defined by a structure definition
     * 
     * @param fhirIdResourceType the URL of the structure definition
     * 
     * @return all the available indexes
     */
    ResourceIndicesJson fetchResourceIndexForStructureDefinition(String fhirIdResourceType) throws ServiceException;

    CuraValueSet findValueSet(String id);

    /**
     * Takes the system URIs of a value set's compose includes and returns the matching code
     * systems.
     */
    List<CodeSystemJSON> findCodeSystems(List<String> fhirIdValueSetInclude) throws ServiceException, JsonProcessingException;

    List<CuraConceptMap> fetchConceptMaps() throws ServiceException;

    /**
     * Despite its name, the argument is used as the concept map's own id; the result is read
     * without a null check.
     */
    CuraConceptMap findConceptMap(String valueSetFhirId);
    
}
