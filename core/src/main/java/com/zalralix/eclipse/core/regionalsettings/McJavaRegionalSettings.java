/*
 * Builds a regional settings snapshot from a Java locale: language, country and variant, number
 * symbols and decimals, short and long date patterns, a short time pattern, AM/PM strings, boolean
 * texts and the system default time zone. The short time pattern passes through a static alias
 * table that setClient fills, swapping certain minute-precision patterns for ones with seconds.
 * setClient must run before create for the aliases to apply, and the table then affects every
 * later create call.
 */
package com.zalralix.eclipse.core.regionalsettings;

import com.zalralix.api.McRegionalSettings;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class McJavaRegionalSettings {

	private McJavaRegionalSettings(){

	}

	public static void setClient(boolean isClient){
		// Passing false adds nothing and leaves in place any aliases put by an earlier true call.
		if(isClient){
			shortTimeFormatPatternAliases.put("h:mm a","h:mm:ss aa");
			shortTimeFormatPatternAliases.put("hh:mm a","h:mm:ss aa");
			shortTimeFormatPatternAliases.put("H:mm a","H:mm:ss aa");
			shortTimeFormatPatternAliases.put("HH:mm a","HH:mm:ss aa");
		}
	}

	public static McRegionalSettings create(){
		return create(Locale.getDefault());
	}

	private static Map<String, String> shortTimeFormatPatternAliases = new HashMap<String, String>() ;

	/**
	 * Returns the mapped pattern when present, otherwise the input unchanged, so with an empty
	 * table every pattern passes through as is.
	 */
	private static String aliasShortTimeFormatPattern(String shortTimeFormatPattern){
		if(shortTimeFormatPatternAliases.containsKey(shortTimeFormatPattern))
		{
			return shortTimeFormatPatternAliases.get(shortTimeFormatPattern);
		}
		return shortTimeFormatPattern;
	}




	public static McRegionalSettings create(Locale currentLocale){

		McRegionalSettings settings = new McRegionalSettings();

		settings.setLanguage(currentLocale.getLanguage());
		settings.setCountry(currentLocale.getCountry());
		settings.setVariantSubtag(currentLocale.getVariant());

		DecimalFormatSymbols decFormatSymbols = new DecimalFormatSymbols(currentLocale);
		DecimalFormat numberFormat = (DecimalFormat)NumberFormat.getInstance(currentLocale);


		// The decimal count is the maximum fraction digits of the locale's general number format.
		settings.setNumberOfDecimals(numberFormat.getMaximumFractionDigits());
		settings.setCurrencySymbol(decFormatSymbols.getCurrencySymbol());
		settings.setDecimalSeparator(decFormatSymbols.getDecimalSeparator());
		settings.setThousandSeparator(decFormatSymbols.getGroupingSeparator());

		SimpleDateFormat shortDateFormat = (SimpleDateFormat)DateFormat.getDateInstance(DateFormat.SHORT, currentLocale);
		settings.setShortDateFormat(shortDateFormat.toPattern());
		SimpleDateFormat shortTimeFormat = (SimpleDateFormat)DateFormat.getTimeInstance(DateFormat.SHORT, currentLocale);
		// Unlike the two date patterns, which use toPattern, the time pattern is taken in
		// localized form before the alias lookup; for example "hh:mm a" becomes "h:mm:ss aa" once
		// setClient(true) has run.
		settings.setShortTimeFormat(aliasShortTimeFormatPattern(shortTimeFormat.toLocalizedPattern()));
		SimpleDateFormat longDateFormat = (SimpleDateFormat)DateFormat.getDateInstance(DateFormat.LONG, currentLocale);
		settings.setLongDateFormat(longDateFormat.toPattern());
		settings.setNegativePrefix(numberFormat.getNegativePrefix());

		DateFormatSymbols shortTimeFormatSymbols = shortTimeFormat.getDateFormatSymbols();
		// Calendar.AM and Calendar.PM index the two entries of the am/pm strings array.
		settings.setAmSymbol(shortTimeFormatSymbols.getAmPmStrings()[Calendar.AM]);
		settings.setPmSymbol(shortTimeFormatSymbols.getAmPmStrings()[Calendar.PM]);

		settings.setTrueSymbol(Boolean.toString(true));
		settings.setFalseSymbol(Boolean.toString(false));

		// The zone comes from the JVM default, not from the locale argument.
		settings.setTimezone(ZoneId.systemDefault());

		return settings;

    }
}
