// Stand-in for react-native-exception-handler's NativeExceptionHandlerIfc: told of uncaught
// native exceptions.
package com.masteratul.exceptionhandler;

public interface NativeExceptionHandlerIfc {

	void handleNativeException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler originalHandler);
}
