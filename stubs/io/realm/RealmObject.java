/** Stand-in for Realm Java: base class of stored models. */
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    public final void deleteFromRealm() {
        Realm.delete(Collections.singletonList(this));
    }
}
