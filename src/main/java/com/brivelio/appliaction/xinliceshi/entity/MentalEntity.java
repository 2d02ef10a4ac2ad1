package com.brivelio.appliaction.xinliceshi.entity;

/**
 * Same shape as CategoryEntity: text in stringBuffer, ids in intBuffer.
 */
public class MentalEntity
{
	public StringBuffer stringBuffer = new StringBuffer();
	public StringBuffer intBuffer = new StringBuffer();
	
}
