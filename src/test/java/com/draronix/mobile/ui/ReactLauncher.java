package com.draronix.mobile.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draronix.mobile.ui.NativeModules.AppModulesPackage;
import com.draronix.mobile.ui.NativeModules.InMobilePackage.InMobilePackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * React Native's part of a call of one of the app's native modules, for README's rn.sh: builds a
 * ReactApplicationContext on the app's context (resumed on the app's React screen, MainActivity),
 * creates the modules through the app's packages, and calls the @ReactMethod named by -Dmodule
 * (the name JavaScript finds the module under) and -Dmethod with the comma-separated -Dargs. It
 * prints what the method's callback or promise receives, or, when nothing answers, the log lines
 * the call wrote.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactLauncher {

	/** The packages the React Native host is given. */
	static List<ReactPackage> packages() {
		return Arrays.<ReactPackage>asList(new InMobilePackage(), new AppModulesPackage());
	}

	/** The modules the packages create on the context, by the name JavaScript finds them under. */
	public static Map<String, NativeModule> modules(ReactApplicationContext context) {
		Map<String, NativeModule> modules = new LinkedHashMap<String, NativeModule>();
		for (ReactPackage reactPackage : packages()) {
			for (NativeModule module : reactPackage.createNativeModules(context)) {
				modules.put(module.getName(), module);
			}
		}
		return modules;
	}

	private volatile boolean answered;

	@Test
	public void call() throws Exception {
		ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
		context.onHostResume(Robolectric.buildActivity(MainActivity.class).setup().get());
		Map<String, NativeModule> modules = modules(context);
		String name = System.getProperty("module", "");
		NativeModule module = modules.get(name);
		Method method = module == null ? null : reactMethod(module, System.getProperty("method", ""));
		if (method == null) {
			System.out.println("no @ReactMethod " + name + "." + System.getProperty("method") + "; modules: " + modules.keySet());
			return;
		}
		String given = System.getProperty("args", "");
		String[] args = given.isEmpty() ? new String[0] : given.split(",", -1);
		Class<?>[] types = method.getParameterTypes();
		Object[] values = new Object[types.length];
		boolean answers = false;
		for (int i = 0, next = 0; i < types.length; i++) {
			if (types[i] == Callback.class || types[i] == Promise.class) {
				values[i] = types[i] == Callback.class ? callback() : promise();
				answers = true;
			} else {
				values[i] = value(types[i], next < args.length ? args[next++] : null);
			}
		}
		System.out.println("== " + name + "." + method.getName() + Arrays.toString(values));
		int logged = ShadowLog.getLogs().size();
		try {
			method.invoke(module, values);
		} catch (InvocationTargetException e) {
			System.out.println("threw: " + e.getCause());
		}
		for (int i = 0; i < (answers ? 40 : 2) && !answered; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(250);
		}
		if (answers && answered) {
			return;
		}
		// With nothing answered, the log lines the call wrote are all there is to see.
		List<ShadowLog.LogItem> logs = new ArrayList<ShadowLog.LogItem>(ShadowLog.getLogs());
		for (ShadowLog.LogItem log : logs.subList(logged, logs.size())) {
			System.out.println("log " + log.tag + ": " + log.msg);
		}
		if (answers) {
			System.out.println("no answer");
		}
	}

	private static Method reactMethod(NativeModule module, String name) {
		for (Method method : module.getClass().getDeclaredMethods()) {
			if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)) {
				method.setAccessible(true);
				return method;
			}
		}
		return null;
	}

	private static Object value(Class<?> type, String arg) {
		if (type == boolean.class || type == Boolean.class) {
			return Boolean.parseBoolean(arg);
		} else if (type == int.class || type == Integer.class) {
			return Integer.parseInt(arg);
		} else if (type == double.class || type == Double.class) {
			return Double.parseDouble(arg);
		}
		return arg;
	}

	private Callback callback() {
		return new Callback() {
			public void invoke(Object... args) {
				System.out.println("callback: " + Arrays.toString(args));
				answered = true;
			}

			public String toString() {
				return "callback";
			}
		};
	}

	private Promise promise() {
		return new Promise() {
			public void resolve(Object value) {
				System.out.println("resolve: " + value);
				answered = true;
			}

			public void reject(String message) {
				System.out.println("reject: " + message);
				answered = true;
			}

			public void reject(Throwable throwable) {
				System.out.println("reject: " + throwable);
				answered = true;
			}

			public void reject(String code, String message, Throwable throwable) {
				System.out.println("reject: " + code + " " + message);
				answered = true;
			}

			public String toString() {
				return "promise";
			}
		};
	}
}
