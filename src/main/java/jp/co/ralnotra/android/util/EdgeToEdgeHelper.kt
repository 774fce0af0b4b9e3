package jp.co.ralnotra.android.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Edge-to-edge drawing (the default from Android 15): the window draws under the system bars, and
 * the content views take the bars' sizes as padding where they need to stay clear of them.
 */
object EdgeToEdgeHelper {

    fun enableEdgeToEdge(
        activity: Activity,
        statusBarColor: Int = Color.TRANSPARENT,
        navigationBarColor: Int = Color.TRANSPARENT,
        isLightStatusBar: Boolean = true,
        isLightNavigationBar: Boolean = true
    ) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = isLightStatusBar
            isAppearanceLightNavigationBars = isLightNavigationBar
        }
    }

    /**
     * Pads view by the system bars on the chosen sides, on top of its own padding; with
     * includeIme the bottom also clears the soft keyboard.
     */
    fun applyWindowInsets(
        view: View,
        top: Boolean,
        bottom: Boolean,
        left: Boolean,
        right: Boolean,
        includeIme: Boolean
    ) {
        val initialLeft = view.paddingLeft
        val initialTop = view.paddingTop
        val initialRight = view.paddingRight
        val initialBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            var types = WindowInsetsCompat.Type.systemBars()
            if (includeIme) types = types or WindowInsetsCompat.Type.ime()
            val bars = insets.getInsets(types)
            v.setPadding(
                initialLeft + if (left) bars.left else 0,
                initialTop + if (top) bars.top else 0,
                initialRight + if (right) bars.right else 0,
                initialBottom + if (bottom) bars.bottom else 0
            )
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
