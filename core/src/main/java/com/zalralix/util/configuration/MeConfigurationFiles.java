package com.zalralix.util.configuration;

import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;

public enum MeConfigurationFiles {

	SERVER_INI("server.ini");

	private final String[] paths;

	private MeConfigurationFiles(String... paths) {
		this.paths = paths;
	}

	/**
	 * The file names under which this configuration file is looked up, in order.
	 */
	public MiList<String> getPaths() {
		return McTypeSafe.arrayList(paths);
	}
}
