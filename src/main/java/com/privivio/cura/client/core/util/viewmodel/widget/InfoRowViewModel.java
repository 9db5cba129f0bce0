/*
 * Groups the parts of one tappable information row: a label, a button model for the tap, and a
 * highlight level. Both constructors build the highlight holder themselves, starting at IMPORTANT.
 * The row has no visibility of its own; it reuses the label's visibility model, so the row is
 * shown or hidden through the label.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class InfoRowViewModel {

    private final LabelWidgetViewModel textViewModel;
    private final ButtonViewModel clickHandler;
    private final ValueViewModel<InfoRowHighlight> highlightValueViewModel;

    public InfoRowViewModel(ButtonViewModelCallback action, LabelWidgetViewModel label) {
        this.textViewModel = label;
        // Wraps the raw callback in a new ButtonViewModel; the other constructor takes a
        // ready-made one instead.
        this.clickHandler = new ButtonViewModel(action);
        this.highlightValueViewModel =  new InfoRowHighlightValueViewModel();
    }

    public InfoRowViewModel(LabelWidgetViewModel labelWidgetViewModel, ButtonViewModel buttonViewModel) {
        this.textViewModel = labelWidgetViewModel;
        this.clickHandler = buttonViewModel;
        this.highlightValueViewModel = new InfoRowHighlightValueViewModel();
    }

    public ValueViewModel<InfoRowHighlight> getHighlightValueViewModel() {
        return highlightValueViewModel;
    }

    public LabelWidgetViewModel getTextViewModel() {
        return textViewModel;
    }

    public ButtonViewModel getClickHandler() {
        return clickHandler;
    }

    /**
     * Returns the label's model, so a row built with a null label throws NullPointerException
     * here.
     */
    public VisibilityAndEnablementViewModel getVisibilityViewModel() {
        return textViewModel.getVisibilityAndEnablementViewModel();
    }


    public enum InfoRowHighlight {
        INFO,
        IMPORTANT,
        STANDARD;
    }

    /**
     * Holder for the highlight enum only: text access throws IllegalStateException, so the level
     * must be read and written through getValue and setValue.
     */
    private static class InfoRowHighlightValueViewModel extends ValueViewModel<InfoRowHighlight> {

        public InfoRowHighlightValueViewModel() {
            // Every new row starts highlighted as IMPORTANT, not STANDARD.
            super(InfoRowHighlight.IMPORTANT);
        }

        @Override
        public String getDisplayText() {
            throw new IllegalStateException("Cannot show display text");
        }

        @Override
        public void setDisplayText(String value) {
            throw new IllegalStateException("Cannot set display text");
        }
    }

}
