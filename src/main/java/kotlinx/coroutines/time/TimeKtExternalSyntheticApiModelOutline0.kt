package kotlinx.coroutines.time

import java.util.StringJoiner
import java.util.concurrent.CompletableFuture

class TimeKtExternalSyntheticApiModelOutline0 {
    companion object {
        @JvmStatic
        fun newStringJoiner(charSequence: CharSequence, charSequence2: CharSequence, charSequence3: CharSequence): StringJoiner {
            // StringJoiner takes delimiter first, then prefix and suffix, so argument order here
            // must match that constructor.
            return StringJoiner(charSequence, charSequence2, charSequence3)
        }

        @JvmStatic
        fun newCompletableFuture(): CompletableFuture<Any?> {
            // Returns a new incomplete future typed to Any? so callers can complete it with any
            // value, including null.
            return CompletableFuture()
        }
    }
}
