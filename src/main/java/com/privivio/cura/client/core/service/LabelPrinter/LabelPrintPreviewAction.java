/*
 * A single-method action taking a copy count, named for printing labels.
 */
package com.privivio.cura.client.core.service.LabelPrinter;

public interface LabelPrintPreviewAction {
    public void printLabel(int nbCopies);
}
