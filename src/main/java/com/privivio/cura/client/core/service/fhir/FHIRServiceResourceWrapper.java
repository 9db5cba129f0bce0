/*
 * Turns HAPI FHIR DSTU2 resources, either already parsed or stored as JSON in local database rows,
 * into the application's FhirWrapper objects. A static initializer walks WrapperMap once per class
 * load and builds shared lookup tables: wrapper class name to wrapper class, wrapper class to its
 * one-argument constructor, and FHIR class name to FHIR class. It also keeps the mapping from
 * wrapper class to FHIR class. For a database row, the stored resource name selects the wrapper
 * class, the wrapper class selects the FHIR class, the instance's JSON parser builds the resource,
 * and the cached constructor wraps it. Lists of parsed resources are wrapped either through those
 * constructors or through AutoFhirWrapper. Parse failures that
 * FhirServiceWrapper.retryIfFhirTerserError accepts are retried by calling the same method again.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.parser.IParser;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.database.SimpleLocalFHIRDBResource;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.AutoFhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ResourceNotRecognizedException;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class FHIRServiceResourceWrapper {
    /**
     * This is keyed by wrapper class and gives the concrete FHIR resource class that the wrapper's
     * constructor accepts.
     */
    private final static Map<Class<? extends FhirWrapper>, Class<? extends BaseResource>> wrapperClassToFhirClass = WrapperMap.get();

    /**
     * The three maps below are written only in the static initializer and are only read
     * afterwards.
     */
    private final static Map<Class<? extends FhirWrapper>, Constructor<? extends FhirWrapper>> wrapperClassToConstructor = new HashMap<>();
    private final static Map<String, Class<? extends BaseResource>> fhirClassNameToFhirClass = new HashMap<>();
    private final static Map<String, Class<? extends FhirWrapper>> wrapperClassNameToWrapperClass = new HashMap<>();

    static {
        // Each WrapperMap entry adds one key to each map. Two wrappers that share a FHIR class
        // write the same name-to-class pair twice, which leaves that map unchanged.
        for (Map.Entry<Class<? extends FhirWrapper>, Class<? extends BaseResource>> entry : WrapperMap.get().entrySet()) {
            Class<? extends FhirWrapper> wrapper = entry.getKey();
            wrapperClassNameToWrapperClass.put(wrapper.getName(),wrapper);


            // Looking up constructors here means a wrapper without a matching constructor makes
            // class initialization fail with ExceptionInInitializerError, so the class is
            // unusable, rather than failing at the first wrap.
            wrapperClassToConstructor.put(wrapper,getWrapperConstructor(entry));

            Class<? extends BaseResource> fhir = entry.getValue();
            fhirClassNameToFhirClass.put(fhir.getName(), fhir);
        }
    }

    /**
     * getConstructor matches public constructors by exact parameter type. For example, a wrapper
     * mapped to Patient needs a public constructor taking Patient; one taking a supertype of
     * Patient is not found.
     */
    private static Constructor<? extends FhirWrapper> getWrapperConstructor(Map.Entry<Class<? extends FhirWrapper>, Class<? extends BaseResource>> wrapper) {
        try {
            return wrapper.getKey().getConstructor(wrapper.getValue());
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Did not find proper one arg constructor : " + wrapper.getKey(),e);
        }
    }

    /**
     * The parser is created once per instance from the FHIR context and is reused for every JSON
     * parse below.
     */
    private final IParser jsonParser;
    private final CuraLogger logger;

    /**
     * This is the injection entry point. It only unwraps the application's FHIR context and
     * delegates.
     */
    @Inject
    public FHIRServiceResourceWrapper(CuraFhirContext curaFhirContext,
                                      CuraLogger logger) {
        this(curaFhirContext.getContext(), logger);
    }

    public FHIRServiceResourceWrapper(FhirContext context, CuraLogger logger) {
        this.logger = logger;
        this.jsonParser = context.newJsonParser();
    }

    /**
     * With a single candidate, every resource in the list must match that wrapper, or the whole
     * call throws IllegalArgumentException.
     */
    public <T extends BaseResource> List<FhirWrapper> wrapResources(List<T> fhirResources, Class<? extends FhirWrapper<T>> onlyWrapper) throws ServiceException {
        return wrapResources(fhirResources, Collections.singletonList(onlyWrapper));
    }

    /**
     * The output keeps the input's order and size. The first resource that matches no candidate
     * aborts the whole list with IllegalArgumentException from possiblyWrapResource.
     */
    public <T extends BaseResource> List<FhirWrapper> wrapResources(List<T> fhirResources, List<Class<? extends FhirWrapper>> possibleWrappers) throws ServiceException {
        List<FhirWrapper> wrappers = new ArrayList<>(fhirResources.size());
        for (T fhirResource : fhirResources) {
            FhirWrapper wrapper = this.possiblyWrapResource(possibleWrappers, fhirResource);
            wrappers.add(wrapper);
        }
        return wrappers;
    }

    /**
     * Like the overload above, except that null results are dropped, so the returned list may be
     * shorter than the input.
     */
    public <T extends BaseResource> List<FhirWrapper> wrapResourcesIfWrapperIsPresent(List<T> fhirResources, List<Class<? extends FhirWrapper>> possibleWrappers) throws ServiceException {
        List<FhirWrapper> wrappers = new ArrayList<>(fhirResources.size());
        for (T fhirResource : fhirResources) {

            FhirWrapper wrapper = this.possiblyWrapResource(possibleWrappers, fhirResource);
            if (wrapper != null) {
                wrappers.add(wrapper);
            }
        }
        return wrappers;
    }

    /**
     * Find a wrapper if possible for supplied resource, must exists in wrappers collection else exception will occur
     * @param wrappers List of possible wrappers
     * @param fhirResource Resource that should be wrapped
     * @param <T> Base resource
     * @return fhirWrapper
     */
    public <T extends IBaseResource> FhirWrapper possiblyWrapResource(Collection<Class<? extends FhirWrapper>> wrappers, T fhirResource) {
        Class<? extends IBaseResource> fhirClass = fhirResource.getClass();

        for (Class<? extends FhirWrapper> possibleWrapperClass : wrappers) {
            // A candidate matches when its mapped FHIR class is the resource's runtime class or a
            // subclass of it. The first match in the collection's iteration order wins. Every
            // candidate must be a WrapperMap key, because getFHIRClass returns null otherwise and
            // Class.isAssignableFrom(null) throws NullPointerException.
            if (fhirClass.isAssignableFrom(getFHIRClass(possibleWrapperClass))) {
                return AutoFhirWrapper.wrap(fhirResource,possibleWrapperClass);
            }
        }
        // This is reached when no candidate matched, which is always the case for an empty
        // collection.
        throw new IllegalArgumentException("Unexpected resource: " + fhirResource);
    }


    /**
     * AutoFhirWrapper picks the wrapper itself. Unrecognized resources are logged with their type
     * and id and left out, so the result can be shorter than the input; any other exception still
     * propagates.
     */
    public <T extends BaseResource> List<FhirWrapper<?>> wrapAllResources(List<T> fhirResources) throws ServiceException {
        List<FhirWrapper<?>> wrappers = new ArrayList<>(fhirResources.size());
        for (T fhirResource : fhirResources) {
            try {
                wrappers.add(AutoFhirWrapper.wrap(fhirResource));
            } catch (ResourceNotRecognizedException e) {
                logger.logWarning("Did not recognize fhirResource of type: "+e.resourceName+" and with id: "+e.resourceId);
            }
        }
        return wrappers;
    }


    /**
     * Each element goes through the constructor map, so the first failure stops the loop and no
     * partial list is returned.
     */
    public <T extends BaseResource, W extends FhirWrapper> List<W> wrapResources(List<T> fhirResources, Class<T> fhirResourceType, Class<W> wrapper) throws ServiceException {
        List<W> wrappers = new ArrayList<>(fhirResources.size());
        for (T fhirResource : fhirResources) {
            wrappers.add(wrapResource(fhirResource, wrapper));
        }
        return wrappers;
    }

    /**
     * The wrapper must be a WrapperMap key, otherwise no constructor is found. Reflective failures
     * become ServiceException. An argument whose type does not fit the constructor raises the
     * unchecked IllegalArgumentException from Constructor.newInstance, which passes through
     * untranslated.
     */
    public <T extends BaseResource, W extends FhirWrapper> W wrapResource(T fhirResource, Class<W> wrapper) throws ServiceException {
        try {
            Constructor<W> constructor = (Constructor<W>) wrapperClassToConstructor.get(wrapper);
            return constructor.newInstance(fhirResource);
        } catch (ReflectiveOperationException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /** Uses wrapper class indicated in the localFHIRDBResource  **/
    public List<FhirWrapper> wrapResources(List<? extends SimpleLocalFHIRDBResource> localDBResources) throws ServiceException {
        // The measurement is opened before the loop so that it covers the parsing of every row.
        PerfToken perfToken = logger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.PARSE_RESOURCES).subKey("localFHIRDB").auditLogAtThresshold(true));
        try {
            List<FhirWrapper> fhirWrappers = new ArrayList<>();
            for (SimpleLocalFHIRDBResource localResource : localDBResources) {
                fhirWrappers.add(wrapResource(localResource));
            }
            // Size and success are recorded only after every row has wrapped. The finally block
            // ends the measurement in all cases, so a failed run is ended without the success
            // flag.
            perfToken.setSize1(fhirWrappers.size());
            perfToken.setSuccess();
            return fhirWrappers;
        } finally {
            logger.endPerfMeasurement(perfToken);
        }
    }

    /**
     * Each element is built through wrapResource(SimpleLocalFHIRDBResource), so its class comes
     * from that row's stored resource name. Unlike the one-argument overload, this one takes no
     * performance measurement.
     */
    public <W extends FhirWrapper> List<W> wrapResources(Class<W> wrapper, List<? extends SimpleLocalFHIRDBResource> localDBResources) throws ServiceException {
        List<W> fhirWrappers = new ArrayList<>();
        for (SimpleLocalFHIRDBResource localResource : localDBResources) {
            fhirWrappers.add(wrapResource(localResource));
        }
        return fhirWrappers;
    }

    /**
     * Uses the resource type to find wrapper class
     * @param localFHIRDBResource
     * @param <W> Example: Patient wrapper
     * @return A Fhir wrapper
     * @throws ServiceException
     */
    public <W extends FhirWrapper> W wrapResource(SimpleLocalFHIRDBResource localFHIRDBResource) throws ServiceException {
        // The stored resource name is looked up against wrapper.getName() keys, so a row must hold
        // a wrapper's binary class name, not a FHIR resource type.
        Class<W> wrapper = (Class<W>) wrapperClassNameToWrapperClass.get(localFHIRDBResource.getResourceName());
        return wrapResource(wrapper, localFHIRDBResource.getFhirJsonData());
    }

    public <W extends FhirWrapper> W wrapResource(Class<W> wrapper, String jsonData) throws ServiceException {
        try {
            Class<? extends BaseResource> fhirResourceClass = getFHIRClass(wrapper);
            BaseResource fhirResource = jsonParser.parseResource(fhirResourceClass, jsonData);

            Constructor<W> constructor = (Constructor<W>) wrapperClassToConstructor.get(wrapper);
            return constructor.newInstance(fhirResource);
        } catch (ReflectiveOperationException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } catch (Throwable e) {
            if (FhirServiceWrapper.retryIfFhirTerserError(e)) {
                return wrapResource(wrapper,jsonData);
            }
            // Precise rethrow lets this compile: the checked reflective exceptions are handled
            // above, so only unchecked errors and errors reach this point.
            throw e;
        }
    }

    /**
     * Returns null if localFHIRDBResource does not map to any wrapper
     * else Return FHIR wrapper response if wrapper does not have mapping to any fhir class an exception will be thrown
     */
    public <W extends FhirWrapper> W wrapOnlyKnownResource(SimpleLocalFHIRDBResource localFHIRDBResource) throws ServiceException {
        Class<W> wrapper = (Class<W>) wrapperClassNameToWrapperClass.get(localFHIRDBResource.getResourceName());
        try {
            Class<? extends BaseResource> fhirResourceClass = getFHIRClass(wrapper);
            BaseResource fhirResource = jsonParser.parseResource(fhirResourceClass, localFHIRDBResource.getFhirJsonData());

            // A null parse result or an unknown resource name gives null plus a warning instead of
            // an exception, so callers must check for null.
            if (fhirResource == null || wrapper == null) {
                logger.logWarning("Wrapper " + wrapper + " not found on device, for resource "+localFHIRDBResource.getResourceName());
                return null;
            }

            Constructor<W> constructor = (Constructor<W>) wrapperClassToConstructor.get(wrapper);
            return constructor.newInstance(fhirResource);
        } catch (ReflectiveOperationException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }



    /**
     * The unchecked cast trusts WrapperMap's pairing. The result is null for any class that is not
     * a WrapperMap key.
     */
    public static <T extends BaseResource, W extends FhirWrapper> Class<T> getFHIRClass(Class<W> wrapperClass) {
        return (Class<T>) wrapperClassToFhirClass.get(wrapperClass);
    }

    /**
     * The key is the binary name from Class.getName(), so nested classes are named with '$'. The
     * result is null when the name is absent.
     */
    public static Class<? extends BaseResource> getFHIRClass(String fhirResourceClassName) {
        return fhirClassNameToFhirClass.get(fhirResourceClassName);
    }

    /**
     * This looks up by the binary name of the wrapper class, the same key format that stored
     * resource names must use.
     */
    public static Class<? extends FhirWrapper> getWrapperClass(String fhirWrapperClassName) {
        return wrapperClassNameToWrapperClass.get(fhirWrapperClassName);
    }

    /**
     * It uses the same retry rule as wrapResource(Class, String), but with no wrapper lookup, so
     * any resource class the parser accepts can be used.
     */
    public <T extends BaseResource> T parseResource(Class<T> resourceClass, String fhirJsonData) {
        try {
            return jsonParser.parseResource(resourceClass, fhirJsonData);
        } catch (Throwable e) {
            if (FhirServiceWrapper.retryIfFhirTerserError(e)) {
                return parseResource(resourceClass,fhirJsonData);
            }
            throw e;
        }
    }
}
