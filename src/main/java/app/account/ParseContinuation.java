package app.account;

import coroutines.ContinuationImpl;

import org.json.JSONObject;

import tokens.IdTokenProvider;

public final class ParseContinuation extends ContinuationImpl {
   public IdTokenProvider tokenProvider;
   public JSONObject payload;
   public JSONObject response;
   public Object result;
   public int label;
   /**
    * The payload and response above are kept across suspensions.
    */
   public final AssistantViewModel viewModel;

   public ParseContinuation(AssistantViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering parse.
      this.label |= Integer.MIN_VALUE;
      // The argument is null; the saved fields supply the state.
      return AssistantViewModel.parse(this.viewModel, null, this);
   }
}
