/*
 * Turns Eclipse Platform locations into optional Files and turns the platform's NL string into a
 * Locale. The three location getters share one helper, which gives none for a null location and
 * otherwise a File built from the location URL's path.
 */
package com.zalralix.eclipse.core.file;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import java.io.File;
import java.util.Locale;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

public final class McPlatformUtil {

	private static final String LOCALE_SEPARATOR = "_";

	public static MiOpt<File> getUserLocation() {
		return locationToFile(Platform.getUserLocation());
	}

	public static MiOpt<File> getInstanceLocation() {
		return locationToFile(Platform.getInstanceLocation());
	}

	public static MiOpt<File> getInstallLocation() {
		return locationToFile(Platform.getInstallLocation());
	}

	public static Locale getNL() {
		String nl = Platform.getNL();
		// E.g. "en_US" splits into language and country. More than three parts falls back to the
		// JVM default locale.
		String[] columns = nl.split(LOCALE_SEPARATOR);
		switch(columns.length) {
		case 1:
			// A single part such as "de" gives a language-only locale.
			return new Locale(columns[0]);
		case 2:
			return new Locale(columns[0], columns[1]);
		case 3:
			return new Locale(columns[0], columns[1], columns[2]);
		default:
			return Locale.getDefault();
		}
	}

	private static MiOpt<File> locationToFile(Location location) {
		// A null Location gives none.
		if(location != null) {
			// URL.getPath is not decoded, so escapes such as "%20" stay in the file name.
			return McOpt.opt(new File(location.getURL().getPath()));
		}
		return McOpt.none();
	}

}
