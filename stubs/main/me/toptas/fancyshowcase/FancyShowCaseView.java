/*
 * Stand-in for the FancyShowCaseView library, which no registry here serves: only what the app
 * calls. An overlay over the activity in the given colour with the title and a frame
 * around the focused view, gone on a tap; shown once per showOnce key, remembered in the app's
 * default preferences.
 */
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FancyShowCaseView extends FrameLayout {

    private final Builder builder;

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        this.builder = builder;
        setBackgroundColor(builder.backgroundColor);
        TextView title = new TextView(builder.activity);
        title.setText(builder.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(builder.titleUnit, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (builder.focusView != null) {
            int[] location = new int[2];
            builder.focusView.getLocationInWindow(location);
            // The stub frames the focused view with a white stroked rectangle; the library itself
            // cuts a see-through hole out of the overlay, round by default.
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(4, Color.WHITE);
            View marker = new View(builder.activity);
            marker.setBackground(frame);
            LayoutParams params = new LayoutParams(builder.focusView.getWidth(), builder.focusView.getHeight());
            params.leftMargin = location[0];
            params.topMargin = location[1];
            addView(marker, params);
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(FancyShowCaseView.this);
            }
        });
    }

    public void show() {
        if (builder.showOnce != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(builder.activity);
            String key = "fancyshowcase." + builder.showOnce;
            if (prefs.getBoolean(key, false)) {
                return;
            }
            prefs.edit().putBoolean(key, true).apply();
        }
        ((ViewGroup) builder.activity.getWindow().getDecorView())
                .addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public static class Builder {
        private final Activity activity;
        private String showOnce;
        private View focusView;
        private int titleSize;
        private int titleUnit;
        private int backgroundColor;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder showOnce(String key) {
            showOnce = key;
            return this;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        /**
         * unit is one of TypedValue's COMPLEX_UNIT_ values.
         */
        public Builder titleSize(int size, int unit) {
            titleSize = size;
            titleUnit = unit;
            return this;
        }

        /**
         * A colour, such as Color.BLACK.
         */
        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
