/*
 * Hashes and verifies pincodes with salted PBKDF2 over HMAC-SHA512 through the JCA
 * SecretKeyFactory. hash draws a fresh random salt, derives a key and returns salt and key as
 * Base64 strings in a HashedPincode. isValid decodes the stored salt, derives the key again with
 * the same parameters and compares bytes. The factory is created once in the constructor and
 * shared by both paths, so changing the iteration count, key size or algorithm makes earlier
 * stored hashes stop verifying.
 */
package com.privivio.cura.client.core.service.security;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PincodeValidation
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PincodeValidation.class);
    private final int iterations = 210_000;
    /**
     * 144 bits is 18 bytes, which Base64 encodes to exactly 24 characters with no padding.
     */
    private final int hashSizeBits = 144;
    /**
     * 24 salt bytes encode to 32 Base64 characters, again without padding.
     */
    private final int saltSizeBytes = 24;
    private final String hashAlgorithm = "PBKDF2WithHmacSHA512";

    private final SecureRandom random = new SecureRandom();
    private final SecretKeyFactory secretKeyFactory;

    @Inject
    public PincodeValidation()
    {
        try
        {
            secretKeyFactory = SecretKeyFactory.getInstance(hashAlgorithm);
        }
        catch (NoSuchAlgorithmException e)
        {
            // Construction fails at once when the platform has no provider for the algorithm, so
            // every later call can assume the factory exists.
            throw new IllegalStateException("No algorithm "+ hashAlgorithm);
        }
    }

    public HashedPincode hash(String pincode)
    {
        byte[] salt = makeSalt();
        // Each call gets a new salt, so hashing the same pincode twice yields different
        // HashedPincode values. Only isValid can tell whether two of them match.
        byte[] hashed = hash(pincode, salt);
        return new HashedPincode(toBase64(salt), toBase64(hashed));
    }

    /**
     * Compares a pincode with a previously hashed pincode.
     *
     * @param pincode to compare against
     * @param reference HashedPincode hashed
     */
    public boolean isValid(String pincode, HashedPincode reference)
    {
        // A reference marked as no-pincode is refused before any Base64 decoding, so it can never
        // match any input.
        if (HashedPincode.isNoPincodeHash(reference))
        {
            LOGGER.error("Trying to verify pincode agains hashed NO-PINCODE");
            return false;
        }

        // Arrays.equals returns false when the lengths differ, so a stored hash of another size
        // fails instead of throwing.
        return Arrays.equals(hash(pincode, fromBase64(reference.salt)), fromBase64(reference.hash));
    }

    private byte[] makeSalt()
    {
        byte[] salt = new byte[saltSizeBytes];
        random.nextBytes(salt);
        return salt;
    }

    private byte[] hash(String pincode, byte[] salt)
    {
        // The pincode goes in as a char array, and the key length is given in bits, not bytes.
        PBEKeySpec spec = new PBEKeySpec(pincode.toCharArray(), salt, iterations, hashSizeBits);
        try
        {
            return secretKeyFactory.generateSecret(spec).getEncoded();
        }
        catch (InvalidKeySpecException e)
        {
            // The checked key-spec exception is rethrown unchecked, with its cause kept, so hash
            // and isValid declare no checked exceptions.
            throw new IllegalStateException("Cryptography problem", e);
        }
    }

    private String toBase64(byte[] bytes)
    {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private byte[] fromBase64(String str)
    {
        return Base64.getDecoder().decode(str);
    }
}
