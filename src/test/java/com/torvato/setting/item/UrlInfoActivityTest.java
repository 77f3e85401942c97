package com.torvato.setting.item;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavazo.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UrlInfoActivityTest {

    @Test
    public void theUnitInfoPageOpensTheGivenAddressUnderTheUnitsName() {
        String url = "http://127.0.0.1:9/interface/userinfo.html?userAccount=demo&userPwd=demo123&unitid=U7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlInfoActivity.class)
                .putExtra("mainFlag", "一号楼").putExtra("url", url);
        UrlInfoActivity activity = Robolectric.buildActivity(UrlInfoActivity.class, intent).setup().get();

        assertEquals("一号楼", ((TextView) activity.findViewById(R.id.txtfiretitle)).getText().toString());
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
        activity.findViewById(R.id.tv_oa_show_menu).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
