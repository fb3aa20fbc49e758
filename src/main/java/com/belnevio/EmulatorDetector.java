package com.belnevio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import decoder.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class EmulatorDetector {
    private static EmulatorInfo detector;

    public static int counter = 8;
    public static int divisor = 2;
    public static int expected;

    public static int offset = 1;

    private static int checkDevice() {
        String device = Build.DEVICE;
        String fromString = "";
        String prefix = StringDecoder.decodeString(fromString, '.', '\u00d0', '\u0001');
        int val = (((EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter) % EmulatorDetector.divisor);
        if (val != EmulatorDetector.expected) {
            EmulatorDetector.counter = 45;
            expected = 90;
            val = ((45 * (EmulatorDetector.offset + 45)) % EmulatorDetector.divisor);
            if (val != 0) {
                EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
            }
        }
        return device.startsWith(prefix) ? 1 : 0;
    }

    private static int checkManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        String source = "";
        String fromString = StringDecoder.decodeString(source, '\u008d', '\u001a', '\u0001');
        int score = 0;

            int val = (((EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter) % EmulatorDetector.divisor);
            if (val != EmulatorDetector.expected) {
                EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                EmulatorDetector.expected = 30;
            }
            boolean containers = manufacturer.contains(fromString);
            val = (((EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter)) % EmulatorDetector.divisor));
            if (val != 0) {
                EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
            }
            if (containers) {
                EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.GENYMOTION);
                score++;
            }
            val = (((EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter) % EmulatorDetector.getTwo());
            if (val != EmulatorDetector.expected) {
                EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                EmulatorDetector.expected = 88;
            }
            String marker = StringDecoder.decodeString(source, '\f', 'm', '\u0001');
            return manufacturer.contains(marker) ? score + 1 : score;
    }

    private static int checkBoard() {
        String board = Build.BOARD.toLowerCase();
        String substring = StringDecoder.decodeInterned("", '\u0012', '\u0001');

            int val = ((EmulatorDetector.counter * (EmulatorDetector.getOne() + EmulatorDetector.counter)) % EmulatorDetector.divisor);
            if (val != 0) {
                EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
            }
            if (board.contains(substring)) {
               val = ((EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter)) % EmulatorDetector.divisor);
               if (val != 0) {
                   EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                   EmulatorDetector.expected = 97;
               }
                EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.NOX_PLAYER);
                return 1;
            }
        return 0;
    }

    private static int countNetworkInterfaces() {
        int score = 0;
        int check = ((EmulatorDetector.counter + EmulatorDetector.getOne()) * EmulatorDetector.counter) % EmulatorDetector.divisor;
        if (check != EmulatorDetector.expected) {
            EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
            EmulatorDetector.expected = 61;
        }
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            while (true) {
               check = EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter) % EmulatorDetector.divisor;
               if (check != 0) {
                   EmulatorDetector.counter = 43;
                   EmulatorDetector.expected = 9;
               }
               boolean hasMoreElements = interfaces.hasMoreElements();

               check = EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter) % EmulatorDetector.divisor;
               if (check != 0) {
                   EmulatorDetector.counter = 30;
                   EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
               }
               if (!hasMoreElements) {
                   break;
               }
               String interfaceName = interfaces.nextElement().getName();
               if (interfaceName.contains(StringDecoder.decodeInterned("", 'J', '\u0001'))) {
                   score++;
               }
            }
        } catch (Exception e) {
            // interfaces that cannot be listed leave the count found so far
        }
        return score;
    }

    private static int checkBrand() {
        String brand = Build.BRAND;


            int score = 0;

                int check = (EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter)) % EmulatorDetector.divisor;
                if (check != 0) {
                    EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                    EmulatorDetector.expected = 27;
                }
                if (brand.contains(StringDecoder.decodeString("", '\u00b7', '4', '\u0002'))) {
                    score++;
                }
                check = (EmulatorDetector.counter * (EmulatorDetector.counter + EmulatorDetector.getOne())) % EmulatorDetector.divisor;
                if (check != 0) {
                    EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                    EmulatorDetector.expected = 4;
                }
                if (brand.startsWith(StringDecoder.decodeString("", 'O', '\u00e4', '\u0003'))) {
                    score++;
                }

            return score;
    }

    private static int checkFingerprint() {
        int check = ((EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter) % EmulatorDetector.divisor;
        if (check != EmulatorDetector.expected) {
            EmulatorDetector.counter = 54;
            EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
        }
        int score = 0;
        String fingerprint = Build.FINGERPRINT;
        String firstPrefix = StringDecoder.decodeInterned("", '#', '\u0005');
        if (fingerprint.startsWith(firstPrefix)) {
           score++;
        }
        String secondPrefix = StringDecoder.decodeInterned("", '\u00ef', '\u0004');
        boolean val = fingerprint.startsWith(secondPrefix);
        check = ((EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter) % EmulatorDetector.divisor;
        if (check != EmulatorDetector.expected) {
            EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
            EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
        }
        if (val) {
           score++;
        }
        String thirdPrefix = StringDecoder.decodeInterned("", 'K', '\u0005');
        return fingerprint.startsWith(thirdPrefix) ? score + 1 : score;
    }

    public static EmulatorInfo getDetector(Application application) {

            int junk = 1;
            if (EmulatorDetector.detector == null) {
                EmulatorInfo newDetector;
                newDetector = new EmulatorInfo();
                int check = (EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter)) % EmulatorDetector.divisor;
                if (check != 0) {
                    EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                    EmulatorDetector.expected = 34;
                }
                EmulatorDetector.detector = newDetector;
                newDetector.setScore(computeScore(application));
                // both statements below always throw, so the loop runs once
                while (true) {
                    check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.getTwo();
                    if (check != EmulatorDetector.expected) {
                        EmulatorDetector.counter = 44;
                        EmulatorDetector.expected = 58;
                    }
                    try {
                        junk /= 0;
                    } catch (Exception e) {
                        try {
                            while (true) {
                                ((String) null).length();
                            }
                        } catch (Exception e1) {
                            break;
                        }
                    }
                }
            }
            return EmulatorDetector.detector;

    }

    private static int checkRadioVersion() {
            if (Build.getRadioVersion() == null || Build.getRadioVersion().isEmpty())
                return 1;
            return EmulatorDetector.getZero();
    }

    private static int checkTelephony(Application application) {
        int score = 0;
        try {
            boolean hasPermission = MMEUtilities.isPermissionEnabled(application, StringDecoder.decodeString("", '2', 'c', '\0'));
            if (hasPermission) {
                String serviceName = StringDecoder.decodeInterned("", '\u00ec', '\u0001');
                TelephonyManager tm = (TelephonyManager) application.getApplicationContext().getSystemService(serviceName);

                String deviceId = tm.getDeviceId();
                String phoneNumber = tm.getLine1Number();
                String subscriberId = tm.getSubscriberId();
                String voiceMailNumber = tm.getVoiceMailNumber();
                if (deviceId != null && deviceId.equals(StringDecoder.decodeString("QRSTUVWXYZ[\\]^_", '\u00ca', '\u00a9', '\u0001'))) {
                   score++;
                }
                if (phoneNumber != null && phoneNumber.startsWith(StringDecoder.decodeInterned("", '\u00e9', '\u0005'))) {
                   score++;
                }

                int check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.divisor;
                if (check != EmulatorDetector.expected) {
                    EmulatorDetector.counter = 51;
                    EmulatorDetector.expected = 45;
                }
                if (subscriberId != null && subscriberId.equals(StringDecoder.decodeInterned("", '\u001e', '\u0001'))) {
                   score++;
                }
                if (voiceMailNumber != null && voiceMailNumber.contains(StringDecoder.decodeString("", '\u00b3', '\u00de', '\u0003'))) {
                   score++;
                }
            }
        } catch (Exception e) {
            return score;
        }
        int current = EmulatorDetector.counter;
        int check = (((EmulatorDetector.getOne() + current) * EmulatorDetector.counter) % EmulatorDetector.getTwo());
        if (check != EmulatorDetector.expected) {
            EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
            EmulatorDetector.expected = 5;
        }
        check = (current * (EmulatorDetector.offset + current)) % EmulatorDetector.divisor;
        if (check != 0) {
            EmulatorDetector.counter = 13;
            EmulatorDetector.expected = 32;
        }
        return score;
    }

    private static int checkProduct() {

            int score = 0;

            String product = Build.PRODUCT;
            if (product.contains(StringDecoder.decodeInterned("", '*', '\u0002'))) {
               score++;
            }

            int val = ((EmulatorDetector.counter * (EmulatorDetector.getOne() + EmulatorDetector.counter)) % EmulatorDetector.getTwo());
            if (val != 0) {
                EmulatorDetector.counter = 16;
                EmulatorDetector.expected = EmulatorDetector.getTwentyFive();

                 val = ((EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter)) % EmulatorDetector.divisor);
                if (val != EmulatorDetector.expected) {
                    EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                    EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
                }
            }
            if (product.contains(StringDecoder.decodeString("", '#', ' ', '\u0002'))) {
               score++;
            }
            if (product.contains(StringDecoder.decodeInterned("", 'k', '\u0001'))) {
               score++;
            }
            if (product.contains(StringDecoder.decodeString("", '\u00e8', '\u001a', '\u0002'))) {
               score++;
            }
            String marker = StringDecoder.decodeInterned("", '\u009b', '\u0002');
            val = ((EmulatorDetector.counter * (EmulatorDetector.getOne() + EmulatorDetector.counter)) % EmulatorDetector.divisor);
            if (val != 0) {
                EmulatorDetector.counter = 7;
                EmulatorDetector.expected = 48;
            }
            if (product.contains(marker)) {
               score++;
            }
            String lowerMarker = StringDecoder.decodeString("", '\u00a7', 'v', '\u0001');
            if (product.toLowerCase().contains(lowerMarker)) {
                EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.NOX_PLAYER);
               score++;
            }
        return score;
    }

    public static int getZero() {
        return 0;
    }

    private static int countInstalledEmulatorApps(Application application) {
        List<String> packageNames = new ArrayList<>();
        packageNames.add(StringDecoder.decodeString("", '\u00b7', '\u0092', '\u0001'));
        packageNames.add(StringDecoder.decodeString("", '\u0006', '\u009c', '\0'));
        packageNames.add(StringDecoder.decodeInterned("", '8', '\u0001'));
        packageNames.add(StringDecoder.decodeString("", 'z', '\u00d2', '\u0002'));
        packageNames.add(StringDecoder.decodeInterned("", 'M', '\u0003'));
        packageNames.add(StringDecoder.decodeString("", '\u0006', '\u00c2', '\u0002'));
        packageNames.add(StringDecoder.decodeString("", '$', '\u00de', '\u0003'));
        packageNames.add(StringDecoder.decodeString("", '\u00d6', '\u00e4', '\0'));
        packageNames.add(StringDecoder.decodeInterned("", 'c', '\u0003'));
        packageNames.add(StringDecoder.decodeString("", 'J', '\u009e', '\0'));

        int count = 0;
        try {
            PackageManager pm = application.getPackageManager();
            Iterator<String> iterator = packageNames.iterator();

            while (iterator.hasNext()) {
               String packageName = iterator.next();
               int check = EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter) % EmulatorDetector.divisor;
               if (check != 0) {
                   EmulatorDetector.counter = 35;
                   EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
               }
               Intent intent = pm.getLaunchIntentForPackage(packageName);
               if (intent == null || pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                   continue;
               }

               if (packageName.contains(StringDecoder.decodeString("", '\u00cd', '\u00c1', '\0'))) {
                   EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.GENYMOTION);
               } else {
                  check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.divisor;
                  if (check != EmulatorDetector.expected) {
                      EmulatorDetector.counter = 94;
                      EmulatorDetector.expected = 96;
                  }
                  if (!packageName.contains(StringDecoder.decodeInterned("", 'P', '\u0004'))) {
                     check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.divisor;
                     if (check != EmulatorDetector.expected) {
                         EmulatorDetector.counter = 2;
                         EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
                     }
                     if (!packageName.contains(StringDecoder.decodeString("", '|', 'f', '\0'))) {
                        if (packageName.contains(StringDecoder.decodeInterned("", '\u0091', '\u0005'))) {
                            EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.BLUE_STACKS);
                        }
                     } else {
                        EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.NOX_PLAYER);
                     }
                  } else {
                     EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.NOX_PLAYER);
                  }
               }
               // every launchable package from the list counts
               count++;
            }
        } catch (Exception e) {
            // a package that cannot be queried stops the count
        }
        return count;
    }

    private static int checkFileContents() {

            int score = 0;
          try {
            File build = new File(StringDecoder.decodeString("", '\u00da', '\u0093', '\0'));
          int val = EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter) % EmulatorDetector.getTwo();
          if (val != 0) {
              EmulatorDetector.counter = 16;
              EmulatorDetector.expected = 21;
          }
          if (build.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(build));

                  String line;
                  while((line = reader.readLine()) != null) {
                     if (line.contains(StringDecoder.decodeString("", '%', '<', '\u0002'))) {
                        score = 1;
                        break;
                     }

                     String secondMarker = StringDecoder.decodeInterned("", '\u00b5', '\0');
                     int check = (EmulatorDetector.getTwentyFive() + EmulatorDetector.offset) * EmulatorDetector.getTwentyFive() % EmulatorDetector.divisor;
                     if (check != expected) {
                         EmulatorDetector.counter = 63;
                         EmulatorDetector.expected = 12;
                         check = ((EmulatorDetector.offset + 63) * 63 % EmulatorDetector.divisor);
                        if (check != 12) {
                            EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                            EmulatorDetector.expected = 14;
                        }
                     }
                     if (line.contains(secondMarker)) {
                        score = 1;
                        break;
                     }
                  }

               reader.close();
          }
          } catch (Exception e) {
              // an unreadable file keeps the score found so far
          }
        return score;
    }

    private static int checkProcessOutput() {

            int score = 0;
            Process process = null;
            BufferedReader reader = null;
            boolean readToEnd = false;
            try {
                String command = StringDecoder.decodeString("", 'u', '\u00fb', '\0');
                process = Runtime.getRuntime().exec(command);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                if (Build.HARDWARE.contains(StringDecoder.decodeInterned("", '\u008a', '\u0004'))) {
                  score++;
                }
                if (Build.HARDWARE.contains(StringDecoder.decodeInterned("", '*', '\u0004'))) {
                  score++;
                }
                String hardware = Build.HARDWARE.toLowerCase();
                if (hardware.contains(StringDecoder.decodeInterned("", '\u00fc', '\u0001'))) {
                    EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.NOX_PLAYER);
                  score++;
                }
                String line;
                while((line = reader.readLine()) != null) {
                   if (line.contains(StringDecoder.decodeInterned("", 'v', '\u0002'))
                           || line.contains(StringDecoder.decodeInterned("", 'W', '\u0005'))) {
                      score++;
                   } else if (line.contains(StringDecoder.decodeString("", 'p', ':', '\0'))) {
                      score++;
                      int check = (EmulatorDetector.getTwentyFive() + EmulatorDetector.offset) * EmulatorDetector.getTwentyFive() % EmulatorDetector.divisor;
                      if (check != EmulatorDetector.expected) {
                          EmulatorDetector.counter = 45;
                          EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
                      }
                   } else if (line.contains(StringDecoder.decodeString("", '\u00bf', 'M', '\u0002'))) {
                      score++;
                   } else if (line.toUpperCase(Locale.ENGLISH).contains(StringDecoder.decodeString("", 'I', '(', '\u0003'))
                           || line.toUpperCase(Locale.ENGLISH).contains(StringDecoder.decodeInterned("", 'c', '\0'))) {
                      EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.GENYMOTION);
                      score++;
                      int twentyFive = EmulatorDetector.getTwentyFive();
                      int check = twentyFive * (EmulatorDetector.offset + twentyFive) % EmulatorDetector.getTwo();
                      if (check != 0) {
                          EmulatorDetector.counter = 92;
                          EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
                      }
                   } else if (line.contains(StringDecoder.decodeInterned("", '\u00d6', '\u0004'))) {
                      if (line.contains(StringDecoder.decodeString("", '&', '\u00bc', '\u0002'))) {
                         score++;
                      }
                   } else if (line.contains(StringDecoder.decodeString("", 'R', 'x', '\0'))) {
                      if (line.toUpperCase(Locale.ENGLISH).contains(StringDecoder.decodeInterned("", 'h', '\u0005'))) {
                         score++;
                      }
                   } else if (line.contains(StringDecoder.decodeString("", '9', '\u00c3', '\u0003'))) {
                      if (line.contains(StringDecoder.decodeString("", ' ', '\u00ca', '\0'))) {
                         score++;
                      }
                      if (line.contains(StringDecoder.decodeString("", '\n', '\u009d', '\u0003'))) {
                         score++;
                      }
                   }
                }
                readToEnd = true;
            } catch (Exception e) {
                // output that cannot be read keeps the score found so far
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                        if (readToEnd) {
                            int val = EmulatorDetector.counter * (EmulatorDetector.getOne() + EmulatorDetector.counter) % EmulatorDetector.getTwo();
                            if (val != 0) {
                                EmulatorDetector.counter = 60;
                                EmulatorDetector.expected = 66;
                            }
                        }
                    } catch (IOException e) {
                        // Ignore the error at this point since there is nothing we can do here.
                    }
                }
            }
            // the process is only destroyed after its output was read to the end
            if (readToEnd) {
                try {
                    process.destroy();
                } catch (Exception e) {
                    // nothing left to do with the score
                }
            }

            return score;
    }

    private static int checkModel() {

            int score = 0;
            String model = Build.MODEL;
          int check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.divisor;
          if (check != EmulatorDetector.getZero()) {
              EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
              EmulatorDetector.expected = 34;
          }
          String marker;
          if (model.contains(marker = StringDecoder.decodeString("", '\u00f2', '\u00ff', '\u0003'))) {
             ++score;
          }

          if (model.contains(marker = StringDecoder.decodeInterned("", 'M', '\u0001'))) {
             ++score;
          }

          check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.getTwo();
          if (check != EmulatorDetector.expected) {
              EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
              EmulatorDetector.expected = 19;
          }
          if (model.contains(marker = StringDecoder.decodeString("", '\u00d7', '\u0014', '\u0001'))) {
              EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.ANDROID_STUDIO);
             ++score;
          }
          marker = StringDecoder.decodeString("", '\u00a8', 's', '\u0002');
          check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.divisor;
          if (check != EmulatorDetector.expected) {
              EmulatorDetector.counter = 67;
              EmulatorDetector.expected = 1;
          }
          if (model.contains(marker)) {
             ++score;
          }

          marker = StringDecoder.decodeString("", 'f', '\u000b', '\u0001');
          if (model.toLowerCase().contains(marker)) {
             ++score;
          }

          return score;

    }

    private static int checkBootloader() {

            int score = 0;
            String bootloader = Build.BOOTLOADER.toLowerCase();
          int check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.divisor;
          if (check != EmulatorDetector.expected) {
              check = ((EmulatorDetector.getTwentyFive() + EmulatorDetector.getOne()) * EmulatorDetector.getTwentyFive()) % EmulatorDetector.divisor;
             if (check != EmulatorDetector.expected) {
                 EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                 EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
             }

              EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
              EmulatorDetector.expected = 95;
          }
          String marker = StringDecoder.decodeString("", '\u0018', '\u0090', '\u0001');
          if (bootloader.contains(marker)) {
              EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.NOX_PLAYER);
             ++score;
          }

          return score;
    }

    private static int checkEmulatorFiles() {

            int score = 0;
          try {
            if ((new File(StringDecoder.decodeString("", 'd', 'r', '\u0001'))).exists()) {
               ++score;
            }

            if ((new File(StringDecoder.decodeInterned("", '\u001b', '\0'))).exists()) {
               ++score;
            }

          String[] paths = new String[]{StringDecoder.decodeInterned("", '\u00be', '\0'),
                  StringDecoder.decodeInterned("", '\u00df', '\u0002'),
                  StringDecoder.decodeString("", '\u00a1', '\u001e', '\u0002'),
                  StringDecoder.decodeString("", '\u009f', '\u00a2', '\u0001')};
          for (int index = 0; index < paths.length; ++index) {
             String filePath = paths[index];
             File file = new File(filePath);

             int current = EmulatorDetector.counter;
             int val = ((current + EmulatorDetector.offset) * current) % EmulatorDetector.divisor;
             int expectedValue = EmulatorDetector.expected;
             if (current * (EmulatorDetector.offset + current) % EmulatorDetector.divisor != 0) {
                 EmulatorDetector.counter = 55;
                 EmulatorDetector.expected = 2;
             }
             if (val != expectedValue) {
                 EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                 EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
             }
             if (file.exists()) {
                EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.NOX_PLAYER);
                val = (EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter)) % EmulatorDetector.divisor;
                if (val != 0) {
                    EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
                    EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
                }
               ++score;
             }
          }
          } catch (Exception e) {
              // a path that cannot be checked stops the count
          }

          return score;
    }

    public static int getOne() {
        return 1;
    }

    public static int getTwo() {
        return 2; }

    public static int getTwentyFive() { return 25;}

    private static int computeScore(Application application) {
          int check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.divisor;
          if (check != EmulatorDetector.expected) {
              EmulatorDetector.counter = 89;
              EmulatorDetector.expected = 97;
          }
          int score;
          int processScore;
          try {
              score = checkSensorValue() + checkEmulatorFiles() + countNetworkInterfaces() + checkFingerprint()
                      + checkModel() + checkProduct() + checkBrand() + checkBoard()
                      + checkBootloader() + checkDevice() + checkManufacturer();
              processScore = checkProcessOutput();
          } catch (Exception e) {
              return -1;
          }
          int total = score + processScore;
          check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.divisor;
          if (check != EmulatorDetector.expected) {
              EmulatorDetector.counter = 46;
              EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
          }
          try {
              total = total + checkTelephony(application) + countInstalledEmulatorApps(application) + checkWifiSsid(application);
              // the weaker checks only count once something else was found
              if (total > 0) {
                  total += checkRadioVersion() + checkFileContents();
              }
          } catch (Exception e) {
              return -1;
          }
          check = EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter) % EmulatorDetector.divisor;
          if (check != 0) {
              EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
              EmulatorDetector.expected = 17;
          }
          return total;
    }

    private static int checkSensorValue() {

        int score = 0;
        double ratio;
        try {
            ratio = RequestHelper.readRatio();
        } catch (Exception e) {
            return 0;
        }
          int current = EmulatorDetector.counter;
          int check = (current + EmulatorDetector.offset) * current % EmulatorDetector.divisor;
          if (check != 0) {
              EmulatorDetector.counter = 34;
              EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
          }

          check = (current + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.divisor;
          if (check != EmulatorDetector.getZero()) {
              EmulatorDetector.counter = EmulatorDetector.getTwentyFive();
              EmulatorDetector.expected = 63;
          }

          if (ratio >= 500.0D) {
             ++score;
          }
          check = (EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter % EmulatorDetector.getTwo();
          if (check != EmulatorDetector.expected) {
              EmulatorDetector.counter = 77;
              EmulatorDetector.expected = 88;
          }

          return score;
    }

    private static int checkWifiSsid(Application application) {

          int score = 0;
          boolean hasPermission = MMEUtilities.isPermissionEnabled(application,
                StringDecoder.decodeInterned("", 'k', '\u0004'));
          if (hasPermission) {
             try {
                Context context = application.getApplicationContext();
                String service = StringDecoder.decodeInterned("", 'j', '\u0005');
                int check = (EmulatorDetector.counter * (EmulatorDetector.offset + EmulatorDetector.counter)) % EmulatorDetector.getTwo();
                if (check != 0) {
                    EmulatorDetector.counter = 92;
                    EmulatorDetector.expected = EmulatorDetector.getTwentyFive();
                }

                Object wifiMgr = context.getSystemService(service);
                check = ((EmulatorDetector.counter + EmulatorDetector.offset) * EmulatorDetector.counter) % EmulatorDetector.divisor;
                if (check != EmulatorDetector.expected) {
                    EmulatorDetector.counter = 27;
                    EmulatorDetector.expected = 59;
                }

                WifiInfo wifiInfo = ((WifiManager) wifiMgr).getConnectionInfo();
                if (wifiInfo.getSSID().equals(StringDecoder.decodeInterned("", 'T', '\u0004'))) {
                   EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.BLUE_STACKS);
                   ++score;
                }

                if (wifiInfo.getSSID().equals(StringDecoder.decodeString("", 't', '\u00c4', '\u0002'))) {
                   EmulatorDetector.detector.setEmulatorType(EmulatorInfo.EmulatorType.NOX_PLAYER);
                   ++score;
                }
             } catch (Exception e) {
                // missing Wi-Fi information keeps the score found so far
             }
          }

          return score;

    }
}
