package com.zalralix.eclipse.core;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.atomos.Atomos;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;

/**
 * Test helper: stands where the Eclipse launcher stands and starts Equinox through Atomos over the
 * test classpath, once per test JVM, with the Eclipse areas in folders under ROOT.
 */
public final class McTestPlatform {

	public static final Path ROOT = createRoot();
	/** Has a space in its path, as Eclipse locations often have. */
	public static final Path CONFIGURATION = ROOT.resolve("configuration area");
	public static final Path SHARED_CONFIGURATION = ROOT.resolve("shared");

	private static Framework framework;

	private McTestPlatform() {
	}

	/**
	 * Starts the framework on the first call, with the areas and any extra framework properties;
	 * later calls return the running one.
	 */
	public static synchronized Framework start(Map<String, String> extraProperties) throws Exception {
		if(framework == null) {
			Map<String, String> config = new HashMap<String, String>(extraProperties);
			config.put("osgi.configuration.area", area(CONFIGURATION));
			config.put("osgi.sharedConfiguration.area", area(SHARED_CONFIGURATION));
			config.put("osgi.instance.area", area(ROOT.resolve("instance")));
			config.put("osgi.user.area", area(ROOT.resolve("user")));
			config.put("osgi.install.area", area(ROOT.resolve("install")));
			config.put("osgi.nl", "en_US");
			config.put("org.osgi.framework.storage.clean", "onFirstInit");
			framework = Atomos.newAtomos().newFramework(config);
			framework.start();
			for(Bundle bundle : framework.getBundleContext().getBundles()) {
				if(bundle.getState() == Bundle.INSTALLED || bundle.getState() == Bundle.RESOLVED) {
					try {
						bundle.start();
					} catch (Exception e) {
						// a bundle of the test classpath that does not resolve is not needed
					}
				}
			}
		}
		return framework;
	}

	public static Framework start() throws Exception {
		return start(new HashMap<String, String>());
	}

	private static String area(Path folder) {
		try {
			return Files.createDirectories(folder).toUri().toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Path createRoot() {
		try {
			return Files.createTempDirectory("zalralix platform").toRealPath();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
