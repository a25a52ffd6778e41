/*
 * Saved state for a suspended AssistantViewModel.signInWithGoogle call: a user, two strings, a
 * list, the last result and the label survive between suspensions.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

import com.google.firebase.auth.FirebaseUser;

public final class SignInContinuation extends ContinuationImpl {
   public FirebaseUser tokenProvider;
   public String savedText;
   public ArrayList savedList;
   public String savedString;
   public Object result;
   public int label;
   public final AssistantViewModel viewModel;

   public SignInContinuation(AssistantViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering signInWithGoogle.
      this.label |= Integer.MIN_VALUE;
      // Resuming re-enters signInWithGoogle with null and false for its first two arguments, and
      // its saved data comes from this object.
      return this.viewModel.signInWithGoogle(null, false, this);
   }
}
