package com.privivio.cura.client.core.service.externalstorage;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.io.File;
import java.io.IOException;

/**
 * Uploads attachment files to the external (blob) storage instead of the server's binary resource
 * endpoint.
 */
public interface ExternalStorageBinaryResourceService {

    /**
     * Reading the local file can fail with IOException, separately from the ServiceException
     * thrown for service failures.
     */
    void upload(File file, String contentType) throws IOException, ServiceException;
}
