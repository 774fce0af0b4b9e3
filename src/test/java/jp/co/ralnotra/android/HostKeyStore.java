/*
 * Registers a JCA provider named AndroidKeyStore with a KeyStore and an AES KeyGenerator. Both
 * share one static map of secret keys. AesGenerator puts each key it makes under the alias from
 * the KeyGenParameterSpec, and Store reads, lists and deletes entries in that map. install() must
 * run before any code asks the AndroidKeyStore provider for these services. Keys exist only in
 * memory and last for the life of the JVM. Because the map is static, they carry over from one
 * test to the next.
 */
package jp.co.ralnotra.android;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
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

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Host stand-in for the device's "AndroidKeyStore" provider, which Robolectric lacks: an in-memory store of secret
 * keys and an AES key generator that takes Android's KeyGenParameterSpec. The CRM SDK keeps its preferences in
 * EncryptedSharedPreferences, whose master key lives there; the start and the tests install it before the app runs.
 */
public final class HostKeyStore extends Provider {

    /**
     * The map is static because JCA creates a new Store or AesGenerator for each getInstance call.
     * Instance fields would not be shared between the generator and the store.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private HostKeyStore() {
        // Code asks for the provider by this exact name, so it must match.
        super("AndroidKeyStore", "1.0", "in-memory key store of the host");
        // JCA creates these classes by reflection from their names. That is why they are public
        // static classes with public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /**
     * Registers the provider once. addProvider puts it last in the preference order, so it is
     * reached when asked for by name.
     */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new HostKeyStore());
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Only secret keys are kept, so there are never certificates.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // The date is the time of the query, not when the key was stored.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Only SecretKey instances are accepted; any other key type fails the cast.
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The enumeration runs over the map's live key view, so keys added during the
            // iteration may or may not appear.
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
            // Every entry is a key entry, matching engineIsCertificateEntry always returning
            // false.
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

        /**
         * Nothing is written to a stream; the map itself is the storage.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * This lets KeyStore.load(null), which callers must run before using the store, succeed
         * without reading anything.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        /**
         * This resolves to a higher-preference AES provider, because this one was added last.
         * Without that, the constructor would create itself again.
         */
        private final KeyGenerator aes;
        private String alias;

        public AesGenerator() throws NoSuchAlgorithmException {
            aes = KeyGenerator.getInstance("AES");
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Rejected because without a spec there is no alias to store the key under.
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any spec other than KeyGenParameterSpec fails this cast.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            // The alias is kept for engineGenerateKey. Generating without this init leaves it
            // null, and the map's put then throws NullPointerException.
            alias = spec.getKeystoreAlias();
            // A positive size is used as given (128 gives a 128-bit key); any other size gives
            // 256.
            aes.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            SecretKey key = aes.generateKey();
            // A new key replaces any earlier key under the same alias.
            KEYS.put(alias, key);
            return key;
        }
    }
}
