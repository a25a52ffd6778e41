/*
 * Value holder for one question's aggregated answers: its id, prompt, type, total answer count and
 * a map of counts. equals, hashCode and toString all read the same five fields, so two instances
 * built from equal data compare and hash alike.
 */
package app.model;

import hashing.HashUtil;

import java.util.Map;

public final class FormationAggregate {
   public final Map<String, Integer> counts;
   public final int answerCount;
   public final String prompt;
   public final String questionId;
   public final String type;

   public FormationAggregate(String questionId, String prompt, String type, int answerCount, Map<String, Integer> counts) {
      this.questionId = questionId;
      this.prompt = prompt;
      this.type = type;
      this.answerCount = answerCount;
      this.counts = counts;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FormationAggregate) {
            FormationAggregate aggregate = (FormationAggregate)other;
            // Strings and the map are compared with equals, so a null questionId, prompt, type or
            // counts on this side throws NullPointerException.
            if (this.questionId.equals(aggregate.questionId) && this.prompt.equals(aggregate.prompt) && this.type.equals(aggregate.type) && this.answerCount == aggregate.answerCount && this.counts.equals(aggregate.counts)) {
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
      // answerCount is added after the three strings are folded in, and the result is multiplied
      // by 31 before the map's hash is added.
      int hash = (HashUtil.combineHash(HashUtil.combineHash(this.questionId.hashCode() * 31, 31, this.prompt), 31, this.type) + this.answerCount) * 31;
      return this.counts.hashCode() + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("FormationAggregate(questionId=");
      builder.append(this.questionId);
      builder.append(", prompt=");
      builder.append(this.prompt);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", answerCount=");
      builder.append(this.answerCount);
      builder.append(", counts=");
      builder.append(this.counts);
      builder.append(')');
      return builder.toString();
   }
}
