/*
 * Declares how regional settings are obtained: the effective ones, the platform defaults, those
 * for a given locale, plus a client-mode switch.
 */
package com.zalralix.eclipse.core.regionalsettings;

import com.zalralix.api.MiRegionalSettings;

import java.util.Locale;

public interface MiRegionalSettingsFactory {
	MiRegionalSettings getRegionalSettings();
	MiRegionalSettings getPlatformRegionalSettings();
	MiRegionalSettings getJavaRegionalSettings(Locale locale);
	void setClient(boolean isClient);
}
