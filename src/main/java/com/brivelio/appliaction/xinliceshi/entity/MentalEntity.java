package com.brivelio.appliaction.xinliceshi.entity;

/**
 * Same shape as CategoryEntity: text in stringBuffer, ids in intButtfer.
 */
public class MentalEntity
{
	public StringBuffer stringBuffer = new StringBuffer();
	public StringBuffer intButtfer = new StringBuffer();
	
}
