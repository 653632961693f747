/*
 * Lets Room store OperationType as its name and read it back through OperationType.parse, with
 * null passing through in both directions.
 */
package app.core

import androidx.room.TypeConverter
import model.OperationType

/**
 * Room type converters of the database (AppDatabase's @TypeConverters). The other enums of the
 * entities are stored by name by the DAO code itself. The generated DAO code builds one instance
 * per DAO with a number that selects nothing here.
 */
class EnumConverters(val kind: Int = 0) {
    companion object {
        /** The stored name back to its constant: null or an unknown name gives null. */
        @TypeConverter
        @JvmStatic
        fun toOperationType(value: String?): OperationType? = OperationType.parse(value)

        @TypeConverter
        @JvmStatic
        fun fromOperationType(type: OperationType?): String? = type?.name
    }
}
