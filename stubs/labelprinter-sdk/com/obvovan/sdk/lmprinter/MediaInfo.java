// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the media loaded in a printer,
// as its status reports it.
package com.obvovan.sdk.lmprinter;

public class MediaInfo {

    public enum MediaType {
        Unknown
    }

    public enum BackgroundColor {
        Unknown
    }

    public enum InkColor {
        Unknown
    }

    MediaType mediaType;
    BackgroundColor backgroundColor;
    InkColor inkColor;
    int width_mm;
    int height_mm;
    boolean isHeightInfinite;
    int PTLabelSize_raw;
    int QLLabelSize_raw;
}
