/*
 * Turns each value passed to dispatch into a ConstraintState and offers it to the sink channel.
 * The controller's isViolated check on the value decides the state: a violation gives a new
 * ConstraintNotMet carrying the controller's constraint value, and otherwise the shared
 * ConstraintMet.INSTANCE is sent.
 */
package app.coroutine;

import channel.ProducerChannel;
import channel.SendTarget;

import constraints.ConstraintMet;
import constraints.ConstraintNotMet;
import constraints.ConstraintState;

public final class ResultDispatcher
{
    public final ConstraintController checker;
    public final SendTarget sink;

    public ResultDispatcher(ConstraintController constraintController, SendTarget sendTarget)
    {
        this.checker = constraintController;
        this.sink = sendTarget;
    }

    public final void dispatch(Object obj)
    {
        ConstraintState state;
        ConstraintController constraintController = this.checker;
        if (constraintController.isViolated(obj)) {
            // The constraint value is read at dispatch time, so each ConstraintNotMet holds
            // whatever the controller reports at that moment.
            state = new ConstraintNotMet(constraintController.getConstraintValue());
        } else {
            state = ConstraintMet.INSTANCE;
        }
        // The sink must really be a ProducerChannel or this cast throws ClassCastException; a null
        // sink passes the cast, and the getClass() call then throws NullPointerException before
        // offer is reached.
        ProducerChannel channel = (ProducerChannel) this.sink;
        channel.getClass();
        channel.offer(state);
    }
}
