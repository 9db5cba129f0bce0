package com.privivio.cura.client.core.util;

/**
 * Progress dialog.
 * 
 * <ul>
 * <li>{@link #showUpdateOnProgress(String)} Show update with the current text onto the on-progress dialog.</li>
 * </ul>
 * 
 *
 */
public interface ProgressDialogProgressUpdate {

    /**
     * Does nothing!
     */
    public static final ProgressDialogProgressUpdate DO_NOTHING = new EmptyProgressDialogProgressUpdate();

    /**
     * Show update with the current text onto the on-progress dialog.
     * 
     * @param text The text to update on-progress dialog
     */
    public void showUpdateOnProgress(String text);

    /**
     * Does nothing
     * 
     *
     */
    class EmptyProgressDialogProgressUpdate implements ProgressDialogProgressUpdate {

        /**
         * Shared no-op implementation for callers that need no progress text; see DO_NOTHING.
         */
        @Override
        public void showUpdateOnProgress(String text) {
            // do nothing
        }

    }
}
