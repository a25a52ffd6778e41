/*
 * Value holder for a shared assessment: display name, level, summary, the answers map and an
 * expiry time as a long. equals and hashCode read all five fields.
 */
package app.model;

import hashing.HashUtil;

import java.util.Map;

public final class FormationAssessmentShare {
   public final Map<String, String> answers;
   public final long expiresAt;
   public final String level;
   public final String summary;
   public final String displayName;

   public FormationAssessmentShare(String displayName, String level, String summary, Map<String, String> answers, long expiresAt) {
      this.displayName = displayName;
      this.level = level;
      this.summary = summary;
      this.answers = answers;
      this.expiresAt = expiresAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FormationAssessmentShare) {
            FormationAssessmentShare share = (FormationAssessmentShare)other;
            // A null name, level, summary or answers map on this side throws NullPointerException,
            // and expiresAt must match exactly.
            if (this.displayName.equals(share.displayName) && this.level.equals(share.level) && this.summary.equals(share.summary) && this.answers.equals(share.answers) && this.expiresAt == share.expiresAt) {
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
      int hash = HashUtil.combineHash(HashUtil.combineHash(this.displayName.hashCode() * 31, 31, this.level), 31, this.summary);
      // The answers hash joins after the three strings, and then the sum is multiplied by 31.
      int withAnswers = (this.answers.hashCode() + hash) * 31;
      long expiresAt = this.expiresAt;
      // The long is folded as its high half XOR itself, since >>> binds tighter than ^. For
      // example, expiresAt = 4294967301 (high 1, low 5) gives 4294967300, which casts to 4.
      return withAnswers + (int)(expiresAt >>> 32 ^ expiresAt);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FormationAssessmentShare(displayName=");
      builder.append(this.displayName);
      builder.append(", level=");
      builder.append(this.level);
      builder.append(", summary=");
      builder.append(this.summary);
      builder.append(", answers=");
      builder.append(this.answers);
      builder.append(", expiresAt=");
      builder.append(this.expiresAt);
      builder.append(')');
      return builder.toString();
   }
}
