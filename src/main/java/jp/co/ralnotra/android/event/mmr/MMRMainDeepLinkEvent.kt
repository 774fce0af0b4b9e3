/*
 * Holds one nullable Android Bundle in a read-only property.
 */
package jp.co.ralnotra.android.event.mmr

import android.os.Bundle

class MMRMainDeepLinkEvent(val bundle: Bundle?)
