package unnamed;

/**
 * Function capable of translating values of specified type to {@code int}.
 *
 * @param <V> the type of values to map
 */
public interface IntValueMapper<V> {

  /**
   * Maps value of specified type to {@code int}.
   *
   * @param value Value to translate
   * @return Translated {@code int} value
   */
  int mapToInt(V value);
}
