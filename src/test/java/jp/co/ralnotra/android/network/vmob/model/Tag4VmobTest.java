/*
 * Checks which tags Tag4Vmob asks to add and remove when a profile update marks the device
 * FeliCa-capable.
 */
package jp.co.ralnotra.android.network.vmob.model;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import jp.co.ralnotra.android.model.Tag;

import org.junit.Test;

/** The tag changes that a profile update asks of the CRM platform. */
public class Tag4VmobTest {

    @Test
    public void aFelicaDeviceGetsTheKazasuTagInPlaceOfTheMiseruTag() {
        // Starting from the Miseru tag alone, the update must flag FeliCa true, add only Kazasu
        // and remove only Miseru.
        Tag4Vmob tags = new Tag4Vmob(Collections.singletonList(Tag4Vmob.VMobTag.ANDROID_MISERU_USER));
        tags.setUpdateTags(new Tag.TagBuilder().isFelica(true).build());
        assertEquals(Boolean.TRUE, tags.getFelica());
        assertEquals(Collections.singletonList(Tag4Vmob.VMobTag.ANDROID_KAZASU_USER), tags.getAddTags());
        assertEquals(Collections.singletonList(Tag4Vmob.VMobTag.ANDROID_MISERU_USER), tags.getRemoveTags());
    }
}
