/*
 * Holds one shared instance of an f4.b_2 implementation that adds no members.
 */
package app.coroutines;

public final class DefaultInitializer implements f4.b_2 {
   public static final DefaultInitializer INSTANCE = new DefaultInitializer();
}
