/*
 * Builds java.text formatters from regional settings: amounts get grouping and exactly two
 * decimals, reals get the configured decimal count without grouping, and the date and time formats
 * take the short patterns. Each call returns a new formatter, so callers never share one instance.
 * Only the separators, decimal count, negative prefix and patterns come from the settings; all
 * other symbols and the integer format come from the JVM default locale.
 */
package com.zalralix.eclipse.core.regionalsettings;

import com.zalralix.api.MiRegionalSettings;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

public final class McRegionalFormatters {
    private static boolean USE_THOUSAND_GROUPING_FOR_AMOUNTS = true;
    private static boolean USE_THOUSAND_GROUPING_FOR_REALS = false;
    public final static int NUMBER_OF_DECIMALS_IN_AMOUNT = 2;

    private McRegionalFormatters() {
    }

    public static DecimalFormat createAmountFormat(MiRegionalSettings regionalSettings) {
        // Starts from default-locale symbols and overrides only the two separators, so symbols
        // such as the minus sign stay as the default locale has them.
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator(regionalSettings.getDecimalSeparator());
        dfs.setGroupingSeparator(regionalSettings.getThousandSeparator());
        DecimalFormat decFormat = (DecimalFormat) DecimalFormat.getInstance();
        decFormat.setDecimalFormatSymbols(dfs);
        decFormat.setGroupingUsed(USE_THOUSAND_GROUPING_FOR_AMOUNTS);
        // Minimum and maximum are both 2, so with ',' grouping and '.' decimal separator 1234.5
        // formats as 1,234.50.
        decFormat.setMaximumFractionDigits(NUMBER_OF_DECIMALS_IN_AMOUNT);
        decFormat.setMinimumFractionDigits(NUMBER_OF_DECIMALS_IN_AMOUNT);
        decFormat.setNegativePrefix(regionalSettings.getNegativePrefix());
        return decFormat;
    }

    public static DecimalFormat createRealFormat(MiRegionalSettings regionalSettings) {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator(regionalSettings.getDecimalSeparator());
        // Do not set grouping separator
        DecimalFormat decFormat = (DecimalFormat) DecimalFormat.getInstance();
        decFormat.setDecimalFormatSymbols(dfs);
        // Minimum and maximum both equal the setting, so with 3 decimals 1234.5 becomes 1234.500,
        // and grouping is off so no separator appears.
        int numberOfDecimals = regionalSettings.getNumberOfDecimals();
        decFormat.setGroupingUsed(USE_THOUSAND_GROUPING_FOR_REALS);
        decFormat.setMaximumFractionDigits(numberOfDecimals);
        decFormat.setMinimumFractionDigits(numberOfDecimals);
        decFormat.setNegativePrefix(regionalSettings.getNegativePrefix());
        return decFormat;
    }

    public static SimpleDateFormat createTimeFormat(MiRegionalSettings regionalSettings) {
        // The pattern is read in the default locale, so month names and AM/PM text come from it
        // rather than from the settings' AM/PM symbols.
        return new SimpleDateFormat(regionalSettings.getShortTimeFormat());
    }

    public static SimpleDateFormat createDateFormat(MiRegionalSettings regionalSettings) {
        return new SimpleDateFormat(regionalSettings.getShortDateFormat());
    }

	public static NumberFormat createIntegerFormat(MiRegionalSettings regionalSettings) {
		// Ignores the settings and uses the default locale; parsing stops at the decimal
		// separator, so with '.' as separator "12.7" parses as 12.
		NumberFormat integerFormat = NumberFormat.getInstance();
		integerFormat.setParseIntegerOnly(true);
		return integerFormat;
	}
}
