package com.cyvirix.maintenance.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.WbProject;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.person.activity.PersonListActivity;
import com.cyvirix.maintenance.person.activity.ProjectListActivity;
import com.quavazo.main.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import stubserver.StubServer;

import static com.quavazo.main.TestLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectPersonTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aProjectGetsThePersonPickedAsItsTechnicalLead() throws Exception {
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/person/persons").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        // The manager's person page opens the project list, whose items open the person list.
        ProjectListActivity projects = Robolectric.setupActivity(ProjectListActivity.class);
        RecyclerView rvProject = projects.findViewById(R.id.rv_project);
        waitFor(() -> rvProject.getAdapter() != null && rvProject.getAdapter().getItemCount() == 1);
        assertTrue(server.calls().get(0), server.calls().get(0).startsWith("getWbProjectData") && server.calls().get(0).contains("userAccount=demo"));
        View item = row(rvProject, 0);
        assertEquals("示例大厦", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        item.findViewById(R.id.cl_repair).performClick();
        Intent next = shadowOf(projects).getNextStartedActivity();
        assertEquals(PersonListActivity.class.getName(), next.getComponent().getClassName());

        PersonListActivity persons = Robolectric.buildActivity(PersonListActivity.class, next).setup().get();
        RecyclerView rv = persons.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null);
        assertTrue(server.calls().get(1), server.calls().get(1).startsWith("getMaintenancePerson") && server.calls().get(1).contains("userAccount=demo"));
        // Grouped by the pinyin's first letter: L, 李四, Z, 张三.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("L", ((TextView) row(rv, 0).findViewById(R.id.tv_letter)).getText().toString());
        View li = row(rv, 1);
        assertEquals("李四", ((TextView) li.findViewById(R.id.tv_name)).getText().toString());

        li.findViewById(R.id.cl_repair).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(persons::isFinishing);
        String operate = server.calls().get(2);
        assertTrue(operate, operate.startsWith("operateContactPerson") && operate.contains("person_id=102")
                && operate.contains("project_id=P1") && operate.contains("userautoid=U9"));
        assertEquals("单位关联成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(persons.isFinishing());
    }

    @Test
    public void aSearchOnAPersonListThatFailedToLoadKeepsTheRetry() throws Exception {
        // These replies hold no person list, so the load fails.
        server = StubServer.start(Paths.get(getClass().getResource("/com/cyvirix/maintenance/person/person_add").toURI()), 0);
        Cfs119Class app = Cfs119Class.getInstance();
        app.setComm_ip(server.address());
        app.setUi_userAccount("demo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonListActivity.class).putExtra("project", new WbProject());
        PersonListActivity persons = Robolectric.buildActivity(PersonListActivity.class, intent).setup().get();
        View state = persons.findViewById(R.id.state);
        waitFor(() -> shows(state, "点击重试"));
        ((SearchView) persons.findViewById(R.id.search)).setQuery("李", false);
        assertTrue(shows(state, "点击重试"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
