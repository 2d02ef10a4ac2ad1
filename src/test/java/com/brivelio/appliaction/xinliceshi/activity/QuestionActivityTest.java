/*
 * Drives QuestionActivity under Robolectric through the first love test (categoryId 1) with the
 * shipped database. Before each test a fresh activity is built. The tests then read the question
 * and options through the adapter, tap options and let the main looper run. They check the
 * selection markers, the advance to the next question, the back button, the commit button and the
 * Result extra sent to ResultActivity. The last test also feeds a raw Result string to
 * ResultActivity to check how it splits the title from the body.
 */
package com.brivelio.appliaction.xinliceshi.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelio.appliaction.xinliceshi.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {
	private static final String LOVE_TYPE = "你的恋爱类型";
	/**
	 * Element 0 is the question and the rest are the options in adapter order, which is the layout
	 * that shown() returns.
	 */
	private static final String[] FIRST = { "周末约会，你更想去哪里？", "安静的咖啡馆", "热闹的游乐园" };
	private static final String[] SECOND = { "约会时对方迟到了半小时，你会？", "耐心等待，不说什么", "打电话问个清楚" };
	/**
	 * The result as stored: the title, then "<br/>", then the body.
	 */
	private static final String LIVELY = "活泼型<br/>你喜欢热烈而有趣的爱情，和你在一起的人总能感受到快乐。";

	private Activity activity;
	private ListView options;

	@Before
	public void startTheFirstLoveTest() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
				.putExtra("categoryId", 1).putExtra("categoryName", LOVE_TYPE);
		// setup takes the activity through create, start, resume and visible, so the first
		// question is already bound.
		activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
		options = activity.findViewById(R.id.xianshixuanxiang_lv);
	}

	private String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The question and its options, as shown. */
	private String[] shown() {
		// The array has one slot more than the option count, so the question fits at index 0.
		String[] shown = new String[options.getAdapter().getCount() + 1];
		shown[0] = text(activity.getWindow().getDecorView(), R.id.xianshitimu_tv);
		for (int i = 1; i < shown.length; i++) {
			// getView with a null convertView inflates a new row, so the row reflects the
			// adapter's current data rather than what is on screen.
			shown[i] = text(options.getAdapter().getView(i - 1, null, options), R.id.xianshiwentineirong_tv);
		}
		return shown;
	}

	private int marker(int position) {
		View row = options.getAdapter().getView(position, null, options);
		// Robolectric records the resource a drawable was loaded from, which tells the selected
		// marker from the unselected one.
		return shadowOf(row.findViewById(R.id.xianshiwentineirong_iv).getBackground()).getCreatedFromResId();
	}

	private void tap(int position) {
		options.performItemClick(null, position, position);
		// The move to the next question is posted to the main looper rather than done inside the
		// click, so the helper lets 100 ms of looper time pass.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	private Intent commit() {
		activity.findViewById(R.id.commit_button).performClick();
		// getNextStartedActivity returns the intent that the commit click recorded on the shadow.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void tappedOptionsLeadThroughTheTreeToCommit() {
		assertEquals(LOVE_TYPE, text(activity.getWindow().getDecorView(), R.id.tital_tv));
		assertArrayEquals(FIRST, shown());
		assertEquals(View.GONE, visibility(R.id.commit_button));

		options.performItemClick(null, 0, 0);
		// Right after the click, before the looper runs, the tapped row shows btn_select2 and the
		// other row still shows btn_select1.
		assertEquals(R.drawable.btn_select2, marker(0));
		assertEquals(R.drawable.btn_select1, marker(1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertArrayEquals(SECOND, shown());
		assertEquals(View.GONE, visibility(R.id.commit_button));

		tap(0);
		// Option 0 of the second question ends the test, so the commit button appears.
		assertEquals(View.VISIBLE, visibility(R.id.commit_button));
		assertEquals("温柔型<br/>你在爱情里细腻体贴，愿意为对方默默付出。", commit().getStringExtra("Result"));
	}

	@Test
	public void aDoubleTapAdvancesOneQuestionOnly() {
		// The second click comes before the first delayed advance runs, yet only one question is
		// skipped.
		options.performItemClick(null, 0, 0);
		tap(0);
		assertArrayEquals(SECOND, shown());
		assertEquals(View.GONE, visibility(R.id.commit_button));
	}

	@Test
	public void backShowsThePreviousQuestionAndTheTestGoesOnFromIt() {
		// The button with id next_question_button is hidden on the first question and goes back
		// once the test has moved on.
		assertEquals(View.GONE, visibility(R.id.next_question_button));
		tap(0);
		assertEquals(View.VISIBLE, visibility(R.id.next_question_button));

		activity.findViewById(R.id.next_question_button).performClick();
		assertArrayEquals(FIRST, shown());
		assertEquals(View.GONE, visibility(R.id.next_question_button));

		tap(1);
		// Option 1 of the first question ends the test at once with the result LIVELY.
		assertEquals(LIVELY, commit().getStringExtra("Result"));
	}

	@Test
	public void backFromTheEndReturnsToTheQuestionBeforeTheLastOne() {
		tap(0);
		// Option 1 of the second question ends the test. The back press then returns to the first
		// question, not the second, and hides both buttons again.
		tap(1);
		activity.findViewById(R.id.next_question_button).performClick();
		assertArrayEquals(FIRST, shown());
		assertEquals(View.GONE, visibility(R.id.next_question_button));
		assertEquals(View.GONE, visibility(R.id.commit_button));
	}

	@Test
	public void resultShowsTitleAndBodyOfTheReachedResult() {
		tap(1);
		Activity result = Robolectric.buildActivity(ResultActivity.class, commit()).setup().get();
		// ResultActivity splits the extra on "<br/>", showing the first part as the title and the
		// rest as the body after six leading spaces.
		assertEquals("活泼型", text(result.getWindow().getDecorView(), R.id.tv_ResultTital));
		assertEquals("      你喜欢热烈而有趣的爱情，和你在一起的人总能感受到快乐。",
				text(result.getWindow().getDecorView(), R.id.tv_Result));

		result = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("Result", "标题<br/>第一段<br/>第二段"))
				.setup().get();
		// Any later parts are joined with a newline: "标题<br/>第一段<br/>第二段" gives a body of six
		// spaces, 第一段, a newline and 第二段.
		assertEquals("      第一段\n第二段", text(result.getWindow().getDecorView(), R.id.tv_Result));
	}
}
