// Stand-in for com.belnevio.EmulatorInfo (outside device-security SDK code, not in the repo, not served by any registry).
// Holds what EmulatorDetector computes: its score and the emulator type it recognised.
package com.belnevio;

public class EmulatorInfo {

	public enum EmulatorType {
		ANDROID_STUDIO, BLUE_STACKS, GENYMOTION, NOX_PLAYER
	}

	private int score;
	private EmulatorType emulatorType;

	public void setScore(int score) {
		this.score = score;
	}

	public void setEmulatorType(EmulatorType emulatorType) {
		this.emulatorType = emulatorType;
	}
}
