/*
 * Keeps test-data switches and test payloads for CLR and MMR in one preference file reached
 * through SpUtil. Each public getter and setter is tied to one fixed key and passes through the
 * typed read/write helpers at the bottom. Those helpers return the caller's default when SpUtil
 * gives back no preferences. Every key starts with "clr_" or "mmr_", and the prefix-based clear
 * methods depend on that to wipe one feature's settings and leave the other's alone.
 */
package jp.co.ralnotra.android.test

import android.content.SharedPreferences
import jp.co.ralnotra.android.util.SpUtil

/**
 * テストデータ設定管理クラス
 * 全てのテストデータ関連の設定を統一管理
 */
object TestSettingsManager {
    
    private const val SP_NAME = "test_settings"
    
    // CLR関連の設定キー
    private const val KEY_CLR_USE_TEST_DATA = "clr_use_test_data"
    private const val KEY_CLR_TEST_OFFER_JSON = "clr_test_offer_json"
    
    // MMR関連の設定キー
    private const val KEY_MMR_USE_TEST_DATA = "mmr_use_test_data"
    /**
     * Holds an ordinal number, not a name; getMMRTestDataset lets the caller pick the fallback,
     * which is 0 by default.
     */
    private const val KEY_MMR_TEST_DATASET = "mmr_test_dataset"
    private const val KEY_MMR_SERVER_TOKEN = "mmr_server_token"
    
    /**
     * CLR用テストデータを使用するかどうか
     */
    fun isCLRUsingTestData(): Boolean {
        return getBoolean(KEY_CLR_USE_TEST_DATA, false)
    }

    /**
     * CLR用テストデータ使用フラグを設定
     */
    fun setCLRUseTestData(useTestData: Boolean) {
        setBoolean(KEY_CLR_USE_TEST_DATA, useTestData)
    }

    /**
     * MMR用テストデータを使用するかどうか
     */
    fun isMMRUsingTestData(): Boolean {
        return getBoolean(KEY_MMR_USE_TEST_DATA, false)
    }

    /**
     * MMR用テストデータ使用フラグを設定
     */
    fun setMMRUseTestData(useTestData: Boolean) {
        setBoolean(KEY_MMR_USE_TEST_DATA, useTestData)
    }

    /**
     * CLRテスト用オファーJSONを取得
     */
    fun getCLRTestOfferJson(): String {
        // Returns an empty string when nothing is stored, so an unset offer looks the same as a
        // stored empty one.
        return getString(KEY_CLR_TEST_OFFER_JSON, "")
    }

    /**
     * CLRテスト用オファーJSONを設定
     */
    fun setCLRTestOfferJson(offerJson: String) {
        setString(KEY_CLR_TEST_OFFER_JSON, offerJson)
    }

    /**
     * MMRテストデータセットを取得
     */
    fun getMMRTestDataset(defaultOrdinal: Int = 0): Int {
        return getInt(KEY_MMR_TEST_DATASET, defaultOrdinal)
    }

    /**
     * MMRテストデータセットを設定
     */
    fun setMMRTestDataset(datasetOrdinal: Int) {
        setInt(KEY_MMR_TEST_DATASET, datasetOrdinal)
    }

    /**
     * MMRサーバートークンを取得
     */
    fun getServerToken(): String {
        return getString(KEY_MMR_SERVER_TOKEN, "")
    }

    /**
     * MMRサーバートークンを設定
     */
    fun setServerToken(token: String) {
        setString(KEY_MMR_SERVER_TOKEN, token)
    }

    /**
     * 設定をクリアする
     */
    fun clearAllSettings() {
        SpUtil.clear(SP_NAME)
    }
    
    /**
     * 指定した接頭辞で始まる設定のみをクリア
     */
    fun clearSettingsWithPrefix(prefix: String) {
        // With no preferences instance there is nothing to remove, so the method returns without
        // doing anything.
        val sp = SpUtil.get(SP_NAME) ?: return
        val editor = sp.edit()
        
        // Keys are read from a snapshot of all stored entries. With prefix "mmr_", the dataset,
        // token and flag keys are all removed. An empty prefix matches every key.
        sp.all.keys.filter { it.startsWith(prefix) }.forEach { key ->
            editor.remove(key)
        }
        
        // All removals are committed together through one editor. apply() updates memory at once
        // and writes to disk asynchronously.
        editor.apply()
    }
    
    /**
     * CLR関連設定のみをクリア
     */
    fun clearCLRSettings() {
        clearSettingsWithPrefix("clr_")
    }
    
    /**
     * MMR関連設定のみをクリア
     */
    fun clearMMRSettings() {
        clearSettingsWithPrefix("mmr_")
    }
    
    // 共通の読み書きメソッド
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val sp = SpUtil.get(SP_NAME)
        return sp?.getBoolean(key, defaultValue) ?: defaultValue
    }
    
    fun setBoolean(key: String, value: Boolean) {
        // Writes happen only inside the editor callback that SpUtil.cache receives.
        SpUtil.cache(SP_NAME) { editor ->
            editor.putBoolean(key, value)
        }
    }
    
    fun getString(key: String, defaultValue: String = ""): String {
        val sp = SpUtil.get(SP_NAME)
        return sp?.getString(key, defaultValue) ?: defaultValue
    }
    
    fun setString(key: String, value: String) {
        SpUtil.cache(SP_NAME) { editor ->
            editor.putString(key, value)
        }
    }
    
    fun getInt(key: String, defaultValue: Int = 0): Int {
        val sp = SpUtil.get(SP_NAME)
        return sp?.getInt(key, defaultValue) ?: defaultValue
    }
    
    fun setInt(key: String, value: Int) {
        SpUtil.cache(SP_NAME) { editor ->
            editor.putInt(key, value)
        }
    }
}
