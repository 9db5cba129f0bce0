/*
 * Navigation parameter that bundles a TreePickerData, used raw so its type argument goes
 * unchecked, with a title and a read-only flag. The data and title are final, and nothing here
 * changes the flag after construction.
 */
package com.privivio.cura.client.component.treepicker.navigation;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;

public class TreePickerNavigationParameter extends AbstractNavigationParameter {

    private final TreePickerData current;
    private final String title;
    private boolean isReadOnly;


    public TreePickerNavigationParameter(TreePickerData current, String title, boolean isReadOnly) {
        this.current = current;
        this.title = title;
        this.isReadOnly = isReadOnly;
    }

    public TreePickerData getCurrent() {
        return current;
    }

    public String getTitle() {
        return title;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }


}
