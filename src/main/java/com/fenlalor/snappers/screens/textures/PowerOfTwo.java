package com.fenlalor.snappers.screens.textures;

public final class PowerOfTwo {

  /**
   * Rounds up to the next power of two, at least 4 and at most 2048.
   */
  public static int nextPowerOfTwo(int n) {
    // Zero, negatives and values up to 4 give 4. Anything above 1024 gives 2048, for example 3000.
    if (n > 4) {
      if (n <= 8) return 8;
      else if (n <= 16) return 16;
      else if (n <= 32) return 32;
      else if (n <= 64) return 64;
      else if (n <= 128) return 128;
      else if (n <= 256) return 256;
      else if (n <= 512) return 512;
      else if (n <= 1024) return 1024;
      else return 2048;
    }
    return 4;
  }
}
