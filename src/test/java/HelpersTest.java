/*
 * Tests two factory methods: one returns a StringJoiner that places the delimiter, prefix and
 * suffix correctly, and the other returns a CompletableFuture that stays incomplete until it is
 * completed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.time.TimeKtExternalSyntheticApiModelOutline0;

import org.junit.Test;

public class HelpersTest {
    @Test
    public void joinerPutsDelimiterPrefixAndSuffixInPlace() {
        // "a" and "b" are joined by ", " and wrapped in the prefix "[" and the suffix "]", which
        // gives "[a, b]".
        assertEquals("[a, b]", TimeKtExternalSyntheticApiModelOutline0.newStringJoiner(", ", "[", "]")
                .add("a").add("b").toString());
    }

    @Test
    public void newFutureIsOpenUntilCompletedWithNull() throws Exception {
        CompletableFuture<Object> future = TimeKtExternalSyntheticApiModelOutline0.newCompletableFuture();
        assertFalse(future.isDone());
        // complete returns true only for the first completion; after it, get returns null at once
        // without blocking.
        assertTrue(future.complete(null));
        assertNull(future.get());
    }
}
