package jp.co.ralnotra.android.mds.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Awaits [GoogleMap.animateCamera] completion in a coroutine context. */
internal suspend fun GoogleMap.animateCameraAwait(update: CameraUpdate) {
    suspendCancellableCoroutine { cont ->
        animateCamera(
            update,
            object : GoogleMap.CancelableCallback {
                // A cancelled animation, e.g. one replaced by another camera move, still resumes
                // normally rather than throwing.
                override fun onCancel() {
                    if (cont.isActive) cont.resume(Unit)
                }
                override fun onFinish() {
                    if (cont.isActive) cont.resume(Unit)
                }
            },
        )
        // Stopping the animation fires onCancel; the isActive checks keep that from resuming
        // twice.
        cont.invokeOnCancellation { stopAnimation() }
    }
}
