package L4;

/**
 * The picture-picker's item callback (unidentified library interface) under the obfuscated name
 * ActionDispatcher implements: c(position, item) is called for the item at position.
 */
public interface a_2 {
    void c(int position, Object item);
}
