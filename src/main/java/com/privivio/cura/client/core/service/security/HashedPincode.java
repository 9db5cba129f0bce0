/*
 * A salt and hash pair for a stored pincode, with NO_PINCODE as a sentinel value.
 */
package com.privivio.cura.client.core.service.security;

import java.io.Serializable;
import java.util.Objects;

public class HashedPincode implements Serializable {
    public static final HashedPincode NO_PINCODE = new HashedPincode("X", "X");

    public String salt;
    public String hash;

    public HashedPincode(String salt, String hash) {
        this.salt = salt;
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }

    public String getSalt() {
        return salt;
    }

    /**
     * Compares field values, not identity, so any instance whose salt and hash are both "X"
     * matches; a null argument throws NullPointerException.
     */
    public static boolean isNoPincodeHash(HashedPincode userHashedPincode) {
        return Objects.equals(userHashedPincode.hash, NO_PINCODE.hash) && Objects.equals(userHashedPincode.salt, NO_PINCODE.salt);
    }
}
