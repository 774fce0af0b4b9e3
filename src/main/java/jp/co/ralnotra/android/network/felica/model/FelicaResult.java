/*
 * Pairs a success flag with a FelicaModel; both are set once in the constructor and read through
 * the two getters, since no setters exist.
 */
package jp.co.ralnotra.android.network.felica.model;

import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;

public class FelicaResult {
    public boolean isSucess() {
        return isSucess;
    }

    private boolean isSucess;

    public FelicaModel getFelicaModels() {
        return felicaModels;
    }

    private FelicaModel felicaModels;

    /**
     * The model is stored without any check, so it may be null.
     */
    public FelicaResult(boolean isSucess, FelicaModel felicaModels) {
        this.isSucess = isSucess;
        this.felicaModels = felicaModels;
    }
}
