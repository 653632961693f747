/*
 * Holds a saved value, the resume value and the step label of OperatorSync.sync. invokeSuspend
 * marks the label's sign bit and re-enters sync with this object.
 */
package app.sync;

import s7.c_2;

// Suspend state of OperatorSync.sync.
public final class SyncContinuation extends c_2 {
   public Object saved;
   public Object result;
   public int label;
   public final OperatorSync outer;

   public SyncContinuation(OperatorSync outer, c_2 completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.sync(this);
   }
}
