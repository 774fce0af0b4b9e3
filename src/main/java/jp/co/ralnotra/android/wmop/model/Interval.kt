/*
 * Holds a nullable start and end, and builds a McdDir.Interval message from them.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

/** 時間間隔。 */
class Interval {
    /** 開始 */
    var start: Int? = null
        private set
    /** 終了 */
    var end: Int? = null
        private set
    
    /** データオブジェクトを生成します。 */
    fun toProto(): McdDir.Interval {
        // A null bound is written as 0, so the message cannot tell an unset bound from a real
        // zero.
        return McdDir.Interval.newBuilder()
            .setStart(start ?: 0)
            .setEnd(end ?: 0)
            .build()
    }
}
