// Stand-in for com.belnevio.SecurityProbe (outside device-security SDK code, not in the repo, not served by any registry).
// Callers only hold and cast objects of this type, which they get by reflection.
package com.belnevio;

public interface SecurityProbe {
}
