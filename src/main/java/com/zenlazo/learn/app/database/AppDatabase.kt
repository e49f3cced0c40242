/*
 * Gives the app one shared Room database. It is built on the first getInstance call from the
 * application context, and its DAOs are reached through that instance.
 */
package com.zenlazo.learn.app.database

import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.dao.KanaDao
import app.database.dao.StudyRecordDao
import app.database.dao.WordDao
import app.database.dao.WordDao2
import com.zenlazo.learn.common.base.appContext

/** The app's local database; Room finds the checked-in AppDatabase_Impl by name. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun wordDao(): WordDao
    abstract fun kanaDao(): KanaDao
    abstract fun studyRecordDao(): StudyRecordDao
    abstract fun wordDao2(): WordDao2

    companion object {
        const val NAME = "zenlazo.db"
        const val VERSION = 1

        /**
         * By default, lazy initializes under a lock, so concurrent first calls still build a
         * single database.
         */
        private val db: AppDatabase by lazy {
            Room.databaseBuilder(appContext, AppDatabase::class.java, NAME).build()
        }

        @JvmStatic
        fun getInstance(): AppDatabase = db
    }
}
