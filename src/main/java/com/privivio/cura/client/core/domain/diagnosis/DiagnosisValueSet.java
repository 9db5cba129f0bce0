/*
 * Constants giving one code-system identifier and one value-set identifier for each of the two
 * diagnosis classifications, ICPC-2 and ICD-10.
 */
package com.privivio.cura.client.core.domain.diagnosis;

public class DiagnosisValueSet {
    public static final String ICPC_2_CODE_SYSTEM = "http://curafhir.dk/cs/ICPC-2";
    public static final String ICPC_2_URL = "http://curafhir.dk/vs/fsiii-icpc-2";
    public static final String ICD10_CODE_SYSTEM = "http://www.fs3.nu/dokumenter/klassifikationer/ICD-10";
    public static final String ICD10_URL = "http://curafhir.dk/vs/fsiii-icd-10-diagnoses";
}
