/*
 * Looks up classes, fields and methods by name through Java reflection, and caches what it finds
 * so that later lookups skip the scan. Name-based lookups go through one shared instance. Static
 * helpers check whether a class can be loaded and call a static method picked by its parameter
 * count. Fields and methods are made accessible before they are stored, and instanceOf and
 * newInstance share one class cache. Lookup and call failures are caught and come back as null or
 * false instead of being thrown.
 */
package com.soltefen.mobile.utils;

import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtils {
    public static final Logger logger = LogFactory.getLogger(ReflectionUtils.class);
    public static String windowManagerGlobalClassName = "android.view.WindowManagerGlobal";
    public static String getInstanceMethodName = "getInstance";
    public static String phoneWindowClassName = "com.android.internal.policy.impl.PhoneWindow";
    public static String decorViewClassName = "com.android.internal.policy.impl.PhoneWindow$DecorView";
    public static String windowFieldName = "this$0";
    public static String popupDecorViewClassName = "android.widget.PopupWindow$PopupDecorView";
    public static String handlersFieldName = "streamHandlers";
    /**
     * Both checks run once, when the class initializes, so later calls to isResourceAvailable and
     * isFirebasePerformanceExist only read a stored flag.
     */
    public static final boolean glassboxResourceExists = isClassExist("com.soltefen.mobile.R");
    public static final boolean firebasePerformanceExists = isClassExist("com.google.firebase.perf.FirebasePerformance");
    /**
     * Each key is the class name, an underscore, and then either a field name or a field index; an
     * index key such as "a.B_0" cannot clash with a name key, because Java identifiers never start
     * with a digit.
     */
    public static Map<String, Field> fieldCache = new HashMap<>();
    /**
     * Each key joins the class name, the method name and the runtime class names of the arguments,
     * so the same method name called with differently typed arguments is looked up and cached
     * separately.
     */
    public static Map<String, Method> methodCache = new HashMap<>();
    public static Map<String, Class> classCache = new HashMap<>();
    public static ReflectionUtils instance = new ReflectionUtils();

    static {
        // The newer framework class and field names replace the legacy defaults above
        phoneWindowClassName = "com.android.internal.policy.PhoneWindow";
        decorViewClassName = "com.android.internal.policy.DecorView";
        windowFieldName = "mWindow";
        handlersFieldName = "handlers";
    }

    public static ReflectionUtils getInstance() {
        return instance;
    }

    public static Object invokeStaticMethodFromDeclaredClassByNumberOfParams(Class windowManagerGlobalClass, Object... args) {
        // A varargs call with no arguments passes an empty array, not null, so this check only
        // catches an explicit null.
        if (args == null) return null;
        try {
            Method[] methods = windowManagerGlobalClass.getDeclaredMethods();
            Method method = null;
            // the last declared method with a matching parameter count wins
            for (Method m : methods) {
                // Only the parameter count is compared, not the types; if the chosen method
                // rejects the arguments, invoke throws and the catch returns null.
                if (args.length == m.getParameterTypes().length && Modifier.isStatic(m.getModifiers())) {
                    method = m;
                }
            }
            if (method == null) {
                throw new NoSuchMethodException("method from class : " + windowManagerGlobalClass.getName() + " - Not Found!");
            }
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Throwable th) {
            return null;
        }
    }


    public static boolean isClassExist(String className) {
        boolean returnValue = false;
        try {
            // Class.forName also runs the class's static initializer. Only ClassNotFoundException
            // is caught, so other loading errors reach the caller.
            Class.forName(className);
            returnValue = true;
        } catch (ClassNotFoundException e) {
        }
        return returnValue;
    }

    public static boolean isResourceAvailable() {
        return glassboxResourceExists;
    }

    /**
     * Gives one entry per argument and leaves null where an argument is null; it gives an empty
     * array when args itself is null. invokeMethodFromObject joins these names into its cache key.
     */
    public final String[] getClassNames(Object[] args) {
        String[] classes = new String[0];
        if (args != null) {
            classes = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                Object object = args[i];
                if (object != null) {
                    classes[i] = object.getClass().getName();
                }

            }
        }
        return classes;
    }


    public Object getFieldFromObject(Object object, String className, String fieldName) {
        if (object == null || fieldName == null) return null;
        String key = className + "_" + fieldName;
        Field field = fieldCache.get(key);
        Object result = null;
        try {
            // Only a successful lookup is cached, so a class or field that fails to resolve is
            // looked up again on every call.
            if (field == null) {
                Class<?> clazz = Class.forName(className);
                field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                fieldCache.put(key, field);
            }
            result = field.get(object);
        } catch (Exception e) {
        }
        return result;
    }

    public Object getFieldFromObjectByIndex(Object object, String className, int fieldIndex) {
        if (object == null) return null;
        String key = className + "_" + fieldIndex;
        Field field = fieldCache.get(key);
        Object result = null;
        try {
            if (field == null) {
                Class<?> clazz = Class.forName(className);
                // An index outside the declared fields throws here, and the catch turns that into
                // a null result.
                field = clazz.getDeclaredFields()[fieldIndex];
                field.setAccessible(true);
                fieldCache.put(key, field);
            }
            result = field.get(object);
        } catch (Throwable e) {
        }
        return result;
    }

    public boolean instanceOf(String className, Object o) {
        if (TextUtils.isEmpty(className) || o == null) {
            return false;
        }
        try {
            Class<?> clazz = classCache.get(className);
            if (clazz == null) {
                clazz = Class.forName(className);
                classCache.put(className, clazz);
            }
            return clazz.isInstance(o);
        } catch (Exception e) {
            return false;
        }
    }

    public Object invokeMethodFromObject(Object object, String className, String methodName, Object... args) throws NoSuchMethodException {
        if (object == null || methodName == null) {
            return null;
        }
        // For example, class "a.B", method "foo" and args ("x", 3) give the key
        // "a.B_foo-java.lang.String_java.lang.Integer"; with no arguments the key ends in "-".
        String methodKey = className + "_" + methodName + "-" + TextUtils.join("_", getClassNames(args));

        Method method = methodCache.get(methodKey);
        Object result = null;
        try {
            if (method == null) {
                Class<?> clazz = Class.forName(className);
                Method[] methods = clazz.getDeclaredMethods();
                for (Method m : methods) {
                    // Names are matched by substring, so "get" also matches "getWidth". Among all
                    // matches with the right parameter count, the last declared one wins.
                    if (m.getName().contains(methodName)) {
                        // A null args array skips the count check, so any method whose name
                        // matches is accepted.
                        if (args == null || args.length == m.getParameterTypes().length) {
                            method = m;
                        }
                    }
                }
                if (method == null) {
                    throw new NoSuchMethodException("method : " + methodName + " from class : " + className + " - Not Found!");
                }
                method.setAccessible(true);
                methodCache.put(methodKey, method);
            }
            // Every failure, including the NoSuchMethodException above, is caught here and leaves
            // result null. A caller therefore cannot tell a missing method from one that returned
            // null.
            result = method.invoke(object, args);
        } catch (Exception e) {
        }
        return result;
    }

    public boolean isFirebasePerformanceExist() {
        return firebasePerformanceExists;
    }


    public Object newInstance(String classFullName, Object... args) {
        if (TextUtils.isEmpty(classFullName)) {
            return null;
        }
        try {
            Class<?> clazz = classCache.get(classFullName);
            if (clazz == null) {
                clazz = Class.forName(classFullName);
                classCache.put(classFullName, clazz);
            }

            // Only the first public constructor is used. A class with no public constructor throws
            // an index error here, which the catch turns into null.
            clazz.getConstructors()[0].setAccessible(true);
            return clazz.getConstructors()[0].newInstance(args);
        } catch (Throwable t) {
            return null;
        }
    }
}
