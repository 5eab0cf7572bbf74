package com.jalbetro.allremotetv.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalbetro.allremotetv.model.WebHistory

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.kotlin.where

class WebDataViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each read runs a new query and returns a new LiveData.
     */
    val historyList get() = getWebHistoryList()

    fun insertHistory(item: WebHistory) {
        Realm.getDefaultInstance().executeTransaction { r ->
            r.where(WebHistory::class.java).equalTo("url", item.url)
                .findAll().deleteAllFromRealm()
            r.insert(item)
        }
    }

    fun deleteHistory(item: WebHistory) {
        Realm.getDefaultInstance().executeTransaction { r ->
            val result =
                r.where(WebHistory::class.java).equalTo("timeStamp", item.timeStamp).findFirst()
            result?.deleteFromRealm()
        }
    }

    fun deleteAllHistory() {
        Realm.getDefaultInstance().executeTransaction { r ->
            val result = r.where<WebHistory>().findAll()
            result?.deleteAllFromRealm()
        }
    }

    private fun getWebHistoryList(): RealmLiveData<WebHistory> {
        val result =
            Realm.getDefaultInstance().where<WebHistory>().findAll()
        return result!!.asLiveData()
    }

    private fun <T : RealmModel> RealmResults<T>.asLiveData() = RealmLiveData(this)
}
