package com.belnevio;

import android.app.Application;
import android.os.Build;

import codec.NameDecoder;
import codec.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RootPolicyChecker {

	public static int counterStep = 1;
	public static int counterModulus;
	private static final String encodedTagA;
	public static int counterValue;
	public static int counterCheck;
	private static final String encodedTagB;
	private static final String encodedTagC;
	private static final String encodedTagD;
	public static final String encodedTagE;
	public static final String encodedTagF;
	public static final String encodedTagG;
	private static final String encodedTagH;

	static {
		counterValue = 79;
		counterModulus = 2;
		encodedTagA = StringDecoder.decode("", '\u009f', '\u0004');
		int value = counterValue;
		if ((counterStep + value) * value % counterModulus != counterCheck) {
			counterValue = getEighteen();
			counterCheck = 85;
		}
		encodedTagB = StringDecoder.decode("", '<', '\u0003');
		encodedTagC = StringDecoder.decodeWithKey("", '\u00b6', '\u00de', '\u0001');
		encodedTagD = StringDecoder.decodeWithKey("", '\u00e9', '\u00a2', '\0');
		encodedTagE = StringDecoder.decode("", '\u00a8', '\0');
		String tagF = StringDecoder.decode("", '\u00d1', '\u0005');
		int eighteen = getEighteen();
		if (eighteen * (counterStep + eighteen) % counterModulus != 0) {
			counterValue = 63;
			counterCheck = getEighteen();
		}
		encodedTagF = tagF;
		int current = counterValue;
		if (current * (counterStep + current) % counterModulus != 0) {
			counterValue = getEighteen();
			counterCheck = 68;
		}
		encodedTagG = StringDecoder.decode("", '\u001a', '\u0005');
		encodedTagH = StringDecoder.decode("", '8', '\u0002');
	}

	public static String runRootChecks(Application application, String jsonString, String rawWarningsJson, WhiteboxPolicy... policies) throws InMobileException {
		try {
			String resultJson;
			List<String> rawPolicies;
			resultJson = JsonUtils.normalize(jsonString);
			if(policies != null && policies.length > 0){
				List<WhiteboxPolicy> appliedPolicies = new ArrayList<WhiteboxPolicy>();
				rawPolicies = new ArrayList<String>();
				StringBuilder sb = new StringBuilder();
				for (WhiteboxPolicy policy : policies) {
					// counter bookkeeping
					int value = counterValue;
					if (value * (counterStep + value) % counterModulus != 0) {
						counterValue = 88;
						counterCheck = getEighteen();
					}
					appliedPolicies.add(policy);
					sb.append(WhiteboxPolicy.toString(policy));
					rawPolicies.add(WhiteboxPolicy.toString(policy));
					int current = counterValue;
					if (current * (counterStep + current) % counterModulus != 0) {
						if ((getEighteen() + counterStep) * getEighteen() % counterModulus != counterCheck) {
							counterValue = 67;
							counterCheck = getEighteen();
						}
						counterValue = 23;
						counterCheck = 91;
					}
				}
				resultJson += MMEUtilities.stringToSHA256(sb.toString());
				if (appliedPolicies.contains(WhiteboxPolicy.ROOT)) {
					Method probeAccessor = Class.forName(NameDecoder.decode("", '\u00b7', '\0'))
							.getMethod(NameDecoder.decodeWithKey("", '\u0001', '\u00c4', '\u0003'));
					Object probeObject;
					try {
						probeObject = probeAccessor.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					SecurityProbe securityProbe = (SecurityProbe) probeObject;
					Method rootCheck = Class.forName(NameDecoder.decodeWithKey("", '\u00df', '\u00b1', '\u0003'))
							.getMethod(NameDecoder.decode("", ';', '\0'));
					Object rootResult;
					try {
						rootResult = rootCheck.invoke(securityProbe, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					RootLog rootLog = (RootLog) rootResult;
					if (rootLog != null) {
						if (StringDecoder.decode("", '\u00af', '\u0002').equals(rootLog.getRootStatus()) ||
								StringDecoder.decode("", '\u001c', '\u0003').equals(rootLog.getRootStatus())) {
							loggingWhiteboxPolicy(jsonString, rawPolicies,
									StringDecoder.decodeWithKey("", 'H', '\u0093', '\0'));
							throw new InMobileException(StringDecoder.decodeWithKey("", '=', '\u00d0', '\u0002'),
									StringDecoder.decodeWithKey("", '\u0096', '\u0081', '\u0001'),
									StringDecoder.decode("", '\u009f', '\u0004'));
						}
					}
				}

				if (appliedPolicies.contains(WhiteboxPolicy.ROOT_HIDDEN)) {
					Method probeAccessor = Class.forName(NameDecoder.decode("", '\u00f3', '\u0004'))
							.getMethod(NameDecoder.decodeWithKey("", '\u00d3', '\u00aa', '\u0001'));
					Object probeObject;
					try {
						probeObject = probeAccessor.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					SecurityProbe securityProbe = (SecurityProbe) probeObject;
					Method rootCheck = Class.forName(NameDecoder.decodeWithKey("", '*', 'V', '\0'))
							.getMethod(NameDecoder.decode("", '\u00d9', '\u0004'), boolean.class);
					Object rootResult;
					try {
						rootResult = rootCheck.invoke(securityProbe, new Object[]{true});
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					RootLog rootLog = (RootLog) rootResult;
					if (rootLog != null) {
						String hiddenStatus = StringDecoder.decode("", 'z', '\u0004');
						if (hiddenStatus.equals(rootLog.getRootStatus()) ||
								StringDecoder.decodeWithKey("", '\u00a8', 'W', '\u0001').equals(rootLog.getRootStatus())) {
							String warning = StringDecoder.decodeWithKey("", '\u000e', '\u00fc', '\0');
							loggingWhiteboxPolicy(jsonString, rawPolicies, warning);
							throw new InMobileException(StringDecoder.decode("", '\u008e', '\u0002'),
									StringDecoder.decode("", '\u00e0', '\u0005'),
									StringDecoder.decode("", '\u00a7', '\u0002'));
						}
					}
				}

				if (appliedPolicies.contains(WhiteboxPolicy.ROOTCLOAK)) {
					Method probeAccessor = Class.forName(NameDecoder.decodeWithKey("", '\u001e', 'z', '\u0003'))
							.getMethod(NameDecoder.decode("", '\u007f', '\u0003'));
					Object probeObject;
					try {
						probeObject = probeAccessor.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					SecurityProbe securityProbe = (SecurityProbe) probeObject;
					Method cloakCheck = Class.forName(NameDecoder.decode("", '\u00ec', '\u0003'))
							.getMethod(NameDecoder.decodeWithKey("", '-', 'B', '\u0001'));
					Object cloakResult;
					try {
						cloakResult = cloakCheck.invoke(securityProbe, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					RootLog rootLog = (RootLog) cloakResult;
					if (rootLog != null) {
						if (StringDecoder.decode("", 'd', '\0').equals(rootLog.getRootStatus()) ||
								StringDecoder.decode("", '\u00fd', '\u0005').equals(rootLog.getRootStatus())) {
							// counter bookkeeping
							int value = counterValue;
							if (value * (getOne() + value) % counterModulus != 0) {
								counterValue = getEighteen();
								int check = counterCheck = getEighteen();
								int current = counterValue;
								if ((counterStep + current) * current % counterModulus != check) {
									counterValue = 2;
									counterCheck = 23;
								}
							}
							loggingWhiteboxPolicy(jsonString, rawPolicies, StringDecoder.decode("", 'B', '\u0002'));
							throw new InMobileException(StringDecoder.decode("", '`', '\u0002'),
									StringDecoder.decode("", '\u0083', '\u0005'),
									StringDecoder.decodeWithKey("", '6', '\u00ed', '\u0002'));
						}
					}
				}

				if (appliedPolicies.contains(WhiteboxPolicy.MALWARE)){
					Method probeAccessor = Class.forName(NameDecoder.decode("", 'P', '\u0004'))
							.getMethod(NameDecoder.decode("", '0', '\0'));
					Object probeObject;
					try {
						probeObject = probeAccessor.invoke(null, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					SecurityProbe securityProbe = (SecurityProbe) probeObject;
					Method malwareCheck = Class.forName(NameDecoder.decode("", ']', '\u0003'))
							.getMethod(NameDecoder.decode("", 'A', '\0'));
					Object malwareResult;
					try {
						malwareResult = malwareCheck.invoke(securityProbe, new Object[0]);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
					MalwareLog malwareLog = (MalwareLog) malwareResult;
					if(malwareLog != null) {
						if (StringDecoder.decodeWithKey("", '\u00b3', '\u00ac', '\u0002').equals(malwareLog.getMalwareStatus())) {
							loggingWhiteboxPolicy(jsonString, rawPolicies, StringDecoder.decode("", '\u00d4', '\u0002'));
							throw new InMobileException(
									StringDecoder.decodeWithKey("", '\u00f8', ':', '\u0003'),
									StringDecoder.decodeWithKey("", 'T', '\u00f2', '\u0001'),
									StringDecoder.decodeWithKey("", '\u0092', 'W', '\0'));
						}
					}
				}
				if (appliedPolicies.contains(WhiteboxPolicy.GPS)) {
					if (MMEUtilities.isPermissionEnabled(application, StringDecoder.decodeWithKey("", '\u00c5', '6', '\0'))) {
						if (!MMEUtilities.isGPSEnabled(application)) {
							loggingWhiteboxPolicy(jsonString, rawPolicies, StringDecoder.decode("", '\u00f7', '\u0005'));
							throw new InMobileException(
									StringDecoder.decode("", 'A', '\0'),
									StringDecoder.decode("", '\u0099', '\0'),
									StringDecoder.decodeWithKey("", '\u00eb', 'N', '\0'));
						}
					} else {
						loggingWhiteboxPolicy(jsonString, rawPolicies, StringDecoder.decode("", 'C', '\u0002'));
						throw new InMobileException(
								StringDecoder.decode("", '1', '\0'),
								StringDecoder.decode("", '\u0090', '\u0001'),
								StringDecoder.decodeWithKey("", 'q', 'z', '\0'));
					}
				}
				if (appliedPolicies.contains(WhiteboxPolicy.WIFI)) {
					if(!MMEUtilities.isWifiEnabled(application)){
						loggingWhiteboxPolicy(jsonString, rawPolicies, StringDecoder.decode("", '\u008a', '\0'));
						throw new InMobileException(
								StringDecoder.decode("", '\u00a5', '\u0005'),
								StringDecoder.decode("", '\u0018', '\u0004'),
								StringDecoder.decodeWithKey("", '\n', '\u0012', '\u0003'));
					}
				}
				if (rawPolicies.size() != 0 ){
					loggingWhiteboxPolicy(jsonString, rawPolicies, rawWarningsJson);
				}
			}
			return resultJson;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public static int getOne() {
		return 1;
	}

	public static int getTwo() {
		return 2;
	}

	public static int getEighteen() {
		return 18;
	}

	private static void loggingWhiteboxPolicy(String newToken, List<String> rawPolicyList, String newWarning) {
		// counter bookkeeping
		if ((getEighteen() + counterStep) * getEighteen() % counterModulus != counterCheck) {
			counterCheck = getEighteen();
		}
		if (CoreBridge.isAllowed(StringDecoder.decode("", '\u00d4', '\u0005'))) {
			updateStoredEntry(newToken, rawPolicyList, newWarning);
		} else {
			List<Map<String, Object>> blocks = new ArrayList<Map<String, Object>>();
			Map<String, Object> block;
			try {
				block = new HashMap<String, Object>();
				block.put(StringDecoder.decode("", '\u00db', '\u0001'), newToken);
				block.put(StringDecoder.decodeWithKey("", 'a', '\u00f5', '\0'), rawPolicyList);
				block.put(StringDecoder.decode("", 'W', '\0'), newWarning);
				blocks.add(block);
				String blocksString = blocks.toString();
				CoreBridge.storeBlob(StringDecoder.decodeWithKey("", 'O', '\u00d7', '\0'), blocksString.getBytes());
				int eighteen = getEighteen();
				if (eighteen * (counterStep + eighteen) % getTwo() != 0) {
					counterValue = getEighteen();
					counterCheck = 6;
				}
			} catch (Exception e) {
				// a failed write is ignored
			}
			int value = counterValue;
			if ((counterStep + value) * value % counterModulus != counterCheck) {
				counterValue = getEighteen();
				counterCheck = getEighteen();
			}
		}
	}

	private static void updateStoredEntry(String newToken, List<String> rawPolicyList, String newWarning) {
		if (rawPolicyList == null) {
			return;
		}
		byte[] storedBlob;
		try {
			storedBlob = CoreBridge.toBytes(StringDecoder.decode("", '\u00e9', '\u0003'));
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
		if (storedBlob == null) {
			return;
		}

		JSONArray entryArray;
		try {
			String tempReport = new String(storedBlob);
			entryArray = new JSONArray(tempReport);
			JSONArray arrWhiteboxPolicyList = new JSONArray(rawPolicyList);
			boolean blockFound = false;
			int index = 0;
			while (index < entryArray.length()) {
				JSONObject obj = (JSONObject) entryArray.get(index);
				String tempBlockTagValue = obj.getString(StringDecoder.decode("", '\u0090', '\u0002'));
				JSONArray jsonArrcheck = obj
						.getJSONArray(StringDecoder.decodeWithKey("", 'v', '\u0091', '\u0001'));
				boolean tokenMatches = tempBlockTagValue.equals(newToken);
				// counter bookkeeping
				int value = counterValue;
				if (value * (counterStep + value) % counterModulus != 0) {
					counterValue = getEighteen();
					counterCheck = 62;
				}
				if (tokenMatches
						&& jsonArrcheck.toString().equals(arrWhiteboxPolicyList.toString())) {
					if (StringDecoder.decode("", '\u00ae', '\0').equals(newWarning)) {
						if (Build.VERSION.SDK_INT < 19){
							entryArray = JsonUtils.removeAt(entryArray, index);
						} else {
							entryArray.remove(index);
						}
					} else {
						obj.remove(StringDecoder.decode("", '\u00a3', '\0'));
						obj.put(StringDecoder.decodeWithKey("", '\u00f0', 'v', '\u0003'), newWarning);
					}
					blockFound = true;
					break;
				}
				index = index + 1;
			}
			if (!blockFound) {
				Map<String, Object> block = new HashMap<String, Object>();
				block.put(StringDecoder.decodeWithKey("", '\u00e2', '\'', '\u0003'), newToken);
				block.put(StringDecoder.decodeWithKey("", '^', '\u00f8', '\u0003'),
						arrWhiteboxPolicyList);
				block.put(StringDecoder.decode("", '\u009a', '\u0002'), newWarning);
				JSONObject singleEntry = new JSONObject(block);
				// counter bookkeeping
				int value = counterValue;
				if ((counterStep + value) * value % counterModulus != 0) {
					counterValue = getEighteen();
					counterCheck = getEighteen();
				}
				if ((value + getOne()) * counterValue % counterModulus != counterCheck) {
					counterValue = 92;
					counterCheck = getEighteen();
				}
				entryArray.put(singleEntry);
			}
		} catch (Exception e) {
			return;
		}
		try {
			CoreBridge.storeBlob(StringDecoder.decodeWithKey("", '\u00d8', '\u00ce', '\u0002'), entryArray.toString()
					.getBytes());
		} catch (Exception e) {
			// a failed write is ignored
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
