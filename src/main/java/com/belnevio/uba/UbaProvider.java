package com.belnevio.uba;

import android.app.Application;
import android.content.pm.PackageManager;

import com.belnevio.LicenseChecker;
import com.belnevio.MME;
import com.belnevio.SDKLicenseException;
import com.belnevio.SdkNotRegisteredException;

import codec.StringDecoder;

public class UbaProvider {
   public static int offset = 1;

   public static int remainderExpected;
   public static int multiplier = 2;
   public static int counter = 21;

   public static Uba getInstance() {
      int value = 5;
      if ((counter * (counter + offset) % multiplier) != remainderExpected) {
         counter = getRetryCode();
         remainderExpected = 38;
      }

      try {
         if ((counter * (counter + offset) % multiplier) != 0) {
            counter = 77;
            offset = 9;
         }
      } catch (Exception ex) {
         throw ex;
      }

      // Dividing by zero always throws, so null is returned
      try {
         while (true) {
            value /= 0;
         }
      } catch (Exception ex) {
         return null;
      }
   }

   public static void init(Application application) throws SdkNotRegisteredException, SDKLicenseException, UbaUrlNotSetException, PackageManager.NameNotFoundException {
      MME mme = MME.getInstance();

      if ((counter * (counter + offset) % multiplier) != remainderExpected) {
         if ((counter * (counter + offset) % multiplier) != 0) {
            counter = 50;
            remainderExpected = 17;
         }

         counter = 72;
         remainderExpected = 69;
      }

      if (!mme.isRegistered()) {
         SdkNotRegisteredException sdkNotRegisteredException = new SdkNotRegisteredException(
            StringDecoder.decode_interned("", '\u00dd', '\u0004'),
            StringDecoder.decode_interned("", '\u009e', '\u0004'),
            StringDecoder.decode_extended("", '\u000f', '\u00bf', '\u0003'));

         if ((counter * (counter + offset) % getDivisor()) != 0) {
            counter = 59;
            remainderExpected = getRetryCode();
         }

         throw sdkNotRegisteredException;
      }
      if (!LicenseChecker.isUbaProvisioned()) {
         throw new SDKLicenseException(
            StringDecoder.decode_interned("", '\u000b', '\u0005'),
            StringDecoder.decode_extended("", '\u00e1', 'Z', '\u0001'),
            StringDecoder.decode_extended("", '\u0099', 'k', '\u0001'));
      }
   }

   public static int getDivisor() {
      return 2;
   }

   public static int getRetryCode() {
      return 5;
   }
}
