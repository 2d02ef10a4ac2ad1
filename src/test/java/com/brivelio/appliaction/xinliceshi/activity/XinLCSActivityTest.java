/*
 * Builds XinLCSActivity, a TabActivity, with shadows that let the framework's own tab code run.
 * Each tab's Intent therefore really starts its activity inside the LocalActivityManager. The
 * tests check the three tab labels and activities, and each tab's list of test names with its row
 * icon. They also check the categoryId and categoryName extras that a tap sends to
 * QuestionActivity.
 */
package com.brivelio.appliaction.xinliceshi.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.brivelio.appliaction.xinliceshi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabActivity, TabHost and TabSpec shadows never start a tab's Intent; these
 * empty shadows let the real framework classes run the tabs, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { XinLCSActivityTest.RealTabActivity.class, XinLCSActivityTest.RealTabHost.class,
		XinLCSActivityTest.RealTabSpec.class, XinLCSActivityTest.NoSdkSandbox.class })
public class XinLCSActivityTest {

	// An @Implements class with no @Implementation methods replaces Robolectric's default shadow
	// for TabActivity, so calls run the framework code. Extending ShadowActivity keeps the
	// Activity shadow's behaviour for these instances.
	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	// Likewise lets TabHost run its framework code, while keeping the ViewGroup shadow's
	// behaviour.
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// The class is named by string because it is not in the public SDK. The single replaced static
	// method always returns false, so no tab intent is treated as a sandbox activity intent.
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

	// The order matches tab indices 0 to 2.
	private static final Class<?>[] TAB_ACTIVITIES = { OneActivity.class, TwoActivity.class, ThreeActivity.class };

	private TabActivity tabs() {
		TabActivity activity = Robolectric.buildActivity(XinLCSActivity.class).setup().get();
		// Runs the work that the tab host posted during setup before any assertion reads the tabs.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void threeTabsRunTheirActivities() {
		TabActivity activity = tabs();
		TabHost tabHost = activity.getTabHost();
		String[] indicators = { "爱情", "性格", "能力" };
		assertEquals(3, tabHost.getTabWidget().getTabCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(indicators[i], ((TextView) tabHost.getTabWidget().getChildTabViewAt(i)).getText().toString());
			tabHost.setCurrentTab(i);
			// setCurrentTab starts or resumes the tab's activity, which becomes the manager's
			// current activity.
			assertEquals(TAB_ACTIVITIES[i], activity.getLocalActivityManager().getCurrentActivity().getClass());
			assertTrue(tabHost.getCurrentView().isShown());
		}
	}

	@Test
	public void eachTabListsItsTestsAndOpensTheTappedOne() {
		TabActivity activity = tabs();
		String[][] names = { { "你的恋爱类型", "你会遇到怎样的另一半" }, { "你是内向还是外向", "你的处事风格" },
				{ "测测你的观察力", "测测你的领导能力" } };
		// Every row in a tab uses that tab's single image.
		int[] images = { R.drawable.list_love_image, R.drawable.list_xingge_image, R.drawable.list_nengli_image };
		for (int i = 0; i < 3; i++) {
			activity.getTabHost().setCurrentTab(i);
			ListView list = activity.getTabHost().getCurrentView().findViewById(R.id.oneactivity_lv);
			ListAdapter adapter = list.getAdapter();
			String[] shown = new String[adapter.getCount()];
			for (int row = 0; row < shown.length; row++) {
				View view = adapter.getView(row, null, list);
				shown[row] = ((TextView) view.findViewById(R.id.oneactivity_tv)).getText().toString();
				assertEquals(images[i], shadowOf(view.findViewById(R.id.randio_button).getBackground()).getCreatedFromResId());
			}
			assertArrayEquals(names[i], shown);

			list.performItemClick(null, 1, 1);
			Activity tab = activity.getLocalActivityManager().getCurrentActivity();
			// The start is recorded on the tab's own activity, not on the TabActivity that hosts
			// it.
			Intent next = shadowOf(tab).getNextStartedActivity();
			assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
			// Row 1 of tab i sends categoryId 2*i+2, that is 2, 4 and 6 for tabs 0, 1 and 2. So
			// each tab holds two consecutive category ids.
			assertEquals(2 * i + 2, next.getIntExtra("categoryId", 0));
			assertEquals(names[i][1], next.getStringExtra("categoryName"));
		}
	}
}
