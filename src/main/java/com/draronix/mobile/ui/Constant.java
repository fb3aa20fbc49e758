/*
 * Enumerates five Type values and fixes the static type to PROD.
 */
package com.draronix.mobile.ui;

public class Constant {

    public enum Type {
        SQS, SQM, SQP, SLN, PROD
    }


    public static final Type type = Type.PROD;

}
