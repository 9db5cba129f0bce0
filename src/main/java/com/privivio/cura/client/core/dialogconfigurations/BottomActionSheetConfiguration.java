/*
 * Describes a bottom action sheet: an optional title, one callback shared by all entries, and an
 * ordered list of items. Each item pairs a label and an icon name with the value of type T that
 * belongs to it. The callback is typed to receive values of that same T. Items are appended with
 * addActionWithIcon and keep their insertion order.
 */
package com.privivio.cura.client.core.dialogconfigurations;

import com.privivio.cura.client.core.util.ConfirmActionWithValue;

import java.util.ArrayList;
import java.util.List;

public class BottomActionSheetConfiguration <T>{

    private final String title;
    private final ConfirmActionWithValue<T> action;

    private final List<BottomActionSheetItem> bottomActionSheetItems = new ArrayList<>();

    public BottomActionSheetConfiguration(String title, ConfirmActionWithValue<T> action) {
        this.title = title;
        this.action = action;
    }

    /**
     * The title is left null when only the callback is given.
     */
    public BottomActionSheetConfiguration(ConfirmActionWithValue<T> action) {
        this(null, action);
    }

    public String getTitle() {
        return title;
    }

    public ConfirmActionWithValue<T> getAction() {
        return action;
    }

    /**
     * Returns the live internal list, not a copy, so changes made by callers alter this
     * configuration.
     */
    public List<BottomActionSheetItem> getBottomActionSheetItems() {
        return bottomActionSheetItems;
    }

    public void addActionWithIcon(String translation, String iconName, T actionParameter) {
        this.bottomActionSheetItems.add(new BottomActionSheetItem(translation, iconName, actionParameter));
    }

    /**
     * A non-static inner class: each item keeps a reference to its enclosing configuration and
     * uses that configuration's T for its parameter.
     */
    public class BottomActionSheetItem {

        private final String translation;
        private final String iconName;
        private final T actionParameter;

        public BottomActionSheetItem(String translation, String iconName, T actionParameter) {
            this.translation = translation;
            this.iconName = iconName;
            this.actionParameter = actionParameter;
        }

        public String getIconName() {
            return iconName;
        }

        public String getTranslation() {
            return translation;
        }

        public T getActionParameter() {
            return actionParameter;
        }
    }

}
