/*
 * Saved state for a suspended AssistantViewModel.completeSignIn call: two users, a JSON payload, a
 * string, an OrganizationGate, a spare value, the last result and the label are kept between
 * suspensions.
 */
package app.account;

import app.api.OrganizationGate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONObject;

import com.google.firebase.auth.FirebaseUser;

public final class SubmitContinuation extends ContinuationImpl {
   public FirebaseUser tokenProvider;
   public FirebaseUser otherTokenProvider;
   public JSONObject payload;
   public String savedString;
   public OrganizationGate gate;
   public Object savedValue;
   public Object result;
   public int label;
   public final AssistantViewModel viewModel;

   public SubmitContinuation(AssistantViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering completeSignIn.
      this.label |= Integer.MIN_VALUE;
      // Resuming re-enters completeSignIn with a null first argument and this continuation, which
      // carries the saved fields.
      return this.viewModel.completeSignIn(null, this);
   }
}
