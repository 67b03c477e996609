package com.zennoto.rentalcars.room_db.db

import g4.LocationDao
import p1.d0_2

abstract class AppDataBase : d0_2() {
    abstract fun getLocalDao(): LocationDao

    companion object {
        /**
         * Volatile, so an instance written by one thread is seen by all others.
         */
        @Volatile
        var instance: AppDataBase? = null
        val lock = Any()
    }
}
