/*
 * Wraps a RealmResults query as LiveData that listens for Realm changes only while it has active
 * observers.
 */
package com.jalbetro.allremotetv.viewmodel

import androidx.lifecycle.MutableLiveData

import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

class RealmLiveData<T : RealmModel>(private val results: RealmResults<T>) :
    MutableLiveData<RealmResults<T>>() {

    private val listener =
        RealmChangeListener<RealmResults<T>> { resp ->
            value = resp
        }

    override fun onActive() {
        results.addChangeListener(listener)
        // Pushes the current results at once, so a new observer gets data without waiting for a
        // change.
        listener.onChange(results)
    }

    override fun onInactive() {
        results.removeChangeListener(listener)
    }
}
