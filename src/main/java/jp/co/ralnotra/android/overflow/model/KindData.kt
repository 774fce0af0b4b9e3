/*
 * Mutable pair of an McdApi kind and an index, defaulting to KIND_NONE and 0.
 */
package jp.co.ralnotra.android.overflow.model

import jp.co.ralnotra.android.wmop.model.proto.McdApi

class KindData(var kind: McdApi.Kind = McdApi.Kind.KIND_NONE, var index: Int = 0)
