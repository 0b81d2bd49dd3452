package com.zalrarex.a4lapp.dailyinfo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import sites.SitesServer;

/**
 * The README's start command: opens MainActivity against the sites' stand-in, waits for its
 * downloads and prints what the main screen and each page of its ViewPager show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Runs what starts the downloads, then the downloads and what they post until none is left. */
    static <T> T afterDownloads(Supplier<T> start) {
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        T started = start.get();
        finishDownloads(executor);
        return started;
    }

    /** Runs the queued downloads and what they post until none is left. */
    static void finishDownloads(PausedExecutorService executor) {
        do {
            shadowOf(getMainLooper()).idle();
        } while (executor.runAll() > 0);
    }

    static MainActivity launch() {
        return afterDownloads(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static Fragment page(MainActivity activity, int position) {
        return activity.getSupportFragmentManager().getFragments().get(position);
    }

    /** Every row of a list, each bound as the list would show it. */
    static List<String> rows(View list) {
        RecyclerView recyclerView = (RecyclerView) list;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(shows(holder.itemView));
        }
        return rows;
    }

    /** The texts and image names of a view and its children, in layout order. */
    static String shows(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        if (view instanceof ImageView) {
            int image = ((ImageView) view).getDrawable() == null ? 0 : shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            return image == 0 ? "" : "[" + view.getResources().getResourceEntryName(image) + "] ";
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown.append(shows(((ViewGroup) view).getChildAt(i)));
        }
        return shown.toString();
    }

    @Test
    public void start() throws Exception {
        HttpServer sites = SitesServer.start();
        MainActivity activity = launch();
        System.out.println("== Forecast ==");
        rows(activity.findViewById(R.id.mainRecView)).forEach(System.out::println);
        System.out.println("== Currency page ==");
        System.out.println(shows(page(activity, 0).getView()));
        System.out.println("== Horoscope page ==");
        rows(page(activity, 1).getView()).forEach(System.out::println);
        System.out.println("== Hint over the screen ==");
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        System.out.println(shows(decor.getChildAt(decor.getChildCount() - 1)));
        sites.stop(0);
    }
}
