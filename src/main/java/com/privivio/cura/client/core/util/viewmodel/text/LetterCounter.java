package com.privivio.cura.client.core.util.viewmodel.text;

/**
 * A counter which will count the letters of a String.
 */
public interface LetterCounter {
    /**
     * Implementations define what is counted. The shown counter returns 0 for null or blank text.
     */
    int getCount(String text);
}
