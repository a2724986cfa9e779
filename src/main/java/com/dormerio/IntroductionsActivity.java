/*
 * Shows one of two intro screens, chosen by the intro_mode extra: 1 fetches the current category
 * and describes the course, and 0 fetches the category's teacher. In both modes a flavor-specific
 * fixed text is shown and a loading indicator covers the request. On success the response's HTML
 * fields become titled IntroBox entries, which setBoxes inflates into boxList. Any other mode
 * skips both requests and only sets up the toolbar.
 */
package com.dormerio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormerio.custom.CustomLoading;
import com.dormerio.structure.Category;
import com.dormerio.structure.Teacher;
import com.dormerio.util.HaamimApps;
import com.dormerio.util.IntroBox;
import com.dormerio.util.NetworkManager;
import com.dormerio.util.ToolBar;
import com.dormerio.util.Util;

import java.util.LinkedList;
import java.util.List;

public class IntroductionsActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introductions);

        // Defaults to 0, so a launch without the extra shows the teacher intro.
        final int mode = getIntent().getIntExtra("intro_mode", 0);

        final TextView mainTitle = findViewById(R.id.mainTitle);
        mainTitle.setTypeface(Util.getPrimaryTypeFace(IntroductionsActivity.this));
        final ImageView image = findViewById(R.id.image);

        if (mode == 1)//intro lesson
        {
            // The lesson intro hides the instructor photo box, and the teacher branch hides the
            // lesson image instead.
            findViewById(R.id.instructorImageBox).setVisibility(View.GONE);

            if (BuildConfig.FLAVOR.equals(HaamimApps.namaz)) {
                TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.namaz_intro_lesson));
            } else if (BuildConfig.FLAVOR.equals(HaamimApps.tajvidq)) {
                TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.tajvid_intro_lesson));
            } else if (BuildConfig.FLAVOR.equals(HaamimApps.ravankhani)) {
                TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.ravankhani_intro_lesson));
            } else if (BuildConfig.FLAVOR.equals(HaamimApps.soutvalahnq)) {
                TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.soutolahn_intro_lesson));
            } else {
                // Only a flavor with no fixed lesson text reveals boxList here, yet the fetched
                // boxes are still added to it after a successful response.
                findViewById(R.id.boxList).setVisibility(View.VISIBLE);
            }
            // Shown before the request and hidden in both callbacks, so a failed fetch does not
            // leave the indicator on screen.
            final CustomLoading loading = new CustomLoading();
            loading.showLoading(this);

            // Keyed by the category id chosen in HaamimApplication.onCreate, for example -1 for
            // the universal flavors.
            NetworkManager.getCategory(HaamimApplication.categoryId, new NetworkManager.OnCategoryCallback() {
                @Override
                public void onSuccess(Category response) {
                    loading.hideLoading();
                    // Builds three boxes, each holding a single item converted from HTML. setBoxes
                    // drops any box whose text comes out null or empty, so a category with no
                    // related text shows only the other two.
                    List<IntroBox> boxes = new LinkedList<>();

                    List<String> lessContent = new LinkedList<>();
                    lessContent.add(Util.convertHtmlToString(response.introduction));
                    boxes.add(new IntroBox(getString(R.string.intro), lessContent));

                    List<String> related = new LinkedList<>();
                    related.add(Util.convertHtmlToString(response.related));
                    boxes.add(new IntroBox(getString(R.string.relative_cource), related));

                    List<String> app = new LinkedList<>();
                    app.add(Util.convertHtmlToString(response.application));
                    boxes.add(new IntroBox(getString(R.string.download_app), app));

                    setBoxes(boxes);
                    // The title is the localized prefix followed directly by the category title,
                    // with no separator added here.
                    mainTitle.setText(getString(R.string.course_title) + response.title);

                    // Only the file name comes from the response, and it is appended to the fixed
                    // category image path.
                    Util.setImage(findViewById(R.id.lessonImage), "https://content.example/app/category_image/" + response.image);

                }

                @Override
                public void onError() {
                    // On error only the fixed text and the toolbar remain, and no message or retry
                    // is offered.
                    loading.hideLoading();
                }
            });


        } else if (mode == 0) {
            findViewById(R.id.lessonImage).setVisibility(View.GONE);

            if (BuildConfig.FLAVOR.equals(HaamimApps.namaz)) {
                TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_namaz));
            } else if (BuildConfig.FLAVOR.equals(HaamimApps.tajvidq)) {
                TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_tajvid));
            } else if (BuildConfig.FLAVOR.equals(HaamimApps.ravankhani)) {
                TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_ravankhani));
            } else if (BuildConfig.FLAVOR.equals(HaamimApps.soutvalahnq)) {
                TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_soutolahn));
            } else {
                findViewById(R.id.boxList).setVisibility(View.VISIBLE);
            }

            final CustomLoading loading = new CustomLoading();
            loading.showLoading(this);

            // The teacher is requested by the category id, not the course id.
            NetworkManager.getTeacher(HaamimApplication.categoryId, new NetworkManager.OnTeacherCallback() {

                @Override
                public void onSuccess(Teacher response) {
                    // Builds two boxes, the description and the other courses. Unlike the lesson
                    // callback, loading is hidden only after the views are filled.
                    List<IntroBox> boxes = new LinkedList<>();

                    List<String> lessContent = new LinkedList<>();
                    lessContent.add(Util.convertHtmlToString(response.description));
                    boxes.add(new IntroBox(getString(R.string.intro), lessContent));

                    List<String> other = new LinkedList<>();
                    other.add(Util.convertHtmlToString(response.other_courses));
                    boxes.add(new IntroBox(getString(R.string.cources), other));

                    setBoxes(boxes);

                    Util.setImage(findViewById(R.id.instroctorImage), "https://content.example/app/teacher_image/" + response.image);
                    mainTitle.setText(response.name);
                    loading.hideLoading();
                }

                @Override
                public void onFailed() {
                    loading.hideLoading();
                }
            });

        }

        // Set up after the mode branch but before any callback, so the toolbar works while the
        // request is pending. Mode 0 gets the teacher title and every other value gets the lesson
        // title, even though only 1 loads lesson content.
        new ToolBar().grab(this, findViewById(R.id.toolbar))
                .setDrawer(findViewById(R.id.drawer_layout))
                .setTitle(getString(mode == 0 ? R.string.intro_teacher : R.string.intro_less))
                .setSecondary();

    }

    /**
     * Appends one inflated intro_box per entry to boxList, in list order. Each item with at least
     * one character becomes an intro_box_item. A box whose items are all null or empty is never
     * added, so its title never appears alone.
     */
    private void setBoxes(List<IntroBox> list) {
        final LayoutInflater inflater = getLayoutInflater();
        LinearLayout boxList = findViewById(R.id.boxList);
        for (IntroBox box : list) {
            // Inflated without a parent, so the layout params of the XML root are not applied, and
            // addView gives the view the holder's defaults.
            View boxView = inflater.inflate(R.layout.intro_box, null);
            TextView boxTitle = boxView.findViewById(R.id.title);
            boxTitle.setTypeface(Util.getPrimaryTypeFace(this));
            LinearLayout itemsHolder = boxView.findViewById(R.id.items_list);
            boxTitle.setText(box.getTitle());
            boolean empty = true;
            for (String item : box.getItems()) {
                // Skips null and zero-length strings, while whitespace-only text still counts as
                // content.
                if (item != null && item.length() >= 1) {
                    empty = false;
                    View view = inflater.inflate(R.layout.intro_box_item, null);
                    TextView text = view.findViewById(R.id.text);
                    text.setTypeface(Util.getPrimaryTypeFace(this));
                    text.setText(item);
                    itemsHolder.addView(view);
                }
            }
            if (!empty)
                boxList.addView(boxView);
        }
    }

}
