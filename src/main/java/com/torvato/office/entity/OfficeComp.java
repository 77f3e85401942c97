/*
 * Plain pair of UserID and ShortName strings with unchecked getters and setters; both read null
 * until set.
 */
package com.torvato.office.entity;

public class OfficeComp {
    private String UserID;
    private String ShortName;
    public String getUserID() {
        return UserID;
    }
    public void setUserID(String userID) {
        UserID = userID;
    }
    public String getShortName() {
        return ShortName;
    }
    public void setShortName(String shortName) {
        ShortName = shortName;
    }
}
