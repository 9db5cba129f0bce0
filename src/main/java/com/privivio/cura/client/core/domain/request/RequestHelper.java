/*
 * Decides from the user's permissions, and from whether the request has cases, if the request may
 * be edited.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.usercontext.CuraPermissions;

public class RequestHelper {

    /**
     * WriteRequest is always required; a request with no cases needs nothing more, while one with
     * cases also needs WriteCase, so a user with only WriteRequest can edit a request that has no
     * cases but not one with two.
     */
    public static boolean isRequestEditable(RequestModel requestModel, UserAuthorizer userAuthorizer) {

        if (!userAuthorizer.hasPermission(CuraPermissions.WriteRequest)) {
            return false;
        }

        if (requestModel.getCaseModels().size() == 0) {
            return true;
        }

        // A request with cases also needs permission to write cases
        return userAuthorizer.hasPermission(CuraPermissions.WriteCase);
    }


}
