/*
 * Supplies regional settings through one lazily created instance: when a client context is present
 * its settings are returned, otherwise a copy built from the default locale is cached on first use
 * and reused. setClient and the platform and Java-locale getters forward to
 * McJavaRegionalSettings, and those getters build fresh settings on each call.
 */
package com.zalralix.eclipse.core.regionalsettings;

import com.zalralix.api.McClientContextManager;
import com.zalralix.api.McRegionalSettings;
import com.zalralix.api.MiClientContext;
import com.zalralix.api.MiRegionalSettings;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import java.util.Locale;

public class McJavaRegionalSettingsFactory implements MiRegionalSettingsFactory {
	private MiRegionalSettings currentRegionalSettings;

	private static MiOpt<MiRegionalSettingsFactory> INSTANCE = McOpt.none();

	public static MiRegionalSettingsFactory getInstance(){
		if(INSTANCE.isNone()){
			INSTANCE = McOpt.opt(new McJavaRegionalSettingsFactory());
		}
		return INSTANCE.get();
	}

	protected McJavaRegionalSettingsFactory(){
	}

	@Override
	public synchronized MiRegionalSettings getRegionalSettings(){
		MiOpt<MiClientContext> clientContext = McClientContextManager.getClientContext();
		if(clientContext.isDefined()){
			return clientContext.get().getRegionalSettings();
		} else {
			return getCurrentRegionalSettings();
		}
	}

	private MiRegionalSettings getCurrentRegionalSettings() {
		if (currentRegionalSettings == null) {
			// Built only once; later setClient calls or changes to the default locale do not reach
			// this cached copy.
			currentRegionalSettings = new McRegionalSettings(getPlatformRegionalSettings());
		}
		return currentRegionalSettings;
	}

	@Override
	public void setClient(boolean isClient) {
		McJavaRegionalSettings.setClient(isClient);
	}

	@Override
	public MiRegionalSettings getPlatformRegionalSettings() {
		return McJavaRegionalSettings.create();
	}

	@Override
	public MiRegionalSettings getJavaRegionalSettings(Locale locale) {
		return McJavaRegionalSettings.create(locale);
	}

}
