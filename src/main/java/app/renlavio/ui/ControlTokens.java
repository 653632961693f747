/*
 * Builds six shared ComposableLambda instances once, during class initialization, each from a
 * fixed int, one ComposableLambdaSet constant and false. In field order the constants are
 * FIRST_NAME, LAST_NAME, LOCATION, EXAMPLE_ADDRESS, PHONE and EMAIL; callers read the static
 * fields instead of building new lambdas.
 */
package app.renlavio.ui;

import lambdas.ComposableLambda;

public abstract class ControlTokens
{
    public static final ComposableLambda defaultStyle;
    public static final ComposableLambda pressedStyle;
    public static final ComposableLambda focusedStyle;
    public static final ComposableLambda disabledStyle;
    public static final ComposableLambda errorStyle;
    public static final ComposableLambda selectedStyle;

    /**
     * The static block runs once, on first use of the class, so all six fields are set before any
     * of them can be read.
     */
    static
    {
        ComposableLambdaSet firstName = ComposableLambdaSet.FIRST_NAME;
        defaultStyle = new ComposableLambda(-736501406, firstName, false);
        ComposableLambdaSet lastName = ComposableLambdaSet.LAST_NAME;
        pressedStyle = new ComposableLambda(1593934425, lastName, false);
        ComposableLambdaSet location = ComposableLambdaSet.LOCATION;
        focusedStyle = new ComposableLambda(1199530586, location, false);
        ComposableLambdaSet exampleAddress = ComposableLambdaSet.EXAMPLE_ADDRESS;
        disabledStyle = new ComposableLambda(540464505, exampleAddress, false);
        ComposableLambdaSet phone = ComposableLambdaSet.PHONE;
        errorStyle = new ComposableLambda(2027995462, phone, false);
        ComposableLambdaSet email = ComposableLambdaSet.EMAIL;
        selectedStyle = new ComposableLambda(805126747, email, false);
    }
}
