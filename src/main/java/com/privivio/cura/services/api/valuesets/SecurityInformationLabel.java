/*
 * Declares the system, id and URL of the security information label value set as interface
 * constants, and passes the id and URL to the annotation on the type.
 */
package com.privivio.cura.services.api.valuesets;

@ValueSetAnnotation(
        id = SecurityInformationLabel.ID,
        url = SecurityInformationLabel.URL
)
public interface SecurityInformationLabel extends PartitionedInlineValueSet {
    String CODE_SYSTEM = "http://curafhir.dk/cs/security-information-label";

    String ID = "security-information-label";

    String URL = "http://curafhir.dk/vs/" + ID;
}
