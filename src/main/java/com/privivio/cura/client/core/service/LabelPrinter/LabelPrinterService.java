package com.privivio.cura.client.core.service.LabelPrinter;

public interface LabelPrinterService {

    /**
     *
     * @param labelData zpl label format
     * @param onPrintSuccess callback for successful print
     */
    public void previewAndPrintLabel(String labelData, LabelPrintCallback onPrintSuccess);

    /**
     * Prints labelData copies times, with no preview step.
     */
    public void printPreparedLabel(String labelData, int copies, LabelPrintCallback printCallback);
}
