/*
 * Describes what a task list needs from each task item: its popup actions, two sort keys, a
 * comparison date and an importance flag.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;

import java.util.Date;

public interface ISimpleTaskViewModel {

    ObservableItems<? extends PopupAction> getActions();
    int getIconSortOrder();
    int getTypeSortOrder();
    Date getComparisonDate();
    boolean isHighlightAsImportant();
}
