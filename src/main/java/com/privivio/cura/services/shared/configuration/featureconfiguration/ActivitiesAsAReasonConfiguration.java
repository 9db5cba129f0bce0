/*
 * Holds search settings for six activity groups: other activities, functioning services, health
 * services, pathways, assistive aids services and group sessions. Each group has a searchable flag
 * plus a start depth and a max depth, exposed through plain getters and setters with no logic
 * between them. None of the fields has an initializer, so a new instance starts with every group
 * unsearchable and every depth at 0 until its setters are called.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class ActivitiesAsAReasonConfiguration extends FeatureConfigurationItem {
    /**
     * The boolean accessors name their bean property without the "is" prefix of the field, so this
     * one is reached as otherActivitiesSearchable through isOtherActivitiesSearchable and
     * setOtherActivitiesSearchable.
     */
    private boolean isOtherActivitiesSearchable;
    private boolean isFunctioningServicesSearchable;
    private boolean isHealthServicesSearchable;
    private boolean isPathwaysSearchable;
    private boolean isAssistiveAidsServicesSearchable;
    private boolean isGroupSessionsSearchable;
    /**
     * Each group's depths form a start and max pair, but no code here compares them, so a start
     * greater than its max is stored exactly as given.
     */
    private int functioningServicesStartDepth;
    private int functioningServicesMaxDepth;
    private int healthServicesStartDepth;
    private int healthServicesMaxDepth;
    private int pathwaysStartDepth;
    private int pathwaysMaxDepth;
    private int assistiveAidsServicesStartDepth;
    private int assistiveAidsServicesMaxDepth;
    private int groupSessionsStartDepth;
    private int groupSessionsMaxDepth;
    private int otherActivitiesStartDepth;
    private int otherActivitiesMaxDepth;

    public boolean isOtherActivitiesSearchable() {
        return isOtherActivitiesSearchable;
    }

    public void setOtherActivitiesSearchable(boolean otherActivitiesSearchable) {
        isOtherActivitiesSearchable = otherActivitiesSearchable;
    }

    public boolean isFunctioningServicesSearchable() {
        return isFunctioningServicesSearchable;
    }

    public void setFunctioningServicesSearchable(boolean functioningServicesSearchable) {
        isFunctioningServicesSearchable = functioningServicesSearchable;
    }

    public boolean isHealthServicesSearchable() {
        return isHealthServicesSearchable;
    }

    public void setHealthServicesSearchable(boolean healthServicesSearchable) {
        isHealthServicesSearchable = healthServicesSearchable;
    }

    public boolean isPathwaysSearchable() {
        return isPathwaysSearchable;
    }

    public void setPathwaysSearchable(boolean pathwaysSearchable) {
        isPathwaysSearchable = pathwaysSearchable;
    }

    public boolean isAssistiveAidsServicesSearchable() {
        return isAssistiveAidsServicesSearchable;
    }

    public void setAssistiveAidsServicesSearchable(boolean assistiveAidsServicesSearchable) {
        isAssistiveAidsServicesSearchable = assistiveAidsServicesSearchable;
    }

    public boolean isGroupSessionsSearchable() {
        return isGroupSessionsSearchable;
    }

    public void setGroupSessionsSearchable(boolean groupSessionsSearchable) {
        isGroupSessionsSearchable = groupSessionsSearchable;
    }

    /**
     * A stored 0 cannot be told apart from a depth that was never set, since int fields default to
     * 0.
     */
    public int getFunctioningServicesStartDepth() {
        return functioningServicesStartDepth;
    }

    /**
     * Accepts any int, negatives included; nothing here clamps or validates the value.
     */
    public void setFunctioningServicesStartDepth(int functioningServicesStartDepth) {
        this.functioningServicesStartDepth = functioningServicesStartDepth;
    }

    public int getFunctioningServicesMaxDepth() {
        return functioningServicesMaxDepth;
    }

    /**
     * Writes only the max for functioning services; the start depth is set separately, so updating
     * one leaves the other at its earlier value or at 0.
     */
    public void setFunctioningServicesMaxDepth(int functioningServicesMaxDepth) {
        this.functioningServicesMaxDepth = functioningServicesMaxDepth;
    }

    public int getHealthServicesStartDepth() {
        return healthServicesStartDepth;
    }

    public void setHealthServicesStartDepth(int healthServicesStartDepth) {
        this.healthServicesStartDepth = healthServicesStartDepth;
    }

    public int getHealthServicesMaxDepth() {
        return healthServicesMaxDepth;
    }

    public void setHealthServicesMaxDepth(int healthServicesMaxDepth) {
        this.healthServicesMaxDepth = healthServicesMaxDepth;
    }

    public int getPathwaysStartDepth() {
        return pathwaysStartDepth;
    }

    public void setPathwaysStartDepth(int pathwaysStartDepth) {
        this.pathwaysStartDepth = pathwaysStartDepth;
    }

    public int getPathwaysMaxDepth() {
        return pathwaysMaxDepth;
    }

    public void setPathwaysMaxDepth(int pathwaysMaxDepth) {
        this.pathwaysMaxDepth = pathwaysMaxDepth;
    }

    public int getAssistiveAidsServicesStartDepth() {
        return assistiveAidsServicesStartDepth;
    }

    public void setAssistiveAidsServicesStartDepth(int assistiveAidsServicesStartDepth) {
        this.assistiveAidsServicesStartDepth = assistiveAidsServicesStartDepth;
    }

    public int getAssistiveAidsServicesMaxDepth() {
        return assistiveAidsServicesMaxDepth;
    }

    public void setAssistiveAidsServicesMaxDepth(int assistiveAidsServicesMaxDepth) {
        this.assistiveAidsServicesMaxDepth = assistiveAidsServicesMaxDepth;
    }

    public int getGroupSessionsStartDepth() {
        return groupSessionsStartDepth;
    }

    public void setGroupSessionsStartDepth(int groupSessionsStartDepth) {
        this.groupSessionsStartDepth = groupSessionsStartDepth;
    }

    public int getGroupSessionsMaxDepth() {
        return groupSessionsMaxDepth;
    }

    public void setGroupSessionsMaxDepth(int groupSessionsMaxDepth) {
        this.groupSessionsMaxDepth = groupSessionsMaxDepth;
    }

    public int getOtherActivitiesStartDepth() {
        return otherActivitiesStartDepth;
    }

    public void setOtherActivitiesStartDepth(int otherActivitiesStartDepth) {
        this.otherActivitiesStartDepth = otherActivitiesStartDepth;
    }

    public int getOtherActivitiesMaxDepth() {
        return otherActivitiesMaxDepth;
    }

    /**
     * Like every setter in the class, it overwrites the field and returns nothing, so calls cannot
     * be chained.
     */
    public void setOtherActivitiesMaxDepth(int otherActivitiesMaxDepth) {
        this.otherActivitiesMaxDepth = otherActivitiesMaxDepth;
    }
}
