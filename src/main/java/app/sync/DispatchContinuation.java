/*
 * Saves the progress of OperatorSync.dispatch across suspension: the sync and pack in use, the
 * value passed in on resume and the step label.
 */
package app.sync;

import com.cysarel.renlavio.data.pack.OperatorPack;

import s7.c_2;

// Suspend state of OperatorSync.dispatch.
public final class DispatchContinuation extends c_2 {
   public OperatorSync sync;
   public OperatorPack pack;
   public Object result;
   public int label;
   public final OperatorSync outer;

   public DispatchContinuation(OperatorSync outer, c_2 completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // Resuming re-enters dispatch with a null pack; the marked label tells it to continue from
      // the state saved here.
      return this.outer.dispatch(null, this);
   }
}
