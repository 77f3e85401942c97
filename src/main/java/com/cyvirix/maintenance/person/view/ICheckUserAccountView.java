/*
 * Supplies account fields as a string map and displays a check result.
 */
package com.cyvirix.maintenance.person.view;

import java.util.Map;

public interface ICheckUserAccountView {
    Map<String, String> getUserAccount();
    void showCheckResult(String result);
}
