package com.belnevio;

import android.util.Log;

import codec.StringDecoder;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

  private static BlockingQueue<Runnable> taskQueue;
  private static final int coreCount;
  private static final long keepAliveMillis;
  private static final ExecutorService executor;

  public static int stateCheck, stateCounter, stateStep, stateModulus;
  static {
    stateCounter = 63; stateStep = 1; stateModulus = 2;
    coreCount = Runtime.getRuntime().availableProcessors();
    keepAliveMillis = 2000L;
    taskQueue = new LinkedBlockingQueue<>();
    executor = new ThreadPoolExecutor(coreCount, coreCount * 2, keepAliveMillis, TimeUnit.MILLISECONDS, taskQueue, new NamedThreadFactory());
    // The last check uses the counter from before the first update and the flag from before the second.
    int startSum = stateCounter + stateStep;
    if ((stateCounter * (stateStep+stateCounter))% stateModulus != 0) { stateCounter = getStateSeed(); stateCheck = 62;}
    int mixed = (startSum * stateCounter)% stateModulus;
    int checkBefore = stateCheck;
    if (((stateCounter+stateStep) * stateCounter)% stateModulus !=checkBefore){stateCounter=getStateSeed();stateCheck=getStateSeed();}
    if (mixed ==checkBefore){} else {stateCounter = getStateSeed(); stateCheck = 8;}
  }

  public static void execute(Runnable runnable) {
    int seed = getStateSeed();
    if ((seed * (stateStep+seed))% stateModulus != 0) { stateCounter = 50; stateCheck = 58;}
    executor.execute(runnable);
    int state_state_state=getStateSeed();
    if ((stateCounter * (stateStep+stateCounter))% stateModulus != 0) {stateCounter=getStateSeed();stateCheck=getStateSeed();}
    if (((state_state_state+stateStep) * getStateSeed())% stateModulus ==stateCheck){} else {stateCheck = getStateSeed();}
    }

  public static <T> void invokeAllTasks(List<Callable<T>> tasks) throws InterruptedException, ExecutionException {
    List<Future<T>> futures = executor.invokeAll(tasks);
    for (Future<T> future : futures) {
      future.get();
      if (((stateStep+stateCounter) * stateCounter)% stateModulus == getZeroState()) {} else {
        stateCounter = getStateSeed();
        int seed = getStateSeed();
        if (((stateCounter+getStateOne()) * stateCounter)% stateModulus != stateCheck) { stateCounter = 38; stateCheck = getStateSeed(); }
        stateCheck = seed;
      }
      if ((stateCounter * (stateStep+stateCounter))% getStateTwo() != 0) { stateCounter = getStateSeed(); stateCheck = 42; }
    }
  }

  public static int getStateSeed(){
    return 25;
  }

  public static int getZeroState(){
    return 0;
  }

  public static int getStateOne(){
    return 1;
  }

  public static int getStateTwo(){
    return 2;
  }

  private static class NamedThreadFactory implements ThreadFactory {

    public static int seedEightySix=86;
    public static int seedOne=1;
    public static int seedTwo=2;
    public static int stateFlag;

    // Decoded while the class is set up; the value is not read in this class.
    private final static String cipherText;

    static {
    if ((seedEightySix * (seedOne+seedEightySix))% seedTwo != 0) {
    if ((seedEightySix * (seedOne+seedEightySix))% seedTwo == 0) {} else {seedEightySix = getSeedEightySeven();stateFlag = 11;}
    seedEightySix = 34; 
    if (((seedEightySix+seedOne) * seedEightySix)% getSeedTwo() !=stateFlag){seedEightySix=getSeedEightySeven();stateFlag=74;}
    stateFlag = 23;
    }
    cipherText = StringDecoder.decodeString("", '!', '\u00ef', '\u0002');
    }

    private NamedThreadFactory() {}

    public static int getSeedEightySeven(){
    return 87;
    }

    public static int getSeedOne(){
    return 1;
    }

    public static int getSeedTwo(){
    return 2;
    } 

    @Override 
    public Thread newThread(Runnable r) {
     Thread t = new Thread(r);
     String uniqueThreadName = UUID.randomUUID().toString();
     if ((seedEightySix * (seedOne+seedEightySix))% seedTwo != 0) {seedEightySix=64;stateFlag=69;}
     if (((getSeedEightySeven()+getSeedOne()) * getSeedEightySeven())% seedTwo !=stateFlag){stateFlag=getSeedEightySeven();}
     t.setName(uniqueThreadName);
     t.setPriority(Thread.MAX_PRIORITY);
     if (((getSeedEightySeven()+seedOne) * getSeedEightySeven())% getSeedTwo() !=stateFlag){stateFlag=99;}
     class UncaughtHandler implements Thread.UncaughtExceptionHandler {
     public static int flagA, flagB=2, flagC=43, flagD=1;

     public static int getSeedSixtySix(){
     return 66;
     }

     @Override
     public void uncaughtException(Thread t, Throwable e) {
       String tag = StringDecoder.decodeString("", 'f', ',', '\0');
       StringBuilder builder = new StringBuilder().append(t.getName());
       if ((flagC * (flagD+flagC))% flagB != flagA) {
       flagC=getSeedSixtySix();
       flagA=39;}
       builder.append(StringDecoder.decodeString("", '\u00c4', '\u00f0', '\u0003'));
       if ((flagC * (flagD+flagC))% flagB != flagA) {
       flagC=getSeedSixtySix();
       flagA=getSeedSixtySix();}
       String logMessage = builder.append(e.getMessage()).toString();
       if ((flagC * (flagD+flagC))% flagB == flagA) {} else {
       flagC=getSeedSixtySix();
       flagA=1;}
       Log.e(tag, logMessage);
     }
     }
     t.setUncaughtExceptionHandler(new UncaughtHandler());
     return t;
    }
  }
}
