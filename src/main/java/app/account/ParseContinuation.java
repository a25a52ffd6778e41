/*
 * Saved state for a suspended AssistantViewModel.completeSignUp call: the user, both JSON objects,
 * the last result and the label are held here between suspensions.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONObject;

import com.google.firebase.auth.FirebaseUser;

public final class ParseContinuation extends ContinuationImpl {
   public FirebaseUser tokenProvider;
   public JSONObject payload;
   public JSONObject response;
   public Object result;
   public int label;
   public final AssistantViewModel viewModel;

   public ParseContinuation(AssistantViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering completeSignUp.
      this.label |= Integer.MIN_VALUE;
      // Resuming re-enters completeSignUp with a null first argument, and what it needs comes back
      // through this continuation's fields.
      return this.viewModel.completeSignUp(null, this);
   }
}
