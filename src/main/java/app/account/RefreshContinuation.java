package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AssistantViewModel viewModel;

   public RefreshContinuation(AssistantViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   /**
    * Only the result and label are kept. reloadSession takes no other saved state.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering reloadSession.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.reloadSession(this);
   }
}
