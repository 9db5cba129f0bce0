/*
 * Subtype of SimpleAction that redeclares its no-argument execute().
 */
package com.privivio.cura.client.core.util;

public interface PositiveAction extends SimpleAction {
    @Override
    void execute();
}
