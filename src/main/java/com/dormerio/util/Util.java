/*
 * Static helpers that load the bundled DejaVuSans font, turn HTML into trimmed plain text and load
 * an image URL into an ImageView with Picasso.
 */
package com.dormerio.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class Util {

    public static Typeface getPrimaryTypeFace(Context context) {
        // Builds a new Typeface from the asset on every call; nothing is cached.
        return Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
    }

    // Plain text of an HTML fragment; null stays null.
    public static String convertHtmlToString(String html) {
        return html == null ? null : Html.fromHtml(html).toString().trim();
    }

    public static void setImage(ImageView view, String url) {
        Picasso.with(view.getContext()).load(url).into(view);
    }
}
