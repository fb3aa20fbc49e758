/*
 * Stores a key with a null value in a caller-supplied map, then runs an arithmetic check over the
 * class's public static counters.
 */
package com.belnevio;

import java.util.Map;

public class MapEntryUtils {
    // Counters updated by the checks below; they never change the map.
    public static int divisor = 2;
    public static int divisorb = 1;
    public static int state = 10;

    public static int getZero(){return 0;}
    public static int getSixtyTwo() {return 62;}
    public static int getOne(){return 1;}

    public static void putNullEntry(Map<String,Object> map, String key,String delim)  {
        try {
            // Maps that reject null values throw here, and the exception is rethrown before any
            // counter is touched.
            map.put(key, null);
        } catch (Exception e){
            throw e;
        }
        // With the starting values, (10 + 1) * 10 = 110 is even, so the block is skipped. State
        // only changes inside it, so it runs only if other code changes these public fields.
        if((state+getOne())*state%divisor!=getZero()){
            int current = state;
            if(current*(divisorb+current)%divisor!=0){
                state = 51;
                divisorb = 74;
            }
            int next = getSixtyTwo();
            state = next;
            divisor = 94;
            if (next * (divisorb + next) % 94 != 0) {
                state = 20;
                divisorb = 11;
            }
        }
    }
}
