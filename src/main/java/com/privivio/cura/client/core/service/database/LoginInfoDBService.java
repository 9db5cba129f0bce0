/*
 * Declares storage operations for the stored login record and for hashed pincodes. It reads them
 * by organization or by user principal name, clears the login table, stores login info with a
 * pincode, and updates an organization's pincode. Only the two writes declare ServiceException.
 */
package com.privivio.cura.client.core.service.database;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.security.AppLoginInfo;
import com.privivio.cura.client.core.service.security.HashedPincode;
import com.privivio.cura.client.core.service.security.LoginInfo;

public interface LoginInfoDBService {
    LoginInfo getLoginInfo();

    HashedPincode getHashedPincode(String organization);

    AppLoginInfo getLoginInfoWithPincodeForUser(String userPrincipalName);

    AppLoginInfo getLoginInfoWithPincode();

    void clearLoginInfoTable();

    void setLoginInfoAndOrganization(LoginInfo loginInfo, HashedPincode hashedPincode) throws ServiceException;

    void updatePincode(String organizationId, HashedPincode newHashedPincode) throws ServiceException;
}
