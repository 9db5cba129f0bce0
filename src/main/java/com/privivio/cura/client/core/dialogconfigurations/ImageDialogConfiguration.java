/*
 * Immutable settings for the image dialog: image URI, display size, rotation and an optional
 * caption. ImageDialogFragment treats width and height as dp and converts them to pixels.
 */
package com.privivio.cura.client.core.dialogconfigurations;

public class ImageDialogConfiguration {

    public final String uri;

    public final int width;

    public final int height;

    public final int rotationDegree;

    public final String optionalText;

    public ImageDialogConfiguration(String uri, int width, int height, int rotationDegree,
            String optionalText) {
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.rotationDegree = rotationDegree;
        this.optionalText = optionalText;
    }

    /**
     * Omits the caption, which stays null.
     */
    public ImageDialogConfiguration(String uri, int width, int height, int rotationDegree) {
        this(uri, width, height, rotationDegree, null);
    }

    public ImageDialogConfiguration(String uri) {
        this(uri, null);
    }

    /**
     * Defaults to a 300 by 300 size with no rotation.
     */
    public ImageDialogConfiguration(String uri, String optionalText) {
        this.uri = uri;
        width = 300;
        height = 300;
        rotationDegree = 0;
        this.optionalText = optionalText;
    }
}
