/*
 * Robolectric tests that launch MainActivity against the in-process SitesServer and read back what
 * the screen shows through StartApp's helpers. startSites gives each test a fresh server, and
 * stopSites shuts it down. launch runs the activity's background downloads to the end before
 * returning, so the assertions see filled lists. Expected forecast rows are rebuilt from the same
 * server answer the app reads, so they hold whatever day the tests run.
 */
package com.zalrarex.a4lapp.dailyinfo;

import static com.zalrarex.a4lapp.dailyinfo.StartApp.afterDownloads;
import static com.zalrarex.a4lapp.dailyinfo.StartApp.finishDownloads;
import static com.zalrarex.a4lapp.dailyinfo.StartApp.launch;
import static com.zalrarex.a4lapp.dailyinfo.StartApp.page;
import static com.zalrarex.a4lapp.dailyinfo.StartApp.rows;
import static com.zalrarex.a4lapp.dailyinfo.StartApp.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.zalrarex.a4lapp.dailyinfo.data.CityPreference;
import com.zalrarex.a4lapp.dailyinfo.data.WeatherHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.toptas.fancyshowcase.FancyShowCaseView;
import sites.SitesServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer sites;

    @Before
    public void startSites() throws Exception {
        sites = SitesServer.start();
    }

    @After
    public void stopSites() {
        sites.stop(0);
    }

    /** The rows the forecast site's answer for a place should give. */
    private static List<String> forecastRows(String latnlon) throws Exception {
        // Asks the server directly, on the test thread, with the client the app uses; the answer
        // depends on the coordinates and today's date.
        JSONArray days = new JSONObject(new WeatherHttpClient().getWeatherData(latnlon)).getJSONObject("daily").getJSONArray("data");
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", new Locale("ka"));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < days.length(); i++) {
            JSONObject day = days.getJSONObject(i);
            // Rebuilds the text shows() gives for a row: weekday, low, high, then the drawable
            // name in brackets. For example, low 2.6, high 9.4 and icon partly-cloudy-day end in
            // "3° 9° [partly_cloudy_day] ".
            rows.add(dayFormat.format(new Date(day.getLong("time") * 1000)) + " "
                    + Math.round(day.getDouble("temperatureLow")) + "° " + Math.round(day.getDouble("temperatureHigh"))
                    + "° [" + day.getString("icon").replace('-', '_') + "] ");
        }
        return rows;
    }

    @Test
    public void opensWithTheForecastAndBothPages() {
        MainActivity activity = launch();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertTrue(page(activity, 0) instanceof CurrencyFragment);
        assertTrue(page(activity, 1) instanceof HoroscopeFragment);
        // Eight rows means WeatherTask finished and onPostExecute set the adapter.
        assertEquals(8, rows(activity.findViewById(R.id.mainRecView)).size());
    }

    @Test
    public void forecastShowsTheEightDaysOfTheStoredPlace() throws Exception {
        MainActivity activity = launch();
        List<String> expected = forecastRows(new CityPreference(activity).getLatnLon());
        // Keeps the next check from passing on two empty lists.
        assertEquals(8, expected.size());
        assertEquals(expected, rows(activity.findViewById(R.id.mainRecView)));
    }

    @Test
    public void storedPlaceIsTheOneTheNextStartAsksFor() throws Exception {
        CityPreference preference = new CityPreference(launch());
        // The next launch must read all three stored values back, not only the coordinates.
        preference.setTemp("7");
        preference.setLatnLon("-33.87,151.21");
        preference.setWidgetTemp("9");
        MainActivity next = launch();
        // The second activity's forecast must come from the newly stored southern coordinates.
        assertEquals(forecastRows("-33.87,151.21"), rows(next.findViewById(R.id.mainRecView)));
        assertEquals("7", new CityPreference(next).getTemp());
        assertEquals("9", new CityPreference(next).getWidgetTemp());
    }

    @Test
    public void currencyPageShowsFourRatesWhileTheHintShowsOnce() {
        MainActivity activity = launch();
        // Four flag and rate pairs, in dollar, ruble, euro and pound order.
        assertTrue(shows(page(activity, 0).getView())
                .startsWith("[us_flag] 2.7 $ [ru_flag] 0.03 RUB [eu_flag] 3.14 € [gbp_flag] 3.61 GBP "));
        // Two dialogs were shown while loading, and none is still open once launch has run the
        // downloads.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The hint is added to the decor view last, so it is its final child.
        View hint = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("აირჩიეთ ვალუტა კონვერტაციისთვის ", shows(hint));
        hint.performClick();
        // A tap removes the hint from the decor view.
        assertFalse(decor.getChildAt(decor.getChildCount() - 1) instanceof FancyShowCaseView);
        // A second launch shares the default preferences, where showOnce recorded the hint, so no
        // hint is added.
        ViewGroup nextDecor = (ViewGroup) launch().getWindow().getDecorView();
        assertFalse(nextDecor.getChildAt(nextDecor.getChildCount() - 1) instanceof FancyShowCaseView);
    }

    /**
     * Types an amount and sends the Done action, as the keyboard key would, then reads the result
     * text.
     */
    private static String convert(View page, String amount) {
        EditText curConverter = page.findViewById(R.id.curConverter);
        curConverter.setText(amount);
        curConverter.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return shows(page.findViewById(R.id.result));
    }

    @Test
    public void converterMultipliesOrDividesByTheTappedRate() {
        View page = page(launch(), 0).getView();
        // 10 times the dollar rate gives 26.965, so the rate behind the page's "2.7" is 2.6965.
        assertEquals("26.965₾ ", convert(page, "10"));
        // Tapping the arrow reverses the direction and clears the result.
        page.findViewById(R.id.arrowView).performClick();
        assertEquals("[arrow_to_left] ", shows(page.findViewById(R.id.arrowView)));
        assertEquals(" ", shows(page.findViewById(R.id.result)));
        // Now the amount is divided: 10 / 2.6965 ≈ 3.7085, shown to three decimals as 3.709.
        assertEquals("3.709 $ ", convert(page, "10"));
        // Tapping the third flag picks the euro and empties the input.
        page.findViewById(R.id.flagView3).performClick();
        assertEquals("[eu_flag]  ", shows(page.findViewById(R.id.bottomFlag)) + shows(page.findViewById(R.id.curConverter)));
        // An empty amount gives an empty result rather than an error.
        assertEquals(" ", convert(page, ""));
        // Still dividing: 10 / 3.1402 ≈ 3.1845, shown as 3.185.
        assertEquals("3.185 € ", convert(page, "10"));
        page.findViewById(R.id.arrowView).performClick();
        // Back to multiplying: 10 × 3.1402 = 31.402.
        assertEquals("31.402₾ ", convert(page, "10"));
    }

    @Test
    public void horoscopeRowsHoldTheTwelveSignsInOrder() {
        List<String> rows = rows(page(launch(), 1).getView());
        assertEquals(12, rows.size());
        // The first row holds the aries image, the Georgian name and the sign's key on the site.
        assertTrue(rows.get(0).startsWith("[aries] ვერძი verdzi "));
        for (int i = 0; i < 12; i++) {
            assertTrue(rows.get(i).contains(" " + SitesServer.SIGNS.get(i) + " "));
        }
    }

    @Test
    public void rotatingMidDownloadClosesTheDialogsAndFillsThePagesOnlyOnTheMainThread() {
        // The paused executor holds every AsyncTask until runAll, so the downloads stay pending
        // across recreate.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        List<Dialog> loading = new ArrayList<>(ShadowDialog.getShownDialogs());
        assertEquals(2, loading.size());
        // recreate destroys the activity while its downloads wait, and its loading dialogs must
        // close with it.
        controller.recreate();
        for (Dialog dialog : loading) {
            assertFalse(dialog.isShowing());
        }
        // runAll runs only the background work; results are posted to the main looper, which has
        // not idled yet, so no rows appear.
        executor.runAll();
        View horoscope = page(controller.get(), 1).getView();
        assertEquals(0, rows(horoscope).size());
        // Idling the main looper delivers the posted results to the recreated activity's pages.
        finishDownloads(executor);
        assertEquals(12, rows(horoscope).size());
        assertTrue(shows(page(controller.get(), 0).getView()).startsWith("[us_flag] 2.7 $ "));
    }

    @Test
    public void unreachableHoroscopeSiteLeavesNoRows() {
        // With the server stopped, connections to the proxy port fail.
        sites.stop(0);
        // A bare FragmentActivity hosts the page, so no MainActivity downloads take part.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HoroscopeFragment page = afterDownloads(() -> {
            HoroscopeFragment fragment = new HoroscopeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            return fragment;
        });
        // rows gives 0 both for a list with no adapter and for an empty one.
        assertEquals(0, rows(page.getView()).size());
    }
}
