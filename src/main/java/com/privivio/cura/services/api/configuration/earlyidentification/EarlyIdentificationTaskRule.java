/*
 * One rule made up of an organization, a user role, an interval in days, a count, a list of words
 * and a priority flag. All of them are set through the Jackson constructor, and none can be
 * changed afterwards through setters. The getters return the stored values directly, including the
 * words list itself.
 */
package com.privivio.cura.services.api.configuration.earlyidentification;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class EarlyIdentificationTaskRule implements Serializable {
    private String organization;
    private String userRole;
    private int intervalDays;
    private int count;
    private List<String> words;
    private boolean priority;

    @JsonCreator
    public EarlyIdentificationTaskRule(String organization, String userRole, int intervalDays, int count,
                                       List<String> words, boolean priority)
    {
        this.organization = organization;
        this.userRole = userRole;
        this.intervalDays = intervalDays;
        this.count = count;
        this.words = words;
        this.priority = priority;
    }

    public String getOrganization() {
        return organization;
    }

    public String getUserRole() {
        return userRole;
    }

    public int getIntervalDays() {
        return intervalDays;
    }

    public int getCount() {
        return count;
    }

    public List<String> getWords() {
        return words;
    }

    public boolean getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        // The words are converted to an array before formatting, so a list of "a" and "b" prints
        // as [a, b]. The user role is printed without quotes, unlike the organization.
        return "EarlyIdentificationTaskRule{" +
                "organization='" + organization + '\'' +
                ", userRole=" + userRole +
                ", intervalDays=" + intervalDays +
                ", count=" + count +
                ", words=" + Arrays.toString(words.toArray()) +
                ", priority=" + priority +
                '}';
    }
}
