/*
 * Keeps web browsing history in the default Realm, inserting entries, deleting them singly or all
 * at once inside transactions, and reading them back as RealmLiveData. The Realm instance is
 * opened when the view model is created and closed in onCleared, so no call may come after that.
 */
package com.jalbetro.allremotetv.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalbetro.allremotetv.model.WebHistory

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.kotlin.where

class WebDataViewModel(application: Application) : AndroidViewModel(application) {

    /** Open while this view model lives, for its queries and transactions. */
    private val realm = Realm.getDefaultInstance()

    /**
     * Each read runs a fresh query and returns a new RealmLiveData.
     */
    val historyList get() = getWebHistoryList()

    fun insertHistory(item: WebHistory) {
        // Deleting any rows with the same url before inserting keeps one entry per url, so
        // revisiting a page replaces its old entry.
        realm.executeTransaction { r ->
            r.where(WebHistory::class.java).equalTo("url", item.url)
                .findAll().deleteAllFromRealm()
            r.insert(item)
        }
    }

    fun deleteHistory(item: WebHistory) {
        realm.executeTransaction { r ->
            val result =
                r.where(WebHistory::class.java).equalTo("timeStamp", item.timeStamp).findFirst()
            result?.deleteFromRealm()
        }
    }

    fun deleteAllHistory() {
        realm.executeTransaction { r ->
            r.where<WebHistory>().findAll().deleteAllFromRealm()
        }
    }

    private fun getWebHistoryList(): RealmLiveData<WebHistory> {
        return realm.where<WebHistory>().findAll().asLiveData()
    }

    private fun <T : RealmModel> RealmResults<T>.asLiveData() = RealmLiveData(this)

    override fun onCleared() {
        realm.close()
    }
}
