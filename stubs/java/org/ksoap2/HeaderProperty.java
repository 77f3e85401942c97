// Stand-in for ksoap2's HeaderProperty: one HTTP header as a key and a value.
package org.ksoap2;

public class HeaderProperty {
    private String key;
    private String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
