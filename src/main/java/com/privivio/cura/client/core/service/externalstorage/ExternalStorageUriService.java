package com.privivio.cura.client.core.service.externalstorage;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.inject.Inject;

/**
 * Asks the server for the signed URIs through which an attachment file is written to or read from
 * the external storage. The server answers with the URI as a JSON string.
 */
public class ExternalStorageUriService {

    private final HttpClient httpClient;
    private final DefaultSecurityInterceptor securityInterceptor;
    private final ConfigurationService configurationService;

    @Inject
    public ExternalStorageUriService(HttpClient httpClient, DefaultSecurityInterceptor securityInterceptor, ConfigurationService configurationService) {
        this.httpClient = httpClient;
        this.securityInterceptor = securityInterceptor;
        this.configurationService = configurationService;
    }

    /**
     * A URI that allows writing the file of the given name once.
     */
    public String getWriteURI(String fileName) throws ServiceException {
        return getUri("writeuri", fileName);
    }

    /**
     * A URI that allows reading the stored file of the given name or url.
     */
    public String getReadURI(String fileName) throws ServiceException {
        return getUri("readuri", fileName);
    }

    /**
     * Both URIs come from the same path under the FHIR server base. Only the last segment differs.
     */
    private String getUri(String endpoint, String fileName) throws ServiceException {
        try {
            // The file name is URL-encoded as UTF-8, so spaces and reserved characters survive the
            // query, e.g. "a b.pdf" is sent as "a+b.pdf".
            URL url = new URL(configurationService.getFhirServerBase() + "/externalstorage/" + endpoint
                    + "?fileName=" + URLEncoder.encode(fileName, "UTF-8"));
            return httpClient.httpGet(url, securityInterceptor, String.class).getValue();
        } catch (MalformedURLException | UnsupportedEncodingException | HttpErrorException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }
}
