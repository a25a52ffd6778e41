/*
 * Replaces the JCA provider named AndroidKeyStore with one whose KeyStore and AES KeyGenerator
 * share one in-memory map from alias to SecretKey. The generator takes its alias from the
 * KeyGenParameterSpec passed to init and files every key it makes under that alias, so a later
 * KeyStore lookup by the same alias finds it. install has to run before code asks for the
 * provider. The map lives on the object and install never clears it, so keys outlive a reinstall
 * within the same process.
 */
package app.storage

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test only: Robolectric has no AndroidKeyStore, so this registers a provider under that name
 * whose keys are plain AES keys held in memory. SecureStore itself runs unchanged against it.
 */
object TestKeyStore {
    private const val NAME = "AndroidKeyStore"
    /**
     * Shared by every Store and Generator instance; ConcurrentHashMap lets keys be read and
     * written from different threads without extra locking.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        // Removing first makes install repeatable: Security.addProvider ignores a provider whose
        // name is already registered and returns -1, so a second call would otherwise keep the old
        // provider.
        Security.removeProvider(NAME)
        Security.addProvider(object : Provider(NAME, "1.0", "in-memory AndroidKeyStore for tests") {
            init {
                // newInstance is overridden so the JCA gets a Store directly instead of building
                // one by reflection from the class name; the two nulls mean no aliases and no
                // attributes.
                putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Store()
                })
                // Registered under the algorithm name AES, so KeyGenerator.getInstance("AES",
                // "AndroidKeyStore") resolves to a Generator.
                putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Generator()
                })
            }
        })
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an alias with no key gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys fit the map; any other Key fails this cast with ClassCastException.
            keys[alias] = key as SecretKey
        }
        /**
         * The store holds no certificates, so every certificate query answers null or false.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream, password: CharArray?) = throw UnsupportedOperationException()
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Only a KeyGenParameterSpec is accepted; any other spec type fails the cast with
         * ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Each call makes a fresh 256-bit key from 32 random bytes and overwrites whatever key was
         * stored under the current alias.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }
}
