// Stand-in for react-native-exception-handler's ReactNativeExceptionHandlerModule: installs the
// given handler as the default uncaught exception handler, handing it the handler it replaced.
package com.masteratul.exceptionhandler;

public class ReactNativeExceptionHandlerModule {

	public static void setNativeExceptionHandler(final NativeExceptionHandlerIfc nativeExceptionHandler) {
		final Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				nativeExceptionHandler.handleNativeException(thread, throwable, originalHandler);
			}
		});
	}
}
