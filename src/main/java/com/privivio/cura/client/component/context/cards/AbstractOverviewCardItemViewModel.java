/*
 * Builds the display models for one overview card item from a CardOverviewItemModel. All values
 * are fixed at construction: the counts of important and other items, a separator shown only when
 * both counts are non-zero, and a highlight. Subclasses supply the icon and header for the item's
 * enum type through two factory methods called at the end of the constructor, before subclass
 * fields are initialized.
 */
package com.privivio.cura.client.component.context.cards;

import com.privivio.cura.client.core.context.cards.CardOverviewItemModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * View model for a single item in an {@link AbstractOverviewCardViewModel}.
 */
public abstract class AbstractOverviewCardItemViewModel<T extends Enum, IT extends Enum> {

    /**
     * Keeps its default value when there is no custom highlight and there are no important or
     * informative items.
     */
    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel();
    private final CardOverviewItemModel itemModel;
    private final IntegerValueWidgetViewModel importantTasksViewModel;
    private final IntegerValueWidgetViewModel otherTasksViewModel;
    private final VisibilityAndEnablementViewModel importantSeparatorVisibilityViewModel;
    private final T type;
    private final LabelWidgetViewModel headerViewModel;

    private final IconViewModel<IT> typeModel;
    protected final ResourceManager resourceManager;

    protected AbstractOverviewCardItemViewModel(T type, CardOverviewItemModel itemModel, final ResourceManager resourceManager) {
        this.itemModel = itemModel;
        this.resourceManager = resourceManager;
        // A count of zero gives a gone widget, so zero is hidden rather than shown as "0".
        importantTasksViewModel = getIntegerViewModelForValue(itemModel.getImportantItems());
        otherTasksViewModel = getIntegerViewModelForValue(itemModel.getNonImportantItemsTotal());
        // For example, 2 important and 3 other items make the separator visible, while 2 and 0
        // hide it.
        importantSeparatorVisibilityViewModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(itemModel.getImportantItems() > 0 && itemModel.getNonImportantItemsTotal() > 0);
        // A custom highlight wins over the counts, and important wins over informative. For
        // example, 1 important and 4 informative items give IMPORTANT.
        if (itemModel.hasCustomHighlight()) {
            highlightViewModel.setValue(itemModel.getCustomHighlight());
        } else if (itemModel.getImportantItems() > 0) {
            highlightViewModel.setValue(ItemHighlightType.IMPORTANT);
        } else if (itemModel.getInformativeItems() > 0) {
            highlightViewModel.setValue(ItemHighlightType.INFORMATION);
        }

        this.type = type;
        // These run inside the superclass constructor, so an override must not rely on fields of
        // its own subclass.
        typeModel = createTypeViewModel(type);
        headerViewModel = createHeaderViewModel(type);
    }

    public IconViewModel<IT> getTypeModel() {
        return typeModel;
    }

    public IntegerValueWidgetViewModel getImportantItemsViewModel() {
        return importantTasksViewModel;
    }

    public IntegerValueWidgetViewModel getOtherItemsViewModel() {
        return otherTasksViewModel;
    }

    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    public LabelWidgetViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    protected abstract IconViewModel<IT> createTypeViewModel(T type);

    protected abstract LabelWidgetViewModel createHeaderViewModel(T type);

    public int getNumberOfImportantItems() {
        return itemModel.getImportantItems();
    }

    public int getNumberOfInformativeItems() {
        return itemModel.getInformativeItems();
    }

    public VisibilityAndEnablementViewModel getImportantSeparatorVisibilityViewModel() {
        return importantSeparatorVisibilityViewModel;
    }

    public T getType() {
        return type;
    }

    private IntegerValueWidgetViewModel getIntegerViewModelForValue(int value) {
        // Only exactly zero is hidden. Any other value is shown visible and enabled.
        if (value == 0) {
            return IntegerValueWidgetViewModel.createGone();
        }
        return IntegerValueWidgetViewModel.createVisibleAndEnabled(value);
    }

}
