package app.database.dao;

import androidx.room.RoomDatabase;

public final class DWordDeleteAllQuery extends androidx.room.n_2 {
    @Override
    public final String b() {
        return "delete from dword";
    }

    public DWordDeleteAllQuery(RoomDatabase __db) {
        super(__db);
    }
}
