/*
 * Draws a captured text and resource id through BaseEncoder.renderMgaAmount when invoked with a
 * composer.
 */
package app.dayclose;

import m7.y_2;

import app.balance.BaseEncoder;

import t0.d_2;

import t0.o_2;

import z7.e_2;

public final class TextLambda implements e_2 {
    public final String text;
    public final int resId;

    public TextLambda(String text, int resId, int tag) {
        this.text = text;
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        o_2 composer = (o_2) o1;

        // The flags are always d_2.V(7), whatever the second invoke argument holds.
        int i10 = d_2.V(7);

        BaseEncoder.renderMgaAmount(text, resId, composer, i10);
        return y_2.a;
    }
}
