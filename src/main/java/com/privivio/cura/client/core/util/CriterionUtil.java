package com.privivio.cura.client.core.util;

import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CriterionUtil {

    private CriterionUtil() {}

    /**
     * Returns criteria which each tells if a string contains a specific part.
     * @return a number of criteria where each criterion tells if a given string contains a specific part of a string. I.e. "Homer Simpson" will result in two criteria ([contains Homer, contains Simpson])
     */
    public static List<ICriterion<? extends IParam>> getContainsCriteria(StringClientParam param, String filterString) {
        List<ICriterion<? extends IParam>> criteria = new ArrayList<ICriterion<? extends IParam>>();
        for (String token : getTokens(filterString)) {
            criteria.add(param.contains().value(token));
        }
        return criteria;
    }

    /**
     * Blank or null input gives an empty mutable list; otherwise the list from Arrays.asList is
     * fixed-size.
     */
    public static List<String> getTokens(String filterString) {
        List<String> tokens = new ArrayList<String>();
        if (StringUtils.isNotBlank(filterString)) {
            // Leading whitespace yields an empty first token, which would produce a contains-empty
            // criterion.
            tokens = Arrays.asList(filterString.split("\\s+"));
        }
        return tokens;
    }
}
