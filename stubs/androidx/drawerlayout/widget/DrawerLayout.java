// Stand-in for androidx.drawerlayout, which no registry here serves as a jar: a FrameLayout whose
// last child is the drawer panel, shown by openDrawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openDrawer(int gravity) {
        // The gravity is ignored here, while androidx opens the drawer whose layout_gravity
        // matches it and throws if none does; this just makes the last child visible.
        getChildAt(getChildCount() - 1).setVisibility(VISIBLE);
    }
}
