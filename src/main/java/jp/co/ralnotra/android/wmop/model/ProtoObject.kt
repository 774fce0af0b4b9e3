package jp.co.ralnotra.android.wmop.model

/**
 * A JSON model that converts itself into its protobuf message.
 */
interface ProtoObject<T> {
    fun toProto(): T
}
