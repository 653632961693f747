/*
 * Creates two shared ComposableLambda instances once, at class load: one from
 * ComposableLambdaSet.INFO_SECTIONS and one from ButtonLambda.SIGN_UP_BUTTON, each with a fixed
 * int and false.
 */
package app.renlavio.ui;

import lambdas.ComposableLambda;

public abstract class ShapeTokens
{
    public static final ComposableLambda smallShape;
    public static final ComposableLambda largeShape;

    static
    {
        ComposableLambdaSet infoSections = ComposableLambdaSet.INFO_SECTIONS;
        smallShape = new ComposableLambda(453251278, infoSections, false);
        ButtonLambda signUpButton = ButtonLambda.SIGN_UP_BUTTON;
        largeShape = new ComposableLambda(430592696, signUpButton, false);
    }
}
