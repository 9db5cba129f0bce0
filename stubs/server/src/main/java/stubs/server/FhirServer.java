/*
 * Serves the backend's store through HAPI's RestfulServer, defaulting to JSON, with one
 * TypeProvider per resource type except Parameters. Each provider turns HAPI resources into JSON
 * for the Store with backend.toJson and turns stored versions back with backend.toResource. A read
 * without a version takes the first entry of the history list. A deleted version makes a read fail
 * as gone and is left out of history. Update reports a created resource only when the stored
 * version is 1. Search results pass through answer, which marks matches and then includes with
 * their bundle search mode.
 */
package stubs.server;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.ResourceMetadataKeyEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.valueset.BundleEntrySearchModeEnum;
import ca.uhn.fhir.rest.annotation.Create;
import ca.uhn.fhir.rest.annotation.Delete;
import ca.uhn.fhir.rest.annotation.History;
import ca.uhn.fhir.rest.annotation.IdParam;
import ca.uhn.fhir.rest.annotation.Read;
import ca.uhn.fhir.rest.annotation.ResourceParam;
import ca.uhn.fhir.rest.annotation.Search;
import ca.uhn.fhir.rest.annotation.Update;
import ca.uhn.fhir.rest.api.EncodingEnum;
import ca.uhn.fhir.rest.api.MethodOutcome;
import ca.uhn.fhir.rest.api.server.RequestDetails;
import ca.uhn.fhir.rest.server.IResourceProvider;
import ca.uhn.fhir.rest.server.RestfulServer;
import ca.uhn.fhir.rest.server.exceptions.ResourceGoneException;
import ca.uhn.fhir.rest.server.exceptions.ResourceNotFoundException;

import org.hl7.fhir.instance.model.api.IBaseResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the FHIR DSTU2 API ({root}/fhir-server/fhir and the FMK base),
 * served by HAPI FHIR's RestfulServer. On the FHIR base every resource type gets read, version read,
 * history, search, create, update and delete over what the stand-in holds; the server-level
 * operations, the transaction and the named queries come from the plain providers handed in.
 */
final class FhirServer extends RestfulServer {

    FhirServer(Backend backend, List<IResourceProvider> resourceProviders, Object... plainProviders) {
        super(backend.fhirContext);
        setResourceProviders(resourceProviders);
        setPlainProviders(plainProviders);
        setDefaultResponseEncoding(EncodingEnum.JSON);
    }

    /** A provider for every DSTU2 resource type, over the backend's store. */
    static List<IResourceProvider> typeProviders(Backend backend) {
        List<IResourceProvider> providers = new ArrayList<>();
        for (String type : backend.fhirContext.getResourceTypes()) {
            if (!"Parameters".equals(type)) {
                providers.add(new TypeProvider(backend, backend.fhirContext.getResourceDefinition(type).getImplementingClass()));
            }
        }
        return providers;
    }

    /** The CRUD and search interactions of one resource type, over the store. */
    public static final class TypeProvider implements IResourceProvider {
        private final Backend backend;
        private final Class<? extends IBaseResource> type;
        private final String typeName;

        TypeProvider(Backend backend, Class<? extends IBaseResource> type) {
            this.backend = backend;
            this.type = type;
            this.typeName = backend.fhirContext.getResourceType(type);
        }

        @Override
        public Class<? extends IBaseResource> getResourceType() {
            return type;
        }

        @Read(version = true)
        public IBaseResource read(@IdParam IdDt id) {
            Store.Version version = id.hasVersionIdPart()
                    ? backend.store.version(typeName, id.getIdPart(), Integer.parseInt(id.getVersionIdPart()))
                    : backend.store.history(typeName, id.getIdPart()).stream().findFirst().orElse(null);
            if (version == null) {
                throw new ResourceNotFoundException(id);
            }
            if (version.deleted) {
                throw new ResourceGoneException(id);
            }
            return backend.toResource(version);
        }

        @History
        public List<IBaseResource> history(@IdParam IdDt id) {
            List<IBaseResource> result = new ArrayList<>();
            for (Store.Version version : backend.store.history(typeName, id.getIdPart())) {
                if (!version.deleted) {
                    result.add(backend.toResource(version));
                }
            }
            return result;
        }

        @Search(allowUnknownParams = true)
        public List<IBaseResource> search(RequestDetails request) {
            return FhirServer.search(backend, typeName, request.getParameters());
        }

        @Create
        public MethodOutcome create(@ResourceParam IBaseResource resource) {
            Store.Version version = backend.store.put(backend.toJson(resource));
            return new MethodOutcome(new IdDt(typeName, version.id, Integer.toString(version.version)), true)
                    .setResource(backend.toResource(version));
        }

        @Update
        public MethodOutcome update(@IdParam IdDt id, @ResourceParam IBaseResource resource) {
            var json = backend.toJson(resource);
            json.put("id", id.getIdPart());
            Store.Version version = backend.store.put(json);
            return new MethodOutcome(new IdDt(typeName, version.id, Integer.toString(version.version)), version.version == 1)
                    .setResource(backend.toResource(version));
        }

        @Delete
        public void delete(@IdParam IdDt id) {
            if (backend.store.delete(typeName, id.getIdPart()) == null) {
                throw new ResourceNotFoundException(id);
            }
        }
    }

    /** A search with its includes (marked as included), as HAPI resources. */
    static List<IBaseResource> search(Backend backend, String type, Map<String, String[]> params) {
        return answer(backend, backend.search.search(backend.store, type, params), params);
    }

    /** The matches and what the request's _include / _revinclude name, marked match / include. */
    static List<IBaseResource> answer(Backend backend, List<Store.Version> matches, Map<String, String[]> params) {
        List<IBaseResource> result = new ArrayList<>();
        for (Store.Version match : matches) {
            IBaseResource resource = backend.toResource(match);
            ResourceMetadataKeyEnum.ENTRY_SEARCH_MODE.put((IResource) resource, BundleEntrySearchModeEnum.MATCH);
            result.add(resource);
        }
        List<Store.Version> included = new ArrayList<>(backend.search.includes(backend.store, matches, params.get("_include")));
        included.addAll(backend.search.revIncludes(backend.store, matches, params.get("_revinclude")));
        for (Store.Version include : included) {
            IBaseResource resource = backend.toResource(include);
            ResourceMetadataKeyEnum.ENTRY_SEARCH_MODE.put((IResource) resource, BundleEntrySearchModeEnum.INCLUDE);
            result.add(resource);
        }
        return result;
    }
}
