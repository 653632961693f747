package app.dao;

import androidx.room.RoomDatabase;

/** The list upsert adapter type InsertCallable casts to. */
public abstract class DaySessionDao2<T> extends DaySessionDao<T> {
    public DaySessionDao2(RoomDatabase database) {
        super(database);
    }
}
