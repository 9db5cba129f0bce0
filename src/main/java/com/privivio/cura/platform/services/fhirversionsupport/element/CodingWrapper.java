package com.privivio.cura.platform.services.fhirversionsupport.element;

/**
 * Version-neutral view of a FHIR coding's code and system.
 */
public interface CodingWrapper {

   /**
    * The code this coding represents.
    *
    * @return the code.
    */
   String getCode();

   /**
    * The system the code belong to.
    *
    * @return the system.
    */
   String getSystem();

}
