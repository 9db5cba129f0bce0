package com.privivio.cura.client.start;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's key store as the host offers it under Robolectric, which has none: a JCA provider
 * named "AndroidKeyStore" holding AES keys in memory for one run. It serves what the app's
 * keystore-backed preferences ask of it (androidx.security's master key and Tink's keyset
 * encryption): generate an AES key under an alias from a {@link KeyGenParameterSpec}, and load,
 * list and read the stored keys. Keys are plain software keys; nothing leaves the process.
 */
public final class HostKeyStore extends Provider {

    static final String NAME = "AndroidKeyStore";
    /**
     * Static, because the JCA makes a new Store and key generator for each getInstance, and
     * generated keys must be found by the store; install and uninstall clear it so runs don't
     * share keys.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public HostKeyStore() {
        super(NAME, "1.0", "The host's in-memory key store");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
    }

    /** Installs the key store for this run, empty. */
    static void install() {
        KEYS.clear();
        // Security.addProvider does nothing while a provider of the same name is installed, so any
        // earlier one goes first.
        Security.removeProvider(NAME);
        Security.addProvider(new HostKeyStore());
    }

    static void uninstall() {
        Security.removeProvider(NAME);
        KEYS.clear();
    }

    /** The key store: entries are the keys generated under their alias. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Only secret keys are held, so there is never a certificate.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Replaces any key under the same alias; password and chain are ignored.
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("Only keys, not encoded entries, are stored");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("Only keys are stored");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates the live key set, so keys added or removed meanwhile may or may not show.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The key store is not written out");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // Always loaded: the keys live in memory.
        }
    }

    /** Generates an AES key of the spec's size and stores it under the spec's alias. */
    public static final class AesKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        /**
         * Kept when engineInit is given a null source.
         */
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec naming the alias is needed");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            // A null spec also fails this test and is refused.
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("A KeyGenParameterSpec is needed, got " + params);
            }
            this.spec = (KeyGenParameterSpec) params;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec naming the alias is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // KeyGenParameterSpec reports -1 when no size was set, and then 256 bits are used: 256
            // gives 32 bytes of material, 128 gives 16.
            int bits = spec.getKeySize() > 0 ? spec.getKeySize() : 256;
            byte[] material = new byte[bits / 8];
            random.nextBytes(material);
            SecretKey key = new SecretKeySpec(material, "AES");
            // Generating also stores the key, replacing any key of the same alias. It needs the
            // spec from engineInit first.
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
