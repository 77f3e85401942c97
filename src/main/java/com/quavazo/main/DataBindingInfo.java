/*
 * Declares an empty public class with no fields or methods.
 */
package com.quavazo.main;

public class DataBindingInfo {
}
