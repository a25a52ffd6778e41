/*
 * Value holder for one person's result: display name, answers map and a consent expiry as a long,
 * with equals, hashCode and toString over those three fields.
 */
package app.model;

import java.util.Map;

public final class FormationIndividualResult {
   public final Map<String, String> answers;
   public final long consentExpiresAt;
   public final String displayName;

   public FormationIndividualResult(String displayName, Map<String, String> answers, long consentExpiresAt) {
      this.displayName = displayName;
      this.answers = answers;
      this.consentExpiresAt = consentExpiresAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FormationIndividualResult) {
            FormationIndividualResult result = (FormationIndividualResult)other;
            // A null displayName or answers on this side throws NullPointerException, and the
            // expiry must match exactly.
            if (this.displayName.equals(result.displayName) && this.answers.equals(result.answers) && this.consentExpiresAt == result.consentExpiresAt) {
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
      int hash = this.displayName.hashCode() * 31;
      // The name's hash is multiplied by 31, the answers hash is added, and the sum is multiplied
      // by 31 again before the expiry is added.
      int withAnswers = (this.answers.hashCode() + hash) * 31;
      long consentExpiresAt = this.consentExpiresAt;
      // Folds the long's two halves by XOR, so consentExpiresAt = 7 adds 7, and equal expiries
      // always add equal amounts.
      return withAnswers + (int)(consentExpiresAt ^ consentExpiresAt >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FormationIndividualResult(displayName=");
      builder.append(this.displayName);
      builder.append(", answers=");
      builder.append(this.answers);
      builder.append(", consentExpiresAt=");
      builder.append(this.consentExpiresAt);
      builder.append(')');
      return builder.toString();
   }
}
