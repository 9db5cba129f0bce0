/*
 * Value-set contract for security functions, registered by the annotation under ID and URL;
 * implementing enums expose a code within CODE_SYSTEM.
 */
package com.privivio.cura.services.api.security;

import com.privivio.cura.services.api.valuesets.PartitionedInlineValueSet;
import com.privivio.cura.services.api.valuesets.ValueSetAnnotation;

@ValueSetAnnotation(
        id = SecurityFunction.ID,
        url = SecurityFunction.URL)
public interface SecurityFunction extends PartitionedInlineValueSet {
    String ID = "security-function";
    String URL = "http://curafhir.dk/vs/" + ID;
    /**
     * Shares the ID suffix of URL but sits under the cs path instead of vs.
     */
    String CODE_SYSTEM = "http://curafhir.dk/cs/" + ID;

    String getCode();
}
