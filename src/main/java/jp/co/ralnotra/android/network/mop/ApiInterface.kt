/*
 * Declares an empty interface with no members or type parameters.
 */
package jp.co.ralnotra.android.network.mop

interface ApiInterface
