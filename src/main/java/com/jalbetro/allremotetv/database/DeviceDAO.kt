/*
 * Room DAO for the DbDevice table: insert replaces a row whose primary key already exists,
 * getAllDevice returns a LiveData list, newest id first, that refreshes on table changes, and
 * getDevice returns null when no row has the id.
 */
package com.jalbetro.allremotetv.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DeviceDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(device: DbDevice): Long

    @Delete
    fun delete(device: DbDevice)

    @Update
    fun update(device: DbDevice)

    @Query("SELECT * FROM dbdevice ORDER BY id DESC")
    fun getAllDevice(): LiveData<List<DbDevice>>

    @Query("SELECT * FROM dbdevice WHERE id = :deviceId LIMIT 1")
    fun getDevice(deviceId: Long?): DbDevice?
}
