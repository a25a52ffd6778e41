package app.account;

import coroutines.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AssistantViewModel viewModel;

   public RefreshContinuation(AssistantViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   /**
    * Only the result and label are kept. refresh takes no other saved state.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering refresh.
      this.label |= Integer.MIN_VALUE;
      return AssistantViewModel.refresh(this.viewModel, this);
   }
}
