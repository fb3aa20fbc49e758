/*
 * Holds twenty-four string settings set once in the constructor and read back through getters that
 * each return their field unchanged. Most getters also run arithmetic checks on the public static
 * ints counter, offset, modulus and state, which every instance shares, and reassign counter and
 * state when a check fails. The returned value never depends on those fields. With offset 1 and
 * modulus 2, counter*(counter+offset) is a product of consecutive integers, so it is even and each
 * such check gives 0. Every assignment to state sits on a branch that needs state or such a check
 * to be nonzero, so under these defaults state stays 0 and only counter moves, through the
 * exception-driven getters.
 */
package com.belnevio;

public class ConfigStrings
{
  private String errSigKernel;
  private String export;
  private String coadd;
  private String momentFile;
  private String det;
  private String popt;
  private String crMask;
  private String covMatrix;
  private String clusterFile;
  private String precomputed;
  private String residual;
  private String precomputed4;
  private String precomputed3;
  private String det3;
  private String st;
  private String export2;
  private String psf2;
  private String rr;
  private String det2;
  private String samples;
  private String precomputed2;
  private String psf4;
  private String svInst;
  private String psf3;
  /**
   * modulus and offset feed the checks below; they are public and not final, so other code can
   * change them and with them which branches run.
   */
  public static int modulus = 2;
  /**
   * Starting value: 91*92 = 8372 is even, so the first check in any getter gives 0.
   */
  public static int counter = 91;

  /**
   * Compared against check results; at 0, the tests of the form "!= state" are false under the
   * defaults.
   */
  public static int state = 0;

  public static int offset = 1;

  /**
   * Stores each argument in the field of the same name without checking it, so a null argument is
   * kept and later returned by its getter.
   */
  public ConfigStrings(String errSigKernel, String export, String coadd, String momentFile, String det, String popt, String crMask, String covMatrix, String clusterFile, String precomputed, String residual, String precomputed4, String precomputed3, String det3, String st, String export2, String psf2, String rr, String det2, String samples, String precomputed2, String psf4, String svInst, String psf3) {
    this.errSigKernel = errSigKernel;
    this.export = export;
    this.coadd = coadd;
    this.momentFile = momentFile;
    this.det = det;
    this.popt = popt;
    this.crMask = crMask;
    this.covMatrix = covMatrix;
    this.clusterFile = clusterFile;
    this.precomputed = precomputed;
    this.residual = residual;
    this.precomputed4 = precomputed4;
    this.precomputed3 = precomputed3;
    this.det3 = det3;
    this.st = st;
    this.export2 = export2;
    this.psf2 = psf2;
    this.rr = rr;
    this.det2 = det2;
    this.samples = samples;
    this.precomputed2 = precomputed2;
    this.psf4 = psf4;
    this.svInst = svInst;
    this.psf3 = psf3;
  }

  /**
   * These constant helpers stand in for literals in the checks below.
   */
  public static int zero()
  {
    return 0;
  }

  public static int one() {
    return 1;
  }

  public static int two() {
    return 2;
  }

  public static int twentyFour()
  {
    return 24;
  }

  public String getPopt()
  {
    String value = this.popt;

    // Example: counter 91 gives (92*91) % 2 = 0, which equals state 0, so nothing is reassigned.
    if ((counter + offset) * counter % modulus != state) {
      counter = twentyFour();
      state = twentyFour();
    }

    return value;
  }

  public String getClusterFile() {
    String value = this.clusterFile;

    int check = counter + one();

    // When this fails, counter becomes 20 and state 24, overwriting the inner 21/58 pair; the
    // final check then gives 20*21 % 2 = 0.
    if (check * counter % modulus != state) {
      check = counter * (offset + counter) % modulus;
      if (check != 0) {
        counter = 21;
        state = 58;
      }

      counter = 20;
      state = twentyFour();
    }

    check = counter * (offset + counter) % modulus;

    if (check != 0) {
      counter = twentyFour();
      state = twentyFour();
    }

    return value;
  }

  public String getPrecomputed() {
    String value = this.precomputed;

    // With counter 91, 91*92 % 2 = 0, so 19/73 are not stored.
    int check = counter * (offset + counter) % modulus;

    if (check != 0) {
      counter = 19;
      state = 73;
    }

    return value;
  }

  public String getDet()
  {
    String value = this.det;

    int check = counter * (offset + counter) % two();

    if (check != 0) {
      counter = 66;
      state = 39;
    }

    // Repeated after the possible reset so it sees the new counter; 66*67 is even, so the second
    // reset cannot follow the first.
    check = counter * (offset + counter) % two();

    if (check != 0) {
      counter = twentyFour();
      state = twentyFour();
    }

    return value;
  }

  public String getCrMask() {
    int current = counter;
    int step = offset;
    int mod = modulus;

    if ((current + step) * current % mod != 0) {
      if (current * (current + step) % mod != 0) {
        counter = 99;
        state = 70;
      }

      counter = 23;
      state = 79;
    }

    String value = this.crMask;
    // Recomputed after the first block so it uses the updated counter; with state 0 this gives 0
    // and nothing changes.
    current = (step + counter) * counter % mod;

    if (current != state) {
      counter = 40;
      state = twentyFour();
    }

    return value;
  }

  public String getDet2()
  {
    String value = this.det2;
    int current = counter;
    int mod = modulus;

    // Uses copies of counter and modulus taken at entry, so the inner test sees the values from
    // before counter is set to 26.
    if ((current + offset) * current % mod != 0) {
      if (current * (offset + current) % mod != 0) {
        counter = twentyFour();
        state = twentyFour();
      }

      counter = 26;
      int next = twentyFour();

      if (next * (offset + next) % modulus != 0) {
        counter = twentyFour();
        state = twentyFour();
      }

      state = 21;
    }

    return value;
  }

  public String getSvInst()
  {
    String value = this.svInst;
    int step = offset;
    int mod = modulus;

    // If the check differs from state, 78/36 is stored, and since 78*79 is even the method returns
    // before the 24/71 assignment.
    if ((counter + step) * counter % mod == state) {
      return value;
    }

    counter = 78;
    state = 36;
    if (78 * (step + 78) % mod == 0) {
      return value;
    }

    counter = twentyFour();
    state = 71;

    return value;
  }

  public String getSt()
  {
    // one() replaces offset here, so changing offset does not affect this test.
    if ((counter + one()) * counter % modulus != state) {
      counter = 44;
      state = twentyFour();
    }

    return this.st;
  }

  public String getExport()
  {
    int current = counter;
    int step = offset;
    int mod = modulus;

    // When this fails, counter and state both end at 24; the inner 14/81 pair is overwritten on
    // the following lines.
    if ((current + step) * current % mod != state) {
      if (current * (step + current) % mod != 0) {
        counter = 14;
        state = 81;
      }

      counter = twentyFour();
      state = twentyFour();
    }

    return this.export;
  }

  public String getPsf2()
  {
    int dividend = 0;

    while (true) {
      // always throws; the handler produces the result
      try {
        dividend /= 0;
      }
      catch (Exception e) {
        // Runs on every call because the division above throws ArithmeticException; 24*25 = 600 is
        // even, so the 28/24 branch is skipped under the defaults.
        counter = twentyFour();

        String value = this.psf2;
        int check = counter * (offset + counter) % modulus;

        if (check != 0) {
          counter = 28;
          state = twentyFour();
        }

        return value;
      }

      // Reached only if the division returned normally, which integer division by zero never does.
      int check = counter * (offset + counter) % modulus;

      if (check != 0) {
        counter = twentyFour();
        state = 9;
      }
    }
  }

  public String getPrecomputed2() {
    int sum = counter + one();
    int current = counter;
    int mod = modulus;
    int expected = state;
    if (sum * current % mod != expected) {
      // The 24/8 pair stored here is overwritten on the next lines by 46/68, so state ends at 68
      // whenever the outer test fails.
      if ((offset + current) * current % mod != expected) {
        counter = twentyFour();
        state = 8;
      }

      counter = 46;
      state = 68;
    }

    int check = counter * (offset + counter) % modulus;
    if (check != 0) {
      counter = 29;
      state = 89;
    }
    return this.precomputed2;
  }

  public String getPrecomputed3() {
    int current = counter;

    if ((offset + current) * current % modulus != zero()) {
      // Reloaded from counter though nothing has changed it, so this test matches the outer one
      // and its 24/52 pair is then overwritten by 58/24.
      current = counter;
      if ((offset + current) * current % modulus != zero()) {
        counter = twentyFour();
        state = 52;
      }

      counter = 58;
      state = twentyFour();
    }

    return this.precomputed3;
  }

  public String getPrecomputed4()
  {
    // next is the constant 24, so the second test does not depend on counter; 24*25 is even and
    // the 24/30 branch does not run when modulus is 2.
    int next = twentyFour();
    int step = offset;
    int current = counter;

    if ((current + step) * current % modulus != state) {
      counter = twentyFour();
      state = 25;
    }

    if (next * (step + next) % modulus != 0) {
      counter = twentyFour();
      state = 30;
    }

    // Re-reads counter after the first block so the last check sees any reset value.
    current = counter;

    if (current * (offset + current) % two() != 0) {
      counter = twentyFour();
      state = twentyFour();
    }

    return this.precomputed4;
  }

  public String getMomentFile()
  {
    int current = counter;
    int step = offset;
    int mod = modulus;

    // When this fails, state ends at 29 whatever the inner test gives, because the 24/97 pair is
    // overwritten next.
    if ((current + step) * current % mod != state) {
      if (current * (step + current) % mod != 0) {
        counter = twentyFour();
        state = 97;
      }

      counter = twentyFour();
      state = 29;
    }

    return this.momentFile;
  }

  public String getExport2()
  {
    while (true) {
      // always throws; the handler produces the result
      try {
        int[] probe = new int[-1];
      }
      catch (Exception e)
      {
        // Every call sets counter to 37; 37*38 = 1406 is even, so counter is not then reset to 0.
        counter = 37;

        int check = counter * (offset + counter) % two();

        if (check != 0) {
          counter = 0;
          state = twentyFour();
        }

        return this.export2;
      }

      int check = (offset + counter) * counter % modulus;

      if (check != state) {
        counter = 56;
        state = twentyFour();
      }
    }
  }

  public String getSamples()
  {
    int dividend = 1;

    // each loop below always throws; the handlers drive the flow
    try {
      while (true) {
        dividend /= 0;
      }
    }
    catch (Exception e)
    {
      // The division in the loop above throws on its first pass, so counter is set to 51 once
      // before the inner loop.
      counter = 51;

      while (true) {
        int next;
        probe: {
          try {
            // The negative length throws NegativeArraySizeException, so next becomes 24 and the
            // labeled block is left, skipping its check and continue.
            int[] probeArray = new int[-1];
          }
          catch (Exception e2)
          {
            next = twentyFour();
            break probe;
          }

          int check = counter * (offset + counter) % modulus;

          if (check != 0) {
            counter = 12;
            state = twentyFour();
          }
          continue;
        }

        if ((counter + offset) * counter % modulus != zero()) {
          counter = twentyFour();
          state = 34;
        }

        // counter ends at 24 here; the null dereference below then throws NullPointerException and
        // the handler returns samples.
        counter = next;

        try {
          while (true) ((String)null).length();
        }
        catch (Exception e2)
        {
          counter = twentyFour();
          return this.samples;
        }
      }
    }
  }

  /**
   * The only getter that reads none of the shared static fields.
   */
  public String getErrSigKernel()
  {
    return this.errSigKernel;
  }

  public String getCovMatrix()
  {
    int check = (offset + counter) * counter % modulus;
    if (check != state) {
      counter = twentyFour();
      state = 74;
    }

    String value = this.covMatrix;

    // Uses counter after the possible reset to 24; 24*25 is even, so the 59/24 branch is skipped.
    check = counter * (offset + counter) % modulus;
    if (check != 0) {
      counter = 59;
      state = twentyFour();
    }

    return value;
  }

  public String getResidual()
  {
    int check = counter * (offset + counter) % modulus;
    if (check != 0) {
      counter = twentyFour();
      state = twentyFour();
    }

    String value = this.residual;

    // one() takes the place of offset, so this check ignores any change to offset.
    check = counter * (one() + counter) % modulus;
    if (check != 0) {
      counter = 6;
      state = 12;
    }

    return value;
  }

  public String getCoadd()
  {
    String value = this.coadd;

    int check = (offset + counter) * counter % modulus;
    if (check != state) {
      int next = twentyFour();

      check = counter * (offset + counter) % modulus;
      if (check != zero()) {
        counter = 78;
        state = 33;
      }

      counter = next;
      state = 27;
      // With modulus 2 this remainder is 0 or 1, never 27, so state ends at 25 and counter at 24
      // whenever the outer test fails.
      check = (offset + next) * next % modulus;

      if (check != 27) {
        counter = twentyFour();
        state = 25;
      }
    }

    return value;
  }

  public String getPsf3()
  {
    int check = counter * (offset + counter) % modulus;
    if (check != 0) {
      counter = 15;
      state = 70;
    }

    return this.psf3;
  }

  public String getRr()
  {
    String value = this.rr;

    int check = counter * (offset + counter) % modulus;
    if (check != state) {
      counter = twentyFour();
      state = twentyFour();

      // Rechecks with counter 24; 600 % 2 = 0, so state stays 24.
      check = counter * (offset + counter) % modulus;

      if (check != 0) {
        counter = twentyFour();
        state = 16;
      }
    }

    return value;
  }

  public String getPsf4()
  {
    int check = counter * (offset + counter) % modulus;

    if (check != state) {
      counter = twentyFour();
      state = twentyFour();
    }

    String value = this.psf4;
    int next = twentyFour();
    int step = one();

    // Tests the constant 24 rather than counter, so this check ignores the shared counter; 24*25
    // is even and counter is not set back to 91 under the defaults.
    if (next * (step + next) % modulus != 0) {
      counter = 91;
      state = twentyFour();
    }

    return value;
  }

  public String getDet3()
  {
    // Tests the constant 24, not counter; 600 % 2 = 0, so 27/78 are not stored under the defaults.
    int current = twentyFour();
    int step = offset;
    int mod = modulus;

    if (current * (current + step) % mod != 0) {
      counter = 27;
      state = 78;
    }

    String value = this.det3;
    current = counter;

    // If this outer test fails, any 24/8 pair from the inner test is overwritten right after by
    // 93/24.
    if ((current + step) * current % mod != 0) {
      if ((step + current) * current % mod != state) {
        counter = twentyFour();
        state = 8;
      }

      counter = 93;
      state = twentyFour();
    }

    return value;
  }
}
