package hashing;

/** R8's outline of one step of a data class's hashCode. */
public final class HashUtil {
   public static int combineHash(int hash, int factor, String value) {
      return (hash + value.hashCode()) * factor;
   }
}
