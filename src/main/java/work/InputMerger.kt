package work

import androidx.work.Logger

/**
 * Base class whose companion holds the log tag for input merging.
 */
abstract class InputMerger {
    companion object {
        /**
         * JvmField exposes tag to Java as a static field, with no getter.
         */
        @JvmField
        val tag: String = Logger.tagWithPrefix("InputMerger")
    }
}
