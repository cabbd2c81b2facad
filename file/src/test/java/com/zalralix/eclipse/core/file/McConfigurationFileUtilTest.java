/*
 * Tests McConfigurationFileUtil and McPlatformUtil against the areas that McTestPlatform sets up.
 * The file "both.ini" lies in both the configuration and shared areas, and "parent.ini" only in
 * the shared one. Lookups are checked for area order, filtering by existence, and absolute paths.
 * It also reads the user, instance and install locations and the NL locale, changing osgi.nl at
 * run time through EnvironmentInfo.
 */
package com.zalralix.eclipse.core.file;

import static org.junit.jupiter.api.Assertions.*;

import com.zalralix.eclipse.core.McTestPlatform;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.eclipse.osgi.service.environment.EnvironmentInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

class McConfigurationFileUtilTest {

	private static final Path CONFIGURATION = McTestPlatform.CONFIGURATION;
	private static final Path SHARED = McTestPlatform.SHARED_CONFIGURATION;
	private static BundleContext context;

	@BeforeAll
	static void startPlatform() throws Exception {
		// The areas are set before McConfigurationFileUtil loads, as it reads them once.
		context = McTestPlatform.start().getBundleContext();
		// Different contents in the two areas make it clear which copy a lookup found.
		Files.writeString(CONFIGURATION.resolve("both.ini"), "configuration");
		Files.writeString(SHARED.resolve("both.ini"), "shared");
		Files.writeString(SHARED.resolve("parent.ini"), "shared");
	}

	/**
	 * Turns file URIs into Paths so they compare with the Path constants. Path.of decodes the
	 * encoded space of the configuration area.
	 */
	private static List<Path> paths(List<URI> uris) {
		return uris.stream().map(Path::of).collect(Collectors.toList());
	}

	@Test
	void findsConfigurationFiles() throws Exception {
		McConfigurationFileUtil util = McConfigurationFileUtil.get();
		// The configuration area comes before the shared one. With true, only files that exist are
		// returned.
		assertEquals(List.of(CONFIGURATION.resolve("both.ini"), SHARED.resolve("both.ini")), paths(util.getUrisToConfigurationFile("both.ini", true)));
		assertEquals(List.of(SHARED.resolve("parent.ini")), paths(util.getUrisToConfigurationFile("parent.ini", true)));
		assertTrue(util.getUrisToConfigurationFile("missing.ini", true).isEmpty());
		// With false, the candidate in each area is returned whether it exists or not.
		assertEquals(List.of(CONFIGURATION.resolve("missing.ini"), SHARED.resolve("missing.ini")), paths(util.getUrisToConfigurationFile("missing.ini", false)));

		// The single-URI lookup returns the first hit, which is the configuration area's copy.
		assertEquals(CONFIGURATION.resolve("both.ini"), Path.of(util.getUriToConfigurationFile("both.ini").get()));
		assertEquals(SHARED.resolve("parent.ini").toFile(), util.getConfigurationFile("parent.ini").get());
		assertTrue(util.getConfigurationFile("missing.ini").isNone());
		File own = Files.writeString(McTestPlatform.ROOT.resolve("own.ini"), "own").toFile();
		// An absolute path to a file outside both areas resolves to that file itself.
		assertEquals(own, util.getConfigurationFile(own.getPath()).get());

		// The area paths are joined by a newline, with the configuration area first.
		assertEquals(CONFIGURATION + "\n" + SHARED, util.getConfigurationLocations());
	}

	@Test
	void configurationPathIsFolderOfServerIni() throws Exception {
		// The result is empty while no area holds server.ini. Once the shared area has it, the
		// result is that folder with a trailing separator. The finally deletes the file again for
		// later tests.
		assertEquals("", McConfigurationFileUtil.get().getConfigurationPath());
		Files.writeString(SHARED.resolve("server.ini"), "");
		try {
			assertEquals(SHARED + File.separator, McConfigurationFileUtil.get().getConfigurationPath());
		} finally {
			Files.delete(SHARED.resolve("server.ini"));
		}
	}

	@Test
	void platformLocationsAndNL() {
		assertEquals(McTestPlatform.ROOT.resolve("user").toFile(), McPlatformUtil.getUserLocation().get());
		assertEquals(McTestPlatform.ROOT.resolve("instance").toFile(), McPlatformUtil.getInstanceLocation().get());
		assertEquals(McTestPlatform.ROOT.resolve("install").toFile(), McPlatformUtil.getInstallLocation().get());
		// The framework's EnvironmentInfo service lets osgi.nl change while the platform runs. The
		// finally restores the en_US that McTestPlatform set.
		EnvironmentInfo environment = context.getService(context.getServiceReference(EnvironmentInfo.class));
		try {
			assertEquals(new Locale("en", "US"), McPlatformUtil.getNL());
			environment.setProperty("osgi.nl", "de");
			assertEquals(new Locale("de"), McPlatformUtil.getNL());
			environment.setProperty("osgi.nl", "no_NO_NY");
			// Worked example: "no_NO_NY" splits at the underscores into language, country and
			// variant.
			assertEquals(new Locale("no", "NO", "NY"), McPlatformUtil.getNL());
		} finally {
			environment.setProperty("osgi.nl", "en_US");
		}
	}
}
