/*
 * Parses date strings with a pattern and compares them with the current time, or reformats them as
 * short English or Japanese labels. Every method sets its pattern on the one shared sharedParser
 * just before parsing, because the parser keeps whichever pattern was applied last. Blank, null or
 * unparseable input never throws: it yields false, null or an empty string. isInValidityPeriod
 * builds on isBeforeNow and isAfterNow to test whether now lies inside an optional start and end.
 */
package com.norvenor.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmOverloads

object DateHelper {

    /**
     * Created without a pattern, so each caller must call applyPattern before parse.
     */
    private val sharedParser = SimpleDateFormat()

    const val DATE_FORMAT_YMD = "yyyy-MM-dd"
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    const val DATE_JP_FORMAT = "MM月dd日(E) HH:mm"
    const val DATE_JP_FORMAT_SHORT_MD = "M月d日(E)"
    const val DATE_EN_FORMAT_SHORT_MD = "EEE, MMM d"

    /**
     * @param utcDate: 対象文字列
     * @param utcFormat: 対象文字列のフォーマット
     */
    @JvmOverloads
    fun isAfterNow(utcDate: String,
                   utcFormat: String=DATE_FORMAT): Boolean {
        sharedParser.applyPattern(utcFormat)
        try {
            val parseDate = sharedParser.parse(utcDate)

            // Strictly greater: a date equal to the current instant gives false, as does any parse
            // failure caught below.
            if (parseDate.compareTo(Calendar.getInstance().time) > 0) {
                return true

            }
        } catch (e: Exception) {}
        return false
    }

    @JvmOverloads
    fun isBeforeNow(utcDate: String,
                    utcFormat: String=DATE_FORMAT): Boolean {
        sharedParser.applyPattern(utcFormat)
        try {
            val parseDate = sharedParser.parse(utcDate)

            if (parseDate.compareTo(Calendar.getInstance().time) < 0) {
                return true
            }
        } catch (e: Exception) {}
        return false
    }

    fun convertToDate(utcDate: String?,
                      utcFormat: String=DATE_FORMAT): Date? {
        if (utcDate == null || utcDate.isBlank()) return null

        sharedParser.applyPattern(utcFormat)
        try {
            return sharedParser.parse(utcDate)
        } catch (e: Exception) {}
        return null
    }

    fun formatToEnDate(utcDate: String?,
                       utcFormat: String=DATE_FORMAT,
                       toFormat: String=DATE_EN_FORMAT_SHORT_MD): String {
        if (utcDate == null || utcDate.isBlank()) return ""

        sharedParser.applyPattern(utcFormat)
        try {
            // Output uses Locale.US, so weekday and month names are English whatever the device
            // locale. The input is first parsed with utcFormat on the shared parser.
            val tmpFormat = SimpleDateFormat(toFormat, Locale.US)
            return tmpFormat.format(sharedParser.parse(utcDate))
        } catch (e: Exception) {}
        return ""
    }

    fun formatToJpDate(utcDate: String?,
                       utcFormat: String=DATE_FORMAT,
                       jpFormat: String=DATE_JP_FORMAT): String {
        if (utcDate == null || utcDate.isBlank()) return ""

        sharedParser.applyPattern(utcFormat)
        try {
            val tmpFormat = SimpleDateFormat(jpFormat, Locale.JAPAN)
            return tmpFormat.format(sharedParser.parse(utcDate))
        } catch (e: Exception) {}
        return ""
    }

    /**
     * @param utcStartDate: 起始日時点
     * @param utcEndDate: 終了日時点
     * @param utcFormat: 日時フォーマットチェック
     */
    fun isInValidityPeriod(utcStartDate: String?,
                           utcEndDate: String?,
                           utcFormat: String=DATE_FORMAT): Boolean {

        // Each bound is optional, and a null or blank side counts as unbounded. With no bounds at
        // all, the period is always valid.
        if ((utcStartDate.isNullOrBlank() && utcEndDate.isNullOrBlank())) {
            // 双方とも日時条件がない場合、有効期間とする
            return true
        }

        when {
            !utcStartDate.isNullOrBlank() && utcEndDate.isNullOrBlank() -> {
                // 起始日がある、終了日がない場合、現在の日時が後方で存在
                return isBeforeNow(utcStartDate, utcFormat)
            }
            utcStartDate.isNullOrBlank() && !utcEndDate.isNullOrBlank() -> {
                // 起始日条件なし、終了日条件が存在する場合、現在の日時が前方で存在
                return isAfterNow(utcEndDate, utcFormat)
            }
        }

        // 両方とも日時条件が存在する場合
        if (isBeforeNow(utcStartDate!!, utcFormat) && isAfterNow(utcEndDate!!, utcFormat)) {
            // start < now < end, 有効期間内
            return true
        }

        return false
    }
}
