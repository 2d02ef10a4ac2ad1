/*
 * Groups six empty StringBuffers for test ids, scores, score texts, question ids, results and
 * bufferRid; no method here fills them.
 */
package com.brivelio.appliaction.xinliceshi.entity;

public class ValueEntity
{
	public StringBuffer bufferTestId = new StringBuffer();
	// 分值
	public StringBuffer bufferValue = new StringBuffer();
	
	public StringBuffer bufferValueText = new StringBuffer();
	// 问题ID
	public StringBuffer bufferQid = new StringBuffer();
	// 结果
	public StringBuffer bufferResult = new StringBuffer();
	public StringBuffer bufferRid = new StringBuffer();
}
