package com.privivio.cura.client.core.service.binaryresource;

import java.util.Date;

/**
 * Metadata of a binary resource
 */
public class BinaryResourceMetadata {

    /**
     * The id of the binary
     */
    public String id;

    /**
     * The actual filename
     */
    public String filename;

    /**
     * The contentType of the file
     */
    public String contentType;

    /**
     * The content length
     */
    public String contentLength;

    /**
     * The creation date
     */
    public Date dateCreated;
}
