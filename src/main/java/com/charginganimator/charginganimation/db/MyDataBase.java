/*
 * Provides the single Room database for the categories and animations tables, built once on first
 * request and shared through a static field.
 */
package com.charginganimator.charginganimation.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.AnimationDao;
import app.data.AnimationItem;
import app.data.CategoryItem;

/**
 * The app's one database: categories and animations listed from storage. The screens query it on
 * the UI thread, so main-thread queries are allowed.
 */
@Database(entities = {CategoryItem.class, AnimationItem.class}, version = 1, exportSchema = false)
public abstract class MyDataBase extends RoomDatabase {
    // Kotlin-style companion instance. Its static method can be reached through this field or
    // through the class name.
    public static final Companion Companion = new Companion();
    // Written only while holding the Companion class lock.
    private static volatile MyDataBase INSTANCE;

    public abstract AnimationDao animationDao();

    public static final class Companion {
        /**
         * Static because Kotlin reads MyDataBase.Companion as this nested class; Java callers
         * reach it through the Companion field as well.
         */
        public static MyDataBase getInstance(Context context) {
            // Locks on Companion.class, so two first calls at the same time still build one
            // database.
            synchronized (Companion.class) {
                if (INSTANCE == null) {
                    // The application context is used because the database lives as long as the
                    // process, and "animation_database" is its file name.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), MyDataBase.class, "animation_database")
                            .allowMainThreadQueries()
                            .build();
                }
                return INSTANCE;
            }
        }
    }
}
