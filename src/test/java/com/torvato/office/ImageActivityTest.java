package com.torvato.office;

import android.content.Intent;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.office.item.sign.SignItemActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSignerPhotoOpensFullScreenAndATapClosesIt() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/office/sign_item").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        app.setUi_userPwd("demo123");
        app.setCi_companyTypeLevel("私营企业");
        Intent intent = new Intent().putExtra("user_photo", "/photo/w5.jpg").putExtra("signAccount", "W005")
                .putExtra("listCode", "31").putExtra("SignModu", "维保签到")
                .putExtra("signtime", "2026-12-05 09:00:00").putExtra("isJudge", "0");
        SignItemActivity sign = Robolectric.buildActivity(SignItemActivity.class, intent).setup().get();
        TextView name = sign.findViewById(R.id.tv_name_signitem);
        waitFor(() -> name.getText().length() != 0);

        sign.findViewById(R.id.iv_logo_sginitem).performClick();
        Intent next = shadowOf(sign).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://" + server.address() + "/photo/w5.jpg", next.getStringExtra("image"));
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class, next).setup().get();
        image.findViewById(R.id.iv_icon_full).performClick();
        assertTrue(image.isFinishing());
    }
}
