package com.draronix.mobile.ui.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

/**
 * Async task to process a single HTTP request at a time. Takes in up to five
 * parameters: full URL, request type (GET and POST supported), JSON data to
 * send, Accept value, and Content-type value. The result is delivered to the
 * HttpRequestTaskCallback. Uses Java URLConnection to process request.
 */
public class HttpRequestTask extends AsyncTask<String, String, String> {

  public static final String REQUEST_TYPE_GET = "GET";
  public static final String REQUEST_TYPE_POST = "POST";

  /**
   * Receives the raw response body, or null, from the default callback built in sendRequest.
   */
  public interface RequestCallback {
    public void onKeyRetrieved(String res);
  }

  /**
   * The Interface HttpRequestTaskCallback.
   */
  public interface HttpRequestTaskCallback {

    /**
     * Http call complete.
     *
     * @param responseData the response data
     */
    public void httpCallComplete(String responseData);

    /**
     * Http attempt failed.
     *
     * @param httpResultCode the http result code
     */
    public void httpFailure(int httpResultCode);
  }

  /**
   * Cleared after first use so that at most one of httpFailure or httpCallComplete fires.
   * httpFailure runs on the background thread; httpCallComplete runs on the UI thread.
   */
  HttpRequestTaskCallback callback;

  /**
   * Instantiates a new http request task.
   */
  public HttpRequestTask(HttpRequestTaskCallback hcb) {
    super();
    this.callback = hcb;
  }

  private static final String TAG = "Http Request Task";

  // Inputs for this method: full-url, request-type, JSON-data,
  // Accept value, and Content-type value.
  protected String doInBackground(String... params) {
    // Initialize our variables
    String result;
    String url;
    URL siteUrl;
    HttpURLConnection urlConnection = null;
    BufferedWriter writer;
    BufferedReader reader = null;
    OutputStream os;
    String jsonData = null;
    String type = null;
    String accept = null;
    String contentType = null;
    StringBuffer buffer;
    int httpResultCode;
    InputStream is;

    // Pull off our arguments passed up, these are full URL of the http
    // request, and the request method (GET or POST).
    int numberOfParms = params.length;
    // At least two params are required, and fewer throw ArrayIndexOutOfBoundsException. Params 3
    // to 5 are optional.
    url = params[0];
    type = params[1];
    if (numberOfParms > 2) {
      jsonData = params[2];
    }
    if (numberOfParms > 3) {
      accept = params[3];
    }
    if (numberOfParms > 4) {
      contentType = params[4];
    }

    // Process request if we have both a URL and a type set
    if ((url != null) && (type != null)) {
      try {
        // Build the URL and try to open a connection
        siteUrl = new URL(url);
        urlConnection = (HttpURLConnection) siteUrl.openConnection();

        urlConnection.setRequestMethod(type);
        if (accept != null) {
          urlConnection.setRequestProperty("Accept", accept);
        }
        if (contentType != null) {
          urlConnection.setRequestProperty("Content-type", contentType);
        }

        urlConnection.setUseCaches(false);
        urlConnection.setAllowUserInteraction(false);
        // 100000 ms is 100 s, applied separately to connecting and to each read.
        urlConnection.setConnectTimeout(100000);
        urlConnection.setReadTimeout(100000);
        // If GET, put out dummy header and connect
        if (REQUEST_TYPE_GET.equals(type)) {
          // A GET sends an explicit zero content length and connects here. A POST connects
          // implicitly when its output stream is opened.
          urlConnection.setRequestProperty("Content-length", "0");
          urlConnection.connect();
        }

        // If POST put out the data
        if (REQUEST_TYPE_POST.equals(type)) {
          urlConnection.setDoInput(true);
          urlConnection.setDoOutput(true);
          os = urlConnection.getOutputStream();
          writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
          String jsonStr = jsonData;
          Log.d(TAG, "===> SENDING JSON: " + jsonStr);
          writer.write(jsonStr);
          writer.flush();
          writer.close();
          os.close();
        }

        // On the connect call we now have a response
        httpResultCode = urlConnection.getResponseCode();
        // The code is checked before getInputStream, which throws for 4xx and 5xx responses.
        if (httpResultCode != HttpURLConnection.HTTP_OK) {
          if (callback != null) {
            callback.httpFailure(httpResultCode);
            callback = null;
          }
          Log.e(TAG, "Failed to download " + " response - " + httpResultCode);
          return null;

        }
        is = urlConnection.getInputStream();
        Log.d(TAG, String.valueOf(httpResultCode) + " " + String.valueOf(is));

        // Write our response into the buffer
        buffer = new StringBuffer();
        if (is == null) {
          return null;
        }
        reader = new BufferedReader(new InputStreamReader(is));
        String line = "";
        while ((line = reader.readLine()) != null) {
          // readLine drops line terminators, so every line, including the last, ends with "\n".
          // Likewise, "\r\n" becomes "\n".
          buffer.append(line + "\n");
        }
        // An empty body returns null.
        if (buffer.length() == 0) {
          return null;
        }

        result = buffer.toString();

      } catch (MalformedURLException e) {
        e.printStackTrace();
        if (callback != null) {
          callback.httpFailure(-1);
          callback = null;
        }
        return null;
      } catch (ProtocolException e) {
        e.printStackTrace();
        if (callback != null) {
          callback.httpFailure(-1);
          callback = null;
        }
        return null;
      } catch (IOException e) {
        e.printStackTrace();
        if (callback != null) {
          callback.httpFailure(-1);
          callback = null;
        }
        return null;
      } finally {
        // Disconnect runs on every exit from the try, including the early returns.
        if (urlConnection != null) {
          urlConnection.disconnect();
        }
        if (reader != null) {
          try {
            reader.close();
          } catch (final IOException e) {
            Log.d(TAG, "Error closing stream", e);
          }
        }
      }
    }
    else {
      Log.e(TAG, "Can't process request, param error");
      if (callback != null) {
        callback.httpFailure(-1);
        callback = null;
      }
      // Returns "Error" rather than null. The callback is already cleared, so onPostExecute
      // delivers nothing more.
      return "Error";

    }

    return result;

  }

  /**
   * After cancellation onPostExecute is not called, so neither callback method runs.
   */
  @Override
  protected void onCancelled() {
  }

  @Override
  protected void onPostExecute(String result) {
    if (callback != null) {
      callback.httpCallComplete(result);
      callback = null;
    }
  }

  /**
   * Blocking network call that must run off the main thread. BitmapFactory returns null when the
   * data cannot be decoded.
   */
  public static Bitmap downloadImage(String url) throws IOException {

    URL siteUrl = new URL(url);

    URLConnection connection = null;
    connection = (URLConnection) siteUrl.openConnection();

    InputStream is = connection.getInputStream();
    BufferedInputStream bis = new BufferedInputStream(is);
    Bitmap bitmap = BitmapFactory.decodeStream(bis);
    bis.close();
    return bitmap;
  }

  /**
   * Failures reach only the log; listCallback hears only about completion, possibly with a null
   * body.
   */
  public static boolean sendRequest(final ReactApplicationContext context, JSONObject jsonObj, String apiSpec, String requestType, RequestCallback listCallback) {
    Log.d(TAG, "Checking to make sure we have a list");
    return sendRequest(context, null, listCallback, jsonObj, apiSpec, requestType);
  }

  protected static boolean sendRequest(final ReactApplicationContext context, HttpRequestTaskCallback cb, final RequestCallback sentKeyCallback,JSONObject jsonObj, String apiSpec, String requestType) {
    // Returns false only for a null context. True means the task was queued, not that the request
    // succeeded.
    if (context == null) { return false; }

    HttpRequestTaskCallback callback;
    if (cb == null) {
      callback = new HttpRequestTaskCallback() {
        @Override
        public void httpCallComplete(String responseData) {
            Log.d(TAG, "APPS! " + responseData);
          if(sentKeyCallback != null) {
            sentKeyCallback.onKeyRetrieved(responseData);
          }
        }

        @Override
        public void httpFailure(int httpResultCode) {
          Log.d(TAG, "Error while requesting trusted app list: " + httpResultCode);
        }
      };
    } else {
      callback = cb;
    }

    HttpRequestTask task = new HttpRequestTask(callback);
    // jsonObj is serialized even for GET, so it must be non-null for every request type.
    task.execute(apiSpec, requestType, jsonObj.toString(), "application/json","application/json");

    return true;
  }
}
