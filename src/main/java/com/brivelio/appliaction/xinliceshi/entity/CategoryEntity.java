/*
 * Carries '#'-joined category names and ','-joined category ids as two buffers.
 */
package com.brivelio.appliaction.xinliceshi.entity;

public class CategoryEntity
{
	public StringBuffer stringBuffer = new StringBuffer();
	public StringBuffer intBuffer = new StringBuffer();
}
