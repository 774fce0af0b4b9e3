/*
 * Chooses at runtime between the production MMRRepository and a test data provider, using a switch
 * and a dataset choice stored through TestSettingsManager. All state lives in this singleton.
 * getCurrentDataset, getRepository and isUsingTestData call initialize() first if it has not run
 * yet, which loads both values from settings. The test provider is cached and rebuilt when its
 * dataset no longer matches currentDataset or after reloadDataSource clears it. The setters also
 * write their value to TestSettingsManager.
 */
package jp.co.ralnotra.android.util

import jp.co.ralnotra.android.overflow.network.repositorys.IMMRRepository
import jp.co.ralnotra.android.overflow.network.repositorys.MMRRepository
import jp.co.ralnotra.android.test.TestMMRDataProvider
import jp.co.ralnotra.android.test.TestServer
import jp.co.ralnotra.android.test.TestSettingsManager

/**
 * MMR資料來源管理器
 * 負責根據開關動態切換資料來源
 */
object MMRDataSourceManager {
    
    private var testDataProviderCache: TestMMRDataProvider? = null
    
    private val testDataProvider: TestMMRDataProvider
        get() {
            // Rebuilds when there is no cache or the cached provider was made for another dataset,
            // so a dataset change gets a fresh provider on the next read even without
            // reloadDataSource.
            if (testDataProviderCache == null || 
                testDataProviderCache?.dataset != currentDataset) {
                testDataProviderCache = TestMMRDataProvider(currentDataset)
            }
            return testDataProviderCache!!
        }
    
    private fun reloadDataSource() {
        // Clearing the cache makes the next testDataProvider read construct a new provider, for
        // example after the server token changes.
        testDataProviderCache = null
    }
    
    private var useTestData: Boolean = false
    private var currentDataset: TestServer.Dataset = TestServer.Dataset.DATASET1
    /**
     * Only initialize() sets this. The setters leave it false, so a later getter still runs
     * initialize(), which re-reads both values from TestSettingsManager.
     */
    private var isInitialized: Boolean = false
    
    /**
     * 切換到測試資料集
     */
    fun switchDataset(dataset: TestServer.Dataset) {
        currentDataset = dataset
        // Stores the ordinal, so the order of the Dataset constants decides what a saved value
        // maps back to.
        TestSettingsManager.setMMRTestDataset(dataset.ordinal)
        // 強制重新載入資料來源
        reloadDataSource()
    }
    
    /**
     * 獲取當前資料集
     */
    fun getCurrentDataset(): TestServer.Dataset {
        if (!isInitialized) {
            initialize()
        }
        return currentDataset
    }
    
    /**
     * 獲取當前應該使用的 Repository 實作
     */
    /** Property form of getRepository, for the callers that read it so. */
    @get:JvmName("repositoryValue")
    val repository: IMMRRepository get() = getRepository()

    fun getRepository(): IMMRRepository {
        if (!isInitialized) {
            initialize()
        }
        // Returns the cached test provider or the MMRRepository object.
        return if (useTestData) {
            testDataProvider
        } else {
            MMRRepository
        }
    }
    
    /**
     * 初始化資料來源設定
     */
    fun initialize() {
        // 讀取主開關設定
        useTestData = TestSettingsManager.isMMRUsingTestData()
        // 讀取測試資料集選擇
        val datasetOrdinal = TestSettingsManager.getMMRTestDataset(TestServer.Dataset.DATASET1.ordinal)
        // An out-of-range stored ordinal throws on the array index and falls back to DATASET1.
        currentDataset = try {
            TestServer.Dataset.values()[datasetOrdinal]
        } catch (e: Exception) {
            TestServer.Dataset.DATASET1 // 預設值
        }
        isInitialized = true
    }
    
    /**
     * 檢查是否正在使用測試資料
     */
    fun isUsingTestData(): Boolean {
        if (!isInitialized) {
            initialize()
        }
        return useTestData
    }
    
    /**
     * 設定測試伺服器的 token
     */
    fun setServerToken(token: String) {
        TestSettingsManager.setServerToken(token)
        // 強制重新載入資料來源
        reloadDataSource()
    }
    
    /**
     * 設定是否使用測試資料（主開關）
     * 這個方法提供給外部直接控制測試資料開關
     */
    fun setUseTestData(useTest: Boolean) {
        // Leaves the cached provider in place; only the switch changes.
        useTestData = useTest
        TestSettingsManager.setMMRUseTestData(useTest)
    }
}
