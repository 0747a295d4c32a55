/*
 * Returns the first type argument that the runtime class's direct superclass was declared with, so
 * an anonymous subclass of Base<String> yields String.
 */
package app.typeutil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.common.base.Strings;

public abstract class TypeCapture {
    public TypeCapture() {}

    public final Type capture() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            return ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
        } else {
            // A non-parameterized direct superclass throws, with lenientFormat filling %s.
            throw new IllegalArgumentException(Strings.lenientFormat("%s isn't parameterized", genericSuperclass));
        }
    }

    public TypeCapture(int ignored) {}
}
