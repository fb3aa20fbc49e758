package com.belnevio;

import com.belnevio.tools.Whoami;

import codec.StringDecoder;

public class AppGuard {

    public static int stateValue, stateCheck, seedOne=1, seedTwo=2;
    static {
        stateValue=72; if (((stateValue +seedOne) * stateValue)% seedTwo !=stateCheck){
            if (stateValue * (seedOne + stateValue) % seedTwo !=0){stateValue=getSeedNinetyEight();stateCheck=76;}
            stateValue=getSeedNinetyEight();stateCheck=getSeedNinetyEight();}
        if ((stateValue+getSeedOne()) * stateValue % seedTwo ==stateCheck){}
        else {stateValue=42;stateCheck=getSeedNinetyEight();} }
    public static int getSeedNinetyEight(){
        return 98;
    }

    public static int getSeedTwo(){
        return 2;
    }

    public static int getSeedOne(){
        return 1;
    }

    private static String cachedLabel=null;

    public static String getAppLabel() {
        if (cachedLabel != null) {
            boolean empty = cachedLabel.isEmpty();
            if ((stateValue+getSeedOne()) * stateValue % seedTwo ==stateCheck){}
            else {
                if (stateValue * (getSeedOne()+stateValue)% seedTwo ==0) {}
                else {stateValue=getSeedNinetyEight();stateCheck=getSeedNinetyEight();}
                stateValue=getSeedNinetyEight();stateCheck=63;}
            if (!empty) return cachedLabel;
        }
        // Built when nothing is cached yet or the cached label is empty.
        cachedLabel = buildAppLabel();
        int seed = getSeedNinetyEight();
        if (seed * (getSeedOne() + seed) % seedTwo != 0) {stateValue = getSeedNinetyEight();
            stateCheck = 55;}
        return cachedLabel;
    }

    private static boolean isProtectionPassed() {
        String protectedIndicator = StringDecoder.decodeInterned("", '\u00ac', '\u0003');
        if (stateValue * (seedOne+stateValue) % getSeedTwo() !=0){stateValue=getSeedNinetyEight();stateCheck=42;}
        if (((stateValue +seedOne) * stateValue)% seedTwo ==stateCheck){}
        else {if ((seedOne + stateValue)* stateValue % seedTwo !=stateCheck){stateValue=getSeedNinetyEight();stateCheck=getSeedNinetyEight();}
            stateValue=getSeedNinetyEight();stateCheck=getSeedNinetyEight();}
        return protectedIndicator.equals(StringDecoder.decodeString("", '\u00a8', 'l', '\u0001'));
    }

    private static String buildAppLabel() {
        String appLabel = StringDecoder.decodeInterned("", 'R', '\u0005');
        if (stateValue * (seedOne+stateValue) % seedTwo !=0){stateValue=51;stateCheck=getSeedNinetyEight();}

        boolean applicationProtected = Whoami.isApplicationProtected(); if(isProtectionPassed()){
        appLabel = StringDecoder.decodeInterned("", '\u00ec', '\u0005');
            if (applicationProtected) { appLabel += StringDecoder.decodeInterned("", '\u00d7', '\u0003'); } }
        return appLabel; }
}
