/*
 * A single no-argument callback, named for reporting a successful label print.
 */
package com.privivio.cura.client.core.service.LabelPrinter;

public interface LabelPrintCallback {

    public void onLabelPrintSuccess();
}
