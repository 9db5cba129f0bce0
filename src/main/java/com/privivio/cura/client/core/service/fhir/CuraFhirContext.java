package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.PerformanceOptionsEnum;
import ca.uhn.fhir.parser.IParser;
import ca.uhn.fhir.rest.client.api.ServerValidationModeEnum;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;
import com.privivio.cura.services.api.util.FHIRContextHolder;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class ensures that a context is created. And only one is created when it is needed.
 *  It should be annotated as singleton as the creation of a context is a heavy operation that should only be done once.
 */
@Singleton
public class CuraFhirContext {
    private final static Logger LOGGER = LoggerFactory.getLogger(CuraFhirContext.class);

    /**
     * These system properties select the Woodstox StAX factories, including the repackaged names
     * used inside HAPI; they are set before the context is created.
     */
    public static final List<AppSpecificConfigPair> appSpecificProperties = Arrays.asList(
            new AppSpecificConfigPair("javax.xml.stream.XMLInputFactory", "com.ctc.wstx.stax.WstxInputFactory"),
            new AppSpecificConfigPair("javax.xml.stream.XMLOutputFactory", "com.ctc.wstx.stax.WstxOutputFactory"),
            new AppSpecificConfigPair("javax.xml.stream.XMLEventFactory", "com.ctc.wstx.stax.WstxEventFactory"),

            new AppSpecificConfigPair("ca.uhn.fhir.repackage.javax.xml.stream.XMLOutputFactory", "com.ctc.wstx.stax.WstxOutputFactory"),
            new AppSpecificConfigPair("ca.uhn.fhir.repackage.javax.xml.stream.XMLInputFactory", "com.ctc.wstx.stax.WstxInputFactory")
    );
    private FhirContext context;

    private final FhirContextResolver fhirContextResolver;
    /**
     * The thread object doubles as the lock and is started at most once; a Thread cannot be
     * restarted, which is why its state is checked.
     */
    private final Thread contextThread;

    @Inject
    public CuraFhirContext(){
        this.fhirContextResolver = new FhirContextResolver();
        this.contextThread = new Thread(fhirContextResolver);
    }

    /**
     * This is non heavy call that will initialize the heavy parts of this class if they are not already initialized.
     * It should be called once per application execution to improve the overall performance of the program.
     */
    public void initContext(){
        getContext();
    }

    /**
     * Gets the fhir context.
     * It will wait for the for the call to finish creating the fhirConext before returning.
     *
     * @return The fhir context.
     */
    public FhirContext getContext() {
        // The unsynchronized null check lets later calls skip the lock once the context exists.
        if (context == null) {
            LOGGER.debug("Creating Fhir Context");
            synchronized (contextThread) {

                // If the thread finished while waiting for the lock to get through.
                if (context != null){
                    // Another caller finished resolving while this one waited for the lock.
                    return context;
                }
                // Start the thread if it is not already started. If we try to start an already started thread, it will result in an illegalThreadStateException
                if (contextThread.getState() == Thread.State.NEW) {
                    // Daemon, so an unfinished context build does not keep the JVM alive at exit.
                    contextThread.setDaemon(true);
                    contextThread.start();
                }
            }

            try {
                // Every caller joins; joining a thread that already ended returns at once, so late
                // callers still read the resolved context.
                contextThread.join();
                context = fhirContextResolver.context;

            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked and the context stays null, so a later call
                // joins again.
                throw new RuntimeException("Could not wait for thread. ", e);
            }
        }

        return context;
    }

    public static void warmUpFhir(FhirContext context){
        warmUpFhir(context, true);
    }
    /**
     * Will warm up the Fhir contect by calling the JSON parser .
     * This ensures that any lazy defined JAR/ClassLoader's is loaded into memory.
     * Furthermore this method will also ensure that the @Childs.class resolution done by FieldInfoMap is warmed up so that we encounter no hiccup when using wrappers.
     */
    public static void warmUpFhir(FhirContext context, boolean onApp) {
        try {
            // The empty field name is only used to trigger the reflection scan; the result is
            // discarded.
            FieldInfoMap.getFieldInfo(CuraCitizen.class, ""); // This will warm up the Child reflection scanner used by the CuraBaseClass

            IParser ip = context.newJsonParser();

            for (Class clazz : WrapperMap.get().keySet()) {
                try {
                   // Each wrapper class needs a public no-argument constructor; classes that fail
                   // are only logged, and warm-up continues with the rest.
                   FhirWrapper fhirWrapper = (FhirWrapper) clazz.newInstance();
                   ip.encodeResourceToString(fhirWrapper.getFhirResource());
                }catch (Exception e){
                    LOGGER.warn("Could not warmup fhir : " + clazz);
                }
            }
            // Prepare medication orders

            encodeDecode(FhirContextWarmUp.generateMedicationOrderAsNeeded(), ip);
            encodeDecode(FhirContextWarmUp.generateMedicationOrderSchedule(), ip);
            encodeDecode(FhirContextWarmUp.generateIntMedicationOrder(), ip);
            encodeDecode(FhirContextWarmUp.generateCuraIntMedicationPrescriptionOrder(), ip);
        }catch (Exception e){
            LOGGER.warn("Could not warmup second : " + e.getMessage());
        }
    }

    private static void encodeDecode(FhirWrapper wrapper, IParser jsonParser){
        Class clazz = (Class) WrapperMap.get().get(wrapper.getClass());
        String json = jsonParser.encodeResourceToString(wrapper.getFhirResource());
        // Encodes, parses, re-encodes and parses again so both parsing and serialization paths are
        // exercised twice.
        IBaseResource newResource = jsonParser.parseResource(clazz, json);
        String json2 = jsonParser.encodeResourceToString(newResource);
        jsonParser.parseResource(clazz, json2);

        // A mismatch only prints; it does not stop warm-up.
        if (!Objects.equals(json, json2)){
            System.out.println("JSON_MISMATCH JSON : " + json + " JSON2 : " + json2);
        }
    }

    private static class FhirContextResolver implements Runnable{
        private FhirContext context;

        @Override
        public void run() {

            //Replace default implementations of StAX with the stax implementations specified in appSpecificProperties.
            for (AppSpecificConfigPair appSpecificConfigPair : appSpecificProperties){
                System.setProperty(appSpecificConfigPair.getKey(), appSpecificConfigPair.getValue());
            }

            // The system properties must be set first, since the StAX factories are looked up when
            // the context loads.
            context = FHIRContextHolder.getFHIRContext();
            // Deferred scanning moves model scanning cost to first use of each type.
            context.setPerformanceOptions(PerformanceOptionsEnum.DEFERRED_MODEL_SCANNING);
            // Clients from this context never query server metadata before requests.
            context.getRestfulClientFactory().setServerValidationMode(ServerValidationModeEnum.NEVER);
        }
    }
}
