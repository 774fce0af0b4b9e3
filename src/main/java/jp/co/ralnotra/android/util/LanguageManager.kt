/*
 * Chooses Japanese or English from the first entry of the system LocaleList, and any language code
 * other than ja counts as English. The isJp and isEnglish properties and functions all read that
 * same system locale. updateResources and setDefaultLanguage change the JVM default locale and the
 * resource configuration. getSpecificResource reads one string in a given locale without changing
 * anything global.
 */
package jp.co.ralnotra.android.util

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

object LanguageManager {
    val languageLocal: Locale
        get() = if (isJp()) Locale.JAPAN else Locale.ENGLISH

    @get:JvmName("isEnglishValue")
    val isEnglish: Boolean
        get() = !isJp()

    fun isEnglish(): Boolean = !isJp()

    @get:JvmName("isJpValue")
    val isJp: Boolean
        get() = isJp()

    var isNeedReset = false

    /**
     * Copies the current configuration so the context's own resources keep their locale, and
     * returns null when the context is null.
     */
    fun getSpecificResource(context: Context?, targetLocal: Locale, id: Int): String? {
        if (context != null) {
            val config = Configuration(context.resources.configuration)

            config.setLocale(targetLocal)

            return context.createConfigurationContext(config).resources.getString(id)
        }
        return null
    }

    fun isJp(): Boolean {
        return systemLanguage.language == "ja"
    }

    fun updateResources(context: Context): Context? {

        val locale: Locale = setLanguageLocale


        Locale.setDefault(locale)

        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * 获取系统第一位语言
     */
    private val systemLanguage: Locale
        get() = LocaleList.getDefault()[0]!!

    /**
     * Example: a system locale list headed by fr-FR is not ja, so it sets en.
     */
    fun checkSystemLanguage(context: Context) {
        if (!isJp()){
            setDefaultLanguage(context,"en")
        }else{
            setDefaultLanguage(context,"ja")
        }
    }

    private val setLanguageLocale: Locale
        get() = if (isJp()) Locale.JAPANESE else Locale.ENGLISH

    /**
     * 设置默认语言
     * @param context 上下文
     * @param local 语言代码
     */
    fun setDefaultLanguage(context:Context, local:String?) {
        val locale = Locale(local)

        Locale.setDefault(locale)
        val config = context.resources.configuration
        val dm = context.resources.displayMetrics

        val list = LocaleList(locale)
        LocaleList.setDefault(list)
        config.setLocales(list)
        context.applicationContext.createConfigurationContext(config)
        Locale.setDefault(locale)
        // The configuration here is the object held by context.resources, so it was already
        // changed in place before this update applies it.
        context.resources.updateConfiguration(config, dm)
    }


}
