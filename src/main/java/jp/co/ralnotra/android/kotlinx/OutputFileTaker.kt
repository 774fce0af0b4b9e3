/*
 * Mutable holder for a File that stays null until a caller assigns one.
 */
package jp.co.ralnotra.android.kotlinx

import java.io.File

internal class OutputFileTaker(var file: File? = null)
