package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/** The insertion adapter type the callables cast to (Room's EntityInsertionAdapter). */
public abstract class DaySessionDao<T> extends EntityInsertionAdapter<T> {
    public DaySessionDao(RoomDatabase database) {
        super(database);
    }
}
