/*
 * Wraps an online CraftPlayer so plugin code can reach player operations through one object,
 * forwarding Bukkit player, entity, permission, metadata and conversation calls to the wrapped
 * player. A User is built from the player itself, from a Player that must be a CraftPlayer, or
 * from a name looked up among online players. On top of the forwarding it adds plugin features:
 * named homes stored per player through SLAPI and reloaded on every call, and god mode, mute,
 * vanish and social spy flags kept as lowercased names in collections on the Commadd instance each
 * such method receives. Kill and death counts are read from Commadd by player name.
 */
package de.dorderix.commadd.api;

import de.dorderix.commadd.Commadd;
import de.dorderix.commadd.Coordinate;
import de.dorderix.commadd.io.SLAPI;

import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Achievement;
import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.conversations.Conversation;
import org.bukkit.conversations.ConversationAbandonedEvent;
import org.bukkit.craftbukkit.v1_4_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.map.MapView;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class User extends Sender {
	
	/**
	 * The wrapped player that every forwarding method reads through; when built from a Player or
	 * CraftPlayer, Sender's own reference points to this same object.
	 */
	private CraftPlayer p;
	
	/**
	 * No null check is made here, so a null player only fails later, when a method dereferences
	 * it.
	 */
	public User(CraftPlayer p) {
		super(p);
		this.p = p;
	}
	
	/**
	 * Accepts any Player but casts it to CraftPlayer, so a Player of another implementing class
	 * makes this constructor throw ClassCastException.
	 */
	public User(Player p) {
		super(p);
		this.p = (CraftPlayer)p;
	}
	
	/**
	 * The name is looked up among online players twice: the first result goes to Sender, the
	 * second is checked and kept here. If the second lookup finds nobody, a NullPointerException
	 * with the message "Player is not online!" is thrown, so callers passing a name must catch it
	 * or confirm the player is online first.
	 */
	public User(String name) {
		super(Bukkit.getPlayer(name));
		CraftPlayer p = (CraftPlayer)Bukkit.getPlayer(name);
		if(p != null) {
			this.p = p;
		} else {
			throw new NullPointerException("Player is not online!");
		}
	}
	
	/*
	 * Player
	 */
	
	public void awardAchievement(Achievement achievement) {
		p.awardAchievement(achievement);
	}
	
	public boolean canSee(Player player) {
		return p.canSee(player);
	}
	
	public void chat(String msg) {
		p.chat(msg);
	}
	
	public InetSocketAddress getAddress() {
		return p.getAddress();
	}
	
	public boolean getAllowFlight() {
		return p.getAllowFlight();
	}
	
	public Location getBedSpawnLocation() {
		return p.getBedSpawnLocation();
	}
	
	public Location getCompassTarget() {
		return p.getCompassTarget();
	}
	
	public String getDisplayName() {
		return p.getDisplayName();
	}
	
	public float getExhaustion() {
		return p.getExhaustion();
	}
	
	public float getExp() {
		return p.getExp();
	}
	
	public int getFoodLevel() {
		return p.getFoodLevel();
	}
	
	public int getLevel() {
		return p.getLevel();
	}
	
	public String getPlayerListName() {
		return p.getPlayerListName();
	}
	
	public long getPlayerTime() {
		return p.getPlayerTime();
	}
	
	public long getPlayerTimeOffset() {
		return p.getPlayerTimeOffset();
	}
	
	public float getSaturation() {
		return p.getSaturation();
	}
	
	public int getTotalExperience() {
		return p.getTotalExperience();
	}
	
	public void giveExp(int amount) {
		p.giveExp(amount);
	}
	
	/**
	 * Hides the given player from this user's view; toggleVanish works the other way round,
	 * calling hidePlayer on the other players with this user as the argument.
	 */
	public void hidePlayer(Player player) {
		p.hidePlayer(player);
	}
	
	public void incrementStatistic(Statistic statistic) {
		p.incrementStatistic(statistic);
	}
	
	public void incrementStatistic(Statistic statistic, int amount) {
		p.incrementStatistic(statistic, amount);
	}
	
	public void incrementStatistic(Statistic statistic, Material material) {
		p.incrementStatistic(statistic, material);
	}
	
	public void incrementStatistic(Statistic statistic, Material material, int amount) {
		p.incrementStatistic(statistic, material, amount);
	}
	
	public boolean isFlying() {
		return p.isFlying();
	}
	
	public boolean isPlayerTimeRelative() {
		return p.isPlayerTimeRelative();
	}
	
	public boolean isSleepingIgnored() {
		return p.isSleepingIgnored();
	}
	
	public boolean isSneaking() {
		return p.isSneaking();
	}
	
	public boolean isSprinting() {
		return p.isSprinting();
	}
	
	public void kickPlayer(String message) {
		p.kickPlayer(message);
	}
	
	public void loadData() {
		p.loadData();
	}
	
	public boolean performCommand(String command) {
		return p.performCommand(command);
	}
	
	/**
	 * For an int literal as data, Java picks this overload over the generic one below, because the
	 * exact primitive match is found before any boxing is considered.
	 */
	public void playEffect(Location loc, Effect effect, int data) {
		p.playEffect(loc, effect, data);
	}
	
	public <T> void playEffect(Location loc, Effect effect, T data) {
		p.playEffect(loc, effect, data);
	}
	
	public void playNote(Location loc, byte instrument, byte note) {
		p.playNote(loc, instrument, note);
	}
	
	public void playNote(Location loc, Instrument instrument, Note note) {
		p.playNote(loc, instrument, note);
	}
	
	public void resetPlayerTime() {
		p.resetPlayerTime();
	}
	
	public void saveData() {
		p.saveData();
	}
	
	/**
	 * The two overloads differ only in how the block type is given, as a numeric id or as a
	 * Material.
	 */
	public void sendBlockChange(Location loc, int material, byte data) {
		p.sendBlockChange(loc, material, data);
	}
	
	public void sendBlockChange(Location loc, Material material,byte data) {
		p.sendBlockChange(loc, material, data);
	}
	
	public boolean sendChunkChange(Location loc, int sx, int sy, int sz, byte[] data) {
		return p.sendChunkChange(loc, sx, sy, sz, data);
	}
	
	public void sendMap(MapView map) {
		p.sendMap(map);
	}
	
	public void sendRawMessage(String message) {
		p.sendRawMessage(message);
	}
	
	public void setAllowFlight(boolean flight) {
		p.setAllowFlight(flight);
	}
	
	public void setBedSpawnLocation(Location location) {
		p.setBedSpawnLocation(location);
	}
	
	public void setCompassTarget(Location loc) {
		p.setCompassTarget(loc);
	}
	
	public void setDisplayName(String name) {
		p.setDisplayName(name);
	}
	
	public void setExhaustion(float value) {
		p.setExhaustion(value);
	}
	
	public void setExp(float exp) {
		p.setExp(exp);
	}
	
	/**
	 * No range check is done here; the value goes straight to the player, as with setWalkSpeed.
	 */
	public void setFlySpeed(float value) {
		p.setFlySpeed(value);
	}
	
	public void setFlying(boolean value) {
		p.setFlying(value);
	}
	
	/**
	 * heal calls this with the value 20.
	 */
	public void setFoodLevel(int value) {
		p.setFoodLevel(value);
	}
	
	public void setLevel(int level) {
		p.setLevel(level);
	}
	    
	public void setPlayerListName(String name) {
		p.setPlayerListName(name);
	}
	
	public void setPlayerTime(long time, boolean relative) {
		p.setPlayerTime(time, relative);
	}
	
	/**
	 * heal calls this with 20F.
	 */
	public void setSaturation(float value) {
		p.setSaturation(value);
	}
	
	public void setSleepingIgnored(boolean isSleeping) {
		p.setSleepingIgnored(isSleeping);
	}
	
	public void setSneaking(boolean sneak) {
		p.setSneaking(sneak);
	}
	
	public void setSprinting(boolean sprinting) {
		p.setSprinting(sprinting);
	}
	
	public void setTotalExperience(int exp) {
		p.setTotalExperience(exp);
	}
	
	public void setWalkSpeed(float value) {
		p.setWalkSpeed(value);
	}
	
	/**
	 * Counterpart of hidePlayer; toggleVanish uses it on the other players when a vanished user
	 * becomes visible again.
	 */
	public void showPlayer(Player player) {
		p.showPlayer(player);
	}
	
	/*
	 * HumanEntity
	 */
	
	public void closeInventory() {
		p.closeInventory();
	}
	
	public int getExpToLevel() {
		return p.getExpToLevel();
	}
	
	public GameMode getGameMode() {
		return p.getGameMode();
	}
	
	public PlayerInventory getInventory() {
		return p.getInventory();
	}
	
	public ItemStack getItemInHand() {
		return p.getItemInHand();
	}
	
	public ItemStack getItemOnCursor() {
		return p.getItemOnCursor();
	}
	
	/**
	 * Reads the name from the wrapped player; the Commadd methods below key their data on it,
	 * lowercased for the god, mute, vanish, spy and home keys, and passed unchanged to SLAPI and
	 * to the kill and death counters.
	 */
	@Override
	public String getName() {
		return p.getName();
	}
	
	public InventoryView getOpenInventory() {
		return p.getOpenInventory();
	}
	
	public int getSleepTicks() {
		return p.getSleepTicks();
	}
	
	public boolean isBlocking() {
		return p.isBlocking();
	}
	
	public boolean isSleeping() {
		return p.isSleeping();
	}
	
	public InventoryView openEnchanting(Location location, boolean force) {
		return p.openEnchanting(location, force);
	}
	
	public InventoryView openInventory(Inventory inventory) {
		return p.openInventory(inventory);
	}
	
	public void openInventory(InventoryView inventory) {
		p.openInventory(inventory);
	}
	
	public InventoryView openWorkbench(Location location, boolean force) {
		return p.openWorkbench(location, force);
	}
	
	public void setGameMode(GameMode mode) {
		p.setGameMode(mode);
	}
	
	public void setItemInHand(ItemStack item) {
		p.setItemInHand(item);
	}
	
	public void setItemOnCursor(ItemStack item) {
		p.setItemOnCursor(item);
	}
	
	public boolean setWindowProperty(InventoryView.Property prop, int value) {
		return p.setWindowProperty(prop, value);
	}
	
	/*
	 * LivingEntity
	 */
	
	public boolean addPotionEffect(PotionEffect effect) {
		return p.addPotionEffect(effect);
	}
	
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		return p.addPotionEffect(effect, force);
	}
	
	public boolean addPotionEffects(Collection<PotionEffect> effects) {
		return p.addPotionEffects(effects);
	}
	
	public void damage(int amount) {
		p.damage(amount);
	}
	
	public void damage(int amount, Entity source) {
		p.damage(amount, source);
	}
	
	public Collection<PotionEffect> getActivePotionEffects() {
		return p.getActivePotionEffects();
	}
	
	public double getEyeHeight() {
		return p.getEyeHeight();
	}
	
	public double getEyeHeight(boolean ignoreSneaking) {
		return p.getEyeHeight(ignoreSneaking);
	}
	
	public Location getEyeLocation() {
		return p.getEyeLocation();
	}
	
	public int getHealth() {
		return p.getHealth();
	}
	
	public Player getKiller() {
		return p.getKiller();
	}
	
	public int getLastDamage() {
		return p.getLastDamage();
	}
	
	public List<Block> getLastTwoTargetBlocks(HashSet<Byte> transparent, int maxDistance) {
		return p.getLastTwoTargetBlocks(transparent, maxDistance);
	}
	
	public List<Block> getLineOfSight(HashSet<Byte> transparent, int maxDistance) {
		return p.getLineOfSight(transparent, maxDistance);
	}
	
	public int getMaxHealth() {
		return p.getMaxHealth();
	}
	
	public int getMaximumAir() {
		return p.getMaximumAir();
	}
	
	public int getMaximumNoDamageTicks() {
		return p.getMaximumNoDamageTicks();
	}
	
	public int getNoDamageTicks() {
		return p.getNoDamageTicks();
	}
	
	public int getRemainingAir() {
		return p.getRemainingAir();
	}
	
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		return p.getTargetBlock(transparent, maxDistance);
	}
	
	public boolean hasLineOfSight(Entity other) {
		return p.hasLineOfSight(other);
	}
	
	public boolean hasPotionEffect(PotionEffectType type) {
		return p.hasPotionEffect(type);
	}
	
	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		return p.launchProjectile(projectile);
	}
	
	public void removePotionEffect(PotionEffectType type) {
		p.removePotionEffect(type);
	}
	
	/**
	 * heal calls this with 20; kill calls the wrapped player directly with 0 instead, with the
	 * same effect, since this method only forwards.
	 */
	public void setHealth(int health) {
		p.setHealth(health);
	}
	
	public void setLastDamage(int damage) {
		p.setLastDamage(damage);
	}
	
	public void setMaximumAir(int ticks) {
		p.setMaximumAir(ticks);
	}
	    
	public void setMaximumNoDamageTicks(int ticks) {
		p.setMaximumNoDamageTicks(ticks);
	}
	
	public void setNoDamageTicks(int ticks) {
		p.setNoDamageTicks(ticks);
	}
	
	public void setRemainingAir(int ticks) {
		p.setRemainingAir(ticks);
	}
	
	/*
	 * Entity
	 */
	
	public boolean eject() {
		return p.eject();
	}
	
	public int getEntityId() {
		return p.getEntityId();
	}
	
	public float getFallDistance() {
		return p.getFallDistance();
	}
	
	public int getFireTicks() {
		return p.getFireTicks();
	}
	
	public EntityDamageEvent getLastDamageCause() {
		return p.getLastDamageCause();
	}
	
	/**
	 * Teleport.teleport reads the destination player's position from here and hands it to the
	 * other player's teleport(Location).
	 */
	public Location getLocation() {
		return p.getLocation();
	}
	
	public int getMaxFireTicks() {
		return p.getMaxFireTicks();
	}
	
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		return p.getNearbyEntities(x, y, z);
	}
	
	public Entity getPassenger() {
		return p.getPassenger();
	}
	
	public int getTicksLived() {
		return p.getTicksLived();
	}
	
	public EntityType getType() {
		return p.getType();
	}
	
	public UUID getUniqueId() {
		return p.getUniqueId();
	}
	
	public Entity getVehicle() {
		return p.getVehicle();
	}
	
	public Vector getVelocity() {
		return p.getVelocity();
	}
	
	public World getWorld() {
		return p.getWorld();
	}
	
	public boolean isDead() {
		return p.isDead();
	}
	
	public boolean isEmpty() {
		return p.isEmpty();
	}
	
	public boolean isInsideVehicle() {
		return p.isInsideVehicle();
	}
	
	public boolean isValid() {
		return p.isValid();
	}
	
	public boolean leaveVehicle() {
		return p.leaveVehicle();
	}
	
	public void playEffect(EntityEffect type) {
		p.playEffect(type);
	}
	
	public void remove() {
		p.remove();
	}
	
	public void setFallDistance(float distance) {
		p.setFallDistance(distance);
	}
	
	public void setFireTicks(int ticks) {
		p.setFireTicks(ticks);
	}
	
	public void setLastDamageCause(EntityDamageEvent event) {
		p.setLastDamageCause(event);
	}
	
	public boolean setPassenger(Entity passenger) {
		return p.setPassenger(passenger);
	}
	
	public void setTicksLived(int value) {
		p.setTicksLived(value);
	}
	
	public void setVelocity(Vector velocity) {
		p.setVelocity(velocity);
	}
	
	public boolean teleport(Entity destination) {
		return p.teleport(destination);
	}
	
	public boolean teleport(Entity destination, PlayerTeleportEvent.TeleportCause cause) {
		return p.teleport(destination, cause);
	}
	    
	/**
	 * Teleport.teleport calls this overload with another user's current location.
	 */
	public boolean teleport(Location location) {
		return p.teleport(location);
	}
	
	public boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause) {
		return p.teleport(location, cause);
	}
	
	/*
	 * Metadatable
	 */
	
	public List<MetadataValue> getMetadata(String metadataKey) {
		return p.getMetadata(metadataKey);
	}
	
	public boolean hasMetadata(String metadataKey) {
		return p.hasMetadata(metadataKey);
	}
	
	public void removeMetadata(String metadataKey, Plugin owningPlugin) {
		p.removeMetadata(metadataKey, owningPlugin);
	}
	
	public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
		p.setMetadata(metadataKey, newMetadataValue);
	}
	
	/*
	 * Permissible
	 */
	
	public PermissionAttachment addAttachment(Plugin plugin) {
		return p.addAttachment(plugin);
	}
	
	public PermissionAttachment addAttachment(Plugin plugin, int ticks) {
		return p.addAttachment(plugin, ticks);
	}
	
	public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {
		return p.addAttachment(plugin, name, value);
	}
	
	public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value, int ticks) {
		return p.addAttachment(plugin, name, value, ticks);
	}
	
	public Set<PermissionAttachmentInfo> getEffectivePermissions() {
		return p.getEffectivePermissions();
	}
	
	public boolean hasPermission(Permission perm) {
		return p.hasPermission(perm);
	}
	
	public boolean hasPermission(String name) {
		return p.hasPermission(name);
	}
	
	public boolean isPermissionSet(Permission perm) {
		return p.isPermissionSet(perm);
	}
	
	public boolean isPermissionSet(String name) {
		return p.isPermissionSet(name);
	}
	
	public void recalculatePermissions() {
		p.recalculatePermissions();
	}
	
	public void removeAttachment(PermissionAttachment attachment) {
		p.removeAttachment(attachment);
	}
	
	public boolean isOp() {
		return p.isOp();
	}
	
	public void setOp(boolean value) {
		p.setOp(value);
	}
	
	/*
	 * Conversable
	 */
	
	public void abandonConversation(Conversation conversation) {
		p.abandonConversation(conversation);
	}
	
	public void abandonConversation(Conversation conversation, ConversationAbandonedEvent details) {
		p.abandonConversation(conversation, details);
	}
	
	public void acceptConversationInput(String input) {
		p.acceptConversationInput(input);
	}
	
	public boolean beginConversation(Conversation conversation) {
		return p.beginConversation(conversation);
	}
	
	public boolean isConversing() {
		return p.isConversing();
	}
	
	/*
	 * OfflinePlayer
	 */
	
	public long getFirstPlayed() {
		return p.getFirstPlayed();
	}
	
	public long getLastPlayed() {
		return p.getLastPlayed();
	}
	
	/**
	 * Returns the wrapped CraftPlayer itself, typed as Player; toggleVanish passes it to
	 * showPlayer and hidePlayer on the other online players.
	 */
	public Player getPlayer() {
		return p;
	}
	
	public boolean hasPlayedBefore() {
		return p.hasPlayedBefore();
	}
	
	public boolean isBanned() {
		return p.isBanned();
	}
	
	public boolean isOnline() {
		return p.isOnline();
	}
	
	public boolean isWhitelisted() {
		return p.isWhitelisted();
	}
	
	public void setBanned(boolean banned) {
		p.setBanned(banned);
	}
	
	public void setWhitelisted(boolean value) {
		p.setWhitelisted(value);
	}
	
	/*
	 * ConfigurationSerializable
	 */
	
	public Map<String, Object> serialize() {
		return p.serialize();
	}
	
	/*
	 * PluginMessageRecipient
	 */
	
	public Set<String> getListeningPluginChannels() {
		return p.getListeningPluginChannels();
	}
	
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		p.sendPluginMessage(source, channel, message);
	}
	
	/*
	 * Commadd methods
	 */
	
	public HashMap<String,Coordinate> getHomes() {
		return SLAPI.loadHomes(getName());
	}
	
	/**
	 * Matching ignores case because the name is lowercased before the lookup: getHome("Base")
	 * finds a home stored with setHome("BASE", c) under the key "base". Returns null when no such
	 * key exists.
	 */
	public Coordinate getHome(String name) {
		String n = name.toLowerCase();
		HashMap<String,Coordinate> map = getHomes();
		if(map.containsKey(n)) {
			return map.get(n);
		}
		return null;
	}
	
	/**
	 * Loads the map, puts the coordinate under the lowercased name and writes the whole map back,
	 * so an existing home of the same name is replaced.
	 */
	public void setHome(String name, Coordinate coordinate) {
		String n = name.toLowerCase();
		HashMap<String,Coordinate> map = getHomes();
		map.put(n, coordinate);
		saveHomes(map);
	}

	/**
	 * Hands the whole map to SLAPI under this player's name; setHome and deleteHome pass the
	 * complete map they just loaded and changed.
	 */
	private void saveHomes(HashMap<String,Coordinate> map) {
		SLAPI.saveHomes(getName(), map);
	}
	
	/**
	 * Loads the homes fresh and checks for the lowercased key, so the answer ignores the case of
	 * the name given.
	 */
	public boolean hasHome(String name) {
		String n = name.toLowerCase();
		HashMap<String,Coordinate> map = getHomes();
		return map.containsKey(n);
	}
	
	/**
	 * hasHome lowercases the already lowercased name again, which leaves it unchanged; the homes
	 * are then loaded a second time for the removal. When no such home exists nothing is written.
	 */
	public void deleteHome(String name) {
		String n = name.toLowerCase();
		if(hasHome(n)) {
			HashMap<String,Coordinate> map = getHomes();
			map.remove(n);
			saveHomes(map);
		}
	}
	
	/**
	 * Membership is by lowercased name, so the flag follows the player name rather than this User
	 * object, and any User built for the same player sees the same state.
	 */
	public boolean isGodMode(Commadd commadd) {
		String n = getName().toLowerCase();
		if(commadd.god.contains(n)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Enabling adds the lowercased name without first checking whether it is present; disabling
	 * removes it only after a contains check.
	 */
	public void setGodMode(Commadd commadd, boolean godmode) {
		String n = getName().toLowerCase();
		if(godmode) {
			commadd.god.add(n);
		} else {
			if(commadd.god.contains(n)) {
				commadd.god.remove(n);
			}
		}
	}
	
	/**
	 * Same scheme as god mode, checked against commadd.mute.
	 */
	public boolean isMuted(Commadd commadd) {
		String n = getName().toLowerCase();
		if(commadd.mute.contains(n)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Mirrors setGodMode: add without a presence check, remove only when contained.
	 */
	public void setMuted(Commadd commadd, boolean muted) {
		String n = getName().toLowerCase();
		if(muted) {
			commadd.mute.add(n);
		} else {
			if(commadd.mute.contains(n)) {
				commadd.mute.remove(n);
			}
		}
	}
	
	/**
	 * Sets health, food level and saturation each to the fixed value 20 through the forwarding
	 * setters above, without reading getMaxHealth.
	 */
	public void heal() {
		setHealth(20);
		setFoodLevel(20);
		setSaturation(20F);
	}
	
	/**
	 * Flips membership of the lowercased name in commadd.vis and returns the new state: true when
	 * the user was just hidden, false when shown again. The lock is this User instance only.
	 */
	public synchronized boolean toggleVanish(Commadd commadd) {
		String n = getName().toLowerCase();
		if(commadd.vis.contains(n)) {
			commadd.vis.remove(n);
			// Shows this user again to every online player except itself; names are compared
			// ignoring case, so the user's own entry is skipped whatever its capitalisation.
			Player[] op = commadd.getServer().getOnlinePlayers();
			for(int i = 0; i < op.length; i++) {
				if(!op[i].getName().equalsIgnoreCase(getName())) {
					op[i].showPlayer(getPlayer());
				}
			}
			return false;
		} else {
			commadd.vis.add(n);
			// Hides this user from every other online player; the loop affects only players online
			// at the moment of the call.
			Player[] op = commadd.getServer().getOnlinePlayers();
			for(int i = 0; i < op.length; i++) {
				if(!op[i].getName().equalsIgnoreCase(getName())) {
					op[i].hidePlayer(getPlayer());
				}
			}
			return true;
		}
	}
	
	/**
	 * Flips the lowercased name in commadd.spy and returns true when spying was just turned on,
	 * false when turned off; nothing beyond that membership change happens here.
	 */
	public boolean toggleSocialSpy(Commadd commadd) {
		String n = getName().toLowerCase();
		if(commadd.spy.contains(n)) {
			commadd.spy.remove(n);
			return false;
		} else {
			commadd.spy.add(n);
			return true;
		}
	}
	
	/**
	 * Reaches past the Bukkit interface to the CraftPlayer's handle and reads its ping field,
	 * which is why the wrapped player is kept typed as CraftPlayer.
	 */
	public int getPing() {
		return p.getHandle().ping;
	}
	
	/**
	 * Sets health to 0 directly on the wrapped player, bypassing the setHealth wrapper, which
	 * would forward the same call.
	 */
	public void kill() {
		p.setHealth(0);
	}
	
	/**
	 * Counts come from Commadd keyed by the unmodified player name, unlike the lowercased keys of
	 * the flag collections.
	 */
	public int getDeaths(Commadd commadd) {
		return commadd.getDeaths(getName());
	}
	
	/**
	 * Same lookup as getDeaths, against Commadd's kill counts.
	 */
	public int getKills(Commadd commadd) {
		return commadd.getKills(getName());
	}
	
}
