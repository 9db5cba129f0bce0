package com.privivio.cura.client.core.util;

/**
 * Specification of file types for attachment.
 */
public enum ContentTypeToDisplay {
    /**
     * Both JPEG/JPG and TIFF/TIF spellings are listed so either file extension matches.
     */
    PDF,
    JPEG,
    JPG,
    PNG,
    GIF,
    TIFF,
    TIF,
    BMP
}
