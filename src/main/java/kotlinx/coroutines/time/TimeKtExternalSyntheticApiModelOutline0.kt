/*
 * Wraps two JDK constructors in static factories, one building a StringJoiner and one an empty
 * CompletableFuture.
 */
package kotlinx.coroutines.time

import java.util.StringJoiner
import java.util.concurrent.CompletableFuture

class TimeKtExternalSyntheticApiModelOutline0 {
    companion object {
        @JvmStatic
        fun newStringJoiner(delimiter: CharSequence, prefix: CharSequence, suffix: CharSequence): StringJoiner {
            return StringJoiner(delimiter, prefix, suffix)
        }

        @JvmStatic
        fun newCompletableFuture(): CompletableFuture<Any?> {
            // The returned future starts incomplete and only finishes when a caller completes it.
            return CompletableFuture()
        }
    }
}
