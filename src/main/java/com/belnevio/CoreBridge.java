package com.belnevio;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import codec.TextDecoder;
import app.codec.DecoderRegistry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public class CoreBridge {
    public static int alphaSeed = 58;
    public static int betaSeed = 1;
    public static int modulus = 2;
    public static int residue = 0;

    public static int getOne() {
        return 1;
    }

    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getFiftySeven() {
        return 57;
    }

    public static boolean isReady() {
        int product = (getFiftySeven() + betaSeed) * getFiftySeven();
        if ((alphaSeed + betaSeed) * alphaSeed % modulus != residue) {
            if ((alphaSeed * (betaSeed + alphaSeed)) % getTwo() != getZero()) {
                alphaSeed = 16;
                residue = getFiftySeven();
            }
            alphaSeed = 35;
            residue = 32;
        }
        if (product % modulus != getZero()) {
            alphaSeed = getFiftySeven();
            residue = 22;
        }
        return NativeBridge.sa19() == 0;
    }


    public static boolean initialize(String clientId, String clientSecret, Application app) throws InMobileException {

        // Each step is resolved by reflection from encoded class and method names
        try {
            Class<?> cls = Class.forName(DecoderRegistry.decodeSecond("", '#', '\u0013', '\u0003'));
            Method method = cls.getMethod(DecoderRegistry.decodeFirst("", '\u0081', '\u0005'));
            InfoCollector object = (InfoCollector) method.invoke(null);
            Class<?> cls1 = Class.forName(DecoderRegistry.decodeSecond("", '\u0086', ':', '\u0003'));
            Method method2 = cls1.getMethod(DecoderRegistry.decodeSecond("", 'j', '\u0012', '\u0002'), Class.forName(DecoderRegistry.decodeFirst("", ';', '\u0004')));
            method2.invoke(object, app);
            Class<?> cls2 = Class.forName(DecoderRegistry.decodeSecond("", '\u0012', '\u00e0', '\0'));
            Method method3 = cls2.getMethod(DecoderRegistry.decodeFirst("", '\u00a6', '\u0004'));
            InfoCollector object3 = (InfoCollector) method3.invoke(null);
            Class<?> cls3 = Class.forName(DecoderRegistry.decodeFirst("", '\u00b1', '\0'));
            Method method4 = cls3.getMethod(DecoderRegistry.decodeSecond("", '\u00c8', '\u008d', '\u0001'), Class.forName(DecoderRegistry.decodeSecond("", 'E', '\u0086', '\0')));
            String string = (String)method4.invoke(object3 , app);
            Class<?> cls4 = Class.forName(DecoderRegistry.decodeSecond("", '\u001a', '\u001d', '\u0002'));
            Method method5 = cls4.getMethod(DecoderRegistry.decodeFirst("", '\u00c1', '\u0002'));
            InfoCollector object4 = (InfoCollector) method5.invoke(null);
            Class<?> cls5 = Class.forName(DecoderRegistry.decodeFirst("", '0', '\u0004'));
            Method method6 = cls5.getMethod(DecoderRegistry.decodeSecond("", '\u0085', '\u000b', '\u0003'), Class.forName(DecoderRegistry.decodeFirst("", '+', '\u0002')));
            String string2 = (String)method6.invoke(object4,  app);
            Class<?> cls6 = Class.forName(DecoderRegistry.decodeSecond("", '\u0080', ',', '\u0001'));
            Method method7 = cls6.getMethod(DecoderRegistry.decodeFirst("", '\u00be', '\u0004'));
            InfoCollector object5 = (InfoCollector) method7.invoke(null);
            Class<?> cls7 = Class.forName(DecoderRegistry.decodeSecond("", ')', '\u008a', '\u0001'));
            Method method8 = cls7.getMethod(DecoderRegistry.decodeFirst("", '9', '\u0002'));
            String string3 = (String)method8.invoke(object5);
            Class<?> cls8 = Class.forName(DecoderRegistry.decodeFirst("", '\u0098', '\u0002'));
            Method method9 = cls8.getMethod(DecoderRegistry.decodeFirst("", '|', '\u0002'));
            InfoCollector object6 = (InfoCollector) method9.invoke(null);
            if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != getZero()) {
                alphaSeed = 81;
                residue = 90;
            }
            Class<?> cls9 = Class.forName(DecoderRegistry.decodeSecond("", '\u00b1', 'F', '\u0002'));
            Method method10 = cls9.getMethod(DecoderRegistry.decodeSecond("", 'n', ']', '\u0001'), Class.forName(DecoderRegistry.decodeFirst("", '\u00bc', '\u0003')));
            String string4 = (String)method10.invoke(object6,  app.getApplicationContext());
            Class<?> cls10 = Class.forName(DecoderRegistry.decodeSecond("", '\u00ba', '\u001a', '\u0003'));
            Method method11 = cls10.getMethod(DecoderRegistry.decodeSecond("", '\b', '\u00c2', '\u0001'));
            InfoCollector object7 = (InfoCollector) method11.invoke(null);
            Class<?> cls11 = Class.forName(DecoderRegistry.decodeSecond("", '\u00af', 'd', '\0'));
            Method method12 = cls11.getMethod(DecoderRegistry.decodeFirst("", '\u00e7', '\u0004'), Class.forName(DecoderRegistry.decodeSecond("", '\u008c', '\u0010', '\u0002')));
            String string5 = (String)method12.invoke(object7 , app.getApplicationContext());

            boolean boolean2;
            String localDeviceId;
            if (string5 != null) {
                boolean2 = NativeBridge.sa01(clientId,clientSecret,string,string2,string3,null, null,null, null, string5, string4) == 0;

                if(fetchGdid(app) == null){
                    saveGdid(UUID.randomUUID().toString());
                }
                localDeviceId = DrmDeviceIds.getDeviceId(true);
            }
            else {
                InMobileException exc = new InMobileException(
                        TextDecoder.decodeString("",'\u00c7' ,'s' ,'\u0003'),
                        TextDecoder.decodeString("",'U' ,'\r' ,'\u0001'),
                        TextDecoder.decodeInterned("",'r'  ,'\u0001'));

                throw exc;
            }


            storeBlob(TextDecoder.decodeString("",'W' ,'r' ,'\0') ,
                    localDeviceId.getBytes() );
            String sessionValue = String.valueOf(SessionState.currentValue());
            if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != residue) {
                if ((getFiftySeven() * (betaSeed + getFiftySeven())) % modulus != residue) {
                    alphaSeed = 59;
                    residue = 10;
                }
                alphaSeed = getFiftySeven();
                residue = getFiftySeven();
            }
            storeBlob(TextDecoder.decodeInterned("" ,'\u0080' ,'\u0005' ) ,
                    sessionValue.getBytes() );


            return boolean2;
        } catch (InvocationTargetException exception) {
            throw rethrowUnchecked(exception.getCause());
        } catch (Throwable exception) {
            throw rethrowUnchecked(exception);
        }
    }

    public static boolean isAllowed(String value) {
        int result = NativeBridge.sa10(value);
        if ((alphaSeed * (betaSeed + alphaSeed)) % getTwo() != getZero()) {
            alphaSeed = getFiftySeven();
            residue = getFiftySeven();
        }
        return result == 1;
    }

    public static boolean isEnabled(String value) {
        int result = NativeBridge.sb01(value);
        if (result != 1) {
            return false;
        }

        int modCheck = (alphaSeed * (getOne() + alphaSeed)) % modulus;
        if ((getFiftySeven() * (betaSeed + getFiftySeven())) % getTwo() != getZero()) {
            alphaSeed = getFiftySeven();
            residue = getFiftySeven();
        }

        if (modCheck != getZero()) {
            if ((getFiftySeven() * (betaSeed + getFiftySeven())) % modulus != getZero()) {
                alphaSeed = getFiftySeven();
                residue = 38;
            }
            alphaSeed = 11;
            residue = getFiftySeven();
        }
        return true;
    }

    public static boolean isSuccess(String value) {
        try {
            Class<?> cls = Class.forName(DecoderRegistry.decodeFirst("", '\u00c9', '\u0005'));
            String methodName = DecoderRegistry.decodeSecond("", 'd', '\u00be', '\u0003');
            Method method = cls.getMethod(methodName,
                    Class.forName(DecoderRegistry.decodeFirst("", '\\', '\u0001')));
            int result = (Integer) method.invoke(null, value);
            if (result != 0) {
                return false;
            }
            if ((betaSeed + alphaSeed) * alphaSeed % modulus != residue) {
                if ((getFiftySeven() + betaSeed) * getFiftySeven() % modulus != getZero()) {
                    alphaSeed = 59;
                    residue = 82;
                }
                alphaSeed = getFiftySeven();
                if ((getFiftySeven() * (betaSeed + getFiftySeven())) % getTwo() != getZero()) {
                    alphaSeed = getFiftySeven();
                    residue = getFiftySeven();
                }
                residue = 96;
            }
            return true;
        } catch (InvocationTargetException exception) {
            throw rethrowUnchecked(exception.getCause());
        } catch (Throwable exception) {
            throw rethrowUnchecked(exception);
        }
    }

    public static int storeBlob(String key, byte[] data) {
        try {
            int result = 0;
            Class<?> cls = Class.forName(DecoderRegistry.decodeFirst("", '\u00c9', '\u0004'));
            String methodName = DecoderRegistry.decodeSecond("", '\u00f8', '\u001b', '\u0002');
            Method method = cls.getMethod(methodName);
            SecurityProbe probe = (SecurityProbe) method.invoke(null);
            Method method2 = Class.forName(DecoderRegistry.decodeSecond("", '\u00ba', '\u00e4', '\u0001'))
                    .getMethod(DecoderRegistry.decodeFirst("", '\u008b', '\u0005'), boolean.class);
            if ((Boolean) method2.invoke(probe, true)) {
                if (data != null && data.length > 0) {
                    if ((alphaSeed * (getOne() + alphaSeed)) % modulus != getZero()) {
                        alphaSeed = getFiftySeven();
                        residue = 55;
                    }
                    result = NativeBridge.sa09(key, data, data.length);
                    if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != residue) {
                        alphaSeed = 63;
                        residue = 35;
                    }
                }
            } else {
                if ((alphaSeed * (betaSeed + alphaSeed)) % modulus == getZero()) {
                    return result;
                }
                alphaSeed = getFiftySeven();
                residue = getFiftySeven();
            }
            return result;
        } catch (InvocationTargetException exception) {
            throw rethrowUnchecked(exception.getCause());
        } catch (Throwable exception) {
            throw rethrowUnchecked(exception);
        }
    }

    public static byte[] encodeBytes(String input) {
        byte[] encoded = null;
        if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != residue) {
            if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != residue) {
                alphaSeed = getFiftySeven();
                residue = getFiftySeven();
            }
            alphaSeed = getFiftySeven();
            residue = getFiftySeven();
        }
        if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != getZero()) {
            alphaSeed = getFiftySeven();
            residue = 41;
        }
        encoded = NativeBridge.sa07(input);
        return encoded;
    }

    public static int whiteBoxStore(String key, byte[] data) {
        int result = 0;
        if (data != null) {
            result = NativeBridge.sa05(key, data, data.length);
        }
        return result;
    }

    public static int lookupCode(String keyword) {
        int seed = alphaSeed;
        int step = seed + betaSeed;
        if ((betaSeed + seed) * seed % modulus != getZero()) {
            alphaSeed = getFiftySeven();
            residue = 55;
        }
        if (seed * step % modulus != getZero()) {
            alphaSeed = getFiftySeven();
            residue = getFiftySeven();
        }
        int code = NativeBridge.sa08(keyword);
        if ((alphaSeed + getOne()) * alphaSeed % getTwo() != residue) {
            alphaSeed = 6;
            residue = getFiftySeven();
        }
        return code;
    }

    public static int computeHash(String input) {
        int hash = 0;
        if ((getFiftySeven() * (betaSeed + getFiftySeven())) % modulus != getZero()) {
            if ((getFiftySeven() * (betaSeed + getFiftySeven())) % modulus != getZero()) {
                alphaSeed = 61;
                residue = 81;
            }
            alphaSeed = 19;
            residue = getFiftySeven();
        }
        hash = NativeBridge.sa12(input);
        return hash;
    }

    public static boolean checkResult(String request) {
        int result = NativeBridge.sa06(request);
        if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != getZero()) {
            alphaSeed = 32;
            residue = 46;
        }
        return result == 1;
    }

    public static boolean matches(String hash, String keyword) {
        int result = NativeBridge.sa03(hash, keyword);
        boolean matched = result == 1;
        if (matched && (alphaSeed * (betaSeed + alphaSeed)) % modulus != residue) {
            if ((alphaSeed * (getOne() + alphaSeed)) % modulus != getZero()) {
                alphaSeed = 26;
                residue = getFiftySeven();
            }
            if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != getZero()) {
                alphaSeed = getFiftySeven();
                residue = 50;
            }
            alphaSeed = getFiftySeven();
            residue = getFiftySeven();
        }
        return matched;
    }

    public static byte[] toBytes(String input) {
        byte[] converted = null;
        converted = NativeBridge.sa11(input);
        return converted;
    }

    public static String decodeString(String hash) {
        String decoded = null;
        if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != residue) {
            alphaSeed = getFiftySeven();
            residue = getFiftySeven();
        }
        if ((alphaSeed * (getOne() + alphaSeed)) % modulus != residue) {
            alphaSeed = getFiftySeven();
            residue = getFiftySeven();
        }
        byte[] bytes = NativeBridge.sa11(hash);
        if ((getFiftySeven() * (getOne() + getFiftySeven())) % modulus != residue) {
            alphaSeed = 91;
            residue = 8;
        }
        if (bytes != null) {
            decoded = new String(bytes);
        }
        return decoded;
    }

    public static int reportEvent(String clientId, String eventParams, String xorKey, String hMACKey) {
        int result = -1;
        if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != residue) {
            alphaSeed = getFiftySeven();
            residue = 67;
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        if (eventParams != null) {
            try {
                paramMap = JsonUtils.toMap(eventParams);
            } catch (JSONException ignored) {
                return result;
            }
            String firstField = null;
            String secondField = null;
            String thirdField = null;
            String label;
            if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != residue) {
                alphaSeed = 79;
                residue = getFiftySeven();
            }
            String tmpKey2 = TextDecoder.decodeInterned("", '\u0096', '\0');
            if (paramMap.get(tmpKey2) != null) {
                tmpKey2 = TextDecoder.decodeString("", '!', '\u0094', '\u0001');
                firstField = paramMap.get(tmpKey2);
            }

            tmpKey2 = TextDecoder.decodeInterned("",'\u009d',  '\u0002');
            if (paramMap.get(tmpKey2) != null) {
                tmpKey2 = TextDecoder.decodeInterned("",'\u0087' ,'\u0004' );
                secondField = paramMap.get(tmpKey2);
            }

            tmpKey2 = TextDecoder.decodeString("",'\u00ce' ,'\u00ed' ,'\u0002');
            if (paramMap.get(tmpKey2) != null) {
                tmpKey2 = TextDecoder.decodeString("",'$' ,'^' ,'\u0001');
                thirdField = paramMap.get(tmpKey2);
            }
            if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != residue) {
                alphaSeed = 14;
                residue = getFiftySeven();
            }

            label = TextDecoder.decodeString("",'\u00cc' ,'N' ,'\u0002');
            result = NativeBridge.sa02(clientId, firstField, secondField, thirdField, xorKey, hMACKey, label,
                    TextDecoder.decodeString("",'F' ,'\u0015' ,'\u0002'));
        }
        return result;
    }

    private static synchronized void saveGdid(String gdid) {
        try {
            MeshProvider.safePutGdisToLocalDB(gdid);
            storeBlob(TextDecoder.decodeInterned("",'\u00fb' ,'\u0003' ), gdid.getBytes());

            if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != getZero()) {
                alphaSeed = 47;
                residue = 43;
            }
        } catch (Exception ignored) {
        }
    }

    private static synchronized String fetchGdid(Application application) {
        // Use the locally stored gdid, else ask the providers of other installed apps for it
        String retn = MeshProvider.safeGetGdisFromLocalDB();
        if (retn != null) {
            byte[] byteDeviceId = retn.getBytes();
            storeBlob( TextDecoder.decodeInterned("",'k' ,'\u0005'), byteDeviceId );
            return retn;
        }
        String uid = null;
        Iterator<PackageInfo> itr;
        try {
            itr = application.getApplicationContext().getPackageManager().getInstalledPackages(8).iterator();
        } catch (Exception ignored) {
            return uid;
        }
        try {
            while (itr.hasNext()) {
                PackageInfo pkg = itr.next();
                if ((pkg.applicationInfo.flags & 1) != 0 || pkg.providers == null) {
                    continue;
                }
                for (ProviderInfo pkgProvider : pkg.providers) {
                    try {
                        String providerName = pkgProvider.name;
                        if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != getZero()) {
                            alphaSeed = 69;
                            residue = 38;
                        }
                        if (!providerName.contains(TextDecoder.decodeString("",'\u0007' ,'\u00fb' ,'\u0001'))) {
                            continue;
                        }
                        ContentResolver contentResolver = application.getApplicationContext().getContentResolver();
                        Uri content = Uri.parse(TextDecoder.decodeInterned("",'c' ,'\u0004')
                                + pkgProvider.packageName + TextDecoder.decodeInterned("",'S' ,'\u0003'));
                        if ((alphaSeed * (betaSeed + alphaSeed)) % modulus != getZero()) {
                            alphaSeed = 50;
                            residue = 71;
                        }
                        String[] strCol = new String[]{TextDecoder.decodeInterned("",'\u00a4' ,'\u0001' )};
                        Cursor cursor = contentResolver.query(content, strCol, null, null, null);
                        if (cursor != null && cursor.getCount() >= 1) {
                            cursor.moveToFirst();
                            uid = cursor.getString(0);
                            cursor.close();
                            saveGdid(uid);
                            return uid;
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
            return uid;
        }
        if ((alphaSeed * (betaSeed + alphaSeed)) % getTwo() != residue) {
            alphaSeed = getFiftySeven();
            residue = 92;
        }
        return uid;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
