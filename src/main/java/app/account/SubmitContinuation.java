package app.account;

import app.api.OrganizationGate;

import coroutines.ContinuationImpl;

import org.json.JSONObject;

import tokens.IdTokenProvider;

public final class SubmitContinuation extends ContinuationImpl {
   public IdTokenProvider tokenProvider;
   public IdTokenProvider otherTokenProvider;
   public JSONObject payload;
   public String savedString;
   public OrganizationGate gate;
   public Object savedValue;
   public Object result;
   public int label;
   /**
    * The token providers, payload and gate above are kept across suspensions.
    */
   public final AssistantViewModel viewModel;

   public SubmitContinuation(AssistantViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering submit.
      this.label |= Integer.MIN_VALUE;
      // The argument is null here; the saved fields carry the state instead.
      return AssistantViewModel.submit(this.viewModel, null, this);
   }
}
