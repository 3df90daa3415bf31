package app.math2;

/** Integer math utilities. */
public final class ScaleMath {

  /** Divides |value| by |divisor|, multiplies by |multiplier| and adds |offset|. */
  public static int scaleAndOffset(int value, int divisor, int multiplier, int offset) {
    // Division truncates toward zero before multiplying: (7, 2, 3, 1) gives 3*3+1 = 10, and -7/2
    // gives -3. A zero divisor throws ArithmeticException, and overflow wraps without error.
    return (value / divisor) * multiplier + offset;
  }
}
