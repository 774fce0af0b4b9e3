/*
 * Maps menu collection categories to integer codes; valueLunch carries -1.
 */
package jp.co.ralnotra.android.overflow.model

enum class CollectionType(var raw: Int) {
    featured(12),
    valueSets(3),
    valueLunch(-1),
    alaCarte(2),
    sides(4),
    sweets(9),
    beverages(5),
    happySets(6),
    yoruMac(8),
    mcCafe(10)
}
