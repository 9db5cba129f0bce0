// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the driver of one printer. There
// is no printer behind it here: each image it is to print is written, as the printer's output, to
// a file in the settings' work path ("printed-<printer address>-<time>-<copy>.<extension>").
package com.obvovan.sdk.lmprinter;

import com.obvovan.sdk.lmprinter.setting.PrintImageSettings;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class PrinterDriver {

    private final Channel channel;

    PrinterDriver(Channel channel) {
        this.channel = channel;
    }

    /** Prints the image files in order, one label each. */
    public PrintError printImage(String[] imagePaths, PrintImageSettings settings) {
        long time = System.currentTimeMillis();
        for (int copy = 0; copy < imagePaths.length; copy++) {
            File image = new File(imagePaths[copy]);
            if (!image.isFile()) {
                return new PrintError(PrintError.ErrorCode.FilePathNotFound, "No image file " + image);
            }
            String name = image.getName();
            String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            File printed = new File(settings.getWorkPath(),
                    "printed-" + channel.getAddress().replace(':', '-') + "-" + time + "-" + (copy + 1) + extension);
            try {
                Files.copy(image.toPath(), printed.toPath());
            } catch (IOException e) {
                return new PrintError(PrintError.ErrorCode.WriteFailed, "Could not write " + printed + ": " + e.getMessage());
            }
        }
        return new PrintError(PrintError.ErrorCode.NoError, "");
    }

    public void closeChannel() {
    }
}
