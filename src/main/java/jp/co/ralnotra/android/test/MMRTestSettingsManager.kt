/*
 * Keeps the MMR test-mode flag and a dataset ordinal in the "mmr_test_settings" store through
 * SpUtil. Reads fall back to false or a default when the store or key is absent, and
 * clearAllSettings wipes both values.
 */
package jp.co.ralnotra.android.test

import jp.co.ralnotra.android.util.SpUtil

object MMRTestSettingsManager {
    
    private const val SP_NAME = "mmr_test_settings"
    private const val KEY_USE_TEST_DATA = "use_test_data"
    private const val KEY_TEST_DATASET = "test_dataset"
    
    fun isUsingTestData(): Boolean {
        return SpUtil.get(SP_NAME)?.getBoolean(KEY_USE_TEST_DATA, false) ?: false
    }
    
    fun setUseTestData(useTestData: Boolean) {
        SpUtil.cache(SP_NAME) { 
            putBoolean(KEY_USE_TEST_DATA, useTestData) 
        }
    }
    
    /**
     * Gives defaultOrdinal when there is no store and when the key was never written, so a saved 3
     * wins over a default of 0.
     */
    fun getTestDataset(defaultOrdinal: Int = 0): Int {
        return SpUtil.get(SP_NAME)?.getInt(KEY_TEST_DATASET, defaultOrdinal) ?: defaultOrdinal
    }
    
    fun setTestDataset(datasetOrdinal: Int) {
        SpUtil.cache(SP_NAME) { 
            putInt(KEY_TEST_DATASET, datasetOrdinal) 
        }
    }
    
    fun clearAllSettings() {
        SpUtil.clear(SP_NAME)
    }
}
