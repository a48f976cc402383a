// Stands for Firestore's SQLite schema migration (com.google.firebase.firestore.local.SQLiteSchema)
// under its shortened name: a is the database it migrates.
package com.google.firebase.firestore.local;

import android.database.sqlite.SQLiteDatabase;

public final class y0 {
    public final SQLiteDatabase a;

    public y0(SQLiteDatabase a) {
        this.a = a;
    }
}
