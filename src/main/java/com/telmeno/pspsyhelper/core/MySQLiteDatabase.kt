package com.telmeno.pspsyhelper.core

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local database: table ChatRecord keeps the chat messages fetched from the server's
 * chat history, one row per message (messageId), with the day and month of its time as text
 * ("yyyy-MM-dd", "yyyy-MM") so the history screens can list and group messages by date:
 *
 * messageId, targetId, targetName, fromId, fromName, createTime ("yyyy-MM-dd HH:mm"),
 * createTimeMonth, createTimeDay, msgType, msgText, message (the message's JSON).
 */
class MySQLiteDatabase(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_CHAT_RECORD (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "messageId TEXT, targetId TEXT, targetName TEXT, fromId TEXT, fromName TEXT, " +
                    "createTime TEXT, createTimeMonth TEXT, createTimeDay TEXT, " +
                    "msgType TEXT, msgText TEXT, message TEXT)"
        )
        // messageId is not unique in the table. This index only speeds up look-ups by it, so
        // writers must avoid storing a message twice.
        db.execSQL("CREATE INDEX IF NOT EXISTS ChatRecord_messageId ON $TABLE_CHAT_RECORD(messageId)")
        // Composite index: it serves filters on targetId, or on targetId and fromId, but not on
        // fromId alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS ChatRecord_target ON $TABLE_CHAT_RECORD(targetId, fromId)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The rows are a copy of the server's history, so they are simply fetched again.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_CHAT_RECORD")
        onCreate(db)
    }

    companion object {
        const val DB_NAME = "psyhelper.db"
        /**
         * Raising this runs onUpgrade, which drops every stored chat record.
         */
        const val DB_VERSION = 1
        const val TABLE_CHAT_RECORD = "ChatRecord"
    }
}
