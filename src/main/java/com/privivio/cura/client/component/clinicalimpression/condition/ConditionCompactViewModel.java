/*
 * Declares the widgets a condition row exposes in compact mode;
 * CreateConditionItemCompactViewAction reads these getters to bind the row. The only behaviour
 * defined here is scrollToItem, which delegates to the scroll notifier.
 */
package com.privivio.cura.client.component.clinicalimpression.condition;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * View model for condition that has widgets that are available in the compact mode.
 */
public interface ConditionCompactViewModel {
    LabelWidgetViewModel getConditionTitleLabelModel();

    UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel();

    ButtonViewModel getViewConditionHistoryButtonModel();

    ScrollToViewNotifier getScrollToViewNotifier();

    ObservableItems<PopupAction> getPopupActions();

    ItemHighlightViewModel getHighlightViewModel();

    boolean isShowingItem(IdDt id);

    boolean isDocumented();

    /**
     * Implementations get scrolling for free, but getScrollToViewNotifier must return a non-null
     * notifier or this call throws a NullPointerException.
     */
    default void scrollToItem() {
        getScrollToViewNotifier().scrollToView();
    }
}
