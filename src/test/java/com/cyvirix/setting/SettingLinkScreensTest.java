package com.cyvirix.setting;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.main.NewMainActivity;
import com.cyvirix.setting.activity.LocationConnectActivity;
import com.cyvirix.setting.activity.ShareAppActivity;
import com.cyvirix.setting.activity.ThreeDimensionalActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingLinkScreensTest {
    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private long count(String method) {
        return server.calls().stream().filter(c -> c.startsWith(method)).count();
    }

    private String last(String method) {
        String found = null;
        for (String c : server.calls()) {
            if (c.startsWith(method)) {
                found = c;
            }
        }
        return found;
    }

    private static void choose(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(getMainLooper()).idle();
    }

    /** The system media store: keeps the image the app saves and answers its address. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreStandIn {
        static final String URI = "content://media/external/images/media/8";
        static Bitmap saved;

        @Implementation
        protected static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
            saved = source;
            return URI;
        }
    }

    @Test
    @Config(shadows = MediaStoreStandIn.class)
    public void shareAppShowsTheDownloadCodeAndHandsItToTheSystemShare() throws Exception {
        ShareAppActivity activity = Robolectric.buildActivity(ShareAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareAppActivity.class)).setup().get();
        assertEquals("CFS掌控消防 - 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertTrue(text, text.endsWith("/Interface/upload/cfsSmartSoft.apk"));

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.parse(MediaStoreStandIn.URI), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertSame(code, MediaStoreStandIn.saved);
    }

    @Test
    public void locationLinkAddsTheChosenFollowerToTheStreet() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/setting/location").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("zd01");
        app.setUi_userPwd("123456");
        app.setUi_userLevel("02");
        app.setCi_companyCode("ZD1");
        app.setCi_companyTypeLevel("支队");
        app.setLocation("朝阳支队");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class)).setup().get();
        assertEquals("辖区管理", ((TextView) main.findViewById(R.id.tv_mode2)).getText().toString());
        main.findViewById(R.id.rl_unit_info).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationConnectActivity.class.getName(), next.getComponent().getClassName());

        LocationConnectActivity activity = Robolectric.buildActivity(LocationConnectActivity.class, next).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(last("getUserStreet").contains("location=朝阳支队"));
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 1);
        assertEquals("关注人:王五", ((TextView) holder.itemView.findViewById(R.id.tv_user)).getText().toString());
        rv.getAdapter().bindViewHolder(holder, 0);
        assertEquals("暂无关注人", ((TextView) holder.itemView.findViewById(R.id.tv_user)).getText().toString());

        holder.itemView.findViewById(R.id.cl_repair).performClick();
        shadowOf(getMainLooper()).idle();
        choose(0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "赵六(zl)".equals(String.valueOf(
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0))));
        assertTrue(last("getUserInfo").contains("companyCode=ZD1"));
        choose(1);
        waitFor(() -> count("getUserStreet") == 2);
        String sent = last("operateUserStreet");
        assertTrue(sent, sent.contains("userAccount=sq") && sent.contains("street=东街")
                && sent.contains("location=朝阳支队") && sent.contains("operate=add"));
        assertEquals("街道关联成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void locationLinkReportsAFailedListOrARefusedRemoval() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/setting/location").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setLocation("海淀支队");
        LocationConnectActivity failed = Robolectric.buildActivity(LocationConnectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationConnectActivity.class)).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(((RecyclerView) failed.findViewById(R.id.rv)).getAdapter());

        app.setLocation("朝阳支队");
        LocationConnectActivity activity = Robolectric.buildActivity(LocationConnectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationConnectActivity.class)).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.cl_repair).performClick();
        shadowOf(getMainLooper()).idle();
        choose(1);
        waitFor(() -> count("operateUserStreet") > 0 && "java.lang.Throwable: 网络错误".equals(
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        String sent = last("operateUserStreet");
        assertTrue(sent, sent.contains("street=西街") && sent.contains("operate=delete"));
        assertEquals("java.lang.Throwable: 网络错误", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(2, count("getUserStreet"));
    }

    @Test
    public void threeDimensionalViewLoadsTheUrlItIsGiven() {
        String url = "http://127.0.0.1:1/3d/index.html?M27";
        ThreeDimensionalActivity activity = Robolectric.buildActivity(ThreeDimensionalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThreeDimensionalActivity.class).putExtra("url", url))
                .setup().get();
        WebView web = activity.mAgentweb.getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.ll_webview)).getChildCount() > 0);
    }
}
