/*
 * Declares an empty public class with no fields or methods.
 */
package com.util.updown;

public class f_uploadVedio {
}
