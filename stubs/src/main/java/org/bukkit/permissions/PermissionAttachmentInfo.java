// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.permissions;

/** Only passed through by the plug-in's player wrapper: in this stand-in an op has every permission, others none. */
public class PermissionAttachmentInfo {
}
