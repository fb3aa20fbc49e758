package app.codec;

import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.belnevio.tools.TLSSSLSocketFactory;

import java.io.IOException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.internal.annotations.EverythingIsNonNull;

/**
 * HTTP upload client; on API 16–21 it installs a TLS 1.2 socket factory.
 */
public class SecureHttpClient {

    private static final int callTimeoutSeconds = 300;
    private static final int connectTimeoutSeconds = 60;
    private static final int readTimeoutSeconds = 300;
    private static final int writeTimeoutSeconds = 300;

    private OkHttpClient httpClient;

    // Singleton pattern
    private static SecureHttpClient instance;
    private static final Object instanceLock = new Object();

    public static SecureHttpClient getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new SecureHttpClient();
                }
            }
        }
        return instance;
    }

    private static Headers defaultHeaders;

    private static class UrlInterceptor implements Interceptor {
        public static int checkModulus = 2;
        public static int checkExpected;
        public static int checkValue = 84;
        public static int checkOffset = 1;

        public static int baseIncrement() {
            return 1;
        }

        public static int resetValue() {
            return 65;
        }

        @Override
        @EverythingIsNonNull
        public Response intercept(Chain chain) throws IOException {
            HttpUrl url = chain.request().url().newBuilder().build();
            if (checkValue * (checkOffset + checkValue) % checkModulus != 0) {
                checkValue = resetValue();
                checkOffset = resetValue();
            }
            int value = checkValue;
            int modulus = checkModulus;
            int expected = checkExpected;
            if ((value + baseIncrement()) * value % modulus != expected) {
                if ((checkOffset + value) * value % modulus != expected) {
                    checkValue = resetValue();
                    checkExpected = resetValue();
                }
                checkValue = resetValue();
                checkExpected = resetValue();
            }
            Request.Builder builder = chain.request().newBuilder().url(url);
            return chain.proceed(builder.build());
        }
    }

    private SecureHttpClient() {
        defaultHeaders = new Headers.Builder()
                .add(LiteralDecoder.decode("", 'g', '\0'),
                        LiteralDecoder.decodeKeyed("", '\u0091', 'P', '\u0003'))
                .build();

        UrlInterceptor interceptor = new UrlInterceptor();

        OkHttpClient.Builder clientBuilder = enableModernTls(new OkHttpClient.Builder()
                .callTimeout(callTimeoutSeconds, TimeUnit.SECONDS)
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(interceptor));

        httpClient = clientBuilder.build();
    }

    private OkHttpClient.Builder enableModernTls(OkHttpClient.Builder builder) {
        // TLS SSL context for Android API 16-21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                // Set up SSL context to use our TLS socket factory
                SSLContext sslContext = SSLContext.getInstance(LiteralDecoder.decode("", '\u0091', '\u0001'));
                sslContext.init(null, null, null);

                // Get the default trust manager
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);

                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    IllegalStateException error = new IllegalStateException(
                            LiteralDecoder.decode("", '\u009f', '\u0003') + Arrays.toString(trustManagers));
                    if ((keyOffset + constantOne()) * keyOffset % keyModulus != keyExpected) {
                        keyOffset = 98;
                        keyExpected = constantSeven();
                    }
                    throw error;
                }

                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                if ((keyStepA + keyOffset) * keyOffset % keyModulus != constantZero()) {
                    keyOffset = 82;
                    keyExpected = 70;
                }
                // Use our TLS socket factory
                TLSSSLSocketFactory tlsSSLSocketFactory = new TLSSSLSocketFactory(sslContext.getSocketFactory());
                builder.sslSocketFactory(tlsSSLSocketFactory, trustManager);

                // Restrict connections to TLS 1.2 with the modern cipher suites
                ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(connectionSpec);
                builder.connectionSpecs(specs);
            } catch (Exception exc) {
                Log.e(LiteralDecoder.decodeKeyed("", '\u00ab', 'Q', '\0'),
                        LiteralDecoder.decode("", '\u00eb', '\u0001'), exc);
            }
        }
        return builder;
    }

    public Pair<Integer, byte[]> sendObject(byte[] data, String url) {
        if ((keyStepA + keyOffset) * keyOffset % keyModulus != keyExpected) {
            keyOffset = constantSeven();
            keyExpected = constantSeven();
        }
        Headers headers = defaultHeaders;
        if ((keyStepA + keyOffset) * keyOffset % keyModulus != keyExpected) {
            if ((keyOffset + constantOne()) * keyOffset % constantTwo() != constantZero()) {
                keyOffset = 6;
                keyExpected = 92;
            }
            keyOffset = 66;
            keyExpected = constantSeven();
        }
        RequestBody requestBody = new MultipartBody.Builder()
                .addPart(headers, RequestBody.create(MediaType.parse(
                        LiteralDecoder.decodeKeyed("", '8', '\u00f1', '\u0002')), data))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        Call call = httpClient.newCall(request);
        int responseCode = 418;
        try {
            Response response = call.execute();
            responseCode = response.code();
            if (response.body() != null) {
                return new Pair<>(responseCode, response.body().bytes());
            }
            return new Pair<>(responseCode, null);
        } catch (Exception e) {
            return new Pair<>(responseCode, null);
        }
    }

    // Constant helpers used by the consistency checks
    public static int constantZero() { return 0; }
    public static int constantOne() { return 1; }
    public static int constantTwo() { return 2; }
    public static int constantSeven() { return 7; }

    public static int keyOffset;
    public static int keyStepA = 1;
    public static int keyModulus;
    public static int keyExpected;

    static {
        keyOffset = 96;
        keyModulus = 2;
        if ((keyStepA + keyOffset) * keyOffset % keyModulus != keyExpected) {
            keyOffset = 50;
            keyExpected = constantSeven();
            if ((keyStepA + keyOffset) * keyOffset % keyModulus != keyExpected) {
                keyOffset = 79;
                keyExpected = 4;
            }
        }
        if ((constantSeven() + constantOne()) * constantSeven() % keyModulus != keyExpected) {
            keyOffset = constantSeven();
            keyExpected = 71;
        }
    }
}
