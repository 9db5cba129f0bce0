package com.privivio.cura.client.core.util.viewmodel.text;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Does external correspondence letter counting which counts each new line as the length of a break tag
 */
public class ExternalCorrespondenceLetterCounter implements LetterCounter {
    private static final String NEW_LINE_REPLACEMENT = "<break/>";
    private static final Pattern NEW_LINE_PATTERN = Pattern.compile("(\\r\\n|\\n)");

    @Override
    public int getCount(String text) {
        // Null, empty and whitespace-only text all count as 0.
        if (StringUtils.isBlank(text)) {
            return 0;
        }

        // Trimming first means leading and trailing line breaks are not counted. Each "\r\n" or
        // "\n" counts as the 8 characters of "<break/>", so "a\nb" gives 10. A lone "\r" counts as
        // 1.
        String letters = NEW_LINE_PATTERN.matcher(text.trim()).replaceAll(NEW_LINE_REPLACEMENT);
        return letters.length();
    }
}
