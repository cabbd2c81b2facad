/*
 * Tests McJavaRegionalSettings, its factory and McRegionalFormatters on a started platform. It
 * covers settings built from the US and German locales, and how the client switch changes later
 * short time formats. It also checks that the factory prefers the client context's settings over
 * its own repeated platform settings, and how formats built from the settings print and parse.
 */
package com.zalralix.eclipse.core.regionalsettings;

import static org.junit.jupiter.api.Assertions.*;

import com.zalralix.api.McClientContextManager;
import com.zalralix.api.MiRegionalSettings;
import com.zalralix.eclipse.core.McTestPlatform;

import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class McRegionalSettingsTest {

	@BeforeAll
	static void startPlatform() throws Exception {
		McTestPlatform.start();
	}

	@Test
	void createsSettingsOfLocale() {
		MiRegionalSettings us = McJavaRegionalSettings.create(Locale.US);
		assertEquals("en", us.getLanguage());
		assertEquals("US", us.getCountry());
		assertEquals('.', us.getDecimalSeparator());
		assertEquals(',', us.getThousandSeparator());
		assertEquals("$", us.getCurrencySymbol());
		assertEquals("M/d/yy", us.getShortDateFormat());
		assertEquals("MMMM d, y", us.getLongDateFormat());
		assertEquals("-", us.getNegativePrefix());
		assertEquals("AM", us.getAmSymbol());
		assertEquals("PM", us.getPmSymbol());
		assertEquals("true", us.getTrueSymbol());
		assertEquals(ZoneId.systemDefault(), us.getTimezone());
		MiRegionalSettings de = McJavaRegionalSettings.create(Locale.GERMANY);
		assertEquals(',', de.getDecimalSeparator());
		assertEquals('.', de.getThousandSeparator());
		assertEquals(3, de.getNumberOfDecimals());
		assertEquals("dd.MM.yy", de.getShortDateFormat());
		assertEquals("HH:mm", de.getShortTimeFormat());
	}

	@Test
	void clientWidensShortTimeOfLaterSettings() {
		MiRegionalSettings before = McJavaRegionalSettings.create(Locale.US);
		// setClient is static and not reset here, so it stays on for any test that runs after this
		// one in the same JVM. Settings created before the call keep their short time pattern.
		McJavaRegionalSettings.setClient(true);
		assertEquals("h:mm a", before.getShortTimeFormat());
		assertEquals("h:mm:ss aa", McJavaRegionalSettings.create(Locale.US).getShortTimeFormat());
		// With the switch on, the US pattern gains seconds while the German one is unchanged.
		assertEquals("HH:mm", McJavaRegionalSettings.create(Locale.GERMANY).getShortTimeFormat());
	}

	@Test
	void factoryAnswersClientContextElsePlatform() {
		MiRegionalSettingsFactory factory = McJavaRegionalSettingsFactory.getInstance();
		MiRegionalSettings platform = factory.getRegionalSettings();
		assertEquals(Locale.getDefault().getLanguage(), platform.getLanguage());
		// The platform settings are created once, and the same object is returned on each call.
		assertSame(platform, factory.getRegionalSettings());
		MiRegionalSettings client = factory.getJavaRegionalSettings(Locale.GERMANY);
		assertEquals("DE", client.getCountry());
		// The lambda is the MiClientContext. The finally clears the static context again, so that
		// the platform settings come back and other tests are not affected.
		McClientContextManager.setClientContext(() -> client);
		try {
			assertSame(client, factory.getRegionalSettings());
		} finally {
			McClientContextManager.setClientContext(null);
		}
		assertSame(platform, factory.getRegionalSettings());
	}

	@Test
	void formatsFromSettings() throws Exception {
		MiRegionalSettings de = McJavaRegionalSettings.create(Locale.GERMANY);
		// Worked example: -1234.5 with German separators prints as "-1.234,50". Amounts get two
		// fraction digits even though these settings hold three decimals.
		assertEquals("-1.234,50", McRegionalFormatters.createAmountFormat(de).format(-1234.5));
		assertEquals(-1234.5, McRegionalFormatters.createAmountFormat(de).parse("-1.234,50").doubleValue());
		// The real format prints 1234.5 as "1234,500", with three decimals and no grouping.
		assertEquals("1234,500", McRegionalFormatters.createRealFormat(de).format(1234.5));
		assertEquals(2.25, McRegionalFormatters.createRealFormat(de).parse("2,25").doubleValue());
		// Calendar months are zero-based, hence the DECEMBER constant. The date is built in the
		// JVM default time zone.
		Date date = new GregorianCalendar(2026, Calendar.DECEMBER, 17, 14, 5).getTime();
		assertEquals("14:05", McRegionalFormatters.createTimeFormat(de).format(date));
		assertEquals("17.12.26", McRegionalFormatters.createDateFormat(de).format(date));
		char decimal = java.text.DecimalFormatSymbols.getInstance().getDecimalSeparator();
		// The input uses the JVM default decimal separator, and the expected 12L shows that the
		// fraction "7" is dropped rather than read.
		assertEquals(12L, McRegionalFormatters.createIntegerFormat(de).parse("12" + decimal + "7"));
	}
}
