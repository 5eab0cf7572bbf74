/** Stand-in for Realm Java: marks a class whose objects can be stored. */
package io.realm;

public interface RealmModel {
}
