package jp.co.ralnotra.android.util

/**
 * ユーザー設定関連をの操作結果を格納するクラス
 */
class UserPrefsOperationResult(
    var isSuccessful: Boolean = true,
    var isNeedShowError: Boolean = true
)
