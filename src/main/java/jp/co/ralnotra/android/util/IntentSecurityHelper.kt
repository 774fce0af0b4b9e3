package jp.co.ralnotra.android.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.StrictMode

/**
 * Intent 安全处理工具类
 * 目标 SDK 为 35+ 时为 Intent 补充 action
 */
object IntentSecurityHelper {

    /**
     * 创建一个带有适当 action 的安全 Intent
     * @param context 上下文
     * @param targetClass 目标 Activity 类
     * @param action 可选的 action，如果不提供则使用默认 action
     * @return 带有 action 的 Intent
     */
    @JvmOverloads
    fun createSafeIntent(
        context: Context,
        targetClass: Class<*>,
        action: String = Intent.ACTION_VIEW
    ): Intent {
        // Below target SDK 35 the Intent is returned without an action.
        return Intent(context, targetClass).apply {
            if (requiresIntentAction(context)) {
                this.action = action
            }
        }
    }

    /**
     * 检查是否需要 Intent action
     * @param context 上下文
     * @return 如果目标 SDK 为 35+ 则返回 true
     */
    private fun requiresIntentAction(context: Context): Boolean {
        // Any lookup failure also returns true.
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // A missing applicationInfo counts as targeting API 35, so the action is added.
            val targetSdk = packageInfo.applicationInfo?.targetSdkVersion ?: Build.VERSION_CODES.VANILLA_ICE_CREAM
            targetSdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM // API 35+
        } catch (e: Exception) {
            // 出现异常时,默认为需要 action
            true
        }
    }

    /**
     * 创建 Activity 启动 Intent 的便捷方法
     * @param context 上下文
     * @param targetClass 目标 Activity 类
     * @param flags 可选的 Intent 标志
     * @param action 可选的 action，默认为 VIEW
     * @return 配置好的 Intent
     */
    fun createActivityIntent(
        context: Context,
        targetClass: Class<*>,
        flags: Int = 0,
        action: String = Intent.ACTION_VIEW
    ): Intent {
        // Unlike createSafeIntent, the action is set whatever the target SDK; a flags value of 0
        // leaves flags unset.
        return Intent(context, targetClass).apply {
            // 确保 action 始终被设置
            this.action = action
            if (flags != 0) {
                this.flags = flags
            }
        }
    }

    /**
     * 创建 Intent 但不设置 action
     * @param context 上下文
     * @param targetClass 目标 Activity 类
     * @return 不带 action 的 Intent
     */
    fun createIntent(context: Context, targetClass: Class<*>): Intent {
        return Intent(context, targetClass)
    }

    /**
     * 创建主启动器 Intent（MAIN action + LAUNCHER category）
     * @param context 上下文
     * @param targetClass 目标 Activity 类
     * @param flags 可选的 Intent 标志
     * @return 主启动器 Intent
     */
    fun createMainLauncherIntent(
        context: Context,
        targetClass: Class<*>,
        flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    ): Intent {
        return Intent(context, targetClass).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            // Flags replace rather than add to any existing flags; the default NEW_TASK with
            // CLEAR_TASK clears the target task before starting.
            this.flags = flags
        }
    }

    /**
     * 用于广播接收器的安全 Intent 创建
     * @param action 广播 action
     * @return 配置好的 Intent
     */
    fun createSafeBroadcastIntent(action: String): Intent {
        // No component or package is set, so the broadcast is implicit.
        return Intent(action)
    }

    /**
     * 安全创建 PendingIntent，确保满足安全要求
     * @param context 上下文
     * @param requestCode 请求代码
     * @param intent 要包装的 Intent
     * @param flags PendingIntent 标志
     * @return PendingIntent
     */
    fun createSafePendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int = 0
    ): PendingIntent {
        // 确保 Intent 有必要的信息
        if (requiresIntentAction(context) && intent.action.isNullOrEmpty()) {
            // Mutates the caller's Intent rather than a copy.
            intent.action = Intent.ACTION_VIEW
        }
        
        // 添加安全标志
        val safeFlags = flags or PendingIntent.FLAG_IMMUTABLE
        
        // FLAG_IMMUTABLE is always added, so callers cannot get a mutable PendingIntent from here.
        return PendingIntent.getActivity(context, requestCode, intent, safeFlags)
    }

    /**
     * 在 StrictMode 中启用 Intent 安全检测
     */
    fun enableStrictModeIntentDetection() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This replaces the whole VM policy, leaving only this detection with a log penalty.
            android.os.StrictMode.setVmPolicy(
                android.os.StrictMode.VmPolicy.Builder()
                    .detectUnsafeIntentLaunch()
                    .penaltyLog()
                    .build()
            )
        }
    }

    /**
     * 为现有 Intent 添加默认 action（用于修复无 action 的 Intent）
     * @param context 上下文
     * @param intent 要修复的 Intent
     * @param defaultAction 默认 action
     * @return 修复后的 Intent
     */
    fun fixIntent(
        context: Context,
        intent: Intent,
        defaultAction: String = Intent.ACTION_VIEW
    ): Intent {
        // Changes the given Intent in place and returns the same instance; an existing action is
        // kept.
        if (requiresIntentAction(context) && intent.action.isNullOrEmpty()) {
            intent.action = defaultAction
            Logger.info("IntentSecurityHelper", "Added action '$defaultAction' to intent for API 35+: $intent")
        }
        return intent
    }

    /**
     * 安全地启动 Activity
     * 自动修复无 action 的 Intent
     * @param context 上下文
     * @param intent 要启动的 Intent
     * @return 是否启动成功
     */
    fun safeStartActivity(context: Context, intent: Intent): Boolean {
        // fixIntent runs first, so the action check in validateIntent cannot fail here; a failed
        // start is caught below and reported as false.
        return try {
            // 先修复 Intent（如果缺少必要信息）
            fixIntent(context, intent)
            
            // 验证 Intent
            if (validateIntent(context, intent)) {
                context.startActivity(intent)
                true
            } else {
                Logger.error("IntentSecurityHelper", "Invalid intent, not starting activity: $intent")
                false
            }
        } catch (e: Exception) {
            Logger.error("IntentSecurityHelper", "Failed to start activity", e)
            false
        }
    }

    /**
     * 验证 Intent 是否符合安全要求
     * @param context 上下文
     * @param intent Intent 对象
     * @return true 表示符合要求
     */
    fun validateIntent(context: Context, intent: Intent): Boolean {
        // 检查 1: 如果需要 action，必须有 action
        if (requiresIntentAction(context) && intent.action.isNullOrEmpty()) {
            Logger.error("IntentSecurityHelper", "Intent missing action for API 35+: $intent")
            return false
        }
        
        // 检查 2: 既无 component 也无 package 时给出警告
        if (intent.component == null && intent.`package`.isNullOrEmpty()) {
            // Implicit intents are only logged; they still pass.
            Logger.warn("IntentSecurityHelper", "Intent without explicit component: $intent")
            // 不返回 false,因为只是警告
        }
        
        return true
    }
}
