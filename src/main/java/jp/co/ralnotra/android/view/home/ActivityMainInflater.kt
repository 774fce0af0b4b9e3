/*
 * Wraps the binding class's static inflate(LayoutInflater) as a singleton one-argument function
 * object for callers that expect a Function1 producing the binding.
 */
package jp.co.ralnotra.android.view.home

/**
 * The super arguments give arity 1, the owner class, and the referenced method's name and JVM
 * signature.
 */
internal object ActivityMainInflater : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    jp.co.ralnotra.android.databinding.ActivityMainNewBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Ljp/co/ralnotra/android/databinding/ActivityMainNewBinding;",
    0
), kotlin.jvm.functions.Function1<android.view.LayoutInflater, jp.co.ralnotra.android.databinding.ActivityMainNewBinding> {
    override fun invoke(p0: android.view.LayoutInflater): jp.co.ralnotra.android.databinding.ActivityMainNewBinding {
        return jp.co.ralnotra.android.databinding.ActivityMainNewBinding.inflate(p0)
    }
}
