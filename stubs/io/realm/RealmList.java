// Stand-in for Realm Java's io.realm.RealmList (see RealmStore): a to-many field of a model. The
// stand-in keeps plain objects, so the list is an ordinary list of them.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
