// Stand-in for com.belnevio.EmulatorInfo (outside device-security SDK code, not in the repo, not served by any registry).
// Takes what EmulatorDetector computes, its score and the emulator type it recognised; nothing reads them back.
package com.belnevio;

public class EmulatorInfo {

	public enum EmulatorType {
		ANDROID_STUDIO, BLUE_STACKS, GENYMOTION, NOX_PLAYER
	}

	public void setScore(int score) {
	}

	public void setEmulatorType(EmulatorType emulatorType) {
	}
}
