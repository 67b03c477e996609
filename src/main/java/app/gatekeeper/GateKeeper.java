/*
 * Immutable pairing of a non-null name with a boolean, with value-based equals, hashCode and
 * toString so that instances can be compared or used as hash keys.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
   public final String name;
   public final boolean value;

   public GateKeeper(String name, boolean value) {
      // Rejecting a null name here lets equals, hashCode and toString use name without further
      // checks.
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GateKeeper)) {
         return false;
      } else {
         GateKeeper that = (GateKeeper)other;
         String otherName = that.name;
         if (!Intrinsics.areEqual(this.name, otherName)) {
            return false;
         } else {
            boolean ownValue = this.value;
            boolean otherValue = that.value;
            if (ownValue != otherValue) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is name's hash times 31, plus 1 for true or 0 for false. For example, name "a"
      // (hash 97) with true gives 97*31+1 = 3008, and equal instances always get equal hashes.
      int hash = this.name.hashCode();
      hash *= 31;
      boolean flag = this.value;
      int bit;
      if (flag) {
         bit = 1;
      } else {
         bit = 0;
      }

      return hash + bit;
   }

   @Override
   public final String toString() {
      return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
   }
}
