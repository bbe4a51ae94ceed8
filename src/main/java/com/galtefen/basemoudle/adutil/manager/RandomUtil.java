package com.galtefen.basemoudle.adutil.manager;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /**
     * A whole number from 1 to n, each as likely (1 when n < 1).
     */
    public static int getRandom(int n) {
        return n < 1 ? 1 : RANDOM.nextInt(n) + 1;
    }
}
