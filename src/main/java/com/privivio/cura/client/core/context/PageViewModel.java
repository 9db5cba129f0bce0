/*
 * Gives a page's FABAction lists: a standard set and a custom set.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.util.FABAction;

import java.util.List;

public interface PageViewModel {
    List<? extends FABAction> getFABActions();
    List<? extends FABAction> getFABCustomActions();
}
