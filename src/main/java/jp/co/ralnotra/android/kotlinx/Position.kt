/*
 * The four sides: left, right, top and bottom.
 */
package jp.co.ralnotra.android.kotlinx

enum class Position {
  LEFT,
  RIGHT,
  TOP,
  BOTTOM
}
