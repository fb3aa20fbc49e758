/*
 * Stores twenty-eight values passed once to the constructor and hands each one back through its
 * own getter; there are no setters, so instance values stay as constructed. Most getters first
 * evaluate (baseValue + phase) * phase modulo modulus, or the same product built from nextPhase(),
 * and compare it with 0 or with expectedPhase, reassigning phase and expectedPhase when they
 * differ. These counters are public and static, so all instances and outside callers share them,
 * and one getter's writes change what the next getter's checks see. The value each getter returns
 * never depends on the counters.
 */
package com.belnevio;

/**
 * Holds the collected values. Every getter also runs the shared
 * phase arithmetic, which may reassign the static counters.
 */
public class SectionRecord {
   /**
    * Fields match the constructor parameters one for one: section17, section09 and section23 are
    * int, section06 is boolean, and the rest are String.
    */
   private String section16;
   private String section02;
   private String section27;
   private String section13;
   private String section20;
   private String section24;
   private String section10;
   private String section21;
   private String section07;
   private String section28;
   private String section14;
   private String section01;
   private String section15;
   private int section17;
   private int section09;
   private int section23;
   private String section18;
   private String section22;
   private String section03;
   private String section26;
   private String section12;
   private String section19;
   private String section05;
   private boolean section06;
   private String section11;
   private String section25;
   private String section08;
   private String section04;

   /**
    * Return fixed 0, 1 and 2, which the checks below use as comparand, addend and divisor.
    */
   public static int zeroValue() {
      return 0;
   }

   public static int oneValue() {
      return 1;
   }

   public static int twoValue() {
      return 2;
   }

   /**
    * With baseValue 1 and modulus 2, each check computes p*(p+1), a product of two consecutive
    * integers, which is even, so the remainder is 0. For example, phase 84 gives 85*84 = 7140,
    * remainder 0. Parity is preserved under int overflow, so this holds for any p.
    */
   public static int baseValue = 1;
   public static int modulus = 2;
   public static int phase = 84;
   /**
    * Starts at 0, so a comparison against expectedPhase differs from the 0 remainder only once
    * something has set it nonzero.
    */
   public static int expectedPhase = 0;

   public static int nextPhase() {
      // Fixed at 39, and 39*40 = 1560 is even, so checks built on nextPhase() give remainder 0
      // while baseValue is 1 and modulus is 2.
      return 39;
   }

   /**
    * Assigns each argument to the field of the same name with no validation, so null strings are
    * stored as given.
    */
   public SectionRecord(String section16, String section02, String section27, String section13, String section20, String section24, String section10, String section21, String section07, String section28, String section14, String section01, String section15, int section17, int section09, int section23, String section18, String section22, String section03, String section26, String section12, String section19, String section05, boolean section06, String section11, String section25, String section08, String section04) {
      this.section16 = section16;
      this.section02 = section02;
      this.section27 = section27;
      this.section13 = section13;
      this.section20 = section20;
      this.section24 = section24;
      this.section10 = section10;
      this.section21 = section21;
      this.section07 = section07;
      this.section28 = section28;
      this.section14 = section14;
      this.section01 = section01;
      this.section15 = section15;
      this.section17 = section17;
      this.section09 = section09;
      this.section23 = section23;
      this.section18 = section18;
      this.section22 = section22;
      this.section03 = section03;
      this.section26 = section26;
      this.section12 = section12;
      this.section19 = section19;
      this.section05 = section05;
      this.section06 = section06;
      this.section11 = section11;
      this.section25 = section25;
      this.section08 = section08;
      this.section04 = section04;
   }

   public String getSection16() {

      // Trace with the initial counters: (1+84)*84 % 2 = 0 equals expectedPhase 0, so phase and
      // expectedPhase keep their values.
      if ((baseValue + phase) * phase % modulus != expectedPhase) {
         phase = 92;
         expectedPhase = 1;
      }
      return this.section16;
   }

   public String getSection02() {
      if ((baseValue + phase) * phase % modulus != expectedPhase) {
         phase = nextPhase();
         expectedPhase = 4;
      }
      // Runs after the first check, so it sees whatever phase and expectedPhase that check wrote.
      if ((baseValue + phase) * phase % modulus != expectedPhase) {
         phase = nextPhase();
         expectedPhase = nextPhase();
         if (phase * (oneValue() + phase) % modulus != 0) {
            phase = nextPhase();
            expectedPhase = nextPhase();
         }
      }

      return this.section02;
   }

   public String getSection27() {
      if ((baseValue + phase) * phase % modulus != expectedPhase) {
         phase = nextPhase();
         expectedPhase = 43;
      }
      // The field is read between checks, but the later writes touch only static counters, so the
      // returned value is unaffected.
      String res = this.section27;
      // c is computed once and reused by both checks, so the second check still tests the old
      // product even if the first block reassigned phase.
      int c = (baseValue + phase) * phase;
      if (c % modulus != zeroValue()) {
         phase = 16;
         expectedPhase = nextPhase();
      }

      if (c % modulus != expectedPhase) {
         phase = 70;
         expectedPhase = 97;
      }
      return res;
   }

   public String getSection13() {
      if ((baseValue + phase) * phase % twoValue() != expectedPhase) {
         phase = 24;
         expectedPhase = nextPhase();
         if (phase * (oneValue() + phase) % modulus != 0) {
            phase = 28;
            expectedPhase = nextPhase();
         }
      }
      return this.section13;
   }

   public String getSection20() {
      String res = this.section20;
      if (((phase + baseValue) * phase) % modulus != expectedPhase) {
         // Repeats the outer test with nothing changed in between, so it holds whenever the outer
         // one does. The assignments of 50 and 11 that follow then overwrite whatever this block
         // set.
         if (((baseValue + phase) * phase) % modulus != expectedPhase) {
            phase = 7;
            expectedPhase = 91;
         }
         phase = 50;
         expectedPhase = 11;
      }
      return res;
   }

   public String getSection24() {
      String res = this.section24;
      int next = nextPhase();
      // Depends only on nextPhase() and baseValue, not on phase: 39*40 % 2 = 0, so the remainder
      // can be nonzero only if baseValue or modulus has been changed.
      if ((next * (next + baseValue)) % modulus != 0) {
         phase = 88;
         expectedPhase = 25;
      }

      if (((baseValue + phase) * phase) % modulus != expectedPhase) {
         phase = nextPhase();
         expectedPhase = 98;
      }

      // Divides by twoValue() instead of modulus, so the divisor stays 2 even if modulus is
      // reassigned.
      if (((nextPhase() + baseValue) * nextPhase()) % twoValue() != expectedPhase) {
         phase = 71;
         expectedPhase = 40;
      }
      return res;
   }

   public String getSection10() {
      String res = this.section10;
      if ((baseValue + phase) * phase % modulus != expectedPhase) {
         // next is captured before the inner check. Whenever the outer block runs, phase therefore
         // ends as nextPhase() and expectedPhase as 28, replacing the inner block's 82.
         int next = nextPhase();
         if ((nextPhase() + baseValue) * nextPhase() % modulus != expectedPhase) {
            phase = nextPhase();
            expectedPhase = 82;
         }

         phase = next;
         expectedPhase = 28;
      }
      return res;
   }

   public String getSection21() {
      String res = this.section21;
      if ((baseValue + phase) * phase % modulus != expectedPhase) {
         phase = 93;
         expectedPhase = 45;
      }
      // Compares with 0 rather than expectedPhase, so it can run even when the first check did
      // not.
      if ((phase * (baseValue + phase)) % modulus != 0) {
         if ((baseValue + phase) * phase % modulus != expectedPhase) {
            phase = 81;
            expectedPhase = nextPhase();
         }
         phase = nextPhase();
         expectedPhase = nextPhase();
      }
      return res;
   }

   public String getSection07() {
      String res = this.section07;
      if (phase * (baseValue + phase) % modulus != 0) {
         phase = 18;
         expectedPhase = nextPhase();
         if (phase * (baseValue + phase) % modulus != 0) {
            phase = 75;
            expectedPhase = 97;
         }
      }
      return res;
   }

   public String getSection28() {
      String res = this.section28;
      if (((phase + baseValue) * phase) % modulus != expectedPhase) {
         // Same test as the outer one. When it runs, its 23 is immediately replaced by the outer
         // block's assignment of 83.
         if (((phase + baseValue) * phase) % modulus != expectedPhase) {
            phase = nextPhase();
            expectedPhase = 23;
         }
         phase = nextPhase();
         expectedPhase = 83;
      }
      return res;
   }

   public String getSection14() {
      return this.section14;
   }

   public String getSection01() {
      // The three checks run in order. The last uses only nextPhase(), so the phase left by the
      // first two does not affect it.
      if ((phase * (baseValue + phase)) % modulus != 0) {
         phase = nextPhase();
         expectedPhase = 30;
      }
      if (((baseValue + phase) * phase) % modulus != expectedPhase) {
         phase = nextPhase();
         expectedPhase = 50;
      }
      String res = this.section01;
      int next = nextPhase();
      if ((next * (baseValue + next)) % modulus != 0) {
         phase = nextPhase();
         expectedPhase = 64;
      }
      return res;
   }

   public String getSection15() {
      String res = this.section15;
      // current is taken before the first check may set phase to 78, so the later sum uses the
      // entry value.
      int current = phase;
      int next = nextPhase();
      if ((next * (next + baseValue)) % modulus != 0) {
         phase = 78;
         expectedPhase = 51;
      }
      // The sum uses the phase read on entry, the product the current one.
      if (((current + baseValue) * phase) % modulus != expectedPhase) {
         phase = nextPhase();
         expectedPhase = 66;
      }
      return res;
   }

   public int getSection17() {
      // Tests against zeroValue() rather than expectedPhase. A write here sets expectedPhase to
      // 58, which the next check then compares against.
      if (((phase + baseValue) * phase) % modulus != zeroValue()) {
         phase = nextPhase();
         expectedPhase = 58;
      }
      int a = this.section17;
      if (((phase + baseValue) * phase) % modulus != expectedPhase) {
         if (((baseValue + phase) * phase) % twoValue() != expectedPhase) {
            phase = 93;
            expectedPhase = nextPhase();
         }
         phase = nextPhase();
         expectedPhase = 60;
      }
      return a;
   }

   public int getSection09() {
      if ((phase * (phase + baseValue)) % modulus != 0) {
         phase = 47;
         expectedPhase = 19;
      }

      if ((baseValue + phase) * phase % modulus != expectedPhase) {
         phase = 65;
         expectedPhase = nextPhase();
      }
      int res = this.section09;
      // Uses the phase left by the first two blocks. For example, 47 gives 47*48 = 2256, remainder
      // 0, so this block runs only if baseValue or modulus differ from 1 and 2.
      if ((phase * (baseValue + phase)) % modulus != 0) {
         phase = 45;
         expectedPhase = nextPhase();
      }
      return res;
   }

   public String getSection18() {
      // Starts at 2. The division inside the loop raises ArithmeticException, which the catch
      // receives as Exception.
      int zero_divide = 2;
      while (true) {
         // Division by zero always throws, so the value is returned from the handler.
         try {
            zero_divide = zero_divide / zeroValue();
         } catch (Exception e) {
            // The handler sets phase to nextPhase() without any test, so each call leaves phase at
            // 39 and expectedPhase unchanged.
            phase = nextPhase();
            return this.section18;
         }
         if ((phase * (oneValue() + phase)) % modulus != 0) {
            phase = 31;
            expectedPhase = 6;
         }
      }
   }

   public String getSection22() {
      String res = this.section22;
      int a = (baseValue + phase) * phase;
      // The product was computed before this test, from the phase on entry.
      if (a % modulus != zeroValue()) {
         phase = 64;
         expectedPhase = 34;
      }
      return res;
   }

   public String getSection03() {
      int next = nextPhase();
      if ((next * (baseValue + next)) % modulus != 0) {
         phase = 34;
         expectedPhase = nextPhase();
      }
      String res = this.section03;
      // current is read after the first block, so it includes a possible write of 34. Both later
      // checks use it even if the second block has set phase to 30.
      int current = phase;
      if (((current + baseValue) * current) % modulus != 0) {
         phase = 30;
         expectedPhase = 41;
      }
      if ((current * (baseValue + current)) % modulus != 0) {
         phase = nextPhase();
         expectedPhase = nextPhase();
      }
      return res;
   }

   public String getSection26() {
      if (((phase + baseValue) * phase) % twoValue() != expectedPhase) {
         phase = nextPhase();
         expectedPhase = 41;
      }
      if ((phase * (baseValue + phase)) % twoValue() != 0) {
         phase = 69;
         expectedPhase = 78;
      }

      return this.section26;
   }

   public String getSection12() {
      String res = this.section12;
      int current = phase;
      // check captures the remainder from phase on entry, before the nextPhase() test may set
      // phase to 74, and it decides the second block later.
      int check = (current * (baseValue + current)) % modulus;
      int next = nextPhase();
      if ((next * (baseValue + next)) % modulus != 0) {
         phase = 74;
         expectedPhase = nextPhase();
      }
      if (check != 0) {
         phase = nextPhase();
         expectedPhase = nextPhase();
      }
      // Uses twoValue(), so it divides by 2 whatever modulus holds, and it sees any phase written
      // above.
      if ((baseValue + phase) * phase % twoValue() != expectedPhase) {
         phase = 84;
         expectedPhase = nextPhase();
      }
      return res;
   }

   public String getSection05() {
      if (phase * (baseValue + phase) % modulus != 0) {
         phase = nextPhase();
         expectedPhase = 39;
      }
      String res = this.section05;
      if ((phase * (baseValue + phase)) % twoValue() != 0) {
         phase = 59;
         expectedPhase = 85;
      }
      return res;
   }

   public String getSection19() {
      String res = this.section19;
      // a and b capture phase + 1 and phase before the first block. The final check multiplies
      // these saved values, not the reassigned phase.
      int a = (oneValue() + phase);
      int b = phase;

      if (
         (baseValue + phase) * phase % modulus != zeroValue()
      ) {
         if (phase * (oneValue() + phase) % modulus != 0) {
            phase = 67;
            expectedPhase = nextPhase();
         }
         phase = nextPhase();
         expectedPhase = 68;
      }

      if (
         b * a % modulus != 0
      ) {
         phase = nextPhase();
         expectedPhase = 57;
      }
      return res;
   }

   public boolean getSection06() {
      if (
         phase * (baseValue + phase) % modulus != 0
      ) {
         phase = nextPhase();
         expectedPhase = nextPhase();
      }
      if (
         (baseValue + phase) * phase % modulus != expectedPhase
      ) {
         phase = nextPhase();
         expectedPhase = 22;
      }
      // next is always 39, so this test ignores the current phase.
      int next = nextPhase();
      if (
         next * (baseValue + next) % modulus != 0
      ) {
         phase = nextPhase();
         expectedPhase = 64;
      }
      return this.section06;
   }

   public String getSection11() {
      // Allocating a negative-size array always throws, so the work happens in the handler.
      try {
         while (true) {
            // oneValue() - twoValue() is -1, so the allocation throws NegativeArraySizeException
            // on the first pass and the loop body never repeats.
            int res[] = new int[oneValue() - twoValue()];
         }
      } catch (Exception e) {
         if (
            (baseValue + phase) * phase % twoValue() != expectedPhase
         ) {
            phase = 40;
            expectedPhase = nextPhase();
         }
         // Set unconditionally, overriding the 40 the first check may write. 86*85 = 7310 is even,
         // so the next block runs only if expectedPhase is nonzero, for example the 39 written by
         // the first check.
         phase = 85;
         String ret = this.section11;
         if (
            (baseValue + phase) * phase % modulus != expectedPhase
         ) {
            phase = 75;
            expectedPhase = 44;
         }
         return ret;
      }
   }

   public String getSection25() {
      return this.section25;
   }

   public String getSection08() {
      String res = this.section08;
      if (
         (baseValue + phase) * phase % modulus != zeroValue()
      ) {
         if (
            phase * (baseValue + phase) % modulus != 0
         ) {
            phase = nextPhase();
            expectedPhase = nextPhase();
         }
         phase = 34;
         expectedPhase = 72;
      }
      return res;
   }

   public int getSection23() {
      if (
         (baseValue + phase) * phase % modulus != expectedPhase
      ) {
         phase = 45;
         expectedPhase = 44;
         // The literals repeat the values just assigned. (1+45)*45 = 2070 % 2 = 0, which differs
         // from 44, so with modulus 2 this inner block follows whenever the outer one runs,
         // leaving phase 39 and expectedPhase 62.
         if (
            (baseValue + 45) * 45 % modulus != 44
         ) {
            phase = nextPhase();
            expectedPhase = 62;
         }
      }
      return this.section23;
   }

   public String getSection04() {
      String res = this.section04;
      if (
         (baseValue + phase) * phase % modulus != zeroValue()
      ) {
         // next is captured before the inner check may set phase to 32, and phase is then
         // overwritten with it.
         int next = nextPhase();
         if (
            (baseValue + nextPhase()) * nextPhase() % modulus != zeroValue()
         ) {
            phase = 32;
            expectedPhase = 78;
         }
         phase = next;
         // (1+39)*39 % 2 = 0 is compared with the current expectedPhase. Either way expectedPhase
         // ends as 13, because that assignment comes last in the block.
         if (
            (baseValue + next) * next % modulus != expectedPhase
         ) {
            phase = 46;
            expectedPhase = 0;
         }
         expectedPhase = 13;
      }
      return res;
   }
}
