package com.privivio.cura.platform.services.fhirversionsupport;

import ca.uhn.fhir.context.FhirVersionEnum;

import com.privivio.cura.platform.services.fhirversionsupport.spi.FhirVersionSupportService;

import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Holder for fhir version supported services.
 */
public class FhirVersionSupport {
   /**
    * Caches one support service per FHIR version and fills it lazily on the first lookup.
    */
   private static final ConcurrentMap<FhirVersionEnum, FhirVersionSupportService> VERSION_SUPPORT_MAP = new ConcurrentHashMap<>();

   /**
    * Get fhir version support for the given version.
    *
    * @param fhirVersionEnum what version to get the support for.
    * @return the support service.
    */
   public static FhirVersionSupportService getSupportService(FhirVersionEnum fhirVersionEnum) {
      // computeIfAbsent runs the ServiceLoader scan at most once per version. A failed lookup
      // throws and stores nothing, so a later call scans again.
      return VERSION_SUPPORT_MAP.computeIfAbsent(fhirVersionEnum, fve -> readSupportService(fve));
   }

   private static FhirVersionSupportService readSupportService(FhirVersionEnum fhirVersionEnum) {
      // The first provider found that reports the requested version is used; later providers for
      // the same version are ignored.
      for (FhirVersionSupportService fhirVersionSupportService : ServiceLoader.load(FhirVersionSupportService.class)) {
         if (fhirVersionEnum == fhirVersionSupportService.getFhirVersion()) {
            return fhirVersionSupportService;
         }
      }

      throw new IllegalStateException("Did not find support service for " + fhirVersionEnum);
   }
}
