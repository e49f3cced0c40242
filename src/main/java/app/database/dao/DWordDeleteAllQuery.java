/*
 * Gives Room a reusable statement that deletes every row of the dword table.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

public final class DWordDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from dword";
    }

    public DWordDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }
}
