/*
 * Carries the locals of DaySessionRepository.closeDay across suspension points: the session, the
 * value passed in on resume and the step label.
 */
package app.sync;

import com.cysarel.renlavio.data.local.entity.DaySessionEntity;

import s7.c_2;

// Suspend state of DaySessionRepository.closeDay.
public final class CloseDayContinuation extends c_2 {
   public DaySessionEntity session;
   public Object result;
   public int label;
   public final DaySessionRepository outer;

   public CloseDayContinuation(DaySessionRepository outer, c_2 completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit is how Kotlin-compiled suspend functions tell a resumed continuation
      // from a fresh one; for example, label 1 becomes 0x80000001. closeDay is re-entered with
      // null for its session parameter and this object as its state.
      this.label |= Integer.MIN_VALUE;
      return DaySessionRepository.closeDay(this.outer, null, this);
   }
}
