// Stand-in of the Bukkit/CraftBukkit 1.4.7 host for running Commadd here; not the real server.
package org.bukkit.craftbukkit.v1_4_R1.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_4_R1.EntityPlayer;

import org.bukkit.Achievement;
import org.bukkit.Effect;
import org.bukkit.EntityEffect;
import org.bukkit.GameMode;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.Statistic;
import org.bukkit.block.Block;
import org.bukkit.conversations.Conversation;
import org.bukkit.conversations.ConversationAbandonedEvent;
import org.bukkit.craftbukkit.v1_4_R1.CraftServer;
import org.bukkit.craftbukkit.v1_4_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_4_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapView;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * An online player. What it is told is printed as [NAME] text and kept for a look afterwards.
 * Sounds, effects, maps, statistics, conversations and permission attachments are taken and
 * dropped: an op has every permission, others none.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {

	private final CraftServer server;
	private final String name;
	private final InetSocketAddress address;
	private final EntityPlayer handle = new EntityPlayer();
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	private final List<String> messages = new ArrayList<String>();
	private final Set<Player> hidden = new LinkedHashSet<Player>();
	private final List<PotionEffect> potions = new ArrayList<PotionEffect>();
	private final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();
	private String displayName, listName;
	private int food = 20, level, totalExp, lastDamage, noDamageTicks, maxNoDamageTicks = 20, air = 300, maxAir = 300,
		fireTicks, ticksLived;
	private float saturation = 5, exhaustion, exp, flySpeed = 0.1F, walkSpeed = 0.2F, fallDistance;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying, op, sneaking, sprinting, sleepingIgnored;
	private long playerTime;
	private boolean playerTimeRelative = true;
	private Location bedSpawn, compassTarget;
	private ItemStack cursor;
	private InventoryView view;
	private Player killer;
	private EntityDamageEvent lastDamageCause;

	public CraftPlayer(CraftServer server, String name, String ip, Location location) {
		super((CraftWorld) location.getWorld(), location, EntityType.PLAYER);
		this.server = server;
		this.name = name;
		displayName = listName = name;
		try {
			// The port is always 25565 here; on a server getAddress gives the port the client
			// connects from.
			address = new InetSocketAddress(InetAddress.getByName(ip), 25565);
		} catch(UnknownHostException e) {
			throw new IllegalArgumentException("Bad address " + ip);
		}
	}

	/** Keeps a line the player sees; the server prints a broadcast once for all. */
	public void receive(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public CraftServer getServer() {
		return server;
	}

	public void sendMessage(String message) {
		receive(message);
		System.out.println("[" + name + "] " + message);
	}

	public void sendMessage(String[] messages) {
		for(String m : messages) sendMessage(m);
	}

	public void sendRawMessage(String message) {
		sendMessage(message);
	}

	/* Player */

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getPlayerListName() {
		return listName;
	}

	public void setPlayerListName(String name) {
		listName = name;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public void chat(String msg) {
		server.chat(this, msg);
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	public void kickPlayer(String message) {
		// The reason is also kept and printed as a chat line here; CraftBukkit disconnects the
		// player and shows the reason on the disconnect screen.
		sendMessage("You were kicked: " + message);
		server.kick(this, message);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void hidePlayer(Player player) {
		// A player may hide itself here; CraftBukkit ignores a request to hide oneself.
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public Set<Player> getHiddenPlayers() {
		return hidden;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		if(!flight) flying = false;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		if(value && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		flying = value;
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	public void setFlySpeed(float value) {
		checkSpeed(value);
		flySpeed = value;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float value) {
		checkSpeed(value);
		walkSpeed = value;
	}

	private static void checkSpeed(float value) {
		if(value < -1 || value > 1) throw new IllegalArgumentException(value + " is too high");
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float value) {
		saturation = value;
	}

	public float getExhaustion() {
		return exhaustion;
	}

	public void setExhaustion(float value) {
		exhaustion = value;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getTotalExperience() {
		return totalExp;
	}

	public void setTotalExperience(int exp) {
		totalExp = exp;
	}

	public void giveExp(int amount) {
		totalExp += amount;
	}

	public int getExpToLevel() {
		return level >= 30 ? 62 + (level - 30) * 7 : level >= 15 ? 17 + (level - 15) * 3 : 17;
	}

	public long getPlayerTime() {
		return playerTimeRelative ? getWorld().getTime() + playerTime : playerTime;
	}

	public long getPlayerTimeOffset() {
		return playerTime;
	}

	public boolean isPlayerTimeRelative() {
		return playerTimeRelative;
	}

	public void setPlayerTime(long time, boolean relative) {
		playerTime = time;
		playerTimeRelative = relative;
	}

	public void resetPlayerTime() {
		setPlayerTime(0, true);
	}

	public Location getBedSpawnLocation() {
		return bedSpawn;
	}

	public void setBedSpawnLocation(Location location) {
		bedSpawn = location;
	}

	public Location getCompassTarget() {
		return compassTarget == null ? getWorld().getSpawnLocation() : compassTarget;
	}

	public void setCompassTarget(Location loc) {
		compassTarget = loc;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isSleepingIgnored() {
		return sleepingIgnored;
	}

	public void setSleepingIgnored(boolean isSleeping) {
		sleepingIgnored = isSleeping;
	}

	public void awardAchievement(Achievement achievement) {
	}

	public void incrementStatistic(Statistic statistic) {
	}

	public void incrementStatistic(Statistic statistic, int amount) {
	}

	public void incrementStatistic(Statistic statistic, Material material) {
	}

	public void incrementStatistic(Statistic statistic, Material material, int amount) {
	}

	public void loadData() {
	}

	public void saveData() {
	}

	public void playEffect(Location loc, Effect effect, int data) {
	}

	public <T> void playEffect(Location loc, Effect effect, T data) {
	}

	public void playEffect(EntityEffect type) {
	}

	public void playNote(Location loc, byte instrument, byte note) {
	}

	public void playNote(Location loc, Instrument instrument, Note note) {
	}

	public void sendBlockChange(Location loc, int material, byte data) {
	}

	public void sendBlockChange(Location loc, Material material, byte data) {
	}

	public boolean sendChunkChange(Location loc, int sx, int sy, int sz, byte[] data) {
		return false;
	}

	public void sendMap(MapView map) {
	}

	/* HumanEntity */

	public CraftInventoryPlayer getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public ItemStack getItemOnCursor() {
		return cursor == null ? new ItemStack(Material.AIR) : cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		if(mode == null) throw new IllegalArgumentException("Mode cannot be null");
		gameMode = mode;
	}

	/** The window open; the player's own inventory when none is. */
	public InventoryView getOpenInventory() {
		return view == null ? new InventoryView("Inventory") : view;
	}

	public InventoryView openWorkbench(Location location, boolean force) {
		// location and force are not used; CraftBukkit returns null when force is false and the
		// block there is no crafting table.
		view = new InventoryView("Workbench");
		return view;
	}

	public InventoryView openEnchanting(Location location, boolean force) {
		view = new InventoryView("Enchanting");
		return view;
	}

	public InventoryView openInventory(Inventory inventory) {
		// The inventory passed in is not used and the view is always built from "Chest";
		// CraftBukkit opens a view of that inventory.
		view = new InventoryView("Chest");
		return view;
	}

	public void openInventory(InventoryView inventory) {
		view = inventory;
	}

	public void closeInventory() {
		view = null;
	}

	public boolean setWindowProperty(InventoryView.Property prop, int value) {
		return false;
	}

	public int getSleepTicks() {
		return 0;
	}

	public boolean isBlocking() {
		return false;
	}

	public boolean isSleeping() {
		return false;
	}

	/* LivingEntity */

	/** Damage goes through EntityDamageEvent; when cancelled none is taken. A player source becomes the killer. */
	public void damage(int amount) {
		damage(amount, null);
	}

	public void damage(int amount, Entity source) {
		EntityDamageEvent event = new EntityDamageEvent(this, amount);
		server.getPluginManager().callEvent(event);
		if(event.isCancelled()) return;
		lastDamageCause = event;
		lastDamage = event.getDamage();
		if(source instanceof Player) killer = (Player) source;
		setHealth(Math.max(0, Math.min(getMaxHealth(), health - event.getDamage())));
	}

	@Override
	protected void die() {
		server.die(this);
	}

	/** Back at full health and food, at the spawn, with nobody as killer. */
	public void respawn(Location spawn) {
		health = 20;
		food = 20;
		fireTicks = 0;
		killer = null;
		location = spawn;
	}

	public Player getKiller() {
		return killer;
	}

	public int getLastDamage() {
		return lastDamage;
	}

	public void setLastDamage(int damage) {
		lastDamage = damage;
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent event) {
		lastDamageCause = event;
	}

	public int getMaximumNoDamageTicks() {
		return maxNoDamageTicks;
	}

	public void setMaximumNoDamageTicks(int ticks) {
		maxNoDamageTicks = ticks;
	}

	public int getNoDamageTicks() {
		return noDamageTicks;
	}

	public void setNoDamageTicks(int ticks) {
		noDamageTicks = ticks;
	}

	public int getRemainingAir() {
		return air;
	}

	public void setRemainingAir(int ticks) {
		air = ticks;
	}

	public int getMaximumAir() {
		return maxAir;
	}

	public void setMaximumAir(int ticks) {
		maxAir = ticks;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return potions.add(effect);
	}

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		// force is ignored and effects of one type pile up; CraftBukkit refuses an effect whose
		// type is already active unless force is true, and then replaces it.
		return potions.add(effect);
	}

	public boolean addPotionEffects(Collection<PotionEffect> effects) {
		return potions.addAll(effects);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(potions);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		// Always false, and removePotionEffect does nothing, even for effects added above, unlike
		// CraftBukkit, which checks and removes active effects.
		return false;
	}

	public void removePotionEffect(PotionEffectType type) {
	}

	public double getEyeHeight() {
		// Fixed even while sneaking; CraftBukkit lowers a sneaking player's eyes unless
		// ignoreSneaking is true.
		return 1.62;
	}

	public double getEyeHeight(boolean ignoreSneaking) {
		return getEyeHeight();
	}

	public Location getEyeLocation() {
		return getLocation().add(0, getEyeHeight(), 0);
	}

	/**
	 * The blocks the eyes look along, up to maxDistance, ending at the first one whose id is not
	 * in transparent (air alone when null).
	 */
	public List<Block> getLineOfSight(HashSet<Byte> transparent, int maxDistance) {
		Location eye = getEyeLocation();
		double yaw = Math.toRadians(eye.getYaw()), pitch = Math.toRadians(eye.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		List<Block> blocks = new ArrayList<Block>();
		// maxDistance has no upper cap here, whereas CraftBukkit cuts it to 120.
		for(double t = 0; t <= maxDistance; t += 0.05) {
			Block b = getWorld().getBlockAt((int) Math.floor(eye.getX() + dx * t), (int) Math.floor(eye.getY() + dy * t),
				(int) Math.floor(eye.getZ() + dz * t));
			if(!blocks.isEmpty() && blocks.get(blocks.size() - 1).equals(b)) continue;
			blocks.add(b);
			int id = b.getTypeId();
			if(transparent == null ? id != 0 : !transparent.contains((byte) id)) break;
		}
		return blocks;
	}

	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		List<Block> sight = getLineOfSight(transparent, maxDistance);
		return sight.get(sight.size() - 1);
	}

	public List<Block> getLastTwoTargetBlocks(HashSet<Byte> transparent, int maxDistance) {
		List<Block> sight = getLineOfSight(transparent, maxDistance);
		return sight.subList(Math.max(0, sight.size() - 2), sight.size());
	}

	public boolean hasLineOfSight(Entity other) {
		// Only checks the world here; CraftBukkit also needs a clear line between the two.
		return other.getWorld() == getWorld();
	}

	public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
		throw new UnsupportedOperationException("This stand-in launches no projectiles");
	}

	/* Entity */

	@Override
	public void remove() {
	}

	/** A teleport goes through PlayerTeleportEvent; when cancelled the player stays. */
	public boolean teleport(Location location) {
		return teleport(location, PlayerTeleportEvent.TeleportCause.PLUGIN);
	}

	public boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), location.clone(), cause);
		server.getPluginManager().callEvent(event);
		if(event.isCancelled()) return false;
		CraftWorld from = (CraftWorld) getWorld();
		this.location = event.getTo();
		if(from != getWorld()) {
			from.removeEntity(this);
			((CraftWorld) getWorld()).addEntity(this);
		}
		return true;
	}

	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	public boolean teleport(Entity destination, PlayerTeleportEvent.TeleportCause cause) {
		return teleport(destination.getLocation(), cause);
	}

	/** The player turns to face the middle of a block. */
	public void lookAt(int x, int y, int z) {
		Location eye = getEyeLocation();
		double dx = x + 0.5 - eye.getX(), dy = y + 0.5 - eye.getY(), dz = z + 0.5 - eye.getZ();
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		location.setYaw((float) Math.toDegrees(Math.atan2(-dx, dz)));
		location.setPitch((float) Math.toDegrees(-Math.asin(dy / len)));
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for(Entity e : getWorld().getEntities()) {
			Location l = e.getLocation();
			if(e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
				&& Math.abs(l.getZ() - location.getZ()) <= z) near.add(e);
		}
		return near;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public int getMaxFireTicks() {
		return 20;
	}

	public float getFallDistance() {
		return fallDistance;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	public int getTicksLived() {
		return ticksLived;
	}

	public void setTicksLived(int value) {
		ticksLived = value;
	}

	public UUID getUniqueId() {
		// Derived from the name's bytes, so one name gives the same id on each run; CraftBukkit
		// gives the entity's own stored id.
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public Vector getVelocity() {
		// Always zero, and setVelocity does nothing here; CraftBukkit reads and sets the player's
		// real motion.
		return new Vector();
	}

	public void setVelocity(Vector velocity) {
	}

	public Entity getPassenger() {
		return null;
	}

	public boolean setPassenger(Entity passenger) {
		return false;
	}

	public Entity getVehicle() {
		return null;
	}

	public boolean isInsideVehicle() {
		return false;
	}

	public boolean leaveVehicle() {
		return false;
	}

	public boolean eject() {
		return false;
	}

	public boolean isEmpty() {
		return true;
	}

	public boolean isValid() {
		return isOnline();
	}

	/* Metadata */

	public List<MetadataValue> getMetadata(String metadataKey) {
		List<MetadataValue> values = metadata.get(metadataKey);
		return values == null ? Collections.<MetadataValue>emptyList() : values;
	}

	public boolean hasMetadata(String metadataKey) {
		return metadata.containsKey(metadataKey);
	}

	public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
		// Replaces the values of every plugin under this key; CraftBukkit keeps one value per
		// owning plugin and replaces only that plugin's.
		metadata.put(metadataKey, new ArrayList<MetadataValue>(Collections.singletonList(newMetadataValue)));
	}

	public void removeMetadata(String metadataKey, Plugin owningPlugin) {
		// owningPlugin is not used and all values under the key go; CraftBukkit removes only that
		// plugin's value.
		metadata.remove(metadataKey);
	}

	/* Permissions */

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public boolean hasPermission(String name) {
		// CraftBukkit also looks at set permissions and defaults, so a non-op can hold a
		// permission whose default is true.
		return op;
	}

	public boolean hasPermission(Permission perm) {
		return op;
	}

	public boolean isPermissionSet(String name) {
		// CraftBukkit answers whether the permission was explicitly set for the player, which does
		// not depend on op status.
		return op;
	}

	public boolean isPermissionSet(Permission perm) {
		return op;
	}

	public PermissionAttachment addAttachment(Plugin plugin) {
		return new PermissionAttachment();
	}

	public PermissionAttachment addAttachment(Plugin plugin, int ticks) {
		return new PermissionAttachment();
	}

	public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value) {
		return new PermissionAttachment();
	}

	public PermissionAttachment addAttachment(Plugin plugin, String name, boolean value, int ticks) {
		return new PermissionAttachment();
	}

	public void removeAttachment(PermissionAttachment attachment) {
	}

	public void recalculatePermissions() {
	}

	public Set<PermissionAttachmentInfo> getEffectivePermissions() {
		return Collections.emptySet();
	}

	/* Conversations */

	public boolean beginConversation(Conversation conversation) {
		return false;
	}

	public void abandonConversation(Conversation conversation) {
	}

	public void abandonConversation(Conversation conversation, ConversationAbandonedEvent details) {
	}

	public void acceptConversationInput(String input) {
	}

	public boolean isConversing() {
		return false;
	}

	/* OfflinePlayer */

	public boolean isOnline() {
		return server.getPlayerExact(name) == this;
	}

	public boolean isBanned() {
		return server.isBanned(name);
	}

	public void setBanned(boolean banned) {
		server.setBanned(name, banned);
	}

	public boolean isWhitelisted() {
		return server.isWhitelisted(name);
	}

	public void setWhitelisted(boolean value) {
		server.setWhitelisted(name, value);
	}

	public boolean hasPlayedBefore() {
		return server.getPlayed(name) != null;
	}

	public long getFirstPlayed() {
		return server.getPlayed(name)[0];
	}

	public long getLastPlayed() {
		return server.getPlayed(name)[1];
	}

	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("name", name);
		return map;
	}

	/* Plug-in channels */

	public Set<String> getListeningPluginChannels() {
		return Collections.emptySet();
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
	}

	@Override
	public String toString() {
		return name;
	}
}
