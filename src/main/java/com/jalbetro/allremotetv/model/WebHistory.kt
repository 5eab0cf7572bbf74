package com.jalbetro.allremotetv.model

import io.realm.RealmObject

/** A visited page (title under name) kept by Realm; timeStamp is the key rows are deleted by. */
open class WebHistory(
    var name: String = "",
    var url: String = "",
    var timeStamp: Long = System.currentTimeMillis()
) : RealmObject()
