package com.zalralix.api;

import java.time.ZoneId;

/**
 * The regional settings of a locale: language, number, date and time formats, symbols and time zone.
 */
public interface MiRegionalSettings {

	String getLanguage();

	String getCountry();

	String getVariantSubtag();

	int getNumberOfDecimals();

	String getCurrencySymbol();

	char getDecimalSeparator();

	char getThousandSeparator();

	String getShortDateFormat();

	String getShortTimeFormat();

	String getLongDateFormat();

	String getNegativePrefix();

	String getAmSymbol();

	String getPmSymbol();

	String getTrueSymbol();

	String getFalseSymbol();

	ZoneId getTimezone();
}
