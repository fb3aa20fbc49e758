// Stand-in for React Native's Promise: settled once by a native method.
package com.facebook.react.bridge;

public interface Promise {

	void resolve(Object value);

	void reject(String message);

	void reject(Throwable throwable);

	void reject(String code, String message, Throwable throwable);
}
