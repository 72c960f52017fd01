package com.wellano.scenario.utils;

/**
 * Declares an empty class with no fields or methods.
 */
public class JoinTheQQGroup {
}
