// Stand-in (renamed library internal): foundation's DeadKeyCombiner under its R8 name, a = the pending accent.
package app.flow

class g0_2 {
    @JvmField var a: Int? = null
}
