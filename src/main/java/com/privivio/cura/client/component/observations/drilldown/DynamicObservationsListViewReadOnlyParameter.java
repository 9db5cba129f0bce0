/*
 * Read-only navigation parameter that carries the ids of the observations to list, plus optional
 * display text and an online flag set after construction.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

import java.util.List;

public class DynamicObservationsListViewReadOnlyParameter extends ReadOnlyNavigationParameter
{
    /**
     * The only value required at construction. It is stored as given, without a copy.
     */
    List<String> observationsIds;
    /**
     * The text fields stay null and online stays false until their setters run, so the receiver
     * must allow for unset values.
     */
    String observationReferenceName;
    String subTitleInfo;
    String dialogTitle;
    String periodData;
    boolean online;

    public DynamicObservationsListViewReadOnlyParameter(List<String> observationsIds)
    {
        super(null);
        this.observationsIds = observationsIds;
    }

    public List<String> getObservationsIds()
    {
        return observationsIds;
    }

    public String getSubTitleInfo()
    {
        return subTitleInfo;
    }

    public void setSubTitleInfo(String subTitleInfo)
    {
        this.subTitleInfo = subTitleInfo;
    }

    public String getPeriodData()
    {
        return periodData;
    }

    public void setPeriodData(String periodData)
    {
        this.periodData = periodData;
    }

    public String getDialogTitle()
    {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle)
    {
        this.dialogTitle = dialogTitle;
    }

    public String getObservationReferenceName()
    {
        return observationReferenceName;
    }

    public void setObservationReferenceName(String observationReferenceName)
    {
        this.observationReferenceName = observationReferenceName;
    }

    public boolean isOnline()
    {
        return online;
    }

    /**
     * Plain setter. Nothing else in this class reads the flag.
     */
    public void setOnline(boolean online)
    {
        this.online = online;
    }
}
