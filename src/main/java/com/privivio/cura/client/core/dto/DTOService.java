/*
 * Reads, searches, saves and deletes FHIR resources for DTOs, using a DTOMapper to convert between
 * a DTO type and its wrapper type. Reads and searches go through FhirServiceWrapper and map each
 * wrapper to a DTO. A save first gets a wrapper, either a new instance for a DTO without id or the
 * stored resource for one with an id, and then lets the mapper copy the DTO onto it. Several
 * wrappers can be sent together in one transaction bundle. UserContext supplies only the
 * practitioner stamped on an unfinished resource.
 */
package com.privivio.cura.client.core.dto;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.api.MethodOutcome;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.server.exceptions.BaseServerResponseException;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.PatientAware;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DTOService <T extends DTO, W extends FhirWrapper> {
    private final FhirServiceWrapper fhirServiceWrapper;
    private final UserContext userContext;

    @Inject
    public DTOService(FhirServiceWrapper fhirServiceWrapper, UserContext userContext) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.userContext = userContext;
    }

    /**
     * Server response errors from the read become ServiceException; includes are passed on to the
     * read.
     */
    public T readWithId(Class<W> wrapperClass, IdDt id, DTOMapper<T, W> dtoMapper, List<Include> includes) throws ServiceException {
        try {
            W resource = fhirServiceWrapper.readWithId(wrapperClass, id, includes);
            return dtoMapper.map(resource);
        } catch (BaseServerResponseException ex) {
            throw ServiceExceptionTranslater.translateException(ex);
        }
    }

    /**
     * Reads without includes by passing an empty list.
     */
    public T readWithId(Class<W> wrapperClass, FHIRId id, DTOMapper<T, W> dtoMapper) throws ServiceException {
        return readWithId(wrapperClass, id.getIdDt(), dtoMapper, Collections.emptyList());
    }

    public T readWithId(Class<W> wrapperClass, FHIRId id, DTOMapper<T, W> dtoMapper, List<Include> includes) throws ServiceException {
        return readWithId(wrapperClass, id.getIdDt(), dtoMapper, includes);
    }
    /**
     * Unlike the List overload, this one does not translate server response exceptions; a List
     * argument resolves to the List overload as the more specific type.
     */
    public List<T> readWithIds(Class<W> wrapperClass, Collection<IdDt> ids, DTOMapper<T, W> dtoMapper) throws ServiceException {
        List<W> models = fhirServiceWrapper.readWithIds(wrapperClass, ids);

        return Iterables.map(models, dtoMapper::map);
    }

    public List<T> readWithIds(Class<W> fhirWrapperJavaType, List<IdDt> fhirWrapperIds, DTOMapper<T, W> dtoMapper) throws ServiceException {
        try {
            List<W> fhirWrappers = fhirServiceWrapper.readWithIds(fhirWrapperJavaType, fhirWrapperIds);
            return dtoMapper.map(fhirWrappers);
        } catch (BaseServerResponseException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * Server response exceptions are not translated here, unlike in readWithId.
     */
    public List<T> searchForType(Class<W> wrapperClass, DTOMapper<T, W> mapper, List<Include> includeParameters, ICriterion<? extends IParam> ... criterion) throws ServiceException {
        List<W> wrapper = fhirServiceWrapper.searchForType(wrapperClass, includeParameters, criterion);
        return mapper.map(wrapper);
    }

    public List<T> searchForType(Class<W> wrapperClass, DTOMapper<T, W> mapper, List<? extends ICriterion> criterion) throws ServiceException {
        // The list overloads turn criteria into the varargs array; this one searches without
        // includes.
        return searchForType(wrapperClass, mapper, Collections.emptyList(), criterion.toArray(new ICriterion[criterion.size()]));
    }

    public List<T> searchForType(Class<W> wrapperClass, DTOMapper<T, W> mapper, List<Include> includeParameters, List<? extends ICriterion> criterion) throws ServiceException {
        return searchForType(wrapperClass, mapper, includeParameters, criterion.toArray(new ICriterion[criterion.size()]));
    }

    /**
     * Whether this creates or updates follows from getWrapper. The returned id comes from the save
     * outcome, cast to IdDt.
     */
    public FHIRId save(T dtoToSave, Class<W> wrapperClass, DTOMapper<T, W> mapper) throws ServiceException {
        W wrapper = getWrapper(dtoToSave, wrapperClass, mapper);

        MethodOutcome outcome = fhirServiceWrapper.saveResource(wrapper);
        return new FHIRId((IdDt) outcome.getId());
    }

    /**
     * saveAsUnfinished has effect only for wrappers implementing SupportsCuraUnfinished; others
     * are saved unchanged.
     */
    public FHIRId save(T dtoToSave, Class<W> wrapperClass, DTOMapper<T, W> mapper, boolean saveAsUnfinished) throws ServiceException {
        W wrapper = getWrapper(dtoToSave, wrapperClass, mapper);

        if(wrapper instanceof SupportsCuraUnfinished) {
            SupportsCuraUnfinished unfinished = (SupportsCuraUnfinished) wrapper;

            if(saveAsUnfinished) {
                // Marks the resource unfinished with the current time and the practitioner of the
                // current user context.
                unfinished.setUnfinished(
                        new CuraUnfinished()
                                .setDate(new Date())
                                .setPractitioner(userContext.getPractitionerReference())
                );
            } else {
                // Sets the marker to null, so a marker carried by the stored resource is not kept.
                unfinished.setUnfinished(null);
            }
        }

        MethodOutcome outcome = fhirServiceWrapper.saveResource(wrapper);
        return new FHIRId((IdDt) outcome.getId());
    }

    /**
     * Same as the bundle save with no extra resources.
     */
    public List<FHIRId> save(List<T> dtos, Class<W> wrapperClass, DTOMapper<T, W> mapper) throws ServiceException {
        return save(dtos, wrapperClass, mapper, Collections.emptyList());
    }

    /**
     * This method takes list of resources to be saved in the same transaction
     *
     * @param dtos                  Dtos to be saved as resources of the given wrapper class
     * @param wrapperClass          Wrapper class of the FHIR resources
     * @param mapper                DTO mapper for the dtos
     * @param extraResourcesToSave  resources to be saved such as Composition, Consent, etc.
     * @return The FHIRIds of the saved dtos
     * @throws ServiceException if any errors occur during saving
     */
    public List<FHIRId> save(List<T> dtos, Class<W> wrapperClass, DTOMapper<T, W> mapper, List<? extends FhirWrapper> extraResourcesToSave) throws ServiceException {
        // All DTOs are mapped before anything is sent, so a mapping failure saves nothing.
        List<W> fhirWrappersToSave = mapToFHIRWrappers(dtos, wrapperClass, mapper);
        return save(fhirWrappersToSave, extraResourcesToSave);
    }

    /**
     * The bundle lists the mapped wrappers first and the extra resources after them. Ids come only
     * from fhirWrappersToSave, in their order, and are read after the transaction call; extra
     * resources yield no ids.
     */
    public List<FHIRId> save(List<W> fhirWrappersToSave, List<? extends FhirWrapper> extraResourcesToSave) throws ServiceException {
        List<FhirWrapper> resourceToSave = new ArrayList<>();
        resourceToSave.addAll(fhirWrappersToSave);
        resourceToSave.addAll(extraResourcesToSave);

        fhirServiceWrapper.saveResourceBundleInTransaction(resourceToSave);

        List<FHIRId> ids = new ArrayList<>();

        for(FhirWrapper wrapper : fhirWrappersToSave) {
            ids.add(new FHIRId(wrapper.getId()));
        }

        return ids;
    }

    /**
     * The caller's list is copied and left unchanged, and the DTO's wrapper goes last. After the
     * transaction the resource is read again by the wrapper's id, and that read's id is returned.
     */
    public FHIRId save(T dtoToSave, Class<W> wrapperClass, DTOMapper<T, W> mapper, List<FhirWrapper> wrappersToSave) throws ServiceException {
        List<FhirWrapper> resourcesToSave = new ArrayList<>(wrappersToSave);
        W wrapper = getWrapper(dtoToSave, wrapperClass, mapper);
        resourcesToSave.add(wrapper);

        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);

        W updatedResource = fhirServiceWrapper.readWithId(wrapperClass, wrapper.getId());
        return new FHIRId(updatedResource.getId());
    }

    /**
     * This method takes list and parameterObjects of resources to be saved in the same transaction
     *
     * @param parameterObjects      Pairs of dtos to be saved and the corresponding class
     * @param extraResourcesToSave  Resources to be saved such as Composition, Consent, etc.
     * @throws ServiceException if any errors occur during saving
     */
    public void save(List<? extends FhirWrapper> extraResourcesToSave, ParameterDTO ... parameterObjects) throws ServiceException {
        // A ParameterDTO carrying a wrapper is saved as given, without running its mapper; one
        // without a wrapper is built and mapped through getWrapper. Extra resources follow in the
        // bundle.
        List<FhirWrapper> resourcesToSave = new ArrayList<>();
        for ( ParameterDTO co : parameterObjects) {
            if (co.wrapper != null) {
                resourcesToSave.add(co.wrapper);
            } else {
                // Each ParameterDTO's dto, class and mapper must belong together, since these
                // casts are unchecked.
                W wrapper = getWrapper((T) co.dto, (Class<W>) co.wrapperClass, (DTOMapper<T, W>) co.dtoMapper);
                resourcesToSave.add(wrapper);
            }
        }
        resourcesToSave.addAll(extraResourcesToSave);
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
    }

    public void save(ParameterDTO ... parameterObjects) throws ServiceException {
        List<FhirWrapper> resourcesToSave = new ArrayList<>();
        for ( ParameterDTO co : parameterObjects) {
            if (co.wrapper != null) {
                // Here a supplied wrapper is the mapping target, unlike the overload with extra
                // resources, which saves it as given.
                resourcesToSave.add(co.dtoMapper.map(co.dto, co.wrapper));
            } else {
                W wrapper = getWrapper((T) co.dto, (Class<W>) co.wrapperClass, (DTOMapper<T, W>) co.dtoMapper);
                resourcesToSave.add(wrapper);
            }
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);
    }

    /**
     * Reads the current resource first and passes that wrapper to the delete call.
     */
    public void delete(FHIRId fhirId, Class<W> wrapperClass) throws ServiceException {
        W wrapper = fhirServiceWrapper.readWithId(wrapperClass, fhirId.getIdDt());
        fhirServiceWrapper.deleteResource(wrapper);
    }

    public void delete(T dto, Class<W> wrapperClass) throws ServiceException {
        delete(dto.id, wrapperClass);
    }

    /**
     * For a DTO with an id, the stored resource is fetched through vReadWithId, so the mapper
     * works on the stored content rather than an empty wrapper.
     */
    public W getWrapper(T dto, Class<W> wrapperClass, DTOMapper<T, W> mapper) throws ServiceException {
        W wrapper;
        wrapper = dto.id == null ? getNewWrapper(dto, wrapperClass) : fhirServiceWrapper.vReadWithId(wrapperClass, dto.id.getIdDt());

        wrapper = mapper.map(dto, wrapper);
        return wrapper;
    }

    public W getNewWrapper(T dto, Class<W> wrapperClass) throws ServiceException {
        W wrapper;
        try {
            // Needs an accessible no-argument constructor; reflection failures become
            // ServiceException.
            wrapper = wrapperClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }

        // For patient-scoped resources the patient reference comes from citizenId, which must then
        // be non-null.
        if(wrapper.getFhirResource() instanceof PatientAware) {
            ((PatientAware) wrapper.getFhirResource()).setPatientReference(dto.citizenId.getIdDt());
        }

        return wrapper;
    }

    /**
     * Each DTO gets its own starting wrapper, chosen as in getWrapper, before mapping; output
     * order matches dtos.
     */
    public List<W> mapToFHIRWrappers(List<T> dtos, Class<W> wrapperClass, DTOMapper<T, W> mapper) throws ServiceException {
        List<W> wrappers = new ArrayList<>();
        for(T dto : dtos) {
            W wrapper = prepareFHIRWrapper(wrapperClass, dto);
            wrappers.add(mapper.map(dto, wrapper));
        }

        return wrappers;
    }

    /**
     * A DTO without id gets a new instance with its patient reference set; otherwise the stored
     * resource is used.
     */
    private W prepareFHIRWrapper(Class<W> wrapperClass, T dto) throws ServiceException {
        W wrapper;

        if (dto.id == null) {
            try {
                wrapper = wrapperClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                throw ServiceExceptionTranslater.translateException(e);
            }
            if(wrapper.getFhirResource() instanceof PatientAware){
                ((PatientAware)wrapper.getFhirResource()).setPatientReference(dto.citizenId.getIdDt());
            }
        } else {
            wrapper = fhirServiceWrapper.vReadWithId(wrapperClass, dto.id.getIdDt());
        }
        return wrapper;
    }

}
