/*
 * Holds one shared ComposableLambda built at class load from ButtonLambda.BACK_BUTTON, with a
 * fixed int and false.
 */
package app.renlavio.ui;

import lambdas.ComposableLambda;

public abstract class TypographyTokens
{
    public static final ComposableLambda bodyStyle;

    static
    {
        ButtonLambda backButton = ButtonLambda.BACK_BUTTON;
        bodyStyle = new ComposableLambda(-166239512, backButton, false);
    }
}
