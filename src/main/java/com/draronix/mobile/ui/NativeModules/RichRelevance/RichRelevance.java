/*
 * Gathers assorted device and app hooks for JavaScript under the name RichRelevance. Several
 * methods read or write static state on MainActivity, such as the back-press flags and
 * quick-action data, so changes made here are visible to that activity. Other methods start
 * NotificationHandler with a push payload, open this app's system settings page, write long
 * strings to the log in chunks, and return the newest PDF in the public Downloads folder through a
 * promise.
 */
package com.draronix.mobile.ui.NativeModules.RichRelevance;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.draronix.mobile.ui.MainActivity;
import com.draronix.mobile.ui.Services.NotificationHandler;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class RichRelevance extends ReactContextBaseJavaModule {

    public ReactApplicationContext mReactContext;

    public RichRelevance(ReactApplicationContext reactContext) {
        super (reactContext);
        mReactContext = reactContext;
        Log.d("React-Native ", "keeping react contex");
    }

    @Override
    public String getName() {
        return "RichRelevance";
    }

    @ReactMethod
    public void isGPSEnabled(Callback callBack) {
    }

    @ReactMethod
    public void getQuickActionData(Callback callBack) {
        // The callback is passed straight to MainActivity.getQuickAction; this method does not
        // invoke it itself.
        MainActivity.getQuickAction(callBack);
    }

    @ReactMethod
    public void startBackgroundService(String pushData) {
        Intent serviceIntent = new Intent(getReactApplicationContext(), NotificationHandler.class);
        // The JavaScript string travels unchanged under the extra key pushData, for the service to
        // read.
        serviceIntent.putExtra("pushData", pushData);
        getReactApplicationContext().startService(serviceIntent);
    }

    @ReactMethod
    public void openPermissionScreen() {
        Intent turnOnNotification = new Intent();
        turnOnNotification.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's package name makes the details-settings action open this
        // app's own page; MainActivity.activity must be non-null when this runs.
        Uri uri = Uri.fromParts("package", MainActivity.activity.getPackageName(), null);
        turnOnNotification.setData(uri);
        MainActivity.activity.startActivity(turnOnNotification);
    }

    @ReactMethod
    public void setBackPressedEnabled(boolean isEnabled) {
        // These static flags live on MainActivity and keep their value until JavaScript sets them
        // again.
        MainActivity.isBackPressEnabled = isEnabled;
    }

    @ReactMethod
    public void getBackPressedEnabled(Callback callBack) {
        callBack.invoke(MainActivity.isBackPressEnabled);
    }

    @ReactMethod
    public void setBSBackPressedEnabled(boolean isEnabled) {
      MainActivity.isBusinessSelectBackPress = isEnabled;
    }

    @ReactMethod
    public void setHomeBackPressedEnabled(boolean isEnabled) {
      MainActivity.isHomeBackPressEnabled = isEnabled;
    }

    @ReactMethod
    public void printNsLog(String TAG) {
        System.out.println("Custom logging : "+ TAG);
    }
    @ReactMethod
    public void showLongConsole(String TAG, String message) {
        int maxLogSize = 1000;
        // Log truncates long entries, so the message is written in 1000-character pieces. For
        // example, 2500 characters give passes 0, 1 and 2, covering 0-1000, 1000-2000 and
        // 2000-2500. When the length is an exact multiple of 1000, the last pass logs an empty
        // string, and a null message throws.
        for(int i = 0; i <= message.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i+1) * maxLogSize;
            end = end > message.length() ? message.length() : end;
            Log.v("############### "+ TAG, message.substring(start, end));
        }
    }

    @ReactMethod
    public void getFileName(final Promise promise)
    {
        try {
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).toString();
            File f = new File(path);
            File file[] = f.listFiles();
            // listFiles returns null when the path is not a readable directory.
            if(file == null){
                promise.reject("Path not found");
            }else {
                // Newest files first
                Arrays.sort(file, new Comparator<File>() {
                    @Override
                    public int compare(File object1, File object2) {
                        // Sorts by descending lastModified, so the first PDF the loop finds is the
                        // most recently modified one.
                        return Long.valueOf(object2.lastModified()).compareTo(Long.valueOf(object1.lastModified()));

                    }
                });

                for (File files : file) {
                    // Only the last three characters are compared after lowercasing, so report.PDF
                    // matches, and so does a name ending in pdf without a dot, such as mypdf.
                    if (files.isFile() && this.getExtension(files.getName()).trim().toLowerCase().equals("pdf")) {
                        String url = files.getAbsolutePath().toString().trim();
                        promise.resolve(url);
                        return;
                    }
                }
                System.out.println("getFileName :");
                promise.reject("No PDF file found");
            }
        }catch(Exception ex){
            System.out.println("Exception :" + ex.getMessage());
            promise.reject(ex);
        }
    }

    /**
     * Returns the last three characters of the name, or an empty string for null or for names
     * shorter than three characters.
     */
    private String getExtension(String fileName)
    {
        String fileExtension = "";
        if(fileName!=null && fileName.length() >= 3)
            fileExtension = fileName.substring(fileName.length()-3);
        return fileExtension;
    }

    /**
     * doInBackground does no work and returns the string "null". onPostExecute ignores that value
     * and resolves the stored promise with MainActivity.getHomeRecommendationString() on the main
     * thread.
     */
    private class RRAsyncTask extends AsyncTask<String, Void, String> {
        private Promise promise;

        RRAsyncTask(Promise promise) {
            this.promise = promise;
        }

        @Override
        protected String doInBackground(String... strings) {
            return "null";
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String response) {

            promise.resolve(MainActivity.getHomeRecommendationString());
        }
    }
}
