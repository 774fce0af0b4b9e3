/*
 * Callback pair that reports FeliCa library exceptions separately from any other exception.
 */
package jp.co.ralnotra.android.network.felica.migration.felica;

import com.felicanetworks.mfc.FelicaException;

public interface FelicaErrorListener {

    void handleFelicaException(FelicaException felicaException);
    void handleUnexpectedException(Exception e);

}
