/*
 * Holds the sync instance, resume value and step label of OperatorSync.flush between suspension
 * points. invokeSuspend marks the label's sign bit and re-enters flush with this object.
 */
package app.sync;

import s7.c_2;

// Suspend state of OperatorSync.flush.
public final class FlushContinuation extends c_2 {
   public OperatorSync sync;
   public Object result;
   public int label;
   public final OperatorSync outer;

   public FlushContinuation(OperatorSync outer, c_2 completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.flush(this);
   }
}
