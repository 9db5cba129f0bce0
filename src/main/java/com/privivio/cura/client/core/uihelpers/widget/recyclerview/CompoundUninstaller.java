/*
 * Groups several uninstallers so that one detach call reaches all of them, in the order they were
 * added. Adding the same uninstaller twice detaches it twice.
 */
package com.privivio.cura.client.core.uihelpers.widget.recyclerview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompoundUninstaller extends Uninstaller {

    private List<Uninstaller> uninstallers = new ArrayList<>();

    public CompoundUninstaller() {
        // The parent keeps a null listener and a null view, so getView returns null here and all
        // of the behaviour comes from the override below.
        super(null, null);
    }

    public void addUninstaller(Uninstaller... uninstallers) {
        Collections.addAll(this.uninstallers, uninstallers);
    }

    public static CompoundUninstaller of(Uninstaller... uninstallers) {
        CompoundUninstaller compoundUninstaller = new CompoundUninstaller();
        compoundUninstaller.addUninstaller(uninstallers);
        return compoundUninstaller;
    }

    @Override
    public void detachListenerFromView() {
        // If one child throws, the children after it are not detached.
        for (Uninstaller uninstaller : uninstallers) {
            uninstaller.detachListenerFromView();
        }
    }
}
