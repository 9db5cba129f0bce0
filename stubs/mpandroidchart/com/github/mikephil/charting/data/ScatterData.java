// Stand-in for MPAndroidChart v2 (com.github.PhilJay:MPAndroidChart), not served by any registry:
// the x labels (one per x index) and the data sets drawn against them, with the range of their
// values.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ScatterData {

    private final List<String> xVals = new ArrayList<>();
    private final List<ScatterDataSet> dataSets = new ArrayList<>();
    private float yMin;
    private float yMax;

    public List<String> getXVals() {
        return xVals;
    }

    public void addXValue(String xVal) {
        xVals.add(xVal);
    }

    public List<ScatterDataSet> getDataSets() {
        return dataSets;
    }

    public void addDataSet(ScatterDataSet dataSet) {
        dataSets.add(dataSet);
        notifyDataChanged();
    }

    /** Applies to the data sets added so far. */
    public void setDrawValues(boolean enabled) {
        for (ScatterDataSet dataSet : dataSets) {
            dataSet.setDrawValues(enabled);
        }
    }

    /** Recalculates the value range after entries were changed. */
    public void notifyDataChanged() {
        boolean any = false;
        for (ScatterDataSet dataSet : dataSets) {
            for (Entry entry : dataSet.getEntries()) {
                yMin = any ? Math.min(yMin, entry.getVal()) : entry.getVal();
                yMax = any ? Math.max(yMax, entry.getVal()) : entry.getVal();
                any = true;
            }
        }
        if (!any) {
            yMin = 0f;
            yMax = 0f;
        }
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
