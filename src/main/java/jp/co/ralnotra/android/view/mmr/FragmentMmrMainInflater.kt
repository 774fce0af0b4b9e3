/*
 * Adapts the generated FragmentMmrMainBinding.inflate into a plain function value that takes an
 * inflater, an optional parent and an attach flag, and returns the binding.
 */
package jp.co.ralnotra.android.view.mmr

import android.view.LayoutInflater
import android.view.ViewGroup
import jp.co.ralnotra.android.databinding.FragmentMmrMainBinding

object FragmentMmrMainInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMmrMainBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMmrMainBinding =
        FragmentMmrMainBinding.inflate(inflater, parent, attachToParent)
}
