/*
 * Final Task subclass with no members; all behaviour is inherited.
 */
package work.task;

import base.Task;

public final class TaskB extends Task{
}
