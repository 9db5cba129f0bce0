/*
 * Menu entry contract: a title, an enabled flag, and a run action.
 */
package com.privivio.cura.client.core.util;

public interface PopupAction {
    public String getTitle();
    public void execute();
    public boolean isEnable();
}
