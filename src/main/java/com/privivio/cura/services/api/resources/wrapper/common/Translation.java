/*
 * Wraps translation details: the language, whether the translation was approved and whether it was
 * arranged. These are exposed as a String and two Booleans instead of HAPI datatypes. Each setter
 * wraps a non-null value in a new StringDt or BooleanDt, passes null through to clear the field,
 * and returns this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.TranslationDt;

import java.util.List;

public class Translation extends DtWrapper<TranslationDt> {

    public final static String FIELD_TRANSLATIONLANGUAGE = "translationLanguage";
    public final static String FIELD_TRANSLATIONAPPROVED = "translationApproved";
    public final static String FIELD_TRANSLATIONARRANGED = "translationArranged";

    public Translation() {
        this(null);
    }

    public Translation(TranslationDt fhir) {
        // An empty backing object replaces null so the getters can read fields without null
        // checks.
        super(fhir != null ? fhir : new TranslationDt());
    }

    public String getTranslationLanguage() {
        return fhir._getTranslationLanguage().getValue();
    }

    public Translation setTranslationLanguage(String theValue) {
        fhir._setTranslationLanguage(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public Boolean getTranslationApproved() {
        // The result is a boxed Boolean that may be null when the flag is unset, so unboxing it
        // straight into a boolean can throw.
        return fhir._getTranslationApproved().getValue();
    }

    public Translation setTranslationApproved(Boolean theValue) {
        fhir._setTranslationApproved(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    public Boolean getTranslationArranged() {
        // This flag is stored apart from the approved flag, so it can be set, cleared or left null
        // on its own.
        return fhir._getTranslationArranged().getValue();
    }

    public Translation setTranslationArranged(Boolean theValue) {
        fhir._setTranslationArranged(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Returns a list of the values of the specified field.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // The backing object supplies the values for a given search parameter.
        return ((TranslationDt) fhir).getFieldValuesForSearchParam(searchParam);
    }
}
