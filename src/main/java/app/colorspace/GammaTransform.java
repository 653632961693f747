/*
 * Maps doubles through one of two piecewise curves picked by the mode fixed at construction.
 * Floats pass through unchanged, and b wraps the given context together with the shared v_2.a
 * value.
 */
package app.colorspace;

import n1.i_2;
import n2.f_2;
import s.u_2;
import t2.j0_2;
import t2.l0;
import t2.v_2;

/**
 * Identity float mapping, a {@link j0_2} factory, and the sRGB transfer
 * functions selected by mode (11: encode, 12: decode; otherwise identity).
 */
public final class GammaTransform implements i_2, u_2, l0 {
    public final int mode;

    public GammaTransform(int n) {
        mode = n;
    }

    /**
     * This ignores mode, so modes 11 and 12 also return the input unchanged here.
     */
    @Override public float a(float value) { return value; }

    @Override public j0_2 b(f_2 context) {
        return new j0_2(context, v_2.a);
    }

    @Override public double c(double value) {
        switch (mode) {
            case 11: {
                double abs = value < 0.0 ? -value : value;
                double res = abs >= 0.0031308049535603718D ? (Math.pow(abs, 0.4166666666666667D) - 0.05213270142180095D) / 0.9478672985781991D : abs / 0.07739938080495357D;
                return Math.copySign(res, value);
            }
            case 12: {
                double abs = value < 0.0 ? -value : value;
                // Below 0.04045 the linear branch runs. For example, -0.02 gives abs 0.02, times
                // 0.0774 is about 0.00155, and copySign then returns -0.00155.
                double pow = abs >= 0.04045D ? Math.pow(0.9478672985781991D * abs + 0.05213270142180095D, 2.4D) : abs * 0.07739938080495357D;
                return Math.copySign(pow, value);
            }
            default:
                return value;
        }
    }
}
