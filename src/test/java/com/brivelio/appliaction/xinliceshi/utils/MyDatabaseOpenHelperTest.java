/*
 * Walks the shipped data through the helper: every category of tables 1 to 3, every question of
 * each category and every option of each question. Each option must either point to a question of
 * the same category or end the test with a result that has a title and a body.
 */
package com.brivelio.appliaction.xinliceshi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivelio.appliaction.xinliceshi.entity.ValueEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseOpenHelperTest {

	/** The shipped data: every option leads on to a question of its own test, or ends it with a result. */
	@Test
	public void everyOptionLeadsToAQuestionOfItsTestOrToATitledResult() {
		MyDatabaseOpenHelper helper = new MyDatabaseOpenHelper(RuntimeEnvironment.getApplication());
		for (int table = 1; table <= 3; table++) {
			for (String category : helper.getStringValue(table).intBuffer.toString().split(",")) {
				List<String> questions = Arrays.asList(
						helper.getStringQuestion(Integer.parseInt(category)).intBuffer.toString().split(","));
				for (String question : questions) {
					int id = Integer.parseInt(question);
					ValueEntity texts = helper.getStringValueText(id);
					String[] next = texts.bufferQid.toString().split(",");
					// The value ids, result ids and qids come from three separate queries, and
					// they line up only because all three order by _id.
					String[] values = helper.getValueId(id).bufferValue.toString().split(",");
					String[] results = helper.getStringResultId(id).bufferValue.toString().split(",");
					assertEquals(next.length, texts.bufferValueText.toString().split("#").length);
					assertEquals(next.length, values.length);
					for (int i = 0; i < next.length; i++) {
						// Each option must come back to the question it was listed under.
						assertEquals(question, helper.getTestIdByValue(Integer.parseInt(values[i])).bufferTestId.toString());
						if (next[i].equals("0")) {
							String result = helper.getStringResult(Integer.parseInt(results[i])).bufferResult.toString();
							// Exactly one "<br/>" must split the title from the body. A result
							// ending in "<br/>" fails too, since split drops trailing empty parts.
							assertEquals(2, result.split("<br/>").length);
							// Reaching the result through the option's rid must give the same text
							// as looking up the result id.
							assertEquals(result, helper.getResultByValue(Integer.parseInt(values[i])).bufferResult.toString());
						} else {
							// A qid other than 0 must name a question of the same category.
							assertTrue(questions.contains(next[i]));
						}
					}
				}
			}
		}
	}
}
