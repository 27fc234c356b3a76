/*
 * Robolectric tests that start MainActivity and check several app rules. They cover the
 * interstitial ad showing on every third pick after a loading dialog and being reloaded,
 * ImageLoader setting a drawable or toasting an error, the DBFlow adapters binding columns in a
 * fixed order and finding stored rows by id, and StickerDialog listing the asset PNGs of a folder.
 * The tests share static state, such as MainActivity.adNetwork and the AdManager's dialog and ads,
 * so setUp resets it before each one.
 */
package com.example.sumitgohil.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.sumitgohil.sticker.Util.AdManager;
import com.example.sumitgohil.sticker.Util.ImageLoader;
import com.example.sumitgohil.sticker.Util.StickerDialog;
import com.example.sumitgohil.sticker.model.Greet;
import com.example.sumitgohil.sticker.model.GreetAdapter;
import com.example.sumitgohil.sticker.model.QuoteEntry;
import com.example.sumitgohil.sticker.model.QuoteEntryAdapter;
import com.example.sumitgohil.sticker.model.QuotesDatabase;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/** The ad counter, the image loader, the table adapters and the sticker folders. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() {
        // Each test changes statics such as MainActivity.adNetwork, so the shared state is reset
        // first and an earlier test can't leak into this one.
        MainActivityTest.resetStatics();
    }

    MainActivity start() {
        // setup() takes the activity through create, start, resume and visible, so its onCreate
        // work, such as making the AdManager, has already run when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void interstitialShowsOnPicks2And5And8AfterLoadingDialogAndReloadsOnClose() {
        // Both networks are checked: 0 uses the AdMob interstitial and 1 the Facebook one, as the
        // last assert shows.
        for (int network = 0; network <= 1; network++) {
            MainActivity.adNetwork = network;
            start(); // makes the AdManager with interval 3
            for (int pick = 1; pick <= 8; pick++) {
                AdManager.showAd();
                // With interval 3 the loading dialog shows on picks 2, 5 and 8, where pick % 3 ==
                // 2; for example, pick 5 gives 5 % 3 = 2, so it shows, while pick 6 gives 0, so it
                // doesn't.
                assertEquals("network " + network + " pick " + pick, pick % 3 == 2, AdManager.loadingDialog.isShowing());
                // A second of main-looper time lets posted and delayed work run: the loading
                // dialog's closing and, for Facebook, the displayed and dismissed callbacks that
                // show() posts.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                assertFalse(AdManager.loadingDialog.isShowing());
                // After every pick, shown or not, an ad must be loaded again, so the next pick
                // that shows has one ready.
                assertTrue(network == 0 ? AdManager.adMobInterstitial.isLoaded() : AdManager.facebookInterstitial.isAdLoaded());
            }
        }
    }

    /** A Glide target needs a size before it loads. */
    static ImageView sized(Context context) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        return view;
    }

    @Test
    public void imageLoaderSetsImageOrWarns() throws Exception {
        MainActivity activity = start();
        final ImageView found = sized(activity);
        // s1.png is one of the files under assets/0, as stickerFoldersListAssetPaths confirms, so
        // this load succeeds.
        new ImageLoader(activity, found).loadImage("file:///android_asset/0/s1.png");
        // ImageLoader opens its progress dialog at once, so the latest dialog is taken to be that
        // one.
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The image arrives asynchronously, so the test waits for the dialog to close before it
        // checks the drawable.
        PickersTest.await(() -> !progress.isShowing());
        assertNotNull(found.getDrawable());

        ImageView missing = sized(activity);
        // none.png is not in folder 0, so this load fails.
        new ImageLoader(activity, missing).loadImage("file:///android_asset/0/none.png");
        final Dialog progress2 = ShadowDialog.getLatestDialog();
        // On failure the app shows this toast and closes its progress dialog, which the next line
        // checks.
        PickersTest.await(() -> "Some Error Downloading Image".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress2.isShowing());
    }

    /** Records what an adapter binds, by index. */
    static class Recorder implements DatabaseStatement {
        /**
         * TreeMap keeps entries sorted by index, so its toString lists the columns in binding
         * order, for example {3=9, 4=...}.
         */
        final TreeMap<Integer, Object> bound = new TreeMap<>();

        /**
         * Longs and nullable strings are both stored by their index; the expected strings in the
         * test hold both kinds.
         */
        @Override
        public void bindLong(int index, long value) {
            bound.put(index, value);
        }

        @Override
        public void bindStringOrNull(int index, String value) {
            bound.put(index, value);
        }
    }

    /**
     * Returns the insert bindings, then a space, then the update bindings. The offset shifts every
     * insert index, while the update statement always starts at 1.
     */
    static <T> String binds(ModelAdapter<T> adapter, T model, int offset) {
        Recorder insert = new Recorder(), update = new Recorder();
        adapter.bindToInsertStatement(insert, model, offset);
        adapter.bindToUpdateStatement(update, model);
        return insert.bound + " " + update.bound;
    }

    @Test
    public void adaptersReadRowsBindColumnsInOrderAndFindRowsByKey() {
        Context context = RuntimeEnvironment.getApplication();
        // FlowManager has to be initialised with the database before any adapter lookup or query
        // below.
        FlowManager.init(context, new QuotesDatabase());
        ModelAdapter<QuoteEntry> quotes = FlowManager.getModelAdapter(QuoteEntry.class);
        ModelAdapter<Greet> greets = FlowManager.getModelAdapter(Greet.class);

        // The query expects exactly one stored quote with id 9.
        List<QuoteEntry> q = SQLite.select().from(QuoteEntry.class).where(QuoteEntryAdapter.ID.eq(9)).queryList();
        assertEquals(1, q.size());
        String row = "A journey of a thousand miles begins with a single step.";
        // With offset 2 the six quote columns bind at 3 to 8. The update binds the same six at 1
        // to 6 and adds the id 9 again at 7, which is the key it matches on.
        assertEquals("{3=9, 4=" + row + ", 5=8, 6=3, 7=Lao Tzu, 8=Motivation}"
                        + " {1=9, 2=" + row + ", 3=8, 4=3, 5=Lao Tzu, 6=Motivation, 7=9}",
                binds(quotes, q.get(0), 2));
        List<Greet> g = SQLite.select().from(Greet.class).where(GreetAdapter.ID.eq(5)).queryList();
        assertEquals(1, g.size());
        // Greet has three columns: with offset 1 they bind at 2 to 4, and the update binds them at
        // 1 to 3 and repeats id 5 at 4.
        assertEquals("{2=5, 3=Good morning! Rise and shine., 4=2} {1=5, 2=Good morning! Rise and shine., 3=2, 4=5}",
                binds(greets, g.get(0), 1));

        // exists looks a model up by its key: the stored rows are found, but a new model with no
        // values set is not.
        assertTrue(quotes.exists(q.get(0), FlowManager.getWritableDatabase()));
        assertFalse(quotes.exists(new QuoteEntry(), FlowManager.getWritableDatabase()));
        assertTrue(greets.exists(g.get(0), FlowManager.getWritableDatabase()));
        assertFalse(greets.exists(new Greet(), FlowManager.getWritableDatabase()));
    }

    @Test
    public void stickerFoldersListAssetPaths() {
        Context context = RuntimeEnvironment.getApplication();
        // A folder that has no assets gives an empty list rather than null or an exception.
        assertTrue(StickerDialog.listAssetStickers(context, "9").isEmpty());
        List<String> paths = StickerDialog.listAssetStickers(context, "0");
        // The listing order is not asserted, so the paths are sorted first; each path is relative
        // to the assets root and begins with the folder name.
        Collections.sort(paths);
        assertEquals(Arrays.asList("0/s1.png", "0/s2.png", "0/s3.png"), paths);
    }
}
