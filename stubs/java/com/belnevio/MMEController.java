// Stand-in for com.belnevio.MMEController (outside device-security SDK code, not in the repo, not served by any registry).
// Registration stays in force: this stand-in is never registered, so initiate throws and the
// server calls answer with the same refusal. The local root and malware checks run the
// project's own RootPolicyChecker and report what it computes.
package com.belnevio;

import android.app.Application;

import java.util.List;

public final class MMEController {

	private static final MMEController INSTANCE = new MMEController();

	private Application application;

	private MMEController() {
	}

	public static MMEController getInstance() {
		return INSTANCE;
	}

	private static SdkNotRegisteredException notRegistered() {
		return new SdkNotRegisteredException("SDK_NOT_REGISTERED", "stand-in: the SDK is not registered", "{}");
	}

	public void initiate(Application application, String accountGuid, String serverKeysMessage,
			String applicationId, String registerUrl, InMobileStringObjectMapCallback callback)
			throws InMobileException {
		this.application = application;
		if (!MME.getInstance().isRegistered()) {
			throw notRegistered();
		}
	}

	public void requestListUpdate(List<String> lists, String url, InMobileStringObjectMapCallback callback) {
		callback.onComplete(null, notRegistered());
	}

	public void sendLogs(String transactionId, String url, InMobileStringObjectMapCallback callback) {
		callback.onComplete(null, notRegistered());
	}

	public void getRootDetectionState(boolean includeHidden, InMobileRootLogCallback callback) {
		WhiteboxPolicy[] policies = includeHidden
				? new WhiteboxPolicy[] {WhiteboxPolicy.ROOT, WhiteboxPolicy.ROOT_HIDDEN}
				: new WhiteboxPolicy[] {WhiteboxPolicy.ROOT};
		String result;
		try {
			result = RootPolicyChecker.runRootChecks(application, "", null, policies);
		} catch (Exception e) {
			callback.onComplete(null, asInMobileException(e));
			return;
		}
		callback.onComplete(new RootLog(result), null);
	}

	public void getMalwareDetectionState(InMobileMalwareLogCallback callback) {
		String result;
		try {
			result = RootPolicyChecker.runRootChecks(application, "", null, WhiteboxPolicy.MALWARE);
		} catch (Exception e) {
			callback.onComplete(null, asInMobileException(e));
			return;
		}
		callback.onComplete(new MalwareLog(result), null);
	}

	private static InMobileException asInMobileException(Exception e) {
		if (e instanceof InMobileException) {
			return (InMobileException) e;
		}
		return new InMobileException("CHECK_FAILED", String.valueOf(e), "{}");
	}
}
