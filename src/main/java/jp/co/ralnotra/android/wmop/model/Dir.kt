/*
 * Holds optional stores and a menu, which can only be set from inside the class, and converts them
 * to a McdDir.Dir protobuf message.
 */
package jp.co.ralnotra.android.wmop.model

import jp.co.ralnotra.android.wmop.model.proto.McdDir

class Dir {
        var stores: List<Store>? = null
            private set

        var menu: Menu? = null
            private set

        fun toProto(): McdDir.Dir {
            return McdDir.Dir.newBuilder().run {
                // A null store list adds nothing to the message.
                addAllStores(
                    stores?.map { it.toProto() } ?: emptyList()
                )
                // A null menu is sent as the default Menu instance instead.
                setMenu(
                    this@Dir.menu?.toProto() ?: McdDir.Menu.getDefaultInstance()
                )
                build()
            }
        }
    }
