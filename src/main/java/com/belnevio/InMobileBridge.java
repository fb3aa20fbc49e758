package com.belnevio;

import android.app.Application;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import app.codec.DecoderRegistry;
import codec.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class InMobileBridge {

    private static InMobileBridge instance;
    // State for the integrity checks spread through this class.
    public static int primarySeed = 25;
    public static int modulus = 2;
    public static int secondarySeed = 1;
    public static int expectedResidue = 0;

    private InMobileBridge() {
    }

    @Deprecated
    public static InMobileBridge getInstance() {
        if (instance == null) {
            instance = new InMobileBridge();
            if ((primarySeed + secondarySeed) * primarySeed % modulus != 0) {
                if ((secondarySeed + primarySeed) * primarySeed % modulus != getZero()) {
                    if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                        primarySeed = getFiftyTwo();
                        expectedResidue = 75;
                    }
                    primarySeed = getFiftyTwo();
                    secondarySeed = 29;
                }
                primarySeed = getFiftyTwo();
                secondarySeed = 4;
            }
        }
        return instance;
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    private static void resetPrimarySeed() {
        try {
            while (true) {
                int[] array = new int[-1];
            }
        } catch (Exception ex) {
            primarySeed = 96;
        }
    }

    public static int getTwo() {
        return 2;
    }

    public static int getFiftyTwo() {
        return 52;
    }

    @Deprecated
    public byte[] buildRequestBody(Map<String, String> payload) throws InMobileException {
        try {
            if (primarySeed * (secondarySeed + primarySeed) % getTwo() != 0) {
                if ((primarySeed + getOne()) * primarySeed % modulus != expectedResidue) {
                    primarySeed = 31;
                    expectedResidue = 32;
                }
                primarySeed = getFiftyTwo();
                expectedResidue = 9;
            }

            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", 'j', '\u0004'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", '9', '\u009e', '\u0001'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = getFiftyTwo();
                expectedResidue = 55;
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeSecond("", '.', '7', '\0'));
            Method buildMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '9', '\0'), Class.forName(DecoderRegistry.decodeFirst("", '\u00d2', '\u0002')));
            final byte[] blob;

            try {
                blob = (byte[]) buildMethod.invoke(probeInstance, payload);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", '\u0098', '\0'), StringDecoder.decodeLong("", '\u00fb', '\u000b', '\0').getBytes());
            return blob;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public String registerApp(
            Application application,
            String registrationUrl,
            byte[] payload,
            String signature
    ) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\u00f9', '\u0005'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", 'I', '\u0004'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u00a7', '\u0003'));
            Method registerMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", 'Y', '\u0002'), Class.forName(DecoderRegistry.decodeSecond("", '%', '\u0096', '\0')), Class.forName(DecoderRegistry.decodeSecond("", '\u00ec', '\u000f', '\0')), Class.forName(DecoderRegistry.decodeFirst("", 'U', '\0')), Class.forName(DecoderRegistry.decodeFirst("", 'c', '\u0002')), Class.forName(DecoderRegistry.decodeFirst("", '\u008e', '\u0002')));
            final String trackingId;

            try {
                trackingId = (String) registerMethod.invoke(probeInstance, application, registrationUrl, payload, signature, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((primarySeed + secondarySeed) * primarySeed % modulus != expectedResidue) {
                if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                    primarySeed = getFiftyTwo();
                    expectedResidue = 37;
                }
                primarySeed = 98;
                expectedResidue = getFiftyTwo();
                if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                    primarySeed = getFiftyTwo();
                    expectedResidue = getFiftyTwo();
                }
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", '5', '\u0005'), StringDecoder.decodeLong("", '\u00c8', '\n', '\u0002').getBytes());
            return trackingId;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public String signPayload(
            String data,
            byte[] key,
            WhiteboxPolicy... policies
    ) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '-', '\u001c', '\u0001'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u00a2', '\u0004'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u00a4', '\u0003'));
            Method signMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", 'B', '\u0001'), Class.forName(DecoderRegistry.decodeSecond("", '\u00c4', 'X', '\u0003')), Class.forName(DecoderRegistry.decodeFirst("", '\u0081', '\u0002')), Class.forName(DecoderRegistry.decodeSecond("", 'N', 'f', '\u0002')));
            final String signature;

            try {
                signature = (String) signMethod.invoke(probeInstance, data, key, policies);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeLong("", '\u0001', ']', '\u0001');
            byte[] blobData = StringDecoder.decodeShort("", 'L', '\0').getBytes();
            // Both checks use the seeds as they were before the first update.
            int residue = (primarySeed + secondarySeed) * primarySeed % modulus;
            if (residue != expectedResidue) {
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }

            if (residue != getZero()) {
                primarySeed = 33;
                expectedResidue = 69;
            }

            CoreBridge.storeBlob(blobName, blobData);
            return signature;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] buildMetadataBody(Map<String, String> metadata) throws InMobileException {
        try {
            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 64;
                expectedResidue = 54;
            }

            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", 'b', '\u0090', '\u0003'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", 'V', '\u0004'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '1', '\u0001'));
            Method buildMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", 'u', '\u009b', '\u0002'), Class.forName(DecoderRegistry.decodeSecond("", '\u00f6', '\u008a', '\u0003')), Class.forName(DecoderRegistry.decodeFirst("", '\u00ec', '\u0005')), boolean.class);
            final byte[] metadataBody;
            try {
                metadataBody = (byte[]) buildMethod.invoke(probeInstance, metadata, null, false);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", '\u0084', '\u0001'), StringDecoder.decodeShort("", '\u0006', '\u0004').getBytes());
            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
                if ((primarySeed + getOne()) * primarySeed % modulus != expectedResidue) {
                    primarySeed = 22;
                    expectedResidue = getFiftyTwo();
                }
            }

            return metadataBody;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public void startBiometricCheck(
            Application application,
            BiometricPrompt biometricPrompt,
            DeviceAccessBiometricsListener listener
    ) throws InMobileException {
        try {
            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 75;
                expectedResidue = getFiftyTwo();
            }

            if (Build.VERSION.SDK_INT >= 28) {
                Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u00cc', '\u00d6', '\u0001'));
                final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", 'I', '\u00ed', '\u0003'));
                final CoreService probeInstance;
                try {
                    probeInstance = (CoreService) getInstanceMethod.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u009d', '\u0005'));
                Method startMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '\u00b2', '\u0005'), Class.forName(DecoderRegistry.decodeSecond("", '\u00e7', 'o', '\0')), Class.forName(DecoderRegistry.decodeFirst("", '\u00c4', '\u0003')), Class.forName(DecoderRegistry.decodeFirst("", '!', '\u0001')));

                try {
                    startMethod.invoke(probeInstance, application, biometricPrompt, listener);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                CoreBridge.storeBlob(StringDecoder.decodeLong("", '\u00b9', 'l', '\0'), StringDecoder.decodeLong("", '\u001e', '\u00d4', '\u0001').getBytes());
                if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                    primarySeed = 22;
                    expectedResidue = 31;
                }
                return;
            }

            InMobileException unsupportedVersion = new InMobileException(StringDecoder.decodeLong("", '\u0080', '\u00b5', '\u0002'), StringDecoder.decodeLong("", '\u008a', '\u00c9', '\u0001'), StringDecoder.decodeLong("", '\u00ab', '\u008f', '\u0002'));
            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = getFiftyTwo();
                expectedResidue = 57;
            }
            throw unsupportedVersion;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MalwareLog fetchMalwareLog() throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u00e7', '\u00a4', '\u0003'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u00b8', '\0'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeSecond("", 't', '\u00e6', '\u0002'));
            Method hitsMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '*', '\u0002'));
            final MalwareLog malwareLog;
            try {
                malwareLog = (MalwareLog) hitsMethod.invoke(probeInstance);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeLong("", 'P', '\u0086', '\u0002');
            int seedSum = primarySeed + secondarySeed;
            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }
            if (seedSum * primarySeed % modulus != expectedResidue) {
                primarySeed = getFiftyTwo();
                expectedResidue = 56;
                if ((secondarySeed + primarySeed) * primarySeed % modulus != 56) {
                    primarySeed = 85;
                    expectedResidue = 77;
                }
            }
            CoreBridge.storeBlob(blobName, StringDecoder.decodeShort("", '\u00f2', '\u0003').getBytes());
            return malwareLog;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public void initSdk(Application application) {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u00d4', 'l', '\u0001'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u00b6', '\0'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeSecond("", '\u00e8', '\u00cd', '\u0003'));
            Method bootstrapMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '6', '\u0003'), Class.forName(DecoderRegistry.decodeSecond("", '\u00e0', '\u00fd', '\u0001')));
            try {
                bootstrapMethod.invoke(probeInstance, application);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeShort("", 'U', '\u0001');
            String blobData = StringDecoder.decodeLong("", '\\', '\u00b8', '\u0002');
            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }
            byte[] blobBytes = blobData.getBytes();
            int residue = (primarySeed + secondarySeed) * primarySeed % modulus;
            if (residue != 0) {
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }
            if (residue != 0) {
                primarySeed = 70;
                expectedResidue = 16;
            }
            CoreBridge.storeBlob(blobName, blobBytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public byte[] readDeviceInfo() throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u000e', '\u00b1', '\u0002'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", 'I', '\u0005'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u0015', '\u0001'));
            Method probeMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '\u00b4', '\u0003'), Class.forName(DecoderRegistry.decodeSecond("", '*', '\u00d3', '\u0001')), Class.forName(DecoderRegistry.decodeSecond("", '\u00e5', '\u00b2', '\u0003')), Class.forName(DecoderRegistry.decodeSecond("", '4', '}', '\u0003')));
            final byte[] deviceInfo;

            try {
                deviceInfo = (byte[]) probeMethod.invoke(probeInstance, null, null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((getFiftyTwo() + secondarySeed) * getFiftyTwo() % modulus != expectedResidue) {
                if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                    if ((primarySeed + getOne()) * primarySeed % modulus != expectedResidue) {
                        primarySeed = getFiftyTwo();
                        expectedResidue = getFiftyTwo();
                    }
                    primarySeed = getFiftyTwo();
                    expectedResidue = getFiftyTwo();
                }
                primarySeed = 39;
                expectedResidue = 19;
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", 'H', '\u0001'), StringDecoder.decodeShort("", '`', '\u0004').getBytes());
            return deviceInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public void flushLogs() throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\u009c', '\u0004'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", 'h', '\u0003'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", ';', '\0'));
            Method flushMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '}', '\u0002'));
            try {
                flushMethod.invoke(probeInstance);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((primarySeed + secondarySeed) * primarySeed % modulus != expectedResidue) {
                if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                    primarySeed = getFiftyTwo();
                    expectedResidue = 3;
                }
                primarySeed = getFiftyTwo();
                expectedResidue = 61;
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", 'd', '\u0004'), StringDecoder.decodeLong("", '\u00fb', 'X', '\u0002').getBytes());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public RootLog fetchRootLog(boolean forceRefresh) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", 'R', '8', '\u0003'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", 'y', '\u0004'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (getFiftyTwo() * (secondarySeed + getFiftyTwo()) % modulus != 0) {
                primarySeed = 68;
                expectedResidue = getFiftyTwo();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeSecond("", '\u001d', '\u008b', '\0'));
            Method rootLogMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", 'A', '\u0002'), boolean.class);
            final RootLog rootLog;

            try {
                rootLog = (RootLog) rootLogMethod.invoke(probeInstance, forceRefresh);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeShort("", '\u00ac', '\u0005');
            if ((getFiftyTwo() + secondarySeed) * getFiftyTwo() % modulus != expectedResidue) {
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 47;
                expectedResidue = getFiftyTwo();
            }

            CoreBridge.storeBlob(blobName, StringDecoder.decodeLong("", 'Z', '\u00a3', '\u0001').getBytes());
            return rootLog;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] sendEncryptedReport(
            Application application,
            String endpoint,
            byte[] bundle,
            String token,
            String publicName,
            boolean retry
    ) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\u00ec', '\u0003'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u00d3', '\u0005'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeSecond("", '\u0091', '\u00ee', '\u0001'));
            Method dispatchMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", 'V', '\u0012', '\0'), Class.forName(DecoderRegistry.decodeFirst("", '2', '\u0002')), Class.forName(DecoderRegistry.decodeSecond("", '\u00a4', 'U', '\u0002')), Class.forName(DecoderRegistry.decodeFirst("", '\u0004', '\u0002')), Class.forName(DecoderRegistry.decodeFirst("", '\u00d9', '\u0005')), Class.forName(DecoderRegistry.decodeSecond("", 'e', '\u008d', '\u0002')), Class.forName(DecoderRegistry.decodeSecond("", '&', '\u0002', '\0')), boolean.class);
            final byte[] responseBody;

            try {
                responseBody = (byte[]) dispatchMethod.invoke(probeInstance, application, endpoint, bundle, token, publicName, null, false);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            CoreBridge.storeBlob(StringDecoder.decodeLong("", '\u0007', '\u008d', '\u0002'), StringDecoder.decodeLong("", '\u00b1', '\u00a7', '\u0003').getBytes());
            return responseBody;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] buildReportBody(List<String> signals, Map<String, String> props, String tag)
            throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\\', '\u0004'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", '\u00dc', 'P', '\u0003'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeSecond("", '\u00db', 'v', '\u0002'));
            Method formatMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", '\u0016', 'w', '\0'), Class.forName(DecoderRegistry.decodeFirst("", 'Z', '\u0003')), Class.forName(DecoderRegistry.decodeSecond("", '\u00fd', '\u008e', '\u0003')), Class.forName(DecoderRegistry.decodeSecond("", 'C', '$', '\0')));
            final byte[] payload;

            try {
                payload = (byte[]) formatMethod.invoke(probeInstance, signals, props, tag);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", '\u00a1', '\u0001'), StringDecoder.decodeShort("", '\u00c9', '\u0003').getBytes());
            return payload;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public byte[] signRequest(String requestBody, WhiteboxPolicy... policies) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u007f', 'y', '\u0001'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '2', '\u0005'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeSecond("", '\'', 'h', '\u0002'));
            Method signorMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", 'w', '\u0001'), Class.forName(DecoderRegistry.decodeFirst("", '\u009b', '\u0005')), Class.forName(DecoderRegistry.decodeFirst("", '\u0084', '\u0002')));
            final byte[] envelope;

            try {
                envelope = (byte[]) signorMethod.invoke(probeInstance, requestBody, policies);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                if (primarySeed * (getOne() + primarySeed) % modulus != 0) {
                    primarySeed = getFiftyTwo();
                    expectedResidue = 45;
                }
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }

            String blobName = StringDecoder.decodeShort("", 'c', '\u0004');
            String blobData = StringDecoder.decodeLong("", '\u00dc', '\u0093', '\0');
            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 75;
                expectedResidue = 50;
            }
            CoreBridge.storeBlob(blobName, blobData.getBytes());
            return envelope;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public boolean verifyConnection() throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", ':', '\u0003'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", 'A', 'q', '\0'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", 'k', '\0'));
            Method connectionMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '\u0082', '\u0001'));
            final boolean connectionStatus;

            try {
                connectionStatus = (boolean) connectionMethod.invoke(probeInstance);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (primarySeed * (getOne() + primarySeed) % modulus != 0) {
                primarySeed = getFiftyTwo();
                int residue = (primarySeed + secondarySeed) * primarySeed % modulus;
                if (residue != 0) {
                    primarySeed = 93;
                    expectedResidue = getFiftyTwo();
                }
                if (residue != 0) {
                    primarySeed = getFiftyTwo();
                    expectedResidue = 83;
                }
                expectedResidue = getFiftyTwo();
            }

            String blobName = StringDecoder.decodeShort("", '0', '\0');
            byte[] blobData = StringDecoder.decodeLong("", '"', 'P', '\u0003').getBytes();
            CoreBridge.storeBlob(blobName, blobData);
            return connectionStatus;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] buildSignedBatch(List<String> entries) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\u0081', '\0'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", '\u0015', 'h', '\0'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u0080', '\u0002'));
            Method buildMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", '/', 'f', '\u0002'), Class.forName(DecoderRegistry.decodeFirst("", '\u0014', '\u0003')));
            final byte[] bundle;
            try {
                bundle = (byte[]) buildMethod.invoke(probeInstance, entries);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = getFiftyTwo();
                expectedResidue = 24;
                if ((secondarySeed + primarySeed) * primarySeed % modulus != 24) {
                    primarySeed = getFiftyTwo();
                    expectedResidue = 83;
                }
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", 'q', '\u0002'), StringDecoder.decodeLong("", 'n', '\u00b1', '\0').getBytes());

            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 2;
                expectedResidue = 96;
            }

            return bundle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public String[] loadConfigEntries(
            Application application,
            String cacheDir,
            boolean useCache
    ) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\u00c5', '\u0002'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u00e2', '\u0002'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // The second check uses the seed as it was before the first update.
            int seed = primarySeed;
            if ((getOne() + seed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 68;
                expectedResidue = getFiftyTwo();
            }

            if (seed * (secondarySeed + seed) % getTwo() != 0) {
                primarySeed = 59;
                expectedResidue = 93;
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeSecond("", '\u00be', '\u0016', '\u0001'));
            Method configMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", '3', '8', '\0'), Class.forName(DecoderRegistry.decodeSecond("", '\u0087', '\u00a5', '\0')), Class.forName(DecoderRegistry.decodeFirst("", 'c', '\0')), boolean.class);
            final String[] configEntries;

            try {
                configEntries = (String[]) configMethod.invoke(probeInstance, application, cacheDir, useCache);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeLong("", '\u00aa', '\u009d', '\u0003');
            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = getFiftyTwo();
                expectedResidue = 75;
            }
            CoreBridge.storeBlob(blobName, StringDecoder.decodeLong("", 'e', '\u00ff', '\0').getBytes());
            return configEntries;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public Map<String, Object> parseResponse(byte[] payload) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u0015', '(', '\0'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", '6', '\u0082', '\u0002'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u00ad', '\0'));
            Method parseMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '9', '\u0003'), Class.forName(DecoderRegistry.decodeSecond("", '\u00f2', 'm', '\0')));
            final Map<String, Object> parsedPayload;

            try {
                parsedPayload = (Map<String, Object>) parseMethod.invoke(probeInstance, payload);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                if (primarySeed * (secondarySeed + primarySeed) % getTwo() != 0) {
                    primarySeed = 92;
                    expectedResidue = getFiftyTwo();
                }

                if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                    primarySeed = getFiftyTwo();
                    expectedResidue = getFiftyTwo();
                }

                primarySeed = getFiftyTwo();
                expectedResidue = 72;
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", 'E', '\u0002'), StringDecoder.decodeLong("", '[', '5', '\u0002').getBytes());
            return parsedPayload;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] wrapKeyMaterial(
            Application application,
            String provider,
            byte[] wrappedKey,
            String publicName,
            boolean retry
    ) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '1', '\u0004'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u0017', '\u0003'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u00ad', '\u0005'));
            Method unwrapMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", '\u008c', '\u009d', '\u0002'), Class.forName(DecoderRegistry.decodeFirst("", '4', '\0')), Class.forName(DecoderRegistry.decodeSecond("", '\u0080', '\u00c4', '\u0002')), Class.forName(DecoderRegistry.decodeFirst("", 'e', '\u0003')), Class.forName(DecoderRegistry.decodeSecond("", '+', '\u00aa', '\u0002')), Class.forName(DecoderRegistry.decodeSecond("", '\u0089', '\u00cb', '\u0002')), Class.forName(DecoderRegistry.decodeSecond("", '\u00b2', '\u00e6', '\u0001')), boolean.class);
            final byte[] result;

            try {
                result = (byte[]) unwrapMethod.invoke(probeInstance, application, provider, wrappedKey, publicName, null, null, false);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 84;
                expectedResidue = getFiftyTwo();
            }

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }

            if ((getFiftyTwo() + secondarySeed) * getFiftyTwo() % modulus != expectedResidue) {
                primarySeed = 21;
                expectedResidue = 25;
            }

            CoreBridge.storeBlob(StringDecoder.decodeLong("", '\u00d0', 'R', '\u0002'), StringDecoder.decodeLong("", 'G', '\u001d', '\u0003').getBytes());
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] loadCachedData() throws InMobileException {
        try {
            if (getFiftyTwo() * (getOne() + getFiftyTwo()) % modulus != 0) {
                primarySeed = 76;
                expectedResidue = 31;
            }

            int dividend = 2;
            try {
                while (true) {
                    dividend /= 0;
                }
            } catch (Exception ex) {
                primarySeed = getFiftyTwo();
                try {
                    while (true) {
                        int[] array = new int[-1];
                    }
                } catch (Exception ignored) {
                    primarySeed = getFiftyTwo();
                }
            }

            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '?', '\u0004'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u0016', '\u0004'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", 'f', '\u0004'));
            Method cachedMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", 'P', '\u0003'));
            final byte[] cachedResult;

            try {
                cachedResult = (byte[]) cachedMethod.invoke(probeInstance);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            CoreBridge.storeBlob(StringDecoder.decodeLong("", '\u0018', 'o', '\u0002'), StringDecoder.decodeLong("", '\u009a', '\u00d7', '\u0003').getBytes());

            return cachedResult;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String encryptRequest(
            String encryptedRequest,
            byte[] responseToken,
            WhiteboxPolicy... policies
    ) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\u00dc', '\u0003'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '(', '\u0004'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", 'v', '\u0001'));
            Method decryptMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", '\u00f4', '\u00dc', '\u0002'), Class.forName(DecoderRegistry.decodeSecond("", '1', '\u00f3', '\u0002')), Class.forName(DecoderRegistry.decodeFirst("", '\u0089', '\u0004')), Class.forName(DecoderRegistry.decodeFirst("", '\u00d6', '\u0001')));
            final String decryptedResponse;
            try {
                decryptedResponse = (String) decryptMethod.invoke(probeInstance, encryptedRequest, responseToken, policies);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((primarySeed + getOne()) * primarySeed % getTwo() != expectedResidue) {
                primarySeed = 98;
                expectedResidue = getFiftyTwo();
            }

            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 78;
                expectedResidue = 17;
            }

            String blobName = StringDecoder.decodeLong("", '\u00c1', '\u00eb', '\0');

            if ((getFiftyTwo() + secondarySeed) * getFiftyTwo() % modulus != getZero()) {
                primarySeed = getFiftyTwo();
                expectedResidue = 51;
            }

            CoreBridge.storeBlob(blobName, StringDecoder.decodeLong("", '\u00ac', '(', '\u0001').getBytes());
            return decryptedResponse;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public String decodeConfigValue(String encodedValue) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", ',', '\u0004'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u001d', '\u0004'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = getFiftyTwo();
                expectedResidue = 47;
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '*', '\0'));
            Method decodeMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", 'y', '\u0082', '\u0001'), Class.forName(DecoderRegistry.decodeSecond("", '\u00bc', 'j', '\u0001')));
            final String decodedValue;
            try {
                decodedValue = (String) decodeMethod.invoke(probeInstance, encodedValue);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 83;
                expectedResidue = getFiftyTwo();
            }

            String blobName = StringDecoder.decodeShort("", 'Q', '\u0001');
            String blobData = StringDecoder.decodeShort("", 'L', '\u0002');

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 62;
                expectedResidue = 70;
            }

            CoreBridge.storeBlob(blobName, blobData.getBytes());
            return decodedValue;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean verifyEnvironment() throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", ']', '\0'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u00c4', '\u0004'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '#', '\0'));
            Method securityMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '\u000f', '\0'));
            final boolean securityStatus;
            try {
                securityStatus = (boolean) securityMethod.invoke(probeInstance);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((primarySeed + getOne()) * primarySeed % getTwo() != expectedResidue) {
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }
            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 91;
                expectedResidue = 3;
                if ((91 + getOne()) * primarySeed % getTwo() != expectedResidue) {
                    primarySeed = 10;
                    expectedResidue = 44;
                }
            }

            CoreBridge.storeBlob(StringDecoder.decodeLong("", '<', '3', '\u0002'), StringDecoder.decodeShort("", 'E', '\u0003').getBytes());
            return securityStatus;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] buildBatchPayload(List<String> items, String name) throws InMobileException {
        try {
            try {
                while (true) {
                    int[] array = new int[-1];
                }
            } catch (Exception ex) {
                primarySeed = getFiftyTwo();
            }
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\t', '\u001c', '\u0003'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", '\u0089', '\u00d3', '\u0003'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u00cc', '\u0002'));
            Method generateMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", 'P', '\u0003'), Class.forName(DecoderRegistry.decodeFirst("", '\u0083', '\u0002')), Class.forName(DecoderRegistry.decodeFirst("", '\u00e8', '\u0005')));
            final byte[] payload;
            try {
                payload = (byte[]) generateMethod.invoke(probeInstance, items, name);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", '\u00e7', '\u0002'), StringDecoder.decodeShort("", 'Y', '\u0005').getBytes());
            return payload;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public void attachListener(Application application, DeviceAccessListener listener) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\u00d0', '\0'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", '\u0080', '\u0012', '\u0002'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u001a', '\0'));
            Method attachMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '\u001b', '\0'), Class.forName(DecoderRegistry.decodeSecond("", '\u00c1', ']', '\u0002')), Class.forName(DecoderRegistry.decodeFirst("", '\u00a9', '\u0002')));

            try {
                attachMethod.invoke(probeInstance, application, listener);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeShort("", '\u0094', '\u0005');

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }

            CoreBridge.storeBlob(blobName, StringDecoder.decodeShort("", '\u00cf', '\u0002').getBytes());

            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 18;
                expectedResidue = getFiftyTwo();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public RootLog collectRootLog() throws InMobileException {
        try {
            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 80;
                expectedResidue = getFiftyTwo();
            }

            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u00f7', 'F', '\u0002'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", 'r', '\0'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u00e9', '\u0002'));
            Method collectMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", 'G', '\u0087', '\u0003'));
            final RootLog rootLog;
            try {
                rootLog = (RootLog) collectMethod.invoke(probeInstance);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeLong("", 'N', 'q', '\u0001');
            byte[] blobData = StringDecoder.decodeLong("", '\u0006', 'X', '\u0003').getBytes();

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 73;
                expectedResidue = getFiftyTwo();
                if (primarySeed * (secondarySeed + primarySeed) % getTwo() != 0) {
                    primarySeed = getFiftyTwo();
                    expectedResidue = 33;
                }
            }
            CoreBridge.storeBlob(blobName, blobData);
            return rootLog;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] readAuditTrail() throws InMobileException {
        try {
            if ((secondarySeed + primarySeed) * primarySeed % getTwo() != expectedResidue) {
                primarySeed = 80;
                expectedResidue = 63;
            }

            CoreBridge.storeBlob(StringDecoder.decodeShort("", '\b', '\u0005'), StringDecoder.decodeShort("", 'W', '\u0005').getBytes());

            if ((primarySeed + getOne()) * primarySeed % modulus != expectedResidue) {
                if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                    primarySeed = 43;
                    expectedResidue = 99;
                }
                primarySeed = getFiftyTwo();
                expectedResidue = getFiftyTwo();
            }
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u0099', '\u0011', '\0'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", '\u00a7', 'f', '\u0002'));

            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u0088', '\u0005'));
            Method auditMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", 'b', '\u0002'));
            final byte[] records;

            try {
                records = (byte[]) auditMethod.invoke(probeInstance);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            return records;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] uploadLogs(List<String> entries, String endpoint) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", 'b', '\u0001'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", 'l', '\u0005'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u00f5', '\u0004'));
            Method uploadMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", ':', '\0'), Class.forName(DecoderRegistry.decodeFirst("", 'R', '\u0004')), Class.forName(DecoderRegistry.decodeFirst("", '\u00b1', '\u0001')), Class.forName(DecoderRegistry.decodeSecond("", 't', '\u00b4', '\u0003')));
            final byte[] ack;
            try {
                ack = (byte[]) uploadMethod.invoke(probeInstance, entries, null, endpoint);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 60;
                expectedResidue = getFiftyTwo();
                if (getFiftyTwo() * (secondarySeed + getFiftyTwo()) % modulus != 0) {
                    primarySeed = getFiftyTwo();
                    expectedResidue = 18;
                }
            }

            CoreBridge.storeBlob(StringDecoder.decodeLong("", '\u000b', '\u0080', '\0'), StringDecoder.decodeShort("", '\u009f', '\u0002').getBytes());
            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 41;
                expectedResidue = getFiftyTwo();
            }
            return ack;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public String signAndWrap(
            String canonical,
            WhiteboxPolicy... policies
    ) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\u00b3', '\u0005'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u0011', '\u0001'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '=', '\0'));
            Method packageMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", '\u00df', '\u0091', '\u0003'), Class.forName(DecoderRegistry.decodeFirst("", '\u00c1', '\u0005')), Class.forName(DecoderRegistry.decodeSecond("", '\u008e', '\u0001', '\u0001')));
            final String blob;
            try {
                blob = (String) packageMethod.invoke(probeInstance, canonical, policies);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeShort("", '\u0011', '\u0002');
            String blobData = StringDecoder.decodeLong("", '\u00ca', 'M', '\u0003');

            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 26;
                expectedResidue = 89;
                if (getFiftyTwo() * (secondarySeed + getFiftyTwo()) % modulus != 0) {
                    primarySeed = 82;
                    expectedResidue = getFiftyTwo();
                    if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                        primarySeed = 46;
                        expectedResidue = 31;
                    }
                }
            }
            CoreBridge.storeBlob(blobName, blobData.getBytes());
            return blob;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public DeviceAccessListener createListener() throws InMobileException {
        if (Build.VERSION.SDK_INT >= 23) {
            String blobName = StringDecoder.decodeShort("", '\u00a4', '\0');
            byte[] blobData = StringDecoder.decodeLong("", '~', 'T', '\0').getBytes();
            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 30;
                expectedResidue = getFiftyTwo();
            }
            CoreBridge.storeBlob(blobName, blobData);
            return new DeviceAccessListener();
        }

        InMobileException exception = new InMobileException(StringDecoder.decodeLong("", '\t', '\u0014', '\0'), StringDecoder.decodeShort("", '\u0016', '\0'), StringDecoder.decodeLong("", '\u00ce', '\u00be', '\0'));

        if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
            if ((getOne() + primarySeed) * primarySeed % modulus != 0) {
                primarySeed = 5;
                expectedResidue = 44;
            }
            primarySeed = 7;
            expectedResidue = 87;
        }
        throw exception;
    }

    @Deprecated
    public String submitReport(
            Application application,
            String reportingClass,
            byte[] payload,
            String publicName,
            String userInfo
    ) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u00af', '\u001f', '\u0001'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", ',', '\u0003'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", 'R', '\u0001'));
            Method submitMethod = probeInterface.getMethod(DecoderRegistry.decodeSecond("", 'w', '\u00e9', '\u0001'), Class.forName(DecoderRegistry.decodeSecond("", '\u00a9', '\u0097', '\u0001')), Class.forName(DecoderRegistry.decodeFirst("", '\u00d2', '\u0004')), Class.forName(DecoderRegistry.decodeFirst("", 'd', '\u0005')), Class.forName(DecoderRegistry.decodeFirst("", '\u0017', '\u0004')), Class.forName(DecoderRegistry.decodeSecond("", ' ', 'L', '\u0003')));
            final String response;

            try {
                response = (String) submitMethod.invoke(probeInstance, application, reportingClass, payload, publicName, userInfo);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeShort("", '\u0017', '\u0002');

            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 50;
                expectedResidue = 76;
            }
            CoreBridge.storeBlob(blobName, StringDecoder.decodeLong("", 'C', 'A', '\u0001').getBytes());
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] sendBatch(List<String> items, String endpoint) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeFirst("", '\u0081', '\u0005'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeFirst("", '\u00f7', '\u0003'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '\u009b', '\u0005'));
            Method dispatchMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '\u001d', '\u0005'), Class.forName(DecoderRegistry.decodeSecond("", '/', '\u0004', '\u0001')), Class.forName(DecoderRegistry.decodeSecond("", '3', 'E', '\u0001')));
            final byte[] responseBody;

            try {
                responseBody = (byte[]) dispatchMethod.invoke(probeInstance, items, endpoint);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            String blobName = StringDecoder.decodeLong("", '\u00a0', '\f', '\u0002');

            if (getFiftyTwo() * (secondarySeed + getFiftyTwo()) % modulus != 0) {
                primarySeed = getFiftyTwo();
                expectedResidue = 72;
            }
            if (primarySeed * (secondarySeed + primarySeed) % modulus != 0) {
                primarySeed = 32;
                expectedResidue = getFiftyTwo();
            }

            CoreBridge.storeBlob(blobName, StringDecoder.decodeLong("", '^', ',', '\u0001').getBytes());

            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 76;
                expectedResidue = 69;
            }

            return responseBody;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public byte[] generateLogPayload(List<String> signals) throws InMobileException {
        try {
            Class<?> probeClass = Class.forName(DecoderRegistry.decodeSecond("", '\u00e2', '\u00aa', '\0'));
            final Method getInstanceMethod = probeClass.getMethod(DecoderRegistry.decodeSecond("", '\u00fb', '\u000e', '\0'));
            final CoreService probeInstance;
            try {
                probeInstance = (CoreService) getInstanceMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Class<?> probeInterface = Class.forName(DecoderRegistry.decodeFirst("", '#', '\u0004'));
            Method emitMethod = probeInterface.getMethod(DecoderRegistry.decodeFirst("", '_', '\u0001'), Class.forName(DecoderRegistry.decodeSecond("", 'M', 'P', '\0')), Class.forName(DecoderRegistry.decodeFirst("", '`', '\u0002')), Class.forName(DecoderRegistry.decodeFirst("", 'O', '\u0004')));
            final byte[] packet;

            try {
                packet = (byte[]) emitMethod.invoke(probeInstance, signals, null, null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            CoreBridge.storeBlob(StringDecoder.decodeLong("", '\u001d', '\u00d3', '\u0001'), StringDecoder.decodeShort("", '\u0012', '\u0002').getBytes());

            if ((secondarySeed + primarySeed) * primarySeed % modulus != expectedResidue) {
                primarySeed = 13;
                expectedResidue = getFiftyTwo();
            }
            return packet;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
