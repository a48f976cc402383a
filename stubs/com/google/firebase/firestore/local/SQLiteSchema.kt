// Stands for Firestore's local SQLite schema (com.google.firebase.firestore.local.SQLiteSchema): the database [a] that
// its migrations create tables in.
package com.google.firebase.firestore.local

import android.database.sqlite.SQLiteDatabase

class SQLiteSchema(@JvmField val a: SQLiteDatabase)
