/*
 * Takes the VMob cross-reference list and stores the external id of the first VMOB_EXT_ID entry in
 * the shared OtherConst.externalId.
 */
package jp.co.ralnotra.android.view.home

import co.braviria.sdk.VMob
import co.braviria.sdk.VMobException
import co.braviria.sdk.crossreference.model.CrossReference

import jp.co.ralnotra.android.overflow.model.OtherConst

class ExternalIdCallback: VMob.ResultCallback<List<CrossReference>> {
    override fun onSuccess(results: List<CrossReference>?) {
        if (!results.isNullOrEmpty()) {
            val crExternalId = results.find { it.type == CrossReference.Type.VMOB_EXT_ID }
            crExternalId?.let {
                OtherConst.externalId = it.externalId
            }
        }
    }

    /**
     * Failures are ignored, so any stored external id stays as it was.
     */
    override fun onFailure(exception: VMobException?) {
    }
}
