/*
 * Uploads a local file to blob storage as a block blob with the given content type, using a write
 * URI that the injected URI service builds from the file's name. Storage failures are turned into
 * the service's own exceptions according to their HTTP status. A forbidden overwrite of an
 * existing blob ends the call normally.
 */
package com.privivio.cura.client.core.externalstorage;

import com.microsoft.azure.storage.OperationContext;
import com.microsoft.azure.storage.StorageException;
import com.microsoft.azure.storage.blob.BlobRequestOptions;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.privivio.cura.client.core.service.exceptions.ServerNotAvailableException;
import com.privivio.cura.client.core.service.exceptions.ServiceBadRequestException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageBinaryResourceService;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;

import javax.inject.Inject;

public class AndroidExternalStorageBinaryResourceService implements ExternalStorageBinaryResourceService {

    private final ExternalStorageUriService externalStorageUriService;

    @Inject
    public AndroidExternalStorageBinaryResourceService(ExternalStorageUriService externalStorageUriService) {
        this.externalStorageUriService = externalStorageUriService;
    }

    @Override
    public void upload(File file, String contentType) throws IOException, ServiceException {
        // A missing file fails fast with FileNotFoundException, before any URI is requested or any
        // network call is made.
        if (!file.exists()) {
            throw new FileNotFoundException();
        }
        try {
            URI blobURI = new URI(externalStorageUriService.getWriteURI(file.getName()));
            CloudBlockBlob cloudBlob = new CloudBlockBlob(blobURI);
            BlobRequestOptions requestOptions = new BlobRequestOptions();
            // The threshold is at least the file size, so the whole file goes up in one put
            // request instead of in separate blocks.
            requestOptions.setSingleBlobPutThresholdInBytes(getThreshold(file));
            cloudBlob.getProperties().setContentType(contentType);
            cloudBlob.uploadFromFile(file.getAbsolutePath(), null, requestOptions, new OperationContext());
        } catch (URISyntaxException e) {
            throw ServiceExceptionTranslater.translateException(e);
        } catch (StorageException e) {
            // 400 and 503 map to dedicated exceptions, and 403 is accepted only with the overwrite
            // error code. Every other status goes through the general translater.
            int httpStatusCode = e.getHttpStatusCode();
            switch (httpStatusCode) {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    throw new ServiceBadRequestException(e);
                case HttpURLConnection.HTTP_UNAVAILABLE:
                    throw new ServerNotAvailableException(e);
                case HttpURLConnection.HTTP_FORBIDDEN:
                    if (e.getErrorCode().equals("UnauthorizedBlobOverwrite")) {
                        // The blob already exists, so the upload is treated as done
                        return;
                    } else {
                        throw ServiceExceptionTranslater.translateException(e);
                    }
                default:
                    throw ServiceExceptionTranslater.translateException(e);

            }
        }
    }

    /**
     * Returns the single-put threshold in bytes. Files under 1 MiB get 1048576, the smallest value
     * the storage library accepts, and larger files get their own length, e.g. a 5 MiB file gives
     * 5242880. Math.toIntExact throws ArithmeticException for lengths beyond Integer.MAX_VALUE.
     */
    private int getThreshold(File file) {
        if (file.length() < 1024 * 1024) {
            return 1024 * 1024;
        }
        return Math.toIntExact(file.length());
    }
}
