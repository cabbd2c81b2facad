package com.zalralix.example;

import com.zalralix.api.MiRegionalSettings;
import com.zalralix.eclipse.core.file.McConfigurationFileUtil;
import com.zalralix.eclipse.core.regionalsettings.McJavaRegionalSettingsFactory;
import com.zalralix.eclipse.core.regionalsettings.McRegionalFormatters;
import com.zalralix.util.MiOpt;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.atomos.Atomos;
import org.osgi.framework.launch.Framework;

/**
 * The library's example. Arguments: a configuration area, the name of a configuration file, an
 * amount. It does the host's part, starting Equinox over its classpath with that configuration
 * area, then uses the library as a plug-in would.
 */
public final class McExample {

	public static void main(String[] args) throws Exception {
		Map<String, String> config = new HashMap<String, String>();
		config.put("osgi.configuration.area", new File(args[0]).toURI().toString());
		Framework framework = Atomos.newAtomos().newFramework(config);
		framework.start();
		try {
			MiOpt<File> file = McConfigurationFileUtil.get().getConfigurationFile(args[1]);
			System.out.println(file.isDefined() ? "found: " + file.get() : args[1] + ": not found");
			MiRegionalSettings settings = McJavaRegionalSettingsFactory.getInstance().getRegionalSettings();
			System.out.println("amount: " + McRegionalFormatters.createAmountFormat(settings).format(new BigDecimal(args[2])));
		} finally {
			framework.stop();
			framework.waitForStop(60000);
		}
	}
}
