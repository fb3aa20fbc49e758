// Stand-in for com.soltefen.mobile.capture.SelectorBuilderSettings (outside session-capture SDK code, not in the repo, not served by any registry).
// Callers only name the type.
package com.soltefen.mobile.capture;

public class SelectorBuilderSettings {
}
