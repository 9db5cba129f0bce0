/*
 * Static helpers for the use-of-force screens: formatting a name, resolving a citizen's executive
 * municipality, mapping the intervention-type answer to its display text, loading questionnaire
 * templates from the classpath, and comparing a start date with a fixed cutoff date.
 */
package com.privivio.cura.client.core.domain.useofforce;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.privivio.cura.client.core.domain.citizen.CitizenModelUtil;
import com.privivio.cura.client.core.domain.masterdata.MunicipalityPeriodDTOMapper;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.UseOfForceParagraphType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Name;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ObjectUtils;

public class UseOfForceHelper {

    /**
     * A null name gives "-"; otherwise the result is given name, a space, then family name.
     */
    public static String getName(Name name) {
        if (ObjectUtils.isEmpty(name)) {
            return "-";
        }
        return name.getGiven() + " " + name.getFamily();
    }

    public static String getCitizenExecutiveActiveMunicipality(CuraCitizen citizen) {
        // The periods are mapped to web DTOs before resolving, and an empty or null result becomes
        // "".
        String executiveMunicipalityWithoutPeriod = CitizenModelUtil.getExecutiveMunicipalityWithoutPeriod(MunicipalityPeriodDTOMapper.mapToWeb(citizen.getExecutiveMunicipalityPeriods()));
        return ObjectUtils.isEmpty(executiveMunicipalityWithoutPeriod) ? "" : executiveMunicipalityWithoutPeriod;
    }

    /**
     * Missing intervention-type answers give "", while a code absent from the value set throws
     * IllegalArgumentException.
     */
    public static String getUseOfForceParagraph(ObjectNode answers, ValueSet<UseOfForceParagraphType> typeOfIntervention) {
        String paragraphValue = extractParagraph(answers);
        if (paragraphValue == null) {
            return "";
        }
        Coding<UseOfForceParagraphType> paragraphCoding = typeOfIntervention.findCodingByCode(paragraphValue);
        if (paragraphCoding == null) {
            throw new IllegalArgumentException("Could not find coding by code '" + paragraphValue + "'");
        } else {
            return paragraphCoding.getDisplay();
        }
    }

    public static String getUseOfForceQuestionnaireTemplateAsString(String fileName) throws IOException {
        // The file name is resolved against this class's class loader, so it is relative to the
        // classpath root, and the content is decoded as UTF-8.
        return IOUtils.toString(getClassLoader().getResourceAsStream(fileName), StandardCharsets.UTF_8);
    }

    private static ClassLoader getClassLoader() {
        return UseOfForceHelper.class.getClassLoader();
    }

    private static String extractParagraph(ObjectNode answers) {
        // Fields are scanned in insertion order and the first key ending in "-typeOfIntervention"
        // wins; asText turns non-text values into their text form.
        final List<Map.Entry<String, JsonNode>> useOfForceEntries = IteratorUtils.toList(answers.fields());
        for (Map.Entry<String, JsonNode> entry : useOfForceEntries) {
            if (entry.getKey().endsWith("-typeOfIntervention")) {
                return entry.getValue().asText();
            }
        }
        return null;
    }

    public static boolean isStartDateBefore01012025(Date startDate) {
        Date toBeComparedDate;
        try {
            toBeComparedDate = DateUtil.invariantDateFormat.parse("2025-01-01");
        } catch (ParseException e) {
            throw new IllegalArgumentException(String.format("Could not parse date to be compared to %s", startDate.toString()), e);
        }

        // A null start date is compared as the current moment, and the cutoff is parsed again on
        // each call.
        return DateUtil.isBeforeDay(Objects.requireNonNullElse(startDate, new Date()), toBeComparedDate);
    }


}
