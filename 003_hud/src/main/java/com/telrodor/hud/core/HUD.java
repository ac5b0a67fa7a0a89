/*
 * Runs a per-player action-bar HUD: event handlers keep per-player state in UUID-keyed maps, and a
 * repeating task per player reads those maps every tick to draw the active mode. The mode number
 * in pid changes when the player sneaks while holding a clock or compass, right-clicks a compass,
 * or drops the item, and each change is written through FileUtils so onJoin and onEnable can
 * restore it. Right-clicking an anvil records its position, and taking a renamed compass from the
 * anvil's result slot stores that position under the compass name for radar mode. All text is sent
 * through the ActionBar or TitleBar class that matches the detected server version.
 */
package com.telrodor.hud.core;

import com.telrodor.hud.commands.ClockCommand;
import com.telrodor.hud.commands.CompassCommand;
import com.telrodor.hud.utils.FileUtils;
import com.telrodor.hud.utils.HUDTask;
import com.telrodor.hud.utils.PlayerUtils;
import com.telrodor.hud.version.ActionBar_v1_13_R1;
import com.telrodor.hud.version.ActionBar_v1_13_R2;
import com.telrodor.hud.version.ActionBar_v1_14_R1;
import com.telrodor.hud.version.ActionBar_v1_15_R1;
import com.telrodor.hud.version.ActionBar_v1_16_R1;
import com.telrodor.hud.version.TitleBar_v1_13_R1;
import com.telrodor.hud.version.TitleBar_v1_13_R2;
import com.telrodor.hud.version.TitleBar_v1_14_R1;
import com.telrodor.hud.version.TitleBar_v1_15_R1;
import com.telrodor.hud.version.TitleBar_v1_16_R1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One plugin object acts as its own event listener and owns every per-player map, so the handlers
 * and the anonymous tick task all share the same state.
 */
public class HUD extends JavaPlugin implements Listener {
	
	/**
	 * Static and set once in onEnable; every version branch in HUDTask compares against it, so a
	 * value outside the five accepted names would make each branch fall through and send nothing.
	 */
	public static String ServerVersion;
	
	/**
	 * Mode number per player, written through FileUtils on every change. Going by the messages the
	 * code sends: 0 after a drop, 1 clock, 2 coords, 3 nether calculator, 4 measure mode and 5
	 * radar. Handlers unbox it straight from get, so onEnable or onJoin must have stored an entry
	 * for the player first.
	 */
	HashMap<UUID, Integer> pid = new HashMap<UUID, Integer>();
	/**
	 * Sneak presses counted while a compass or clock is held. The tick task shows this count as
	 * green segments of a ten-segment bar, and reaching 10 switches the mode.
	 */
	HashMap<UUID, Integer> sneak = new HashMap<UUID, Integer>();
	/**
	 * Countdown in one-second steps that resets the sneak count once it runs out. The values this
	 * class writes run from 4 down to 0: a press sets 4, and the once-per-second step only lowers
	 * values of 1 or more.
	 */
	HashMap<UUID, Integer> deaction = new HashMap<UUID, Integer>();
	/**
	 * Latch that lets one continuous sneak count as one press: it is set when a press is counted
	 * and cleared on the first tick the player is not sneaking.
	 */
	HashMap<UUID, Boolean> slock = new HashMap<UUID, Boolean>();
	/**
	 * True for 15 ticks after a right-click mode change, during which further compass right-clicks
	 * change nothing.
	 */
	HashMap<UUID, Boolean> cooldown = new HashMap<UUID, Boolean>();
	
	/**
	 * Measure-mode origin in Overworld block coordinates. When the origin is taken in the Nether,
	 * X and Z are multiplied by 8 before they are stored, so these three maps stay on the
	 * Overworld scale.
	 */
	HashMap<UUID, Integer> mx = new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> my = new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> mz = new HashMap<UUID, Integer>();
	/**
	 * This is the same origin in Nether coordinates: X and Z divided by 8 rounding down, as block
	 * positions do (100 becomes 12, -100 becomes -13). Y is not scaled.
	 */
	HashMap<UUID, Integer> mnx = new HashMap<UUID, Integer>();
	/**
	 * Y is carried over unchanged from my, so Nether measure mode compares against the same height
	 * as in the Overworld.
	 */
	HashMap<UUID, Integer> mny = new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> mnz = new HashMap<UUID, Integer>();
	
	/**
	 * Block position of the anvil this player last right-clicked, set to 0,0,0 on join and on
	 * enable. onAnvil stores it with the name of a renamed compass.
	 */
	HashMap<UUID, Integer> anx = new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> any = new HashMap<UUID, Integer>();
	HashMap<UUID, Integer> anz = new HashMap<UUID, Integer>();
	/**
	 * Name of the radar entry this player follows in mode 5, taken from the held compass's display
	 * name when the mode switches from 4 to 5.
	 */
	HashMap<UUID, String> rname = new HashMap<UUID, String>();
	
	/**
	 * The field has the same name as its class, so in expressions such as PlayerUtils.CalDay(p)
	 * the name refers to this instance, because a variable name takes precedence over a type name.
	 */
	PlayerUtils PlayerUtils = new PlayerUtils();
	
    /**
     * Holds whatever id the scheduler returned last; it is overwritten each time HUDTask starts a
     * loop.
     */
    private int taskID;
    
    /**
     * Created with the plugin object, so the start-up banner shows when the plugin was
     * instantiated rather than when the banner is printed.
     */
    Date dateday = new Date();
    /**
     * Day/month/year, then a 24-hour clock; only used for the start-up banner.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	
	/**
	 * On a listed version this prints the banner and loads the data files; any other version
	 * disables the plugin and stops there. Otherwise it then registers listeners and commands,
	 * rebuilds state for players already online, starts their HUD loops and schedules the
	 * periodic reload.
	 */
	public void onEnable() {
		// CraftBukkit's server class sits in a package such as org.bukkit.craftbukkit.v1_16_R1, so
		// splitting on dots and taking index 3 yields the version token v1_16_R1.
		ServerVersion = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		// These five tokens have to match the branches in HUDTask one for one, because each
		// ActionBar and TitleBar class is picked by comparing this same string.
		if (ServerVersion.equals("v1_13_R1") || ServerVersion.equals("v1_13_R2") || ServerVersion.equals("v1_14_R1") || ServerVersion.equals("v1_15_R1") || ServerVersion.equals("v1_16_R1")) {
			getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "============= " + ChatColor.WHITE + "TelroDor HUD" + ChatColor.GOLD + " =====================");
            getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "HUD Support: " + ChatColor.GREEN + "true");
            getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Server Version: " + ChatColor.WHITE + Bukkit.getServer().getVersion());
            getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Time: " + ChatColor.WHITE + dateFormat.format(dateday));
            getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "=============================================");
            // The data files are set up before any per-player getter is called below.
            FileUtils.Setup();
            FileUtils.LoadConfig();
        } else {
			getServer().getConsoleSender().sendMessage(ChatColor.RED + "TelroDor HUD Not Support " + ChatColor.GOLD + Bukkit.getServer().getVersion());
	        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Please Report This to https://support.example Discord SampleUser!!");
            // Returning right after disabling stops the listeners, commands and tick loops below
            // from being registered for a version that has no ActionBar class.
            getServer().getPluginManager().disablePlugin(this);
            return;
		}
		// The plugin is passed both as the listener and as its owner, so every @EventHandler
		// method in this class is registered.
		getServer().getPluginManager().registerEvents(this, this);
		
		// getCommand returns null for a command that the plugin description does not declare, so
		// both names must be listed there.
		getCommand("clock").setExecutor(new ClockCommand());
		getCommand("compass").setExecutor(new CompassCommand());
		
		// Players already online when the plugin is enabled, for example after a reload, get the
		// same state that onJoin would build, since no join event fires for them.
		for (Player all : Bukkit.getOnlinePlayers()) {
			pid.put(all.getUniqueId(), FileUtils.getPlayerData(all));
			// Integer.equals(4) compares against a boxed 4, so only a stored mode of exactly 4
			// loads the measure origin from the file.
			if (pid.get(all.getUniqueId()).equals(4)) {
				mx.put(all.getUniqueId(), FileUtils.getMeasureXData(all));
				my.put(all.getUniqueId(), FileUtils.getMeasureYData(all));
				mz.put(all.getUniqueId(), FileUtils.getMeasureZData(all));
				// The Nether origin is derived again from the stored Overworld X and Z rather than
				// read from the file, so only one origin is persisted.
				mnx.put(all.getUniqueId(), Math.floorDiv(FileUtils.getMeasureXData(all), 8));
				mny.put(all.getUniqueId(), FileUtils.getMeasureYData(all));
				mnz.put(all.getUniqueId(), Math.floorDiv(FileUtils.getMeasureZData(all), 8));
			}
			// Anvil positions are not persisted; they start at 0,0,0 until the player right-clicks
			// an anvil.
			anx.put(all.getUniqueId(), 0);
			any.put(all.getUniqueId(), 0);
			anz.put(all.getUniqueId(), 0);
			
			// Here the radar name is loaded for every player, whereas onJoin loads it only when
			// the stored mode is 5.
			rname.put(all.getUniqueId(), FileUtils.getStringData(all));
			sneak.put(all.getUniqueId(), 0);
			deaction.put(all.getUniqueId(), 0);
			slock.put(all.getUniqueId(), false);
			cooldown.put(all.getUniqueId(), false);
	        // Each online player gets a separate repeating task; the existing comment in HUDTask
	        // explains how its id is kept per player.
	        HUDTask(all);
		}
		// Starts the 10-second reload of the data files, which keeps running until the plugin is
		// disabled.
		CheckFile();
	}
	
	/**
	 * Reloads the data files and then rebuilds every map entry for the joining player before
	 * starting the tick loop, because the loop unboxes those entries on its first tick.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		FileUtils.Setup();
		FileUtils.LoadConfig();
	    // Called before getPlayerData so the getters below read this player's data.
	    FileUtils.PlayerDataSet(p);
	    pid.put(p.getUniqueId(), FileUtils.getPlayerData(p));
		// Only a stored mode of 4 restores the measure origin; in other modes mx and the related
		// maps keep whatever they held, and they are read only while the mode is 4.
		if (pid.get(p.getUniqueId()).equals(4)) {
			mx.put(p.getUniqueId(), FileUtils.getMeasureXData(p));
			my.put(p.getUniqueId(), FileUtils.getMeasureYData(p));
			mz.put(p.getUniqueId(), FileUtils.getMeasureZData(p));
			mnx.put(p.getUniqueId(), Math.floorDiv(FileUtils.getMeasureXData(p), 8));
			mny.put(p.getUniqueId(), FileUtils.getMeasureYData(p));
			mnz.put(p.getUniqueId(), Math.floorDiv(FileUtils.getMeasureZData(p), 8));
		} else if (pid.get(p.getUniqueId()).equals(5)) {
			// The radar name is needed only in mode 5, where the tick loop reads it every tick to
			// build the compass target.
			rname.put(p.getUniqueId(), FileUtils.getStringData(p));
		}
		// Sneak progress, countdown, latch and cooldown start cleared on every join, so unfinished
		// sneak progress from an earlier session is never carried over.
		anx.put(p.getUniqueId(), 0);
		any.put(p.getUniqueId(), 0);
		anz.put(p.getUniqueId(), 0);
		sneak.put(p.getUniqueId(), 0);
		deaction.put(p.getUniqueId(), 0);
		slock.put(p.getUniqueId(), false);
		cooldown.put(p.getUniqueId(), false);
	    // A new loop is started on every join; onQuit stops the loop registered under the same
	    // UUID.
	    HUDTask(p);
	}
	
	/**
	 * Only the repeating task is stopped here; the map entries stay and are overwritten on the
	 * next join.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
	    // The HUDTask object is built from the UUID alone, so the id lookup is keyed by player
	    // rather than by the object that setID was called on.
	    HUDTask board = new HUDTask(e.getPlayer().getUniqueId());
	    if (board.hasID()) {
	      board.stop();
	    }
	}
    
	/**
	 * Dropping the item that belongs to the current mode switches the HUD off by storing mode 0
	 * and clearing sneak progress. A clock drop only matters in mode 1, and a compass drop only in
	 * modes 2, 3 and 4; in other modes the drop changes nothing.
	 */
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
	    Player p = e.getPlayer();
	    Item drop = e.getItemDrop();
	    // The type of the dropped stack is tested, so the mode is switched off even if the player
	    // still carries more of the same item.
	    if (drop.getItemStack().getType().equals(Material.CLOCK)) {
	    	// == here compares an unboxed Integer with an int, so a missing entry for this player
	    	// throws instead of skipping.
	    	if (pid.get(p.getUniqueId()) == 1) {
		    	pid.put(p.getUniqueId(), 0);
		    	// The mode is written to the file as well as to the map, so the switched-off state
		    	// survives a rejoin or a reload.
		    	FileUtils.setPlayerData(p, 0);
		    	sneak.put(p.getUniqueId(), 0);
		    	p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 100, 0);
		        p.sendMessage(ChatColor.RED + "Clock has been deactivate!!");
		        getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Clock!!");
	    	}
	    } else if (drop.getItemStack().getType().equals(Material.COMPASS)) {
	    	// Modes 2, 3 and 4 all react to a compass drop; each branch stores 0 and differs only
	    	// in the message text.
	    	if (pid.get(p.getUniqueId()) == 2) {
		    	pid.put(p.getUniqueId(), 0);
		    	FileUtils.setPlayerData(p, 0);
		    	sneak.put(p.getUniqueId(), 0);
		    	p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 100, 0);
		        p.sendMessage(ChatColor.RED + "Coords has been deactivated!!");
		        getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Coords!!");
	    	} else if (pid.get(p.getUniqueId()) == 3) {
		    	pid.put(p.getUniqueId(), 0);
		    	FileUtils.setPlayerData(p, 0);
		    	sneak.put(p.getUniqueId(), 0);
				p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 100, 0);
		        p.sendMessage(ChatColor.RED + "Nether Calculator has been deactivated!!");
		        getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Nether Calculator!!");
	    	} else if (pid.get(p.getUniqueId()) == 4) {
		    	pid.put(p.getUniqueId(), 0);
		    	FileUtils.setPlayerData(p, 0);
		    	sneak.put(p.getUniqueId(), 0);
		    	p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 100, 0);
		        p.sendMessage(ChatColor.RED + "Measure Mode has been deactivated!!");
		        getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Measure Mode!!");
	    	}
	    }
	}
	
	/**
	 * Starts a repeating task, run every tick, that renders the HUD for one player. In each tick
	 * it trims and times out the sneak counter, draws the action bar for the stored mode, counts
	 * new sneak presses, and, while a compass or clock is in the main hand, overwrites the bar
	 * with sneak progress and switches the mode when the count reaches 10. The player object is
	 * captured once, so the loop relies on onQuit stopping it.
	 */
	@SuppressWarnings("deprecation")
	public void HUDTask(Player p) {
		// A delay of 0 and a period of 1 run the first pass at once and then once per tick on the
		// main thread.
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			// Tick counter private to this loop, used to step deaction once every 20 ticks.
			int s = 0;
			int s2 = 0;
			
			@Override
		    public void run() {
				// A count of 10 is acted on in the tick it is reached, so this reset at the start
				// of the next tick starts a new round from zero.
				if (sneak.get(p.getUniqueId()) >= 10) {
					sneak.put(p.getUniqueId(), 0);
				}
				// At the normal 20 ticks per second this block runs about once per second. The
				// check happens before s is incremented, so after the reset below s is 1 at the
				// end of the tick and the next check falls 20 ticks later.
				if (s == 20) {
					int Deaction = deaction.get(p.getUniqueId());
						// Example: a press stores 4; the next three once-per-second checks lower
						// it to 3, 2 and 1, and the check after that finds 1, clears the sneak
						// count and stores 0. Progress is lost after about 3 to 4 seconds without
						// another press.
						if (Deaction == 1) {
						sneak.put(p.getUniqueId(), 0);
					}
						// Values of 0 are left as they are, so the countdown never goes below 0.
						if (Deaction >= 1) {
						deaction.put(p.getUniqueId(), Deaction - 1);
					}
						s = 0;
				}
				
				// Switching the main hand to anything other than a compass or clock while progress
				// exists discards the progress, the countdown and the latch together.
				if (sneak.get(p.getUniqueId()) >= 1 && (!p.getInventory().getItemInMainHand().getType().equals(Material.COMPASS) && !p.getInventory().getItemInMainHand().getType().equals(Material.CLOCK))) {
					sneak.put(p.getUniqueId(), 0);
					deaction.put(p.getUniqueId(), 0);
					slock.put(p.getUniqueId(), false);
				}
				
				// For the deaction values this class writes (0 to 4) the second test holds, so
				// this block runs every tick. It runs before the sneak-progress section, so a
				// progress bar sent later in the same tick is the last action bar sent that tick.
				if (sneak.get(p.getUniqueId()) < 1 || deaction.get(p.getUniqueId()) != -1) {
					//ActionBar
					if (pid.get(p.getUniqueId()).equals(1) && p.getInventory().contains(Material.CLOCK)) {	
						// Day, time and symbol are computed by the PlayerUtils instance only in
						// the Overworld.
						if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
							// The same text goes through the ActionBar class for each of the five
							// accepted versions; a new version token would need a branch here and
							// in every similar chain in this method.
							if (ServerVersion.equals("v1_16_R1")) {
								new ActionBar_v1_16_R1(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);
							} else if (ServerVersion.equals("v1_15_R1")) {
								new ActionBar_v1_15_R1(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);
							} else if (ServerVersion.equals("v1_14_R1")) {
								new ActionBar_v1_14_R1(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);
							} else if (ServerVersion.equals("v1_13_R2")) {
								new ActionBar_v1_13_R2(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);
							} else if (ServerVersion.equals("v1_13_R1")) {
								new ActionBar_v1_13_R1(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);
							}
						} else {
							// Outside the Overworld the same layout is sent with the MAGIC format
							// code, which the client draws as scrambled characters, so no real day
							// or time is shown there.
							if (ServerVersion.equals("v1_16_R1")) {
								new ActionBar_v1_16_R1(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							} else if (ServerVersion.equals("v1_15_R1")) {
								new ActionBar_v1_15_R1(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							} else if (ServerVersion.equals("v1_14_R1")) {
								new ActionBar_v1_14_R1(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							} else if (ServerVersion.equals("v1_13_R2")) {
								new ActionBar_v1_13_R2(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							} else if (ServerVersion.equals("v1_13_R1")) {
								new ActionBar_v1_13_R1(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							}
						}
					}
					
					// Mode 2 works in every dimension: the block coordinates are read from the
					// player's location and the facing text comes from PlayerUtils.
					if (pid.get(p.getUniqueId()).equals(2) && p.getInventory().contains(Material.COMPASS)) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						}
					}
					
					// Mode 3 shows the current X and Z beside the values computed for the other
					// dimension; in the End and other environments neither branch matches and
					// nothing is sent.
					if (pid.get(p.getUniqueId()).equals(3) && p.getInventory().contains(Material.COMPASS)) {
						// In the Overworld, CalNetherX and CalNetherZ supply the Nether-side
						// numbers.
						if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
							if (ServerVersion.equals("v1_16_R1")) {
								new ActionBar_v1_16_R1(ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p) + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							} else if (ServerVersion.equals("v1_15_R1")) {
								new ActionBar_v1_15_R1(ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p) + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							} else if (ServerVersion.equals("v1_14_R1")) {
								new ActionBar_v1_14_R1(ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p) + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							} else if (ServerVersion.equals("v1_13_R2")) {
								new ActionBar_v1_13_R2(ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p) + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							} else if (ServerVersion.equals("v1_13_R1")) {
								new ActionBar_v1_13_R1(ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p) + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							}
						} else if (p.getWorld().getEnvironment().equals(World.Environment.NETHER)){
							if (ServerVersion.equals("v1_16_R1")) {
								new ActionBar_v1_16_R1(ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.GREEN + " X: " + PlayerUtils.CalOverX(p) + " Z: " + PlayerUtils.CalOverZ(p)).send(p);
							} else if (ServerVersion.equals("v1_15_R1")) {
								new ActionBar_v1_15_R1(ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.GREEN + " X: " + PlayerUtils.CalOverX(p) + " Z: " + PlayerUtils.CalOverZ(p)).send(p);
							} else if (ServerVersion.equals("v1_14_R1")) {
								new ActionBar_v1_14_R1(ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.GREEN + " X: " + PlayerUtils.CalOverX(p) + " Z: " + PlayerUtils.CalOverZ(p)).send(p);
							} else if (ServerVersion.equals("v1_13_R2")) {
								new ActionBar_v1_13_R2(ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.GREEN + " X: " + PlayerUtils.CalOverX(p) + " Z: " + PlayerUtils.CalOverZ(p)).send(p);
							} else if (ServerVersion.equals("v1_13_R1")) {
								new ActionBar_v1_13_R1(ChatColor.translateAlternateColorCodes('&', "&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " ➣ " + ChatColor.translateAlternateColorCodes('&', "&a&l[Overworld]") + ChatColor.GREEN + " X: " + PlayerUtils.CalOverX(p) + " Z: " + PlayerUtils.CalOverZ(p)).send(p);
							}
						}
					}
					
					// Mode 4 passes the player and the stored origin to the PlayerUtils measure
					// helpers, including CalMeasureBlock, which receives all three origin values.
					if (pid.get(p.getUniqueId()).equals(4) && p.getInventory().contains(Material.COMPASS)) {
						// The Overworld uses the Overworld-scale origin mx, my and mz.
						if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
							if (ServerVersion.equals("v1_16_R1")) {
								new ActionBar_v1_16_R1(ChatColor.GOLD + "X: " + ChatColor.WHITE + PlayerUtils.CalMeasureX(p, mx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE  + PlayerUtils.CalMeasureY(p, my.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mx.get(p.getUniqueId()), my.get(p.getUniqueId()), mz.get(p.getUniqueId()))).send(p);
							} else if (ServerVersion.equals("v1_15_R1")) {
								new ActionBar_v1_15_R1(ChatColor.GOLD + "X: " + ChatColor.WHITE  + PlayerUtils.CalMeasureX(p, mx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE  + PlayerUtils.CalMeasureY(p, my.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mx.get(p.getUniqueId()), my.get(p.getUniqueId()), mz.get(p.getUniqueId()))).send(p);
							} else if (ServerVersion.equals("v1_14_R1")) {
								new ActionBar_v1_14_R1(ChatColor.GOLD + "X: " + ChatColor.WHITE  + PlayerUtils.CalMeasureX(p, mx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE + PlayerUtils.CalMeasureY(p, my.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mx.get(p.getUniqueId()), my.get(p.getUniqueId()), mz.get(p.getUniqueId()))).send(p);
							} else if (ServerVersion.equals("v1_13_R2")) {
								new ActionBar_v1_13_R2(ChatColor.GOLD + "X: " + ChatColor.WHITE  + PlayerUtils.CalMeasureX(p, mx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE  + PlayerUtils.CalMeasureY(p, my.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mx.get(p.getUniqueId()), my.get(p.getUniqueId()), mz.get(p.getUniqueId()))).send(p);
							} else if (ServerVersion.equals("v1_13_R1")) {
								new ActionBar_v1_13_R1(ChatColor.GOLD + "X: " + ChatColor.WHITE  + PlayerUtils.CalMeasureX(p, mx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE  + PlayerUtils.CalMeasureY(p, my.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mx.get(p.getUniqueId()), my.get(p.getUniqueId()), mz.get(p.getUniqueId()))).send(p);
							}
						} else if (p.getWorld().getEnvironment().equals(World.Environment.NETHER)){
							if (ServerVersion.equals("v1_16_R1")) {
								new ActionBar_v1_16_R1(ChatColor.GOLD + "X: " + ChatColor.WHITE  + PlayerUtils.CalMeasureX(p, mnx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE  + PlayerUtils.CalMeasureY(p, mny.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mnz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mnx.get(p.getUniqueId()), mny.get(p.getUniqueId()), mnz.get(p.getUniqueId()))).send(p);
							} else if (ServerVersion.equals("v1_15_R1")) {
								new ActionBar_v1_15_R1(ChatColor.GOLD + "X: " + ChatColor.WHITE + PlayerUtils.CalMeasureX(p, mnx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE  + PlayerUtils.CalMeasureY(p, mny.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mnz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mnx.get(p.getUniqueId()), mny.get(p.getUniqueId()), mnz.get(p.getUniqueId()))).send(p);
							} else if (ServerVersion.equals("v1_14_R1")) {
								new ActionBar_v1_14_R1(ChatColor.GOLD + "X: " + ChatColor.WHITE  + PlayerUtils.CalMeasureX(p, mnx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE  + PlayerUtils.CalMeasureY(p, mny.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mnz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mnx.get(p.getUniqueId()), mny.get(p.getUniqueId()), mnz.get(p.getUniqueId()))).send(p);
							} else if (ServerVersion.equals("v1_13_R2")) {
								new ActionBar_v1_13_R2(ChatColor.GOLD + "X: " + ChatColor.WHITE  + PlayerUtils.CalMeasureX(p, mnx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE  + PlayerUtils.CalMeasureY(p, mny.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mnz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mnx.get(p.getUniqueId()), mny.get(p.getUniqueId()), mnz.get(p.getUniqueId()))).send(p);
							} else if (ServerVersion.equals("v1_13_R1")) {
								new ActionBar_v1_13_R1(ChatColor.GOLD + "X: " + ChatColor.WHITE  + PlayerUtils.CalMeasureX(p, mnx.get(p.getUniqueId())) + ChatColor.GOLD + " Y: " + ChatColor.WHITE  + PlayerUtils.CalMeasureY(p, mny.get(p.getUniqueId())) + ChatColor.GOLD + " Z: " + ChatColor.WHITE  + PlayerUtils.CalMeasureZ(p, mnz.get(p.getUniqueId())) + ChatColor.GOLD + " Block: " + ChatColor.WHITE  + PlayerUtils.CalMeasureBlock(p, mnx.get(p.getUniqueId()), mny.get(p.getUniqueId()), mnz.get(p.getUniqueId()))).send(p);
							}
						}
					}
					
					// Mode 5 needs a compass in the inventory; the target is rebuilt and resent
					// every tick.
					if (pid.get(p.getUniqueId()).equals(5) && p.getInventory().contains(Material.COMPASS)) {
						// The target takes its world from where the player is now, and its
						// coordinates come from FileUtils, looked up by the player and the stored
						// radar name.
						Location loc = new Location(p.getWorld(), FileUtils.getRadarX(p, rname.get(p.getUniqueId())), FileUtils.getRadarY(p, rname.get(p.getUniqueId())), FileUtils.getRadarZ(p, rname.get(p.getUniqueId())));
						// The compass needle is pointed at the stored position on every tick, so a
						// target that changes in the file is picked up without a mode switch.
						p.setCompassTarget(loc);
						// On this version the action bar is built by the radar helpers in
						// PlayerUtils, and the TitleBar is given an empty first text and the
						// result of StringRadarCal.
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(PlayerUtils.StringCoordsRadar(p) + PlayerUtils.StringRadarCount(p, rname.get(p.getUniqueId())) + " " + PlayerUtils.getPlayerRadarDire(p)).send(p);
							new TitleBar_v1_16_R1("", PlayerUtils.StringRadarCal(p, rname.get(p.getUniqueId()))).send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							// On the other versions the action bar shows the player's own block
							// position and facing under a radar label, while the TitleBar gets the
							// same StringRadarCal text.
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Radar: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
							new TitleBar_v1_15_R1("", PlayerUtils.StringRadarCal(p, rname.get(p.getUniqueId()))).send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Radar: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
							new TitleBar_v1_14_R1("", PlayerUtils.StringRadarCal(p, rname.get(p.getUniqueId()))).send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Radar: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
							new TitleBar_v1_13_R2("", PlayerUtils.StringRadarCal(p, rname.get(p.getUniqueId()))).send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Radar: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
							new TitleBar_v1_13_R1("", PlayerUtils.StringRadarCal(p, rname.get(p.getUniqueId()))).send(p);
						}
					}
				}
				//Sneak
				if (p.isSneaking() && p.isFlying() == false && slock.get(p.getUniqueId()) == false && (p.getInventory().getItemInMainHand().getType().equals(Material.COMPASS) || p.getInventory().getItemInMainHand().getType().equals(Material.CLOCK))) {
					int Sneak = sneak.get(p.getUniqueId());
					sneak.put(p.getUniqueId(), Sneak + 1);
					// Every counted press restarts the countdown at 4, giving the player roughly
					// another three to four seconds to press again.
					deaction.put(p.getUniqueId(), 4);
					slock.put(p.getUniqueId(), true);
				}
				// Standing up opens the latch so the next sneak counts as a new press.
				if (p.isSneaking() == false) {
					slock.put(p.getUniqueId(), false);
				}
				// While a compass is in the main hand, the bar sent here comes after the mode
				// display, so it is the last action bar sent this tick.
				if (p.getInventory().getItemInMainHand().getType().equals(Material.COMPASS)) {
					// A countdown of 1 means the next once-per-second check will clear progress,
					// so the full bar is drawn in red in place of the green progress.
					if (deaction.get(p.getUniqueId()) == 1) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 1) {
						// Each count from 1 to 9 draws that many green segments followed by gray
						// ones, making ten in total; for example a count of 3 gives three green
						// and seven gray.
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 2) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 3) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 4) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 5) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 6) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 7) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 8) {				
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 9) {				
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 10) {				
						// At a count of 10 the bar is drawn full in green and the mode switches
						// within the same tick.
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						// Finishing the sneak sequence with a compass always selects mode 2,
						// whatever mode was active before, and writes it to the file.
						pid.put(p.getUniqueId(), 2);
						FileUtils.setPlayerData(p, 2);
						// Clearing the countdown stops the once-per-second step from touching the
						// sneak counter; the counter itself is reset at the start of the next
						// tick.
						deaction.put(p.getUniqueId(), 0);
						// Volume 100 and pitch 2 give the level-up sound a high tone as
						// confirmation.
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
						getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
						// A single space is sent last in this tick to clear the bar, so the full
						// green bar is replaced by the mode display on the following tick.
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(" ").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(" ").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(" ").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(" ").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(" ").send(p);
						}
					}
				}
				// The clock path mirrors the compass path above, with the bar labelled for the
				// clock.
				if (p.getInventory().getItemInMainHand().getType().equals(Material.CLOCK)) {
					// The red full bar again marks the last second before the countdown clears
					// progress.
					if (deaction.get(p.getUniqueId()) == 1) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 1) {
						// The same one-to-nine segment scheme as the compass bar, so the number of
						// green segments equals the count.
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 2) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 3) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 4) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 5) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 6) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 7) {
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 8) {				
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 9) {				
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙" + ChatColor.GRAY + "❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					} else if (sneak.get(p.getUniqueId()) == 10) {				
						// A full bar with the clock in hand selects mode 1.
						if (ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						} else if (ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "❙❙❙❙❙❙❙❙❙❙" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						// Mode 1 is stored in the map and in the file, so the clock HUD comes back
						// on the next join.
						pid.put(p.getUniqueId(), 1);
						FileUtils.setPlayerData(p, 1);
						deaction.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
						p.sendMessage(ChatColor.GREEN + "Clock has been activated!!");
						getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Clock!!");
					// The blank bar clears the completed progress bar before the clock display
					// takes over on the next tick.
					if (ServerVersion.equals("v1_16_R1")) {
						new ActionBar_v1_16_R1(" ").send(p);
					} else if (ServerVersion.equals("v1_15_R1")) {
						new ActionBar_v1_15_R1(" ").send(p);
					} else if (ServerVersion.equals("v1_14_R1")) {
						new ActionBar_v1_14_R1(" ").send(p);
					} else if (ServerVersion.equals("v1_13_R2")) {
						new ActionBar_v1_13_R2(" ").send(p);
					} else if (ServerVersion.equals("v1_13_R1")) {
						new ActionBar_v1_13_R1(" ").send(p);
					}
					}
				}
				// s is incremented on every tick, so the 20-tick check above is measured in ticks
				// of this loop.
				s++;
		    }
		}, 0L, 1L);
		// The id goes to HUDTask under this player's UUID at once, the same lookup onQuit uses to
		// stop the loop, so two loops started in one tick keep their own ids.
		new HUDTask(p.getUniqueId()).setID(taskID);
	}
	
	/**
	 * Handles two kinds of right-click. A right-click on any anvil block only records its
	 * position. A right-click with a compass in the main hand steps the mode 2 to 3 to 4 to 5 and
	 * back to 2, each step written to the file and followed by a 15-tick cooldown. Modes 0 and 1
	 * do not react to right-clicks.
	 */
	@EventHandler
	public void onClickItem(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action a = e.getAction();
		// The anvil check comes first and returns, so right-clicking an anvil with a compass
		// records the anvil and never changes the mode.
		if (a.equals(Action.RIGHT_CLICK_BLOCK)) {
			// For RIGHT_CLICK_BLOCK the event carries the clicked block, so it can be read here
			// without a null test.
			Material b = e.getClickedBlock().getType();
			// Matching on the end of the material name covers every anvil type whose enum name
			// ends in ANVIL, including the chipped and damaged ones.
			if (b.name().endsWith("ANVIL")) {
				anx.put(p.getUniqueId(), e.getClickedBlock().getX());
				any.put(p.getUniqueId(), e.getClickedBlock().getY());
				anz.put(p.getUniqueId(), e.getClickedBlock().getZ());
				return;
			}
		}
		// The main-hand item is what is tested, so a compass in the off hand does not cycle the
		// mode.
		if ((a.equals(Action.RIGHT_CLICK_AIR) || a.equals(Action.RIGHT_CLICK_BLOCK)) && (p.getItemInHand().getType() == Material.COMPASS)) {
			// Each branch returns after it switches, so a single event advances the mode by only
			// one step even though the next branch would otherwise match the new value.
			if (pid.get(p.getUniqueId()).equals(2) && cooldown.get(p.getUniqueId()).equals(false)) {
				pid.put(p.getUniqueId(), 3);
				FileUtils.setPlayerData(p, 3);
				p.sendMessage(ChatColor.GREEN + "Nether Calculator has been activated!!");
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Nether Calcutor!!");
				// The cooldown is released by a task scheduled 15 ticks later (0.75 seconds at 20
				// ticks per second); until then every branch here is skipped.
				cooldown.put(p.getUniqueId(), true);
				new BukkitRunnable() {
					public void run() {
						cooldown.put(p.getUniqueId(), false);
					}
				}.runTaskLater(this, 15L);
				// Returning here keeps the 3 branch below from seeing the mode that was just
				// stored.
				return;
			} else if (pid.get(p.getUniqueId()).equals(3) && cooldown.get(p.getUniqueId()).equals(false)) {
				// Entering measure mode takes the player's current block as the origin, in the
				// file and in the maps.
				pid.put(p.getUniqueId(), 4);
				FileUtils.setPlayerData(p, 4);
				// The origins are zeroed first, so an environment that stores no origin below
				// leaves 0,0,0 in the maps rather than an older origin.
				mx.put(p.getUniqueId(), 0);
				my.put(p.getUniqueId(), 0);
				mz.put(p.getUniqueId(), 0);
				mnx.put(p.getUniqueId(), 0);
				mny.put(p.getUniqueId(), 0);
				mnz.put(p.getUniqueId(), 0);
				// Overworld coordinates are stored as they are, and the Nether origin is then
				// derived with floorDiv, for example X -20 gives -3.
				if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
					FileUtils.setMeasureXData(p, p.getLocation().getBlockX());
					FileUtils.setMeasureYData(p, p.getLocation().getBlockY());
					FileUtils.setMeasureZData(p, p.getLocation().getBlockZ());
					mx.put(p.getUniqueId(), FileUtils.getMeasureXData(p));
					my.put(p.getUniqueId(), FileUtils.getMeasureYData(p));
					mz.put(p.getUniqueId(), FileUtils.getMeasureZData(p));
					mnx.put(p.getUniqueId(), Math.floorDiv(FileUtils.getMeasureXData(p), 8));
					mny.put(p.getUniqueId(), FileUtils.getMeasureYData(p));
					mnz.put(p.getUniqueId(), Math.floorDiv(FileUtils.getMeasureZData(p), 8));
				} else if (p.getWorld().getEnvironment().equals(World.Environment.NETHER)) {
					// Nether coordinates are scaled up by 8 before they are stored, keeping the
					// file on the Overworld scale. Example: Nether X -13 is stored as -104, and
					// floorDiv(-104, 8) gives back -13 for mnx.
					FileUtils.setMeasureXData(p, p.getLocation().getBlockX() * 8);
					FileUtils.setMeasureYData(p, p.getLocation().getBlockY());
					FileUtils.setMeasureZData(p, p.getLocation().getBlockZ() * 8);
					mx.put(p.getUniqueId(), FileUtils.getMeasureXData(p));
					my.put(p.getUniqueId(), FileUtils.getMeasureYData(p));
					mz.put(p.getUniqueId(), FileUtils.getMeasureZData(p));
					mnx.put(p.getUniqueId(), Math.floorDiv(FileUtils.getMeasureXData(p), 8));
					mny.put(p.getUniqueId(), FileUtils.getMeasureYData(p));
					mnz.put(p.getUniqueId(), Math.floorDiv(FileUtils.getMeasureZData(p), 8));
				} else if (p.getWorld().getEnvironment().equals(World.Environment.THE_END)) {
					// In the End measure mode is refused: the mode goes back to 2, skipping the
					// measure step, and the player is told so.
					pid.put(p.getUniqueId(), 2);
					FileUtils.setPlayerData(p, 2);
			        p.sendMessage(ChatColor.RED + "Measure Mode has been deactivated!!");
			        getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Measure Mode!!");
				} else {
					// This branch only runs in environments other than the Overworld, Nether and
					// End, and it keeps the zeroed origin from above.
					p.sendMessage(ChatColor.GREEN + "Measure Mode has been activated!!");
					getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Measure Mode!!");
				}
				// The cooldown also covers the End branch, so the 2 branch cannot fire again
				// straight after falling back.
				cooldown.put(p.getUniqueId(), true);
				new BukkitRunnable() {
					public void run() {
						cooldown.put(p.getUniqueId(), false);
					}
				}.runTaskLater(this, 15L);
				return;
			} else if (pid.get(p.getUniqueId()).equals(4) && cooldown.get(p.getUniqueId()).equals(false)) {
				// Switching to radar mode takes its target name from the compass being clicked
				// with.
				pid.put(p.getUniqueId(), 5);
				FileUtils.setPlayerData(p, 5);
				// The display name read here is the same key onAnvil used with addRadarData, so
				// the compass follows the position stored for that name.
				rname.put(p.getUniqueId(), e.getItem().getItemMeta().getDisplayName());
				FileUtils.setStringData(p, e.getItem().getItemMeta().getDisplayName());
				p.sendMessage(ChatColor.GREEN + "Radar Mode has been activated!!");
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Radar Mode!!");
				cooldown.put(p.getUniqueId(), true);
				new BukkitRunnable() {
					public void run() {
						cooldown.put(p.getUniqueId(), false);
					}
				}.runTaskLater(this, 15L);
				return;
			} else if (pid.get(p.getUniqueId()).equals(5) && cooldown.get(p.getUniqueId()).equals(false)) {
				// Radar mode closes the cycle by going back to mode 2.
				pid.put(p.getUniqueId(), 2);
				FileUtils.setPlayerData(p, 2);
				p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
				cooldown.put(p.getUniqueId(), true);
				new BukkitRunnable() {
					public void run() {
						cooldown.put(p.getUniqueId(), false);
					}
				}.runTaskLater(this, 15L);
				return;
			}
		}
	}
	
	/**
	 * Reloads the data files every 200 ticks (10 seconds at 20 ticks per second), starting at
	 * once, on the main thread because runTaskTimer is synchronous.
	 */
	public void CheckFile() {
		new BukkitRunnable() {
			public void run() {
				FileUtils.Setup();
				FileUtils.LoadConfig();
			}
		}.runTaskTimer(this, 0L, 200L);
	}
	
	/**
	 * Takes a compass from an anvil's result slot only when its display name differs from
	 * "Compass", and stores that name with the position of the anvil this player last
	 * right-clicked, or 0,0,0 if none since joining. onClickItem later reads the name from the
	 * held compass when radar mode starts.
	 */
	@EventHandler
	public void onAnvil(InventoryClickEvent e) {
		// The clicker is cast to Player without a check, so this handler assumes clicks come only
		// from players.
		Player p = (Player) e.getWhoClicked();
		// Empty slots and air items are skipped before getItemMeta is read, since neither has item
		// meta to read.
		if (e.getCurrentItem() == null) {
			return;
		} else if (e.getCurrentItem().getType() == Material.AIR) {
			return;
		} else if (e.getInventory().getType() == InventoryType.ANVIL && e.getSlotType() == InventoryType.SlotType.RESULT && e.getCurrentItem().getType() == Material.COMPASS && !"Compass".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
			// The anvil position comes from onClickItem; this handler does not check that the open
			// anvil is the block that was clicked.
			FileUtils.addRadarData(p, e.getCurrentItem().getItemMeta().getDisplayName(), anx.get(p.getUniqueId()), any.get(p.getUniqueId()), anz.get(p.getUniqueId()));
		}
	}
}
