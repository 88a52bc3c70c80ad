/*
 * Tests ChggManager's ad flows against the Mimo stubs: banner placement, template interstitial ids
 * taken in turn, the interstitial type switch, the GGType interval limit, message-string commands,
 * the icon thread, and the reward-video interval. It also checks how ChggTakeValueDeal reads its
 * two switches from stored preferences. Ad events are recorded into calls through a kdvs callback.
 */
package com.a.plkfflkuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.a.AppTest;
import com.a.r.ReturnCallback;
import com.a.r.kdvs;
import com.a.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ChggManagerTest extends AppTest {
    final List<String> calls = new ArrayList<>();
    /**
     * Each ad event appends its name, and close adds whether the ad was completed.
     */
    final kdvs cb = new kdvs() {
        public void onFailed(String message) { calls.add("failed"); }
        public void onGgShow() { calls.add("show"); }
        public void onClick() { calls.add("click"); }
        public void onClose(boolean isCompleted) { calls.add("close " + isCompleted); }
        public void onCompleteAward() { calls.add("award"); }
    };

    @Test
    public void bannerShowsAtTheTopOrBottomAndHides() {
        startGame();
        ChggManager ads = ChggManager.getInstance();
        // By default the banner sits at the top, holding the stub's one View; hideHengfObg removes
        // flbanner from its parent, and BannerAD_Y = 1 moves it to the bottom.
        ads.ntamviecyc(cb);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) ads.flbanner.getLayoutParams()).gravity);
        assertEquals(1, ads.flbanner.getChildCount());
        assertEquals(Arrays.asList("show"), calls);
        ads.hideHengfObg();
        assertNull(ads.flbanner.getParent());

        ads.BannerAD_Y = 1;
        ads.ntamviecyc(cb);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ads.flbanner.getLayoutParams()).gravity);
    }

    @Test
    public void interstitialTemplatesTakeTheIdsInTurn() {
        startGame();
        ChggManager ads = ChggManager.getInstance();
        List<String> ids = new ArrayList<>();
        // Four calls take insertid0, 1, 2, then 0 again, so the index wraps over three ids.
        // mContainer keeps one child, so each template replaces the last.
        for (int i = 0; i < 4; i++) {
            ads.icsg(cb);
            ids.add(ads.InsertADID);
        }
        assertEquals(Arrays.asList("insertid0", "insertid1", "insertid2", "insertid0"), ids);
        assertEquals(Collections.nCopies(4, "show"), calls);
        assertEquals(1, ads.mContainer.getChildCount());
    }

    @Test
    public void otherInsertTypeShowsTheInterstitialAd() {
        startGame();
        ChggManager ads = ChggManager.getInstance();
        // Type 1 uses the interstitial ad instead of a template, creating no mContainer and using
        // the id "insertadid".
        ads.insert_type = 1;
        ads.icsg(cb);
        assertEquals(Arrays.asList("show"), calls);
        assertNull(ads.mContainer);
        assertEquals("insertadid", ads.InsertADID);
    }

    @Test
    public void withGG1AtMostOneInterstitialAMinuteAndGD1Toasts() {
        startGame();
        ChggManager ads = ChggManager.getInstance();
        // GGType 1 allows at most one interstitial a minute, so the second icsg and the message
        // command are refused. GDOpen 1 makes a refusal toast the remaining interval ("插屏时间间隔剩余").
        ChggTakeValueDeal.getInstance().GGType = 1;
        ChggTakeValueDeal.getInstance().GDOpen = 1;
        ads.icsg(cb);
        ads.icsg(cb);
        // Messages read "what:ad,msg:<command>,canshu:<argument>". canshu 1 would pick insertid1,
        // but the id stays insertid0 because the limit refused it.
        ads.getMessage("what:ad,msg:nativeinsert_type,canshu:1", null);
        assertEquals(Arrays.asList("show"), calls);
        assertEquals("insertid0", ads.InsertADID);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("插屏时间间隔剩余"));
    }

    @Test
    public void adMessagesShowTemplatesAndParseIconLayouts() {
        startGame();
        ChggManager ads = ChggManager.getInstance();
        ads.getMessage("what:ad,msg:nativeinsert_type,canshu:2", null);
        assertEquals("insertid2", ads.InsertADID);
        assertEquals(1, ads.mContainer.getChildCount());
        // Only ids 0 to 2 exist, so 3 is reported in a toast and nothing is shown.
        ads.getMessage("what:ad,msg:nativeinsert_type,canshu:3", null);
        assertEquals("id3大于id数组的的最大值3", ShadowToast.getTextOfLatestToast());

        // Sections are split by "--" and values by ";". These calls assert only that both forms,
        // with a decimal 20.5 and a "null" section, are handled without an exception.
        ads.getMessage("what:ad,msg:nativeImage_self_v1,canshu:10;20.5;30;40--400;400;200;150;btn;2--0", null);
        ads.getMessage("what:ad,msg:nativeImage_self_v1,canshu:10;20;30;40--null;0--0", null);
    }

    @Test
    public void iconFlushStartsTheIconThread() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the icon_flush meta-data to 1 before the game starts, which turns the icon thread
        // on.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("icon_flush", 1);
        final List<String> sent = Collections.synchronizedList(new ArrayList<>());
        // The game's icon thread sends its messages to this override, which records the first one
        // and throws to stop that thread.
        new ChggManager() {
            @Override
            public void getMessage(String str, ReturnCallback R) {
                sent.add(str);
                throw new IllegalStateException("stop the icon thread");
            }
        };
        startGame();
        // The thread runs off the main looper, so this polls for up to about 2 s.
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(sent.get(0).startsWith("what:ad,msg:nativeImage_self_v1,canshu:"));
    }

    @Test
    public void rewardVideoRewardsOnceInFiveSeconds() {
        startGame();
        ChggManager ads = ChggManager.getInstance();
        // The stub plays the video to its end (show, award, close true); the immediate second call
        // adds nothing because five seconds have not passed.
        ads.rmegqrjk(cb);
        ads.rmegqrjk(cb);
        assertEquals(Arrays.asList("show", "award", "close true"), calls);

        // Clearing lastVideoTime removes the interval, and the empty id makes the stub load fail,
        // which adds no callback, so calls stays at 3.
        ads.lastVideoTime = 0;
        ads.VIDEO_POS_ID = "";
        ads.rmegqrjk(cb);
        assertEquals(3, calls.size());
    }

    @Test
    public void adSwitchesReadGDAndGG() {
        Context app = RuntimeEnvironment.getApplication();
        ChggTakeValueDeal deal = ChggTakeValueDeal.getInstance();
        // With no stored realNum both switches read 0. "12GD1GG2" gives GD 1 and GG 2;
        // getUmNumeLen counts leading digits, so "12GD1" gives 2, "GD1" gives 0 and "123" gives 3.
        deal.init(app);
        assertEquals(Arrays.asList(0, 0), Arrays.asList(deal.getGDOpen(), deal.getGGType()));
        app.getSharedPreferences(SPUtil.NAME, Context.MODE_PRIVATE).edit().putString("realNum", "12GD1GG2").commit();
        deal.init(app);
        assertEquals(Arrays.asList(1, 2), Arrays.asList(deal.getGDOpen(), deal.getGGType()));
        assertEquals(Arrays.asList(2, 0, 3),
                Arrays.asList(deal.getUmNumeLen("12GD1"), deal.getUmNumeLen("GD1"), deal.getUmNumeLen("123")));
    }
}
