// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): how an image is printed.
package com.obvovan.sdk.lmprinter.setting;

public interface PrintImageSettings {

    enum ScaleMode {
        FitPageAspect
    }

    enum PrintQuality {
        Fast
    }

    enum Resolution {
        Normal
    }

    /** The directory the driver may write its files to. */
    String getWorkPath();
}
