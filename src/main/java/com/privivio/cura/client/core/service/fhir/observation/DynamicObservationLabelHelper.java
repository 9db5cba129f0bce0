/*
 * Picks one label coding for an observation from a list of codings and answers label lookups by
 * locale. The constructor prefers the Danish system, then the default system, then a legacy
 * numeric system. It stores the chosen display under one language key. getLabel then falls back
 * from the requested language to the Danish key, and then to the default key.
 */
package com.privivio.cura.client.core.service.fhir.observation;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public class DynamicObservationLabelHelper implements Serializable {

    public static final String DANISH_SYSTEM = "http://curafhir.dk/s/cura-observations-dk";
    public static final String DEFAULT_SYSTEM = "http://curafhir.dk/s/cura-observations-uk";

    private static final Locale DANISH_LANGUAGE = new Locale("da", "DK");
    /**
     * A locale built from this single tag reports a lowercased language code, which serves as the
     * fallback map key.
     */
    private static final Locale DEFAULT = new Locale("DEFAULT");

    private Map<String, String> localeToString = new HashMap<>();

    private CodingDt code;

    private DynamicObservationLabelHelper() {

    }

    public DynamicObservationLabelHelper(List<CodingDt> codes) {
        // Only the first coding per system counts, and at most one of the three is stored. If none
        // match, code stays null and every label lookup returns null.
        Optional<CodingDt> danishLabel = codes.stream().filter(codingDt -> DANISH_SYSTEM.equals(codingDt.getSystem())).findFirst();
        Optional<CodingDt> defaultLabel = codes.stream().filter(codingDt -> DEFAULT_SYSTEM.equals(codingDt.getSystem())).findFirst();
        Optional<CodingDt> legacyLabel = codes.stream().filter(codingDt -> "http://curafhir.dk/cs/ObservationCodesNumeric".equals(codingDt.getSystem())).findFirst();


        if (danishLabel.isPresent()) {
            this.code = danishLabel.get();
            addLabel(DANISH_LANGUAGE, code.getDisplay());

        } else if (defaultLabel.isPresent()) {
            this.code = defaultLabel.get();
            addLabel(DEFAULT, code.getDisplay());

        } else if (legacyLabel.isPresent()) {
            this.code = legacyLabel.get();
            addLabel(DEFAULT, code.getDisplay());
        }


    }


    public CodeableConceptDt getLabelCode() {
        // If no coding matched, the concept holds a single null entry.
        return new CodeableConceptDt().setCoding(Collections.singletonList(code));
    }

    private void addLabel(Locale locale, String label) {
        // A null locale stores the label under a null key, which HashMap accepts.
        this.localeToString.put(locale != null ? locale.getLanguage() : null, label);
    }

    public String getLabel(Locale locale) {
        // The locale must be non-null. For example, with only a Danish label, an English request
        // misses its own key and then gets the Danish label.
        return Optional.ofNullable(this.localeToString.get(locale.getLanguage())).orElseGet(() -> Optional.ofNullable(this.localeToString.get(DANISH_LANGUAGE.getLanguage())).orElseGet(() -> this.localeToString.get(DEFAULT.getLanguage())));
    }

    @Override
    public String toString() {
        return "DynamicObservationLabelHelper{" +
                "localeToString=" + localeToString +
                '}';
    }
}
