package com.privivio.cura.client.core.util.viewmodel;

/** A view model that handles switching between two views
 */
public class ViewSwitcherViewModel extends ValueViewModel<ViewSwitcherViewModel.ViewType> {
    public enum ViewType {
        MAIN_VIEW,
        ALTERNATIVE_VIEW;
    }

    /** Create view model that's displaying the main content as default
     */
    public ViewSwitcherViewModel() {
        this(ViewType.MAIN_VIEW);
    }


    /** Create view model that's displaying specified content
     */
    public ViewSwitcherViewModel(ViewType initialView) {
        super(initialView);
    }

    /**
     * Flips between the two views; any value other than MAIN_VIEW, null included, switches to
     * MAIN_VIEW.
     */
    public void toggleView() {
        if (isShowingMain()) {
            setValue(ViewType.ALTERNATIVE_VIEW);
        } else {
            setValue(ViewType.MAIN_VIEW);
        }
    }

    private boolean isShowingMain() {
        return getValue() == ViewType.MAIN_VIEW;
    }


    /** Set the view that should currently be rendered
     */
    public void showView(ViewType type) {
        // Skips setValue when the view is already shown, so no change is applied for the same
        // type.
        if (getValue() != type) {
            setValue(type);
        }
    }

    /** Set whether the alternative view should be rendered
     * @param isAlternativeViewVisible A boolean indicating visibility of the alternative view
     */
    public void setBooleanValue(boolean isAlternativeViewVisible) {
        setValue(isAlternativeViewVisible? ViewType.ALTERNATIVE_VIEW : ViewType.MAIN_VIEW);
    }


    /**
     * Holds only a view choice and no text, so both text accessors throw.
     */
    @Override
    public String getDisplayText() {
        throw new UnsupportedOperationException("This view model does not have a display value");
    }

    @Override
    public void setDisplayText(String value) {
        throw new UnsupportedOperationException("This view model does not have a display value");
    }
}
