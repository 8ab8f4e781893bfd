// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/**
 * A command owned by a plug-in: running it calls the plug-in's onCommand.
 */
public class PluginCommand extends Command {

	private final Plugin owner;

	public PluginCommand(String name, String description, Plugin owner) {
		super(name, description);
		this.owner = owner;
	}

	public Plugin getPlugin() {
		return owner;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return owner.onCommand(sender, this, label, args);
	}
}
