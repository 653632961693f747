// Stand-in (renamed library internal): material3's CalendarMonth under its R8 name, b = month (1..12).
package r0

class q_2(@JvmField val year: Int, @JvmField val b: Int)
