/*
 * Exposes a React Native module named "GetPrinter" that reads printer supply data over SNMP and
 * hands it back to JavaScript as a JSON array string. GetPrinterAsyncTask opens a UDP session with
 * start(), stores the printer IP in the address field, and reads values through getAsString, get
 * and getTarget. Those calls use the shared snmp and address fields, so start() and the address
 * assignment must come before any query. The session is closed in a finally block before the
 * callback runs.
 */
package com.draronix.mobile.ui.NativeModules.SNMP;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The snmp field is replaced on every call by start(), so the session belongs to a single request.
 */
public class SNMPGetPrinter extends ReactContextBaseJavaModule {
    public static final String TAG = "GetPrinter";
    String address;
    Snmp snmp = null;

    public SNMPGetPrinter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    void GetPrinterAsyncTask(@Nonnull String brand, @Nonnull String ip, @Nonnull String OID_Colour,@Nonnull String OID_Capacity,
                             String OID_Level, Callback callBack)
                             throws IOException, JSONException {
        start();
        this.address = ip;

        String colorOID = OID_Colour, capacityOID = OID_Capacity,brandOID=brand,levelOID=OID_Level, address=ip ;
        
        Log.d("@@color_OID", colorOID);
        Log.d("@@capacity_OID", capacityOID);
        Log.d("@@brand", brandOID);
        Log.d("@@level_OID", levelOID);
        Log.d("@@address1", address);

        JSONArray jSONArray = new JSONArray();
        try {
            // Brands other than Brother (compared ignoring case) are read as tables row by row.
            // Brother is read as one value.
            if (!brandOID.toUpperCase().equals("BROTHER")){
                boolean notNull = true;
                int i = 0;
                while (notNull) {
                    i++;
                    String colorOid, capacityOid,levelOid,colorValue;
                    colorOid = (colorOID + i).toString();
                    capacityOid = (capacityOID + i).toString();
                    levelOid = (levelOID + i).toString();
                    colorValue = getAsString(new OID(colorOid));
                    String capacityValue = getAsString(new OID(capacityOid));
                    String levelValue = getAsString(new OID(levelOid));
                    // A row is kept only when all three columns return real values. The first
                    // missing column in any of them ends the loop.
                    if (!isEndOfTable(colorValue) && !isEndOfTable(capacityValue)
                        && !isEndOfTable(levelValue)) {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("catridgeBrand", brandOID);
                        jSONObject.put("catridgeColour", colorValue.toUpperCase());
                        jSONObject.put("catridgeCapacity", capacityValue);
                        jSONObject.put("catridgeLevel", levelValue);
                        jSONArray.put(jSONObject);
                    } else {
                        notNull = false;
                    }
                    // This also stops the loop when the colour text is "null" in any letter case,
                    // which the exact-case check in isEndOfTable would miss.
                    if (colorValue.toUpperCase().equals("NULL")) {
                        notNull = false;
                    }
                }

            }else  {
                    // Only the level OID is queried here, with no index appended. Its raw text is
                    // stored under a different key.
                    String levelValue = getAsString(new OID(OID_Level));
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("catridgeDetails", levelValue);
                    jSONArray.put(jSONObject);
            }

        }catch (Exception e) {
            Log.d("Error", "Error sending snmp request - Error: " + e.getMessage());
        }
        finally {

        snmp.close();

            }
        Log.d(TAG, jSONArray.toString());
        callBack.invoke(jSONArray.toString());

    }
    /**
     * These strings match how SNMP4J prints a Null value and the noSuchObject, noSuchInstance and
     * endOfMibView exception values.
     */
    private static boolean isEndOfTable(String value) {
        return "Null".equals(value) || "noSuchInstance".equals(value)
                || "noSuchObject".equals(value) || "endOfMibView".equals(value);
    }

    private void start() throws IOException {
        TransportMapping<UdpAddress> transport = new DefaultUdpTransportMapping();
        snmp = new Snmp(transport);

        transport.listen();
    }


    /**
     * Sends a one-OID GET and returns the text of the first variable binding in the response.
     */
    public String getAsString(OID oid) throws IOException {
        ResponseEvent response = get(new OID[] { oid });
        return response.getResponse().get(0).getVariable().toString();
    }

    public ResponseEvent get(OID[] oids) throws IOException {
        PDU pdu = new PDU();
        for (OID oid : oids) {
            pdu.add(new VariableBinding(new OID(oid)));
        }
        pdu.setType(PDU.GET);
        // The send is synchronous and blocks until a response arrives or the target's retries and
        // timeout run out.
        ResponseEvent event = snmp.send(pdu, getTarget(), null);
        if(event != null) {
            return event;
        }
        throw new RuntimeException("GET timed out");
    }
    private Target getTarget() {
        Address targetAddress = GenericAddress.parse(address);
        CommunityTarget target = new CommunityTarget();
        target.setCommunity(new OctetString("public"));
        target.setAddress(targetAddress);
        // Two retries with a 6000 ms timeout allow up to three attempts per GET.
        target.setRetries(2);
        final Long before= target.getTimeout();
        Log.d("GetPrinterBefore", before.toString());
        target.setTimeout(6*1000L);
        Log.d("GetPrinterAfter", before.toString());
        return target;
    }
    @Override
    public String getName() {
        return "GetPrinter";
    }
}
