// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the print settings of the QL
// label printers. The stand-in driver uses the work path; the rest is what a printer would use.
package com.obvovan.sdk.lmprinter.setting;

import com.obvovan.sdk.lmprinter.PrinterModel;

public class QLPrintSettings implements PrintImageSettings {

    public enum LabelSize {
        RollW62
    }

    private final PrinterModel printerModel;
    private LabelSize labelSize;
    private boolean autoCut;
    private ScaleMode scaleMode;
    private String workPath;
    private PrintQuality printQuality;
    private Resolution resolution;

    public QLPrintSettings(PrinterModel printerModel) {
        this.printerModel = printerModel;
    }

    public void setLabelSize(LabelSize labelSize) {
        this.labelSize = labelSize;
    }

    public void setAutoCut(boolean autoCut) {
        this.autoCut = autoCut;
    }

    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setWorkPath(String workPath) {
        this.workPath = workPath;
    }

    @Override
    public String getWorkPath() {
        return workPath;
    }

    public void setPrintQuality(PrintQuality printQuality) {
        this.printQuality = printQuality;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }
}
