/*
 * Keeps the loop state of OperatorSync.processPending across suspension: the current pending op,
 * its index and the count, plus a saved value, the value passed in on resume and the step label.
 * Resuming marks the label's sign bit and re-enters processPending with this object.
 */
package app.sync;

import com.cysarel.renlavio.data.local.entity.PendingOpEntity;

import s7.c_2;

// Suspend state of OperatorSync.processPending.
public final class ProcessPendingContinuation extends c_2 {
   public OperatorSync sync;
   public Object saved;
   public PendingOpEntity op;
   public int index;
   public int count;
   public Object result;
   public int label;
   public final OperatorSync outer;

   public ProcessPendingContinuation(OperatorSync outer, c_2 completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.processPending(this);
   }
}
