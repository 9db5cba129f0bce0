/*
 * Mutable details of one value set, filled by the mapper.
 */
package com.privivio.cura.client.core.service.apihelp.valueset;

import com.privivio.cura.services.api.codesystem.CodeSystemJSON;

import java.util.Date;
import java.util.List;

public class ValueSetDetailsDTO {

    public String url;
    public boolean isInlineValueSet;
    public List<CodeSystemJSON> codeSystems;
    public List<String> sourceConceptMaps;
    public List<String> targetConceptMaps;
    /**
     * Set to the moment the DTO is constructed; the mapper never assigns it.
     */
    public Date validationDate = new Date();

}
