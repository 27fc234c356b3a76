/*
 * Checks that each picker reached from the tools row puts its choice on the photo. The pickers
 * covered are stickers by asset category, emoji, quotes and greetings by category, the horoscope
 * fetched from a local server, and the promoted apps list with its buttons. Each test starts a
 * fresh activity with reset statics, and added() expects exactly one item beyond the photo's
 * initial child. Asynchronous work such as image loading and network replies is waited for with
 * await, which polls while idling the main looper.
 */
package com.example.sumitgohil.sticker;

import static com.example.sumitgohil.sticker.MainActivityTest.idle;
import static com.example.sumitgohil.sticker.MainActivityTest.item;
import static com.example.sumitgohil.sticker.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sumitgohil.sticker.Util.HoroscopeFetcher;
import com.example.sumitgohil.sticker.Util.QuotesDialog;
import com.example.sumitgohil.sticker.Util.StickerDialog;
import com.example.sumitgohil.sticker.Util.VolleySingleton;
import com.example.sumitgohil.sticker.ui.MoreAppsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import horoscope.HoroscopeServer;
import textstudio.writetextonphoto.quotemaker.R;

/** Each picker, opened from its tool, puts its choice on the photo. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Adapter positions of these tools, matching MainActivityTest.TOOLS.
     */
    static final int STICKER = 4, EMOJI = 6, QUOTES = 8, GREETINGS = 9, MORE = 10;

    MainActivity activity;
    ViewGroup photo;

    @Before
    public void setUp() {
        MainActivityTest.resetStatics();
        activity = MainActivityTest.start();
        photo = activity.findViewById(R.id.photoArea);
    }

    /** Idles the main looper, with short sleeps, until done holds (10 s at most). */
    static void await(Callable<Boolean> done) throws Exception {
        // 200 rounds of 50 ms give the 10 s bound; if the condition still fails, the final check
        // fails the test with "timed out".
        for (int i = 0; i < 200 && !done.call(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.call());
    }

    void tool(int position) {
        tap(activity, position);
    }

    /** Picks a row of the list dialog shown last. */
    static void choose(int position) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    <T> T fragment(String tag) {
        // Idles first so that a fragment just committed is attached before the lookup.
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    View added() {
        // The photo starts with one child, so the picker's item must be the only addition.
        assertEquals(2, photo.getChildCount());
        return photo.getChildAt(1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the sticker shown is the chosen one
    public void stickerOfChosenCategoryLandsOnPhoto() throws Exception {
        tool(STICKER);
        StickerDialog dialog = fragment(StickerDialog.TAG);
        RecyclerView grid = dialog.getView().findViewById(R.id.rvEmoji);
        // At first, the grid lists the files in the asset folder "0".
        assertEquals(activity.getAssets().list("0").length, grid.getAdapter().getItemCount());

        ((ViewGroup) dialog.getView().findViewById(R.id.endlessView)).getChildAt(1).performClick();
        item(grid, 0).performClick();
        ImageView sticker = (ImageView) added();
        // Glide loads asynchronously, so the test waits for the drawable.
        await(() -> sticker.getDrawable() != null);
        // Comparing the centre pixels of the shown bitmap and the asset needs the native graphics
        // mode.
        assertEquals(centre(BitmapFactory.decodeStream(activity.getAssets().open("1/s1.png"))),
                centre(((BitmapDrawable) sticker.getDrawable()).getBitmap()));
    }

    static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void stickerTapOfflineOnlyWarns() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the tap must only toast and add nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        tool(STICKER);
        StickerDialog dialog = fragment(StickerDialog.TAG);
        item((RecyclerView) dialog.getView().findViewById(R.id.rvEmoji), 0).performClick();
        idle();
        assertEquals("No Internet  ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, photo.getChildCount());
    }

    @Test
    public void emojiLandsOnPhoto() {
        tool(EMOJI);
        DialogFragment sheet = fragment("EmojiBottomSheetFragment");
        RecyclerView grid = sheet.getDialog().findViewById(R.id.rvEmoji);
        // The fourth emoji, in the order of the string-array.
        item(grid, 3).performClick();
        idle();
        assertEquals(activity.getResources().getStringArray(R.array.emojis)[3],
                ((TextView) added()).getText().toString());
    }

    /** Opens a category of the Quotes or Greetings tool and returns the texts it lists. */
    List<String> openCategory(int tool, int position) {
        tool(tool);
        // The category row is 0-based; MainActivity opens category position + 1.
        choose(position);
        QuotesDialog dialog = fragment(QuotesDialog.TAG);
        RecyclerView list = dialog.getView().findViewById(R.id.quotesRec);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are TextViews; binding each one through item() reads its shown text.
            texts.add(((TextView) item(list, i)).getText().toString());
        }
        return texts;
    }

    void tapRow(int position) {
        QuotesDialog dialog = fragment(QuotesDialog.TAG);
        item((RecyclerView) dialog.getView().findViewById(R.id.quotesRec), position).performClick();
        idle();
    }

    @Test
    public void quoteOfCategoryLandsOnPhoto() {
        // Category 3 (Motivation) holds the one quote with markup: "... the <b>bold</b>."
        List<String> texts = openCategory(QUOTES, 2);
        // The category holds four quotes, and the one with markup is listed and placed as plain
        // text.
        assertEquals(4, texts.size());
        int bold = texts.indexOf("Fortune favours the bold.");
        assertTrue(bold >= 0);
        tapRow(bold);
        assertEquals("Fortune favours the bold.", ((TextView) added()).getText().toString());
    }

    @Test
    public void greetingOfCategoryLandsOnPhoto() {
        // Row 1 opens greeting category 2, which holds three greetings.
        List<String> texts = openCategory(GREETINGS, 1);
        assertEquals(3, texts.size());
        assertTrue(texts.contains("Good morning! Rise and shine."));
        tapRow(0);
        assertEquals(texts.get(0), ((TextView) added()).getText().toString());
    }

    @Test
    public void horoscopeLandsOnPhotoCleanedAndUnknownSignWarns() throws Exception {
        // Port 0 gives a free port, and the property points the horoscope request at it before the
        // fetch.
        HoroscopeServer server = HoroscopeServer.start(0);
        try {
            System.setProperty("horoscope.url", server.baseUrl());
            tool(MORE);
            // More options row 0 is the horoscope; the second choice picks the first sign.
            choose(0);
            choose(0); // Aries
            await(() -> photo.getChildCount() == 2);
            assertEquals("God says a bold start pays off today, so take the first step before the doubts arrive.",
                    ((TextView) added()).getText().toString());
            // Reads VolleySingleton's private appContext by reflection and checks that it holds
            // the Application rather than the activity.
            Field held = VolleySingleton.class.getDeclaredField("appContext");
            held.setAccessible(true);
            assertTrue("the request queue keeps no activity alive", held.get(null) instanceof Application);

            // Removing the horoscope text lets the next checks confirm that an unknown sign adds
            // nothing.
            photo.removeViewAt(1);
            ProgressDialog pd = new ProgressDialog(activity);
            new HoroscopeFetcher(activity).fetchHoroscope("Nosuchsign", "today", pd, activity);
            await(() -> "Please Try After Some Time".equals(ShadowToast.getTextOfLatestToast()));
            // A failed fetch must leave the progress dialog closed.
            assertFalse(pd.isShowing());
            assertEquals(1, photo.getChildCount());
        } finally {
            server.stop();
        }
    }

    @Test
    public void moreAppsOpenLinkOrStoreAndKnowInstalledApps() {
        // An installed package makes its promoted row offer Open Application instead of Download.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.collage";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        tool(MORE);
        choose(1);
        MoreAppsFragment more = fragment(MoreAppsFragment.TAG);
        RecyclerView list = more.getView().findViewById(R.id.recMore);
        assertEquals(MainActivity.promoApps.size(), list.getAdapter().getItemCount());

        Button link = item(list, 0).findViewById(R.id.downloadNow);
        Button store = item(list, 1).findViewById(R.id.downloadNow);
        assertEquals("Download", link.getText().toString());
        assertEquals("Open Application", store.getText().toString());
        // The Download button opens the app's link with ACTION_VIEW.
        link.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/app", started.getDataString());
        // The installed app's button opens its store page instead.
        store.performClick();
        assertEquals("market://details?id=com.example.collage",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Rebinding the second row's holder with row 0's data must reset its button to Download,
        // so a recycled row keeps no stale label.
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(1), 0); // recycled
        assertEquals("Download", store.getText().toString());
    }

    @Test
    public void bannersFollowBanner2Mode() {
        // Mode 1 shows both pickers' banners and mode 0 hides them with GONE; each picker is
        // dismissed before the next round.
        for (int mode : new int[]{1, 0}) {
            MainActivity.banner2Mode = mode;
            int expected = mode == 1 ? View.VISIBLE : View.GONE;
            tool(STICKER);
            StickerDialog stickers = fragment(StickerDialog.TAG);
            assertEquals(expected, stickers.getView().findViewById(R.id.adView).getVisibility());
            stickers.dismiss();
            openCategory(QUOTES, 0);
            QuotesDialog quotes = fragment(QuotesDialog.TAG);
            assertEquals(expected, quotes.getView().findViewById(R.id.adView).getVisibility());
            quotes.dismiss();
            idle();
        }
    }
}
