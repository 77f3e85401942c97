package com.torvato.setting.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.db.CFS_picQzDBManager;
import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.item.PersonCamerActivity;
import com.torvato.setting.item.UserInfoActivity;
import com.util.camear.entity.PicInfoClass;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingMenuScreensTest {
    private Cfs119Class app;

    @Before
    public void setUp() {
        app = Cfs119Class.getInstance();
        app.setComm_ip("127.0.0.1:9");
        app.setUi_userAccount("demo");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyType("支队");
    }

    private Intent openFromSettings(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "个人设置");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ListView lv = activity.findViewById(R.id.lv_setting);
        lv.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View page(PersonCamerActivity album, String name) {
        for (Fragment f : album.getSupportFragmentManager().getFragments()) {
            if (name.equals(f.getArguments().getString("name"))) {
                return f.getView();
            }
        }
        throw new AssertionError(name);
    }

    private static String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : ((TextView) t.getView()).getText().toString();
    }

    @Test
    public void theParameterMenuListsTheModulesAndSwitchingOneOffIsKeptAndReported() {
        app.setUi_moduleCode("办公管理:签到,通知公告;个人:个人设置;巡查管理:巡查任务");
        Intent next = openFromSettings(1);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity menu = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        assertEquals("菜单管理", ((TextView) menu.findViewById(R.id.txtfiretitle)).getText().toString());
        ListView lv = menu.findViewById(R.id.lv_menu);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("巡查管理", lv.getAdapter().getItem(2));
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("通知公告", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        row.findViewById(R.id.switchview).performClick();
        assertEquals("0", ShareData.getShareStringData("通知公告"));
        assertEquals("您关闭了通知公告", toastText());
        menu.findViewById(R.id.txt_back).performClick();
        assertEquals(2, shadowOf(menu).getResultCode());
    }

    @Test
    public void theAlbumShowsEvidencePhotosOfTheUserAndAnEmptyTabOtherwise() {
        PicInfoClass pic = new PicInfoClass();
        pic.setIdx("1");
        pic.setUserid("demo");
        pic.setPhotoLongName("/nonexistent/qz1.jpg");
        pic.setPhotodate("2026-12-10 08:00:00");
        pic.setIsUpload("0");
        new CFS_picQzDBManager(RuntimeEnvironment.getApplication()).add(pic, "3");
        Intent next = openFromSettings(5);
        assertEquals(PersonCamerActivity.class.getName(), next.getComponent().getClassName());
        PersonCamerActivity album = Robolectric.buildActivity(PersonCamerActivity.class, next).setup().get();
        TabLayout tabs = album.findViewById(R.id.tab_person_camera);
        assertEquals(3, tabs.getTabCount());
        assertEquals("现场取证", tabs.getTabAt(2).getText().toString());

        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, page(album, "火警监测").findViewById(R.id.tv_photo_empty).getVisibility());
        ((ViewPager) album.findViewById(R.id.vp_person_camera)).setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        View evidence = page(album, "现场取证");
        GridView grid = evidence.findViewById(R.id.gv_photo_list);
        assertEquals(1, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("2026-12-10 08:00:00", ((TextView) cell.findViewById(R.id.tv_photo_date)).getText().toString());
        assertEquals(View.GONE, evidence.findViewById(R.id.tv_photo_empty).getVisibility());
    }
}
