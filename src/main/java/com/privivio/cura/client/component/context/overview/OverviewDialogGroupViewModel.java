/*
 * Holds the view model for a group header row, built once from a group model. It takes the group
 * type, header text and icon type directly from the model. The important count also comes straight
 * from the model. The "other" count comes from the model for one request group type; otherwise it
 * is the sum of case models across the group's request items, with a fallback to the model's own
 * count. A count of zero becomes a gone widget, and the separator shows only when both counts are
 * positive.
 */
package com.privivio.cura.client.component.context.overview;

import com.privivio.cura.client.component.request.overview.model.RequestOverviewRequestItemModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementItemModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementModel;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogGroupModel;
import com.privivio.cura.client.core.domain.request.RequestGroupType;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * Unchecked warnings come from the raw Enum type parameters of the group model.
 */
@SuppressWarnings({"unchecked", "CheckedExceptionNotThrown"})
public final class OverviewDialogGroupViewModel<IT extends Enum> extends AbstractOverviewDialogItemViewModel {
    private final Enum groupType;
    private final IntegerValueWidgetViewModel importantItemsViewModel;
    private final IntegerValueWidgetViewModel otherItemsViewModel;
    private final LabelWidgetViewModel headerViewModel;
    private final IconViewModel<IT> iconViewModel;
    private final VisibilityAndEnablementViewModel importantItemsSeparatorVisibilityViewModel;

    OverviewDialogGroupViewModel(OverviewDialogGroupModel<Enum, IT, OverviewDialogElementItemModel> model) {
        super(OverviewItemType.GROUP);
        this.groupType = model.getGroupType();
        this.headerViewModel = new LabelWidgetViewModel(model.getHeaderText());
        this.iconViewModel = new IconViewModel<>(model.getIconType());
        final int importantItems = model.getImportantItems();
        // The count shown in the second counter, derived by getOtherTasks.
        final int otherTasks = getOtherTasks(model);
        this.importantItemsViewModel = getIntegerViewModelForValue(importantItems);
        this.otherItemsViewModel = getIntegerViewModelForValue(otherTasks);
        // For example, 2 important and 0 other hides the separator, while 2 and 3 shows it.
        this.importantItemsSeparatorVisibilityViewModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(importantItems > 0 && otherTasks > 0);

    }

    public Enum getGroupType() {
        return groupType;
    }

    public LabelWidgetViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    public IntegerValueWidgetViewModel getImportantItemsViewModel() {
        return importantItemsViewModel;
    }

    public IntegerValueWidgetViewModel getOtherItemsViewModel() {
        return otherItemsViewModel;
    }

    public VisibilityAndEnablementViewModel getImportantItemsSeparatorVisibilityViewModel() {
        return importantItemsSeparatorVisibilityViewModel;
    }

    public IconViewModel<IT> getIconViewModel() {
        return iconViewModel;
    }

    private IntegerValueWidgetViewModel getIntegerViewModelForValue(int value) {
        // Only zero hides the counter; any other value, including a negative one, is shown
        // enabled.
        if (value == 0) {
            return IntegerValueWidgetViewModel.createGone();
        } else {
            return IntegerValueWidgetViewModel.createVisibleAndEnabled(value);
        }
    }

    private int getOtherTasks(OverviewDialogGroupModel<Enum, IT, OverviewDialogElementItemModel> model) {
        int other;
        // Only the MY_REQUESTS_WITHOUT_OPEN_CASES group uses the model's own other count; every
        // other group type, including types from other enums, counts cases instead.
        if (RequestGroupType.MY_REQUESTS_WITHOUT_OPEN_CASES.equals(model.getGroupType())) {
            other = model.getOtherItems();
        } else {
            other = getTasksCountForCasesGroup(model);
        }
        return other;
    }

    /**
     * Other task should be case items instead of request items
     */
    private int getTasksCountForCasesGroup(OverviewDialogGroupModel<Enum, IT, OverviewDialogElementItemModel> model) {
        // Flattens the items of all elements, keeps only request items and adds up their case
        // counts; for example, request items with 2 and 3 cases plus one non-request item give 5.
        final int otherTasks = model.getElements().stream()
                .flatMap(overviewDialogElementModel -> overviewDialogElementModel.getElementItems().stream())
                .filter(RequestOverviewRequestItemModel.class::isInstance)
                .mapToInt(overviewDialogElementItemModel -> updateCount((RequestOverviewRequestItemModel) overviewDialogElementItemModel))
                .sum();

        // A sum of 0 can mean there are no request items or no cases, and in either case the
        // model's own other count is used instead.
        return otherTasks == 0 ? model.getOtherItems() : otherTasks;
    }

    private int updateCount(RequestOverviewRequestItemModel obj) {
        // A request item with a null case list adds nothing to the sum.
        if (obj.getCaseModels() != null) {
            return obj.getCaseModels().size();
        } else {
            return 0;
        }
    }
}
