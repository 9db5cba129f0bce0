/*
 * Contract for exporting state as a Serializable T and restoring it from that T.
 */
package com.privivio.cura.client.core.util.viewmodel;

import java.io.Serializable;

public interface SurvivesRotation<T extends Serializable>
{
    T getSaveInstanceState();
    void restoreInstanceState(T state);
}
