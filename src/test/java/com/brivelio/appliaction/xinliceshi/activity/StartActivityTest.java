/*
 * Starts the activity that the manifest marks as launcher and checks that it is StartActivity. It
 * also checks that the screen is full screen with an animated logo and two labelled buttons. The
 * remaining tests check the intents those two buttons start and that the start screen stays open
 * after Start.
 */
package com.brivelio.appliaction.xinliceshi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.brivelio.appliaction.xinliceshi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	/** Creates the manifest's launcher activity, as the launcher would. */
	@SuppressWarnings("unchecked")
	static ActivityController<Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The class comes from the package manager's launch intent, so moving the launcher entry
		// in the manifest makes these tests fail. The controller is returned before create,
		// leaving each test to choose its lifecycle steps.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	@Test
	public void startScreenIsFullScreenWithAnimatedLogoAndButtons() throws Exception {
		// Only create runs here, so the test reads the animation that onCreate set on the logo
		// before any later step.
		ActivityController<Activity> controller = launch().create();
		Activity activity = controller.get();
		assertEquals(StartActivity.class, activity.getClass());
		Animation logo = activity.findViewById(R.id.one_imageview).getAnimation();
		Animation expected = AnimationUtils.loadAnimation(activity, R.anim.anim_image_one);
		// loadAnimation builds a new object, so the test compares the class and duration instead
		// of the instance.
		assertEquals(expected.getClass(), logo.getClass());
		assertEquals(expected.getDuration(), logo.getDuration());
		controller.start().resume().visible();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		Button start = activity.findViewById(R.id.btn_start), more = activity.findViewById(R.id.btn_more);
		assertEquals("开始", start.getText().toString());
		assertEquals("更多", more.getText().toString());
		// isShown is true only when the view and all its ancestors are visible in an attached
		// window, which is why visible() runs first.
		assertTrue(start.isShown() && more.isShown());
	}

	@Test
	public void startOpensTabsAndStaysForBack() throws Exception {
		Activity activity = launch().setup().get();
		activity.findViewById(R.id.btn_start).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(XinLCSActivity.class.getName(), next.getComponent().getClassName());
		// After starting the tabs screen the start screen does not finish, so Back returns to it.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreOpensTheLinkWithActionView() throws Exception {
		Activity activity = launch().setup().get();
		activity.findViewById(R.id.btn_more).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		// The More button sends ACTION_VIEW with this fixed link as its data.
		assertEquals(Uri.parse("http://moreapps.example"), next.getData());
	}
}
