package com.jalbetro.allremotetv.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A saved TV: the fields a ConnectableDevice is rebuilt from. */
@Entity
data class DbDevice(
    var ipAddress: String?,
    var friendlyName: String?,
    var modelName: String?,
    var modelNumber: String?,
    var serviceId: String?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
