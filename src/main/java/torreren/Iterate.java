/*
 * Applies fn repeatedly, each time deriving the next input through combine, and returns the last
 * result.
 */
package torreren;

public final class Iterate {
  private Iterate() {
  }

  public static <TInput, TResult, TException extends Throwable> TResult iterate(
          final int opCount,
          TInput input,
          ThrowingFunction<TInput, TResult, TException> fn,
          Combiner<TInput, TResult> combine) throws TException {
    if (opCount < 1) {
      return fn.apply(input);
    }
    // With opCount 3, fn runs three times unless combine returns null sooner; combine also runs
    // after the final call.
    int repeats = opCount;
    TResult result;
    do {
      result = fn.apply(input);
      input = combine.combine(input, result);
    } while (input != null && --repeats >= 1);

    return result;
  }
}
