/*
 * Two distinct integer request codes, 1 and 2, shared as static constants.
 */
package com.cyvirix.maintenance.home.util;

public class Constants {

    public static final int REQUEST_ADD_PERSON = 1;


    public static final int REQUEST_UPDATE_CONTACT = 2;
}
