package com.jalbetro.allremotetv.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/** The app's database of saved TVs. */
@Database(entities = [DbDevice::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceDAO(): DeviceDAO

    /** Saves the device as the newest row, replacing a saved row with the same IP. Not on the main thread. */
    fun saveDevice(device: DbDevice): Long = runInTransaction<Long> {
        query(SimpleSQLiteQuery("SELECT id FROM DbDevice WHERE ipAddress = ?", arrayOf<Any?>(device.ipAddress)))
            .use { cursor ->
                while (cursor.moveToNext()) {
                    deviceDAO().delete(DbDevice(null, null, null, null, null).also { it.id = cursor.getLong(0) })
                }
            }
        device.id = 0
        deviceDAO().insert(device)
    }

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "devices.db")
                    .build().also { instance = it }
            }
    }
}
