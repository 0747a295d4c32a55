/*
 * Tests TypeCapture.capture(), which reports the first type argument of the generic superclass,
 * and its IllegalArgumentException when that superclass has none.
 */
package app.typeutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.List;

public class TypeCaptureTest {
    private static class Holder<T> extends TypeCapture {
    }

    @Test
    public void capturesTheFirstTypeArgumentOfTheSuperclass() {
        // The trailing braces make an anonymous subclass; only a subclass declaration keeps
        // Holder<List<String>> at run time, where a plain instance would have it erased.
        TypeCapture capture = new Holder<List<String>>() {
        };
        assertEquals("java.util.List<java.lang.String>", capture.capture().getTypeName());
    }

    @Test
    public void unparameterizedSuperclassIsRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> new TypeCapture() {
        }.capture());
        assertEquals("class app.typeutil.TypeCapture isn't parameterized", e.getMessage());
    }
}
