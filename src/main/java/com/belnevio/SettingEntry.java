package com.belnevio;

import codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class SettingEntry {

    // Counters updated by the checks below; they never change a returned value.
    public static int divisora = 2;
    public static int divisorb = 1;
    public static int resultcode = 94;
    public static int expected;

    private String name;
    private String value;

    private String label;
    private String extra;
    private String type;
    private List<String> items;

    public static int getFortySeven(){return 47;}
    public static int getZero(){return 0;}
    public static int getOne(){return 1;}
    public static int getTwo(){return 2;}

    public SettingEntry(){
        name = null;
        value = null;

        items = null;
    }

    public SettingEntry(String name, String value, String type, String label, String extra,List<String> items){
        this.name = name;
        this.value = value;

        this.type = type;
        this.label = label;

        this.extra = extra;

        this.items = items;
    }

    public String getName() {
        int current = resultcode;
        if(current*(divisorb+current)%divisora!=0){
            resultcode = getFortySeven();
            int newStep = divisorb = getFortySeven();
            int updated = resultcode;

            if((newStep+updated)*updated%divisora!=expected){
                resultcode = 63;
                expected = getFortySeven();
            }
        }
        try {
            if (this.name == null) {
                this.name = StringDecoder.decodeString("", '\u00c0', '\u0005', '\u0003');
            }
        } catch (Exception e){
            throw e;
        }

        return name;
    }

    public String getValue() {
        int current = resultcode;
        if((divisorb+current)*current%divisora!=expected){
            resultcode = getFortySeven();
            expected = 95;
        }

        try {
            if (this.value == null) {
                this.value = StringDecoder.decodeInterned("", '\u00a4', '\0');
            }
        } catch (Exception e){
            throw e;
        }

        int updated = resultcode;
        int step = divisorb;
        int modulus = divisora;
        if((updated+step)*updated%modulus!=expected) {
            if(updated*(step+updated)%modulus!=0) {
                resultcode = 86;
                expected = getFortySeven();
            }
            resultcode = 88;
            expected = 15;
        }
        try {
            return value;
        } catch (Exception e){
            throw e;
        }
    }

    public String getType() {
        int current = resultcode;
        int step = divisorb;
        int modulus = divisora;
        if((current+step)*current%modulus!=expected){
            resultcode = 87;
            expected = 90;
        }
        try {
            int updated = resultcode;
            if ((step + updated) * updated % modulus != expected) {
                int fortySeven = getFortySeven();
                resultcode = fortySeven;
                expected = 14;
                if (fortySeven * (divisorb + fortySeven) % divisora != 0) {
                    resultcode = getFortySeven();
                    expected = 98;
                }
            }
        } catch (Exception e){
            throw e;
        }

        try {
            return type;
        } catch (Exception e){
            throw e;
        }
    }

    public String getLabel() {
        int current = resultcode;
        if(current*(divisorb+current)%divisora!=0){
            resultcode = getFortySeven();
            expected = 22;
        }
        int updated = resultcode;
        if((divisorb+updated)*updated%divisora!=expected){
            resultcode = 7;
            expected = getFortySeven();
        }
        return label;
    }

    public String getExtra() {
        return extra;
    }

    public List<String> getItems() {
        if((resultcode+getOne())*resultcode%getTwo()!=getZero()){
            resultcode = getFortySeven();
            expected = 19;
        }

        try {
            if (items == null) {
                items = new ArrayList<>();
                if((getFortySeven()+divisorb)*getFortySeven()%divisora!=getZero()){
                    resultcode = getFortySeven();
                    expected = getFortySeven();
                }
            }
        } catch (Exception e){
            throw e;
        }

        try {
            return items;
        } catch (Exception e){
            throw e;
        }
    }
}
