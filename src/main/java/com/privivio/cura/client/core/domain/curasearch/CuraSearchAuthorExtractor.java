/*
 * Pulls the user id out of an "oprettet af <id>" phrase in a search string. It returns null when
 * the phrase is absent.
 */
package com.privivio.cura.client.core.domain.curasearch;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CuraSearchAuthorExtractor {


    /*
    Parses the string for the CREATED_BY_PATTERN(ie. 'oprettet af XYZ')
     */
    private final Pattern CREATED_BY_PATTERN = Pattern.compile("(oprettet af)\\s\\S+");

    public CuraSearchAuthorExtractor() {
    }


    /**
     * For "notat oprettet af abc123 i går" the match is "oprettet af abc123", and stripping the
     * prefix leaves "abc123". Only the first occurrence is used. A null searchParam fails inside
     * Pattern.matcher.
     */
    public String findCreatedByUserId(String searchParam) {
        Matcher matcher = CREATED_BY_PATTERN.matcher(searchParam);

        if(matcher.find()){
            return matcher.group().replaceFirst("(oprettet af) ", "").trim();
        }
        return null;

    }

}
