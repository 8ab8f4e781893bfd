// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/**
 * Has no chat format, which Bukkit's event carries with the message.
 */
public class AsyncPlayerChatEvent extends CancellablePlayerEvent {

	private final boolean async;
	private final Set<Player> recipients;
	private String message;

	public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> recipients) {
		super(who);
		this.async = async;
		this.message = message;
		this.recipients = recipients;
	}

	public boolean isAsynchronous() {
		return async;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Set<Player> getRecipients() {
		return recipients;
	}
}
