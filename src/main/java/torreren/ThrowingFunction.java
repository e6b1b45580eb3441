package torreren;

/**
 * A single-argument function whose apply may throw TException.
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
  /**
   * Applies this function to the given argument.
   *
   * @param t the function argument
   * @return the function result
   */
  TResult apply(TInput t) throws TException;
}
