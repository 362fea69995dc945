/*
 * Range check that accepts only the integers 0 and 1; for example, 1 passes while 2 and -1 fail.
 */
package app.core;

public final class ZeroOrOneChecker implements IntValueChecker {
   public static final ZeroOrOneChecker INSTANCE = new ZeroOrOneChecker();

   @Override
   public final boolean isInRange(int value) {
      boolean inRange;
      if (value != 0 && value != 1) {
         inRange = false;
      } else {
         inRange = true;
      }

      return inRange;
   }
}
