/*
 * Final class with a private constructor and no members; it cannot be instantiated.
 */
package quadratic;

public final class Utils {
  private Utils() {}
}
