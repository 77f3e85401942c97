package com.cyvirix.service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ParseTest {

    @Test
    public void textInsideTheStringReplyIsUnescaped() {
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"
                + "<string xmlns=\"http://tempuri.org/\">[{\"name\":\"A&amp;B\",\"tag\":\"&lt;1&gt;\"}]</string>";
        assertEquals("[{\"name\":\"A&B\",\"tag\":\"<1>\"}]", Parse.parseJson(body));
    }
}
