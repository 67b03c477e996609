/*
 * Room database that stores LocationListModel rows, reached through one lazily built,
 * double-checked singleton.
 */
package com.zennoto.rentalcars.room_db.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zennoto.rentalcars.dataprovider.LocationListModel
import g4.LocationDao

@Database(entities = [LocationListModel::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {
    abstract val localDao: LocationDao

    companion object {
        /**
         * Volatile makes the instance written under the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        var instance: AppDataBase? = null
        val lock = Any()

        /**
         * The app's one database, opened on first use.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDataBase =
            instance ?: synchronized(lock) {
                // The second null check under the lock stops two threads that both saw null from
                // each building a database. Using applicationContext keeps the database from
                // holding an Activity.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, "app_database")
                    .build().also { instance = it }
            }
    }
}
