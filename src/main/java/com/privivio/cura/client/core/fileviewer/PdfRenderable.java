package com.privivio.cura.client.core.fileviewer;

import android.os.ParcelFileDescriptor;

/**
 * Wraps the {@link ParcelFileDescriptor} of a PDF file to be rendered.
 */
public class PdfRenderable {

    /**
     * Reference to the file descriptor.
     */
    private ParcelFileDescriptor fileDescriptor;

    /**
     * Constructor.
     *
     * @param fileDescriptor {@link ParcelFileDescriptor} object to encapsulate.
     */
    PdfRenderable(ParcelFileDescriptor fileDescriptor){
        // The descriptor is held as given; this class neither opens nor closes it, so its lifetime
        // belongs to whoever created it.
        this.fileDescriptor = fileDescriptor;
    }

    /**
     * Retrieves the file descriptor.
     *
     * @return The file descriptor.
     */
    ParcelFileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
