/*
 * Resolves configuration file names to URIs or Files. It first checks the name as a plain path,
 * then looks in the Eclipse platform configuration location and its parent, which are held by a
 * singleton built once when the class loads. getUrisToConfigurationFile does the lookup, the
 * single-URI, File and path helpers take the first existing match from it, and
 * getConfigurationLocations renders the searched locations as text.
 */
package com.zalralix.eclipse.core.file;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;
import com.zalralix.util.configuration.MeConfigurationFiles;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.net.McUrlUtil;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;

import java.io.File;
import java.net.URI;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

public final class McConfigurationFileUtil {

	private static final String EMPTY = "";

	private static McConfigurationFileUtil INSTANCE = new McConfigurationFileUtil();

	public static McConfigurationFileUtil get() {
		return INSTANCE;
	}

	/**
	 * Holds the configuration location first and its parent second, so first-match lookups prefer
	 * the configuration area; the list is empty when the platform has none, leaving only direct
	 * paths resolvable.
	 */
	private final MiList<Location> configurationLocations;

	private McConfigurationFileUtil() {
		configurationLocations = McTypeSafe.createArrayList(2);
		Location configurationLocation = Platform.getConfigurationLocation();
		if(configurationLocation != null) {
			configurationLocations.add(configurationLocation);
			Location parentLocation = configurationLocation.getParentLocation();
			if(parentLocation != null) {
				configurationLocations.add(parentLocation);
			}
		}
	}

	/**
	 * Get URIs to the configurationFilename.
	 * Successively check all configuration locations provided by Platform; when mustExist is set, only return URIs that exist.
	 * @param configurationFilename - name of the configuration file to get URI from
	 * @param mustExist - whether to skip URIs that do not point to an existing file
	 * @return MiList<URI> - all URIs to configurationFilename
	 */
	public MiList<URI> getUrisToConfigurationFile(String configurationFilename, boolean mustExist) {
		// A relative name is resolved against the working directory by java.io.File.
		File configurationFile = new File(configurationFilename);
		if(configurationFile.isFile()) {
			// just return given file if it exists
			return McTypeSafe.<URI> arrayList(configurationFile.toURI());
		}
		// else try to find file in configuration area as well as "parent configuration area"
		MiList<URI> configurationURIs = McTypeSafe.arrayList();
		// Only the first failure is kept, and it is thrown only when no URI was collected, so one
		// failing location is ignored if another yields a result.
		Exception cause = null;
		for(Location configurationLocation : configurationLocations) {
			try {
				URL configurationURL = configurationLocation.getDataArea(configurationFilename);
				URI configurationURI = McUrlUtil.toUri(configurationURL);
				// exists runs before the mustExist test, so its exceptions reach the catch below
				// even when existence is not required.
				if(exists(configurationURI) || !mustExist) {
					configurationURIs.add(configurationURI);
				}
			} catch (Exception e) {
				if(cause == null) {
					cause = e;
				}
			}
		}
		if(cause != null && configurationURIs.isEmpty()) {
			throw McError.create(String.format("Error obtaining URI to configuration file '%s'", configurationFilename), cause);
		}
		return configurationURIs;
	}

	public MiOpt<URI> getUriToConfigurationFile(String configurationFilename) {
		// Returns on the first iteration, giving the first existing URI in location order.
		for(URI uri : getUrisToConfigurationFile(configurationFilename, true)) {
			return McOpt.opt(uri);
		}
		return McOpt.none();
	}

	public MiOpt<File> getConfigurationFile(String configurationFilename) {
		MiOpt<URI> configurationURI = getUriToConfigurationFile(configurationFilename);
		if(configurationURI.isDefined()) {
			return McOpt.opt(new File(configurationURI.get()));
		}
		return McOpt.none();
	}

	public String getConfigurationPath() {
		for(String serverIni : MeConfigurationFiles.SERVER_INI.getPaths()) {
			MiOpt<URI> possibleServerIni = getUriToConfigurationFile(serverIni);
			if(possibleServerIni.isDefined()) {
				// Strips the name from the absolute path: for example, a name of a/s.ini found at
				// /x/a/s.ini yields /x/.
				return new File(possibleServerIni.get().getPath()).getAbsolutePath().replace(serverIni, EMPTY);
			}
		}
		return EMPTY;
	}

	public String getConfigurationLocations() {
		StringBuffer urlString = new StringBuffer();
		boolean first = true;
		for(Location configurationLocation : configurationLocations) {
			if(first) {
				first = false;
			} else {
				urlString.append("\n");
			}
			// Produces one absolute path per line, with no trailing newline.
			urlString.append(new File(configurationLocation.getURL().getFile()).getAbsolutePath());
		}
		return urlString.toString();
	}

	private static boolean exists(URI fileName) {
		try {
			// new File(URI) rejects non-file URIs with an exception, which is rethrown here as an
			// McError.
			return new File(fileName).isFile();
		} catch (Exception e) {
			throw McError.create(String.format("Could not create File from URI '%s'", fileName), e);
		}
	}
}
