package com.torvato.show;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallAndSystemTest {

    @Before
    public void setUp() {
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip("127.0.0.1:9");
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyType("支队");
    }

    private static DetailsActivity open(String menu) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", menu);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theMallMenuOpensTheMallPage() {
        DetailsActivity activity = open("消防商城");

        assertEquals("消防商城", ((TextView) activity.findViewById(R.id.txtfiretitle)).getText().toString());
        String url = shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(url, url.contains("mall"));
    }

    @Test
    public void theSystemMenuShowsNineTabbedPages() {
        DetailsActivity activity = open("系统展示");

        assertEquals("CFS-119示例公司系统展示", ((TextView) activity.findViewById(R.id.txtfiretitle)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.system_tab);
        assertEquals(9, tabs.getTabCount());
        assertEquals("消防物联网", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.vPager);
        tabs.getTabAt(8).select();
        assertEquals(8, pager.getCurrentItem());
    }
}
