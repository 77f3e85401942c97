package com.torvato.fire_engine.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.torvato.fire_engine.FireEngineFragment;
import com.torvato.fire_engine.service.OrbitService;
import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.Finger;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteHistoryActivityTest {
    private StubServer server;

    private final List<ActivityController<DetailsActivity>> tracks = new ArrayList<>();

    @After
    public void tearDown() {
        // Leaving each patrol track screen ends its polling, so no later case gets its points.
        for (ActivityController<DetailsActivity> track : tracks) {
            if (!track.get().isDestroyed()) {
                track.get().finish();
                track.pause().stop().destroy();
            }
        }
        server.stop();
    }

    private ActivityController<DetailsActivity> openTrack() {
        ActivityController<DetailsActivity> track = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("clickstr", "巡检轨迹")).setup();
        tracks.add(track);
        return track;
    }

    // Location granted and a GPS fix at (lat, lng) before the screen opens.
    private ShadowLocationManager locatedAt(double lat, double lng) {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps.simulateLocation(fix(lat, lng, 1000));
        return gps;
    }

    // The patrol track screen, with gathering started by its button once the trace is bound.
    private ActivityController<DetailsActivity> gatherOnTrack() throws Exception {
        ActivityController<DetailsActivity> track = openTrack();
        waitFor(() -> !ShadowLog.getLogsForTag("鹰眼").isEmpty());
        track.get().findViewById(R.id.btn_location).performClick();
        return track;
    }

    private void serve(String account) throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/torvato/fire_engine/activity/route").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount(account);
        app.setUi_userPwd("demo123");
        app.setCi_companyOrgCode("000000");
        app.setCi_companyTypeLevel("支队");
        app.setCi_companyType("支队");
    }

    private RouteHistoryActivity open(String account, boolean reachable) throws Exception {
        serve(account);
        if (!reachable) {
            server.stop();
        }
        return Robolectric.buildActivity(RouteHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RouteHistoryActivity.class)).setup().get();
    }

    private static ListView choices(RouteHistoryActivity activity) {
        activity.findViewById(R.id.btn_person).performClick();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    @Test
    public void picksAPatrolPersonAndADayAndQueriesTheirTrack() throws Exception {
        RouteHistoryActivity activity = open("demo", true);
        waitFor(() -> choices(activity).getAdapter().getCount() > 0);
        String call = server.calls().get(0);
        assertTrue(call, call.startsWith("getPatrolPerson") && call.contains(" userAccount=demo") && call.contains(" userPwd=demo123"));

        Button person = activity.findViewById(R.id.btn_person);
        ListView names = choices(activity);
        assertEquals("王五(xf02)", names.getAdapter().getItem(1).toString());
        names.performItemClick(names.getAdapter().getView(1, null, names), 1, 1);
        assertEquals("王五", person.getText().toString());

        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, 15);
        pickDay(activity, day);
        shadowOf(getMainLooper()).idle();
        assertEquals("2026-12-15", ((Button) activity.findViewById(R.id.btn_date)).getText().toString());
        assertEquals("此账号未上传过轨迹", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    private static void pickDay(RouteHistoryActivity activity, Calendar day) {
        activity.findViewById(R.id.btn_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Location fix(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        return location;
    }

    private static String route(RouteHistoryActivity activity) {
        for (Overlay overlay : ((MapView) activity.findViewById(R.id.map_patrol)).getMap().getOverlays()) {
            if (overlay instanceof PolylineOptions.Polyline) {
                return ((PolylineOptions.Polyline) overlay).getPoints().toString();
            }
        }
        return null;
    }

    @Test
    public void showsTheRouteThePatrolTrackScreenGatheredForThePickedDay() throws Exception {
        serve("xf01");
        ShadowLocationManager gps = locatedAt(39.91, 116.40);
        Calendar today = Calendar.getInstance();

        DetailsActivity track = gatherOnTrack().get();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("operateCFS_F_Orbit")));
        String upload = server.calls().stream().filter(c -> c.startsWith("operateCFS_F_Orbit")).findFirst().orElse("");
        assertTrue(upload, upload.contains("\"CFO_JD\":\"116.4\"") && upload.contains("\"CFO_WD\":\"39.91\""));
        gps.simulateLocation(fix(39.92, 116.41, 2000));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        track.findViewById(R.id.title).performClick();
        RouteHistoryActivity activity = Robolectric.buildActivity(RouteHistoryActivity.class,
                shadowOf(track).getNextStartedActivity()).setup().get();
        ListView[] names = new ListView[1];
        waitFor(() -> (names[0] = choices(activity)).getAdapter().getCount() > 0);
        names[0].performItemClick(names[0].getAdapter().getView(0, null, names[0]), 0, 0);
        pickDay(activity, today);
        waitFor(() -> route(activity) != null);
        assertEquals("[latitude: 39.91, longitude: 116.4, latitude: 39.92, longitude: 116.41]", route(activity));

        int toasts = ShadowToast.shownToastCount();
        Calendar none = Calendar.getInstance();
        none.set(2020, Calendar.JANUARY, 1);
        pickDay(activity, none);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("所选日期内无巡检轨迹", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aTrackOfOnlyZeroPointsIsReportedAsNoTrack() throws Exception {
        serve("xf03");
        locatedAt(0, 0);
        DetailsActivity track = gatherOnTrack().get();
        shadowOf(getMainLooper()).idle();

        track.findViewById(R.id.title).performClick();
        RouteHistoryActivity activity = Robolectric.buildActivity(RouteHistoryActivity.class,
                shadowOf(track).getNextStartedActivity()).setup().get();
        ListView[] names = new ListView[1];
        waitFor(() -> (names[0] = choices(activity)).getAdapter().getCount() > 0);
        names[0].performItemClick(names[0].getAdapter().getView(0, null, names[0]), 0, 0);
        int toasts = ShadowToast.shownToastCount();
        pickDay(activity, Calendar.getInstance());
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("所选日期内无巡检轨迹", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void leavingThePatrolTrackScreenWhileGatheringEndsItsPolling() throws Exception {
        serve("xf04");
        locatedAt(39.93, 116.42);
        ActivityController<DetailsActivity> screen = gatherOnTrack();
        waitFor(() -> server.calls().stream().anyMatch(c -> c.startsWith("operateCFS_F_Orbit")));
        FireEngineFragment fragment = (FireEngineFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.frame_details);

        screen.get().finish();
        screen.pause().stop().destroy();
        // A cancelled timer takes no task, so no later point query answers into the gone screen.
        Field timer = FireEngineFragment.class.getDeclaredField("timer");
        timer.setAccessible(true);
        assertThrows(IllegalStateException.class, () -> ((Timer) timer.get(fragment)).schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void anEmptyOrFailedPersonLoadOffersNoChoice() throws Exception {
        RouteHistoryActivity nobody = open("nobody", true);
        waitFor(() -> !server.calls().isEmpty());
        assertEquals(0, choices(nobody).getAdapter().getCount());
        server.stop();

        RouteHistoryActivity failed = open("demo", false);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String shown = ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
        assertTrue(shown, shown.contains("ConnectException"));
        assertEquals(0, choices(failed).getAdapter().getCount());
    }

    @Test
    public void stoppingTheTrackServiceThatRanBeforeTheScreenOpenedStopsIt() throws Exception {
        serve("xf01");
        Application application = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(application, OrbitService.class);
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        DetailsActivity track = openTrack().get();
        waitFor(() -> !ShadowLog.getLogsForTag("鹰眼").isEmpty());

        track.findViewById(R.id.btn_location).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(OrbitService.class.getName(), shadowOf(application).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.GONE, track.findViewById(R.id.tv_desc).getVisibility());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void thePatrolTrackScreensQueryOpensTheRouteHistory() throws Exception {
        serve("xf01");
        DetailsActivity track = openTrack().get();
        TextView query = track.findViewById(R.id.title);
        assertEquals("轨迹查询", query.getText().toString());
        Finger.tap(query);
        assertEquals(RouteHistoryActivity.class.getName(), shadowOf(track).getNextStartedActivity().getComponent().getClassName());
    }
}
