/*
 * Robolectric tests of the intro screen against a MockWebServer. Each test queues one response,
 * points NetworkManager.baseUrl at the server, launches IntroductionsActivity through Launch.open,
 * and then checks the request path and what the screen shows. Mode 1 loads category 2, and no mode
 * or mode 0 loads teacher 2. A failed load may only hide the loading dialog, and mode 2 makes no
 * request while the toolbar's menu and back controls still work.
 */
package com.dormerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormerio.util.NetworkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit builds a new AppTest for each test, so every test gets its own server, which stop
     * shuts down afterwards.
     */
    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * The response must be queued before launch because the activity sends its request during
     * setup. server.url("/") ends in a slash, as the path concatenation in NetworkManager needs.
     */
    private void open(Integer mode, int code, String body) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        NetworkManager.baseUrl = server.url("/").toString();
        activity = Launch.open(mode);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Collects the checks every successful load shares, so each flavor test passes only its own
     * path, title, views and strings.
     */
    private void assertShown(String path, String title, int textView, int flavorText, int hidden, int toolbarTitle) throws Exception {
        // takeRequest waits for a recorded request, so a screen that never sent one would stall
        // the test here instead of failing fast.
        assertEquals(path, server.takeRequest().getPath());
        assertEquals(title, text(R.id.mainTitle));
        assertEquals(activity.getString(flavorText), text(textView));
        assertEquals(View.GONE, activity.findViewById(hidden).getVisibility());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.boxList)).getChildCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(toolbarTitle), text(R.id.toolbarTitle));
    }

    @Test
    public void startSetsTheFlavorsIds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HaamimApplication);
        // Both ids must be 2, which is why the success tests expect the paths /category/2 and
        // /teacher/2.
        assertEquals(2, HaamimApplication.categoryId);
        assertEquals(2, HaamimApplication.courseId);
    }

    @Test
    public void lessonShowsTheCategory() throws Exception {
        // The single-quoted JSON is accepted because Gson reads a Reader leniently.
        open(1, 200, "{'title':'Tajvid','introduction':'<p>Rules</p>','related':'','application':'App','image':'t.jpg'}");
        assertShown("/category/2", activity.getString(R.string.course_title) + "Tajvid",
                R.id.lessonTextView, R.string.tajvid_intro_lesson, R.id.instructorImageBox, R.string.intro_less);
        // The introduction "<p>Rules</p>" must show as the plain text "Rules", the output
        // Util.convertHtmlToString gives for it.
        assertEquals("Rules", text(R.id.text));
    }

    @Test
    public void teacherShowsTheTeacher() throws Exception {
        open(null, 200, "{'name':'Karimi','description':'Teaches','other_courses':'<b>Reading</b>','image':'k.jpg'}");
        assertShown("/teacher/2", "Karimi", R.id.teacherTextView, R.string.Introteacher_tajvid,
                R.id.lessonImage, R.string.intro_teacher);
    }

    @Test
    public void failureOnlyHidesTheLoading() throws Exception {
        // lesson: a non-2xx answer, an unreadable body; teacher: not found
        Object[][] cases = {{1, 500, "{'title':'T'}"}, {1, 200, "<html>"}, {0, 404, "{'name':'N'}"}};
        // Each case queues its own response on the same server and replaces activity, so one
        // request is used per case.
        for (Object[] c : cases) {
            open((Integer) c[0], (Integer) c[1], (String) c[2]);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // An empty mainTitle shows that no callback wrote a record to the screen.
            assertEquals("", text(R.id.mainTitle));
        }
    }

    @Test
    public void otherModeSendsNoRequestAndTheToolbarWorks() throws Exception {
        // The queued empty response is never taken, because mode 2 must make no request at all.
        open(2, 200, "");
        assertEquals(0, server.getRequestCount());
        assertEquals(View.GONE, activity.findViewById(R.id.lessonTextView).getVisibility());
        assertEquals(activity.getString(R.string.intro_less), text(R.id.toolbarTitle));
        ViewGroup drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.menu).performClick();
        // The stub DrawerLayout shows its last child in openDrawer, so that child being visible
        // proves the menu click reached the drawer.
        assertEquals(View.VISIBLE, drawer.getChildAt(drawer.getChildCount() - 1).getVisibility());
        activity.findViewById(R.id.back).performClick();
        // isFinishing proves the back control calls finish, as setSecondary wires it.
        assertTrue(activity.isFinishing());
    }
}
