package com.util.sp;

import android.content.Context;

import com.quavazo.struct.publicClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = publicClass.class)
public class ShareDataTest {

    @Test
    public void valuesRoundTripAndMissingKeysGiveDefaults() {
        ShareData.setShareStringData("cfs_islogin", "是");
        ShareData.setShareIntData("screenOrientation", 1);
        ShareData.setShareBooleanData("umengBoolean", true);
        ShareData.setShareLongData("clicktime1", 1234567890123L);

        assertEquals("是", ShareData.getShareStringData("cfs_islogin"));
        assertEquals(1, ShareData.getShareIntData("screenOrientation"));
        assertTrue(ShareData.getShareBooleanData("umengBoolean"));
        assertEquals(1234567890123L, ShareData.getShareLongData("clicktime1"));

        // callers compare the result with equals(), so a missing string is "" rather than null
        assertEquals("", ShareData.getShareStringData("nfc"));
        assertEquals("love", ShareData.getShareStringDefault("XMPP_USERNAME", "love"));
        assertEquals(0, ShareData.getShareIntDefault("unit_num", 0));
        assertTrue(ShareData.getShareBooleanDefault("isFirstLogin", true));

        ShareData.remove("cfs_islogin");
        assertEquals("", ShareData.getShareStringData("cfs_islogin"));
    }

    @Test
    public void storesInThePreferencesFileUpLocaServiceReads() {
        ShareData.setShareStringData("UPLOCA_SERV_LAT", "39.9");
        // UpLocaService writes and reads "client_preferences" directly
        assertEquals("39.9", publicClass.getContext()
                .getSharedPreferences("client_preferences", Context.MODE_PRIVATE)
                .getString("UPLOCA_SERV_LAT", ""));
        assertFalse(ShareData.getShareBooleanData("agreement"));
    }
}
