/*
 * Drives a collapse/expand icon for a text view from the view's reported line count and tells
 * listeners whether to collapse or expand the text. The view calls setLineCount, and the inner
 * icon model calls back through collapsedStateChanged when toggled; both paths update the icon
 * visibility and may fire an event. The icon is shown only while the text has more than two lines,
 * and events go out through PropertyChangeSupport with the property name COLLAPSE or EXPAND and
 * null old and new values, which java.beans still delivers.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.inject.Inject;

public class CollapseExpandTextWidgetViewModel {

    /**
     * Property names of the fired events; listeners tell collapse from expand through
     * getPropertyName.
     */
    public static final String ICON_COLLAPSE = "COLLAPSE";
    public static final String ICON_EXPAND = "EXPAND";

    private final TextValueWidgetViewModel textViewModel;
    private CollapseExpandEditTextViewModel iconStateViewModel;
    private final PropertyChangeSupport changeEvent;
    /**
     * Starts at 0, so the constructor always hides the icon and fires no event until a larger
     * count arrives.
     */
    private int lineCount;
    /**
     * The text must exceed this many lines before the icon shows.
     */
    private final int ALLOWED_NUMBER_OF_LINES = 2;

    @Inject
    public CollapseExpandTextWidgetViewModel(TextValueWidgetViewModel textViewModel) {
        // Constructed as visible and collapsed, but the call below hides the icon at once because
        // the line count is still 0.
        this.iconStateViewModel = new CollapseExpandEditTextViewModel();
        this.changeEvent = new PropertyChangeSupport(this);
        this.textViewModel = textViewModel;
        updateCollapsableText(true);
    }

    public CollapseExpandTextWidgetViewModel(String text) {
        this(new TextValueWidgetViewModel(text));
    }

    public void addPropertyChangeListener(PropertyChangeListener observer) {
        changeEvent.addPropertyChangeListener(observer);
    }

    public void removePropertyChangeListener(PropertyChangeListener observer) {
        changeEvent.removePropertyChangeListener(observer);
    }

    public TextValueWidgetViewModel getTextViewModel() {
        return textViewModel;
    }

    public CollapseExpandEditTextViewModel getIconStateViewModel() {
        return iconStateViewModel;
    }

    /**
     * Setting a count such as 5 while the icon is collapsed or invisible shows the icon and fires
     * EXPAND.
     */
    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
        updateCollapsableText();
    }

    public int getLineCount() {
        return lineCount;
    }

    private boolean iconVisible() {
        return (this.iconStateViewModel.getVisibilityAndEnablementViewModel().getValue() == VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    private void updateIconVisibility() {
        boolean lineCountExceedLimit = lineCountExceedLimit();

        if (lineCountExceedLimit) {
            iconStateViewModel.getVisibilityAndEnablementViewModel().setVisibleAndEnabled();
        } else {
            iconStateViewModel.getVisibilityAndEnablementViewModel().setInvisible();
        }
    }

    /**
     * For example 3 lines exceed the limit of 2, while 2 do not.
     */
    private boolean lineCountExceedLimit() {
        return getLineCount() > ALLOWED_NUMBER_OF_LINES;
    }

    /**
     * Shows or hides the icon first, then fires COLLAPSE when collapsed is true and EXPAND
     * otherwise, only while the icon is visible and the limit is exceeded.
     */
    private void updateCollapsableText(boolean collapsed) {
        updateIconVisibility();

        boolean iconIsVisible = iconVisible();
        boolean lineCountExceedLimit = lineCountExceedLimit();

        if (iconIsVisible && lineCountExceedLimit) {
            changeEvent.firePropertyChange(collapsed ? ICON_COLLAPSE : ICON_EXPAND, null, null);
        }
    }

    /**
     * When the icon is collapsed or invisible it refreshes with collapsed false, firing EXPAND
     * when over the limit; when it is expanded and visible it only hides the icon once the count
     * drops to the limit or below, and fires nothing.
     */
    public void updateCollapsableText() {
        boolean iconIsInvisibleOrCollapsed = iconInvisibleOrCollapsed();
        if (iconIsInvisibleOrCollapsed) {
            updateCollapsableText(false);
        } else if (!lineCountExceedLimit()) {
            updateIconVisibility();
        }
    }

    /**
     * INVISIBLE counts here but GONE does not; updateIconVisibility sets only INVISIBLE or
     * VISIBLE_AND_ENABLED.
     */
    private boolean iconInvisibleOrCollapsed() {
        return this.iconStateViewModel.getValue() == CollapseExpandViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON
                || this.iconStateViewModel.getVisibilityAndEnablementViewModel().getValue() == VisibilityAndEnablement.INVISIBLE;
    }

    /**
     * Icon model that starts collapsed and visible; each state change it makes is routed into the
     * outer updateCollapsableText, so a click fires COLLAPSE or EXPAND while the text exceeds the
     * limit.
     */
    public class CollapseExpandEditTextViewModel extends CollapseExpandViewModel {

        public CollapseExpandEditTextViewModel() {
            super(CollapseExpandViewModel.CollapseExpandIconState.SHOW_COLLAPSED_ICON, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        }

        @Override
        protected void collapsedStateChanged(boolean isCollapsed) {
            updateCollapsableText(isCollapsed);
        }
    }

}
