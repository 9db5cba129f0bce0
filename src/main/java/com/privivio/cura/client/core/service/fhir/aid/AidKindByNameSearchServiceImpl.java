/*
 * Supplies aid kind names that match a search text by delegating to the shared name-search base
 * class, with depot aid kinds as the resource type.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.domain.aid.aidkindsearch.AidKindByNameSearchAbstractService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;

import java.util.List;

public class AidKindByNameSearchServiceImpl extends AidKindByNameSearchAbstractService<DepotAidKind> {

    public AidKindByNameSearchServiceImpl(FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        super(fhirServiceOnlineWrapper, DepotAidKind.class);
    }

    @Override
    public List<String> getIsoNameList(String searchCriteria) {
        // Passes the search parameter name, an extractor that reads the display of the first
        // coding of the kind's type, and the named depot query.
        return getServerRequest(searchCriteria, "type-coding-display", kind -> kind.getType().getCodingFirstRep().getDisplay(), TaldaVanConstants.QUERY_PARAM.matches().value("searchAidKindByNameFromDepot"));
    }

}
