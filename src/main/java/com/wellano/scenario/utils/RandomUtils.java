/*
 * Generates random strings. Each getString call fills one reused buffer with characters drawn
 * uniformly from a symbol set. The defaults are 21 alphanumeric characters taken from a
 * SecureRandom. Because the buffer is shared, calls on one instance must not overlap.
 */
package com.wellano.scenario.utils;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class RandomUtils {

    public static final String upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String lower = upper.toLowerCase(Locale.ROOT);

    public static final String digits = "0123456789";

    public static final String alphanum = upper + lower + digits;

    private final Random random;

    private final char[] symbols;

    private final char[] buf;

    public RandomUtils(int length, Random random, String symbols) {
        // length must be at least 1 and symbols must hold at least 2 characters; a null random
        // throws NullPointerException.
        if (length < 1) throw new IllegalArgumentException();
        if (symbols.length() < 2) throw new IllegalArgumentException();
        this.random = Objects.requireNonNull(random);
        this.symbols = symbols.toCharArray();
        this.buf = new char[length];
    }

    /**
     * Create an alphanumeric string generator.
     */
    public RandomUtils(int length, Random random) {
        this(length, random, alphanum);
    }

    /**
     * Create an alphanumeric strings from a secure generator.
     */
    public RandomUtils(int length) {
        this(length, new SecureRandom());
    }

    /**
     * Create 21-character alphanumeric strings from a secure generator.
     */
    public RandomUtils() {
        this(21);
    }

    public String getString() {
        for (int i = 0; i < buf.length; i++)
            buf[i] = symbols[random.nextInt(symbols.length)];
        // A new String copies buf, so returned values are not affected by later calls.
        return new String(buf);
    }

}
