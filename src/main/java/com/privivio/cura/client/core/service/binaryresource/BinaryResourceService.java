/*
 * Uploads, downloads and reads metadata for binary files under the configured FHIR server base
 * plus "/binaryresource". upload first asks the metadata endpoint whether the id already exists
 * and skips the post if it does. Metadata reads replace the characters listed in
 * SPECIAL_CHARS_REGEX in the filename with underscores before returning. Upload, download and the
 * single metadata read go through HttpClient with the current user's authentication added to each
 * connection, while the list lookup posts a form through the OkHttpClient. Exceptions caught here
 * are turned into ServiceException by ServiceExceptionTranslater.
 */
package com.privivio.cura.client.core.service.binaryresource;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.service.httpclient.HttpReturnValueBinary;
import com.privivio.cura.client.core.service.httpclient.MultipartContent;
import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.json.JacksonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class BinaryResourceService {

    /**
     * Matches backslash, slash, colon, asterisk, question mark, double quote, angle brackets, pipe
     * and comma; for example, "a/b:c.pdf" becomes "a_b_c.pdf".
     */
    private static String SPECIAL_CHARS_REGEX = "[\\\\/:*?\"<>|,]";

    protected AuthenticatedRequestBuilder authenticatedRequestBuilder;
    protected HttpClient httpClient;
    protected OkHttpClient okHttpClient;
    protected ConfigurationService configurationService;
    protected SettingServiceWrapper settingServiceWrapper;

    @Inject
    public BinaryResourceService(
            AuthenticatedRequestBuilder authenticatedRequestBuilder,
            HttpClient httpClient,
            OkHttpClient okHttpClient,
            ConfigurationService configurationService,
            SettingServiceWrapper settingServiceWrapper) {
        this.authenticatedRequestBuilder = authenticatedRequestBuilder;
        this.httpClient = httpClient;
        this.okHttpClient = okHttpClient;
        this.configurationService = configurationService;
        this.settingServiceWrapper = settingServiceWrapper;
    }

    public void upload(String id, String filename, String contentType, InputStream is) throws ServiceException {
        // Any id already on the server is never uploaded again, even if the filename or content
        // differ; in that case the stream is not read.
        if (checkBinaryExistence(id)) {
            return;
        }
        
        // Sends id and filename as form parts, then the stream as a file attachment under the same
        // filename.
        MultipartContent content = new MultipartContent();
        content.addPart("id", id);
        content.addPart("filename", filename);
        content.setAttachment(filename, contentType, is);

        try {
            URL url = new URL(getServiceUrl());
            httpClient.httpPostMultipart(url, (HttpURLConnection connection) -> authenticatedRequestBuilder.addCurrentUserAuthentication(connection), content);
        }
        catch(MalformedURLException e) {
            // Only URL errors are translated here; ServiceException from the post passes through
            // as declared.
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    public HttpReturnValueBinary download(String binaryResourceId) throws ServiceException {
        try {
            // The id is appended to the path as given, without encoding.
            URL url = new URL(getServiceUrl() + "/" + binaryResourceId);
            return httpClient.httpGetBinary(url, connection -> authenticatedRequestBuilder.addCurrentUserAuthentication(connection));
        } catch(Exception e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    public BinaryResourceMetadata readMetadata(String id) throws ServiceException{
        try {
            BinaryResourceMetadata metadata = readBinaryResourceMetadata(id);
            // Changes the filename in place on the object returned by the read.
            normalizeFileName(metadata);
            return metadata;
        } catch(Exception e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    public List<BinaryResourceMetadata> readMetadataList(List<String> ids) throws ServiceException{
        try {
            List<BinaryResourceMetadata> metadata = readBinaryResourceMetadataList(ids);
            // Each entry is normalized in place; the list's order and contents are whatever the
            // server returned.
            metadata.forEach(meta -> normalizeFileName(meta));
            return metadata;
        } catch(Exception e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    private static void normalizeFileName(BinaryResourceMetadata metadata) {
        // Null or blank filenames are left unchanged.
        if(!StringUtils.isBlank(metadata.filename)) {
            metadata.filename = metadata.filename.replaceAll(SPECIAL_CHARS_REGEX, "_");
        }
    }

    public boolean checkBinaryExistence(String binaryId) throws ServiceException {
        try {
            // True only if the returned metadata's id equals the requested one; metadata with a
            // different id gives false.
            return readBinaryResourceMetadata(binaryId).id.equals(binaryId);
        }
        catch (HttpErrorException e) {
            // Only a 404 means "absent"; any other HTTP status becomes a ServiceException.
            if (e.getErrorCode() == HttpURLConnection.HTTP_NOT_FOUND)
                return false;

            throw ServiceExceptionTranslater.translateException(e);
        }
        catch (Exception e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    private BinaryResourceMetadata readBinaryResourceMetadata(String id) throws MalformedURLException, HttpErrorException, ServiceException {
        URL url = new URL(getServiceUrl() + "/metadata/" + id);
        var value = httpClient.httpGet(url, (HttpURLConnection connection) -> authenticatedRequestBuilder.addCurrentUserAuthentication(connection), BinaryResourceMetadata.class);
        BinaryResourceMetadata metadata = (BinaryResourceMetadata) value.getValue();
        // A null body with no HTTP error is treated as an error, not as "not found", so
        // checkBinaryExistence throws instead of returning false.
        if(metadata == null)
            throw new IllegalStateException("False positive. Should have thrown an error if metadata for " + id + " not found.");
        return metadata;
    }

    private List<BinaryResourceMetadata> readBinaryResourceMetadataList(List<String> ids) throws MalformedURLException, ServiceException {
        URL url = new URL(getServiceUrl() + "/metadataByIds");

        Map<String, String> data = new HashMap<>();
        // All ids go into one comma-joined "fileIds" field, for example ["a","b"] becomes "a,b".
        data.put("fileIds", String.join(",", ids));
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        data.forEach(bodyBuilder::add);

        Request request = new Request.Builder().url(url).post(bodyBuilder.build()).build();
        // try-with-resources closes the response; the body is read as a string and parsed as a
        // JSON array of metadata. Only IOException is translated here.
        try (Response response = okHttpClient.newCall(request).execute()) {
            return JacksonParser.fromJsonList(response.body().string(), BinaryResourceMetadata.class);
        } catch (IOException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }


    private String getServiceUrl() {
        // The base is read on every call, so a changed configuration applies to the next request.
        return configurationService.getFhirServerBase() + "/binaryresource";
    }
}
