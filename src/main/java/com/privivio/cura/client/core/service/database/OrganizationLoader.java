/*
 * Declares two operations on a file path, each returning a Date or failing with ServiceException.
 * loadFromFile also takes a type string and a progress callback. The two constants are implicitly
 * public static final strings.
 */
package com.privivio.cura.client.core.service.database;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;

import java.util.Date;

public interface OrganizationLoader {
    String EXTERNAL_ORGANIZATIONS_LOAD_FROM_FILE = "ExternalOrganizationsLoadFromFile";
    String EXTERNAL_ORGANIZATIONS_LOAD = "ExternalOrganizationsLoad";

    Date readFileCreatedDate(String filePath) throws ServiceException;

    Date loadFromFile(String filePath, String type, ProgressDialogProgressUpdate progressUpdate) throws ServiceException;
}
