/*
 * Models a tappable icon made of a selection flag, a ListSorterType and an action to run when the
 * icon becomes selected. setMutuallyExclusiveIcons links the selection flags of several icons
 * through MutuallyExclusiveBooleanViewModels and returns a TouchableIconGroupViewModel over the
 * same icons. That group routes an incoming action id to the matching icon and can select icons by
 * type. An action id must be set with setActionId before handleAction can match it.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.SimpleAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TouchableIconViewModel
{
    /**
     * Defaults to 0 until setActionId is called, so an icon whose id was never set matches an
     * incoming id of 0.
     */
    private int actionId;
    private final BooleanViewModel selectionModel;
    private final ListSorterModel.ListSorterType iconType;
    private final SimpleAction onTouchAction;

    public TouchableIconViewModel(boolean isSelected, final ListSorterModel.ListSorterType iconType, final SimpleAction onTouchAction)
    {
        this.selectionModel = new BooleanViewModel(isSelected);
        this.iconType = iconType;
        this.onTouchAction = onTouchAction;
    }

    public BooleanViewModel getSelectionModel()
    {
        return selectionModel;
    }

    public ListSorterModel.ListSorterType getIconType()
    {
        return iconType;
    }

    public void setActionId(final int actionId)
    {
        this.actionId = actionId;
    }

    public int getActionId()
    {
        return actionId;
    }

    /**
     * Varargs form; Arrays.asList gives a fixed-size list backed by the array, and the group keeps
     * that list.
     */
    public static TouchableIconGroupViewModel setMutuallyExclusiveIcons(final TouchableIconViewModel ... models)
    {
        return setMutuallyExclusiveIcons(Arrays.asList(models));
    }

    /**
     * Collects the selection flags in list order and groups them. The returned group wraps the
     * caller's list itself, not a copy, so later changes to that list change which icons the group
     * handles.
     */
    public static TouchableIconGroupViewModel setMutuallyExclusiveIcons(List<TouchableIconViewModel> models)
    {
        List<BooleanViewModel> booleanViewModels = new ArrayList<>(models.size());
        for (TouchableIconViewModel model : models)
        {
            booleanViewModels.add(model.getSelectionModel());
        }
        MutuallyExclusiveBooleanViewModels.group(booleanViewModels);

        return new TouchableIconGroupViewModel(models);
    }

    public static class TouchableIconGroupViewModel
    {
        private final List<TouchableIconViewModel> models;

        public TouchableIconGroupViewModel(List<TouchableIconViewModel> models)
        {
            this.models = models;
        }
        /**
         * @return true if event was caught by this set of icons, false otherwise
         */
        public boolean handleAction(int actionId)
        {
            // Scans the icons in list order, so when two icons share an id, only the first one is
            // used.
            for (TouchableIconViewModel model : models)
            {
                if (model.getActionId() == actionId)
                {
                    // The action runs only when setSelectedIfUnselected returns true. The id
                    // counts as handled either way, so a tap on an icon whose call returns false
                    // is consumed without running its action.
                    if (model.selectionModel.setSelectedIfUnselected())
                    {
                        model.onTouchAction.execute();
                    }
                    return true;
                }
            }

            return false;
        }

        /**
         * Selects every icon whose type matches but runs none of their actions, and ignores the
         * result of setSelectedIfUnselected; an unmatched type changes nothing.
         */
        public void setSelectedIcon(ListSorterModel.ListSorterType iconType)
        {
            for (TouchableIconViewModel model : models)
            {
                if (model.getIconType() == iconType)
                {
                    model.getSelectionModel().setSelectedIfUnselected();
                }
            }
        }
    }

}
