/*
 * Holds the view models that one browser list row binds to: a name label, a selection flag, a
 * click button and a headline made of a label and an icon. Subclasses supply the text used for
 * matching, and init copies it into the name label. The headline label and icon share one
 * visibility model, so showing or hiding it changes both at once.
 */
package com.privivio.cura.client.component.browser;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public abstract class BrowserListItemViewModel<T extends BrowserListViewModel> {

    /**
     * Not assigned in this class, so it stays null until a subclass sets it.
     */
    protected ButtonViewModel listItemClickedViewModel;
    protected final LabelWidgetViewModel nameLabelWidgetViewModel = new LabelWidgetViewModel();
    protected final BooleanViewModel isSelectedViewModel = new BooleanViewModel(false);
    /**
     * Starts GONE, so a row shows no headline until a list decides to show one.
     */
    protected final VisibilityAndEnablementViewModel headlineVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    protected final LabelWidgetViewModel headlineLabelWidgetViewModel = new LabelWidgetViewModel(headlineVisibilityViewModel);
    protected final IconViewModel<BrowserListViewModel.CatalogIconState> headlineIcon = new IconViewModel<>(BrowserListViewModel.CatalogIconState.ALL_ITEMS, headlineVisibilityViewModel);

    /**
     * Reads getStringToMatch once, so the subclass must be able to answer it when init runs, and
     * later changes to that string do not reach the label.
     */
    protected void init() {
        nameLabelWidgetViewModel.setValue(getStringToMatch());
    }

    public abstract String getStringToMatch();

    public LabelWidgetViewModel getNameLabelWidgetViewModel() {
        return nameLabelWidgetViewModel;
    }

    public ButtonViewModel getListItemClickedViewModel() {
        return listItemClickedViewModel;
    }

    // If one listitem is selected, the corresponding property should be set to true (where all else are false)
    public BooleanViewModel getIsSelectedViewModel() {
        return isSelectedViewModel;
    }

    public VisibilityAndEnablementViewModel getHeadlineVisibilityViewModel() {
        return headlineVisibilityViewModel;
    }

    public LabelWidgetViewModel getHeadlineLabelWidgetViewModel() {
        return headlineLabelWidgetViewModel;
    }

    public IconViewModel<BrowserListViewModel.CatalogIconState> getHeadlineIcon() {
        return headlineIcon;
    }
}
