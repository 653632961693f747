// Stand-in (renamed library internal): foundation's text undo tracker under its R8 name, e = "an edit happened".
package app.flow

class s1_2 {
    @JvmField var e: Boolean = false
}
