package stubs.server;

import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;
import ca.uhn.fhir.rest.annotation.Search;
import ca.uhn.fhir.rest.api.server.RequestDetails;

import org.hl7.fhir.instance.model.api.IBaseResource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the named queries ({Type}?_query=name) the app's jobs run,
 * answered from what the stand-in holds. Each is a selection of stored resources; the other
 * parameters of the request filter it further, as in any search.
 */
public final class NamedQueries {
    private final Backend backend;

    NamedQueries(Backend backend) {
        this.backend = backend;
    }

    /** The active dynamic observation definitions. */
    @Search(queryName = "dynamicObservations", type = StructureDefinition.class, allowUnknownParams = true)
    public List<IBaseResource> dynamicObservations(RequestDetails request) {
        return search("StructureDefinition", request, "status", "active");
    }

    /** The dynamic observation definitions, active and retired. */
    @Search(queryName = "allDynamicObservations", type = StructureDefinition.class, allowUnknownParams = true)
    public List<IBaseResource> allDynamicObservations(RequestDetails request) {
        return search("StructureDefinition", request, "status", "active,retired");
    }

    /** A search of the type with the request's parameters and the extra ones (name, value pairs). */
    private List<IBaseResource> search(String type, RequestDetails request, String... extra) {
        Map<String, String[]> params = new LinkedHashMap<>(request.getParameters());
        for (int i = 0; i + 1 < extra.length; i += 2) {
            params.put(extra[i], new String[]{extra[i + 1]});
        }
        return FhirServer.search(backend, type, params);
    }
}
