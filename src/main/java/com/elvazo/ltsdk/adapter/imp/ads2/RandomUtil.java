/*
 * Returns a random double from 0 inclusive to 1 exclusive, using a new Random on each call.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import java.util.Random;

public abstract class RandomUtil {

  public static double nextRandom() {
    Random random = new Random();
    return random.nextDouble();
  }

}
