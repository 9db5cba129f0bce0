/*
 * Downloads a zip of organization master data and reloads it into the offline store, reporting
 * progress between steps. loadFromFile writes the download to filePath and opens it as one
 * ZipFile. Inside it, the method replaces the organization rows, replaces the full-text-search
 * rows and finally reads the export's creation date from a text entry, which it returns. Both load
 * steps clear the existing data first and then stream the entry's lines in batches of BATCHSIZE.
 * readFileCreatedDate(String) reads the same date text over HTTP without downloading the zip.
 */
package com.privivio.cura.client.core.database;

import com.privivio.cura.client.core.filesystem.CuraFileSystem;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.OrganizationLoader;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.service.httpclient.HttpReturnValueBinary;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

public class AndroidOrganizationLoader implements OrganizationLoader {

    /**
     * Lines per insert call: with 2,500 lines the loaders insert 1,000, then 1,000, then the
     * remaining 500 after the loop.
     */
    private final static int BATCHSIZE = 1000;

    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final CuraFileSystem curaFileSystem;

    private final HttpClient httpClient;
    private final DefaultSecurityInterceptor defaultSecurityInterceptor;

    private final ResourceManager resourceManager;

    @Inject
    public AndroidOrganizationLoader(FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
                                     CuraFileSystem curaFileSystem,
                                     HttpClient httpClient,
                                     DefaultSecurityInterceptor defaultSecurityInterceptor, ResourceManager resourceManager) {

        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.curaFileSystem = curaFileSystem;
        this.httpClient = httpClient;
        this.defaultSecurityInterceptor = defaultSecurityInterceptor;
        this.resourceManager = resourceManager;
    }

    @Override
    public Date readFileCreatedDate(String url) throws ServiceException {
        URL urlAsURL;
        try {
            urlAsURL = new URL(url);
            // The response body is read as a String and parsed in the same dd-MM-yyyy HH:mm form
            // as the zip entry; a malformed URL and an HTTP error both become a ServiceException.
            return parseFileCreatedDate((String) httpClient.httpGet(urlAsURL, defaultSecurityInterceptor, String.class).getValue());
        } catch (MalformedURLException e) {
            throw new ServiceException("URL " + url + " is not correct ", e);
        } catch (HttpErrorException e) {
            throw new ServiceException("Failed to read a zip file crated date ", e);
        }
    }

    /**
     * The steps run in a fixed order: organizations, then FTS data, then the date. A date is
     * returned only after both loads succeed. Any IOException, including one from opening or
     * closing the zip, becomes a ServiceException that names filePath.
     */
    @Override
    public Date loadFromFile(String url, String filePath, ProgressDialogProgressUpdate progressUpdate) throws ServiceException {
        try {
            // Each progress label is looked up by key through ResourceManager just before its
            // step, so the dialog names the step that is about to run.
            progressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_sor_download_zip"));
            getBinaryByUrlAndWriteToFile(url, filePath);
            // try-with-resources closes the zip after the date is read, and also when a load step
            // throws.
            try (ZipFile zipFile = curaFileSystem.getZipFile(filePath)) {
                progressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_sor_update_index"));
                loadOrganizations(zipFile);

                progressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_sor_update_index_fts"));
                loadOrganizationsFTSData(zipFile);

                progressUpdate.showUpdateOnProgress(resourceManager.getResource("sync_data_step_masterdata_sor_download_validate"));
                return readFileCreatedDate(zipFile);
            }
        } catch (IOException e) {
            throw new ServiceException("Failed to read a zip file " + filePath, e);
        }
    }

    /**
     * Streams the HTTP body straight into filePath; the response stream is closed whether or not
     * the write succeeds.
     */
    private void getBinaryByUrlAndWriteToFile(final String url, final String filePath) throws ServiceException {
        HttpReturnValueBinary httpResult = httpClient.httpGetBinary(url, defaultSecurityInterceptor);
        try (InputStream inputStream = httpResult.byteStream) {
            curaFileSystem.writeToBinaryFile(filePath, inputStream);
        } catch (IOException e) {
            throw new ServiceException("Failed to write to a file '" + filePath + "'", e);
        }
    }

    private Date readFileCreatedDate(ZipFile zipFile) throws ServiceException {

        // Only the first line of this entry is read, and it must hold the creation date.
        ZipEntry ze = zipFile.getEntry("organizations_imported.txt");
        try (InputStream inputStream = zipFile.getInputStream(ze);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            return parseFileCreatedDate(bufferedReader.readLine());
        } catch (IOException e) {
            throw new ServiceException("Failed to load organizations", e);
        }
    }

    /**
     * Trims the text and parses it with the US locale and the default time zone. A date later than
     * the current moment is rejected with an unchecked IllegalArgumentException, not a
     * ServiceException. Only a parse failure becomes a ServiceException.
     */
    private Date parseFileCreatedDate(String dateAsString) throws ServiceException {
        dateAsString = dateAsString.trim();
        // A new formatter is created on every call because SimpleDateFormat keeps parse state and
        // is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US);
        try {
            Date date = dateFormat.parse(dateAsString);
            Date now = new Date();
            if (date.after(now))
                throw new IllegalArgumentException("Cannot specify a date in the future : " + date);
            return date;
        } catch (ParseException e) {
            throw new ServiceException("Could not parse date : '" + dateAsString + "'", e);
        }
    }

    /**
     * Clears the stored organizations once the entry stream is open, then inserts each line of
     * organizations.txt as a raw resource string. An IOException after the clear leaves only the
     * batches already inserted.
     */
    private void loadOrganizations(ZipFile zipFile) throws ServiceException {
        ZipEntry ze = zipFile.getEntry("organizations.txt");
        try (InputStream inputStream = zipFile.getInputStream(ze)) {
            fhirServiceOfflineWrapper.clearOrganizationsFromMasterData();
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {

                List<String> batch = new ArrayList<>(BATCHSIZE);

                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    batch.add(line);

                    // The batch is flushed at exactly BATCHSIZE and the same list is reused. The
                    // call after the loop sends the leftover lines, which form an empty list when
                    // the entry is empty or its line count is a multiple of BATCHSIZE.
                    if (batch.size() == BATCHSIZE) {
                        // Insert batch
                        fhirServiceOfflineWrapper.insertStringResourcesToMasterData(batch);
                        batch.clear();
                    }
                }
                // Insert last part
                fhirServiceOfflineWrapper.insertStringResourcesToMasterData(batch);
            }
        } catch (IOException e) {
            throw new ServiceException("Failed to load organizations", e);
        }
    }

    /**
     * Uses the same clear-then-batch steps as loadOrganizations, reading organization_fts.txt into
     * the full-text-search data.
     */
    private void loadOrganizationsFTSData(ZipFile zipFile) throws ServiceException {
        ZipEntry ze = zipFile.getEntry("organization_fts.txt");
        try (InputStream inputStream = zipFile.getInputStream(ze)) {

            fhirServiceOfflineWrapper.clearOrganizationFTSDataFromMasterData();

            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {

                List<String> batch = new ArrayList<>(BATCHSIZE);

                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    batch.add(line);

                    if (batch.size() == BATCHSIZE) {
                        // Insert batch
                        fhirServiceOfflineWrapper.addOrganizationFTSData(batch);
                        batch.clear();
                    }
                }
                // Insert last part
                fhirServiceOfflineWrapper.addOrganizationFTSData(batch);
            }
        } catch (IOException e) {
            throw new ServiceException("Error while loading organization FTS data", e);
        }
    }
}
