package com.privivio.cura.client.core.util;

/**
 * Popup action with a fixed title that is always enabled unless a subclass says otherwise.
 */
public abstract class DefaultPopupAction implements PopupAction {
    private final String title;

    protected DefaultPopupAction(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isEnable() {
        // Subclasses override this to disable the action. The title never changes after
        // construction.
        return true;
    }
}
