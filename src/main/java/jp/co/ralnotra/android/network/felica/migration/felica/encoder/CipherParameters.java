/*
 * Empty marker type taken as the parameters argument of this package's BlockCipher.init.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.encoder;

public interface CipherParameters
{}
