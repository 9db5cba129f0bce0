/*
 * Pairs general login data with a hashed pincode in one serializable object; both references are
 * set once in the constructor.
 */
package com.privivio.cura.client.core.service.security;

import java.io.Serializable;

public class AppLoginInfo implements Serializable {
    private final LoginInfo general;
    private final HashedPincode passwordHash;

    public AppLoginInfo(LoginInfo general, HashedPincode passwordHash) {
        this.general = general;
        this.passwordHash = passwordHash;
    }

    public LoginInfo getGeneral() {
        return general;
    }

    public HashedPincode getPasswordHash() {
        return passwordHash;
    }
}
