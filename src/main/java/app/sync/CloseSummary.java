/*
 * Value type pairing an expected CurrentBalances with the counted and ecarts maps and a totalGain.
 * It is compared, hashed and printed field by field.
 */
package app.sync;

import java.util.Map;

public final class CloseSummary {
   public final CurrentBalances expected;
   /**
    * Declared as Object even though the constructor only accepts a Map, so readers must cast it;
    * equality still uses the map's own equals.
    */
   public final Object counted;
   public final Object ecarts;
   public final int totalGain;

   public CloseSummary(CurrentBalances expected, Map counted, Map ecarts, int totalGain) {
      this.expected = expected;
      this.counted = counted;
      this.ecarts = ecarts;
      this.totalGain = totalGain;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof CloseSummary) {
            CloseSummary summary = (CloseSummary)other;
            // There are no null checks, so a null expected, counted or ecarts throws
            // NullPointerException here and in hashCode.
            if(this.expected.equals(summary.expected) && this.counted.equals(summary.counted) && this.ecarts.equals(summary.ecarts) && this.totalGain == summary.totalGain) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31. With hashes 1, 2 and 3 and a
      // totalGain of 4, the result is ((1×31+2)×31+3)×31+4 = 31810.
      return Integer.hashCode(this.totalGain) + (this.ecarts.hashCode() + (this.counted.hashCode() + this.expected.hashCode() * 31) * 31) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("CloseSummary(expected=").append(this.expected).append(", counted=").append(this.counted).append(", ecarts=");
      return builder.append(this.ecarts).append(", totalGain=").append(this.totalGain).append(")").toString();
   }
}
