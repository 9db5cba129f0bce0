/*
 * Describes one letter in a reminder series: a day delay, a template, a title and its position as
 * one of three LetterNumber values. The fields have no initializers, so the delay is 0 and the
 * rest are null until set. Nothing here orders letters by number or by delay.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;

public class AidReminderLetterLetterConfiguration implements Serializable {
    private int letterDayDelay;
    private String letterTemplate;
    private String letterTitle;
    private LetterNumber letterNumber;

    public int getLetterDayDelay() {
        return letterDayDelay;
    }

    public void setLetterDayDelay(int letterDayDelay) {
        this.letterDayDelay = letterDayDelay;
    }

    public String getLetterTemplate() {
        return letterTemplate;
    }

    public void setLetterTemplate(String letterTemplate) {
        this.letterTemplate = letterTemplate;
    }

    public String getLetterTitle() {
        return letterTitle;
    }

    public void setLetterTitle(String letterTitle) {
        this.letterTitle = letterTitle;
    }

    public LetterNumber getLetterNumber() {
        return letterNumber;
    }

    public void setLetterNumber(LetterNumber letterNumber) {
        this.letterNumber = letterNumber;
    }

    public enum LetterNumber {
        LETTER_1, LETTER_2, LETTER_3
    }
}
