/*
 * A function object that inflates ActivityAddAddressBinding from a given LayoutInflater. It can be
 * passed wherever a (LayoutInflater) -> binding factory is expected.
 */
package jp.co.ralnotra.android.mds

import android.view.LayoutInflater
import jp.co.ralnotra.android.databinding.ActivityAddAddressBinding

internal object AddAddressInflater : (LayoutInflater) -> ActivityAddAddressBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAddAddressBinding {
        return ActivityAddAddressBinding.inflate(inflater)
    }
}
