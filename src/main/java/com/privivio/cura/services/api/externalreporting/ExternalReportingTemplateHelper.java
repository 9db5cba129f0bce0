/*
 * Loads questionnaire templates from classpath JSON resources, either parsed into an ObjectNode or
 * as raw text, by passing a resource path to ExternalReportingUtils. Two template families use
 * fixed paths. The third family builds its path from a caller-supplied type code. The fourth picks
 * between two fixed files depending on whether the code equals the stay constant. The class holds
 * no state, and instance and static methods can be called in any order.
 */
package com.privivio.cura.services.api.externalreporting;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

public class ExternalReportingTemplateHelper {

    public static final String STAY_BOFORM_TYPE_CODE = "stay";

    /**
     * Returns null instead of a node when the template's top-level JSON value is not an object.
     */
    public ObjectNode getNabQuestionnaireTemplateAsJson() throws IOException {
        return ExternalReportingUtils.getJson("externalreporting/nab/NabQuestionnaireTemplate.json");
    }

    public String getNabQuestionnaireTemplateAsString() throws IOException {
        return ExternalReportingUtils.getResourceAsString("externalreporting/nab/NabQuestionnaireTemplate.json");
    }

    public ObjectNode getConcernQuestionnaireTemplateAsJson() throws IOException {
        return ExternalReportingUtils.getJson("externalreporting/concern/ConcernQuestionnaireTemplate.json");
    }

    public String getConcernQuestionnaireTemplateAsString() throws IOException {
        return ExternalReportingUtils.getResourceAsString("externalreporting/concern/ConcernQuestionnaireTemplate.json");
    }

    /**
     * The path is built by concatenation, so code "abc" reads "smdbreporting/abc.json"; a null
     * code makes String.concat throw NullPointerException.
     */
    public ObjectNode getSmdbQuestionnaireTemplateAsJson(String nabTypeCode) throws IOException {
        return ExternalReportingUtils.getJson("smdbreporting/".concat(nabTypeCode).concat(".json"));
    }

    /**
     * Static, unlike the JSON variant above, but resolves the same path.
     */
    public static String getSmdbQuestionnaireTemplateAsString(String nabTypeCode) throws IOException {
        return ExternalReportingUtils.getResourceAsString("smdbreporting/".concat(nabTypeCode).concat(".json"));
    }

    public static ObjectNode getBoformQuestionnaireTemplateAsJson(String boformTypeCode) throws IOException {
        return ExternalReportingUtils.getJson("externalreporting/boform/".concat(getBoformTemplateFileName(boformTypeCode)));
    }

    public static String getBoformQuestionnaireTemplateAsString(String boformTypeCode) throws IOException {
        return ExternalReportingUtils.getResourceAsString("externalreporting/boform/".concat(getBoformTemplateFileName(boformTypeCode)));
    }

    /**
     * Because equals is called on the constant, a null code is allowed and, like any code other
     * than "stay", selects the reject template.
     */
    private static String getBoformTemplateFileName(String boformTypeCode) {
        return STAY_BOFORM_TYPE_CODE.equals(boformTypeCode) ? "BoformQuestionnaireStayTemplate.json" : "BoformQuestionnaireRejectTemplate.json";
    }
}
