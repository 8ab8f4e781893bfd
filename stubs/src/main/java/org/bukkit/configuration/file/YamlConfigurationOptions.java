// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

	private String header;

	public String header() {
		return header;
	}

	/** Lines written as # comments at the top of the file on save. */
	public YamlConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}
}
