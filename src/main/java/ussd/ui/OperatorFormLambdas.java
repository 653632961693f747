/*
 * Holds seventeen static a_2 wrappers, each pairing a distinct int key with one FormContent or
 * ButtonLambdas instance and false. Field names often do not match the wrapped content, so check
 * the second argument before reusing one: AMOUNT_SLOT holds OPERATOR_LABEL, USSD_SLOT holds
 * ZERO_LABEL and PHONE_SLOT holds TYPE_OR_CHOOSE_LABEL.
 */
package ussd.ui;

import b1.a_2;

/**
 * Abstract with only static fields, so it acts as a holder and cannot be instantiated directly.
 */
public abstract class OperatorFormLambdas {
    public static final a_2 AMOUNT_SLOT = new a_2(945948653, FormContent.OPERATOR_LABEL, false);
    public static final a_2 CHOOSE_SLOT = new a_2(421120240, ButtonLambdas.CHOOSE_CONTENT, false);
    public static final a_2 DELETE_SLOT = new a_2(-725808121, FormContent.DELETE_ICON, false);
    public static final a_2 EMPTY_SLOT = new a_2(-410821586, FormContent.STAR_LABEL, false);
    public static final a_2 FIXED_SLOT = new a_2(1658620716, FormContent.FIXED_AMOUNT_LABEL, false);
    public static final a_2 FORFAIT_SLOT = new a_2(136171336, ButtonLambdas.FORFAIT_CONTENT, false);
    public static final a_2 GROUP_SLOT = new a_2(1159854294, FormContent.GROUP_LABEL, false);
    public static final a_2 NAME_SLOT = new a_2(-349620285, FormContent.NAME_LABEL, false);
    /**
     * OperatorList draws this slot when the operator list is empty; it wraps the "Aucun opérateur
     * disponible." label.
     */
    public static final a_2 NO_OPERATOR_SLOT = new a_2(-2141109613, FormContent.NO_OPERATOR_LABEL, false);
    public static final a_2 OPERATOR_LABEL_SLOT = new a_2(916850150, FormContent.PHONE_NUMBER_LABEL, false);
    public static final a_2 OPERATOR_SLOT = new a_2(-455337386, ButtonLambdas.OPERATOR_CONTENT, false);
    public static final a_2 PHONE_SLOT = new a_2(1977749655, FormContent.TYPE_OR_CHOOSE_LABEL, false);
    public static final a_2 PLUS_SLOT = new a_2(-2087844913, FormContent.AMOUNT_LABEL, false);
    public static final a_2 STAR_SLOT = new a_2(1237052428, FormContent.USSD_EXAMPLE_LABEL, false);
    public static final a_2 USSD_EXAMPLE_SLOT = new a_2(690659787, FormContent.USSD_CODE_LABEL, false);
    public static final a_2 USSD_SLOT = new a_2(-2089953939, FormContent.ZERO_LABEL, false);
    public static final a_2 ZERO_SLOT = new a_2(-1622223591, ButtonLambdas.ZERO_CONTENT, false);
}
