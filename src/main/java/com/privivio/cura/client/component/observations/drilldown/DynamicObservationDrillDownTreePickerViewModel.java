/*
 * Holds display state for a tree picker: a label for the selected values, the visibility of the
 * picker and of its icon, and an editable flag.
 */
package com.privivio.cura.client.component.observations.drilldown;

import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class DynamicObservationDrillDownTreePickerViewModel
{
    /**
     * Starts editable and visible. disable() only clears this flag and hide() only sets the picker
     * gone, so neither call affects the other or the icon visibility.
     */
    private boolean isEditable = true;
    private LabelWidgetViewModel selectedValuesViewModel = new LabelWidgetViewModel();
    /**
     * Both visibility models start visible and enabled. The icon model is never changed here, only
     * through its getter.
     */
    private VisibilityAndEnablementViewModel treePickerIconVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private VisibilityAndEnablementViewModel treePickerVisibility = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);

    public LabelWidgetViewModel getSelectedValuesViewModel()
    {
        return selectedValuesViewModel;
    }

    public VisibilityAndEnablementViewModel getTreePickerIconVisibility()
    {
        return treePickerIconVisibility;
    }

    public VisibilityAndEnablementViewModel getTreePickerVisibility()
    {
        return treePickerVisibility;
    }

    public boolean isEditable()
    {
        return isEditable;
    }

    public void setEditable(boolean editable)
    {
        isEditable = editable;
    }

    public void disable()
    {
        isEditable = false;
    }

    public void hide()
    {
        treePickerVisibility.setGone();
    }
}
