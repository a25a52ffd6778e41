/*
 * Value holder for nine yes-or-no permissions. equals, hashCode and toString all cover every flag,
 * in the constructor's order rather than the fields' declaration order.
 */
package app.model;

public final class TelradorPermissions {
   /**
    * Fields are declared alphabetically, and nothing in the class relies on that order.
    */
   public final boolean createAssignments;
   public final boolean editStudentCards;
   public final boolean gradeAssignments;
   public final boolean manageAttendance;
   public final boolean submitAssignments;
   public final boolean viewAllStudents;
   public final boolean viewAssignedStudents;
   public final boolean viewChurchLeaders;
   public final boolean viewDashboard;

   /**
    * Arguments are positional booleans in this order, not the alphabetical order of the field
    * declarations, so swapping two arguments compiles and silently gives different permissions.
    */
   public TelradorPermissions(boolean viewDashboard, boolean viewAllStudents, boolean viewAssignedStudents, boolean editStudentCards, boolean manageAttendance, boolean createAssignments, boolean gradeAssignments, boolean submitAssignments, boolean viewChurchLeaders) {
      this.viewDashboard = viewDashboard;
      this.viewAllStudents = viewAllStudents;
      this.viewAssignedStudents = viewAssignedStudents;
      this.editStudentCards = editStudentCards;
      this.manageAttendance = manageAttendance;
      this.createAssignments = createAssignments;
      this.gradeAssignments = gradeAssignments;
      this.submitAssignments = submitAssignments;
      this.viewChurchLeaders = viewChurchLeaders;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once, and anything that is not a TelradorPermissions,
      // null included, is unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof TelradorPermissions)) {
         return false;
      } else {
         TelradorPermissions permissions = (TelradorPermissions)other;
         // Flags are checked one by one and the first mismatch returns false, so the order affects
         // only speed, not the outcome.
         if (this.viewDashboard != permissions.viewDashboard) {
            return false;
         } else if (this.viewAllStudents != permissions.viewAllStudents) {
            return false;
         } else if (this.viewAssignedStudents != permissions.viewAssignedStudents) {
            return false;
         } else if (this.editStudentCards != permissions.editStudentCards) {
            return false;
         } else if (this.manageAttendance != permissions.manageAttendance) {
            return false;
         } else if (this.createAssignments != permissions.createAssignments) {
            return false;
         } else if (this.gradeAssignments != permissions.gradeAssignments) {
            return false;
         } else if (this.submitAssignments != permissions.submitAssignments) {
            return false;
         } else {
            return this.viewChurchLeaders == permissions.viewChurchLeaders;
         }
      }
   }

   /**
    * Nine terms multiplied by 31 up to eight times exceed the int range and wrap, but equal
    * objects still hash the same because the arithmetic is deterministic.
    */
   @Override
   public final int hashCode() {
      // Each flag becomes 1231 for true or 1237 for false, the values Boolean.hashCode uses, and
      // the nine are folded as h = h * 31 + next. With the first two flags true, the partial
      // result is 1231 * 31 + 1231 = 39392.
      return ((((((((this.viewDashboard ? 1231 : 1237) * 31 + (this.viewAllStudents ? 1231 : 1237)) * 31
            + (this.viewAssignedStudents ? 1231 : 1237)) * 31 + (this.editStudentCards ? 1231 : 1237)) * 31
            + (this.manageAttendance ? 1231 : 1237)) * 31 + (this.createAssignments ? 1231 : 1237)) * 31
            + (this.gradeAssignments ? 1231 : 1237)) * 31 + (this.submitAssignments ? 1231 : 1237)) * 31
            + (this.viewChurchLeaders ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Output follows the constructor order, for example TelradorPermissions(viewDashboard=true,
      // viewAllStudents=false, ...) for a dashboard-only instance.
      builder.append("TelradorPermissions(viewDashboard=");
      builder.append(this.viewDashboard);
      builder.append(", viewAllStudents=");
      builder.append(this.viewAllStudents);
      builder.append(", viewAssignedStudents=");
      builder.append(this.viewAssignedStudents);
      builder.append(", editStudentCards=");
      builder.append(this.editStudentCards);
      builder.append(", manageAttendance=");
      builder.append(this.manageAttendance);
      builder.append(", createAssignments=");
      builder.append(this.createAssignments);
      builder.append(", gradeAssignments=");
      builder.append(this.gradeAssignments);
      builder.append(", submitAssignments=");
      builder.append(this.submitAssignments);
      builder.append(", viewChurchLeaders=");
      builder.append(this.viewChurchLeaders);
      builder.append(')');
      return builder.toString();
   }
}
