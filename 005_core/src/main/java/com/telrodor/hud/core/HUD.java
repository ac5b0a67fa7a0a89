/*
 * Runs an action-bar HUD for each player on Bukkit servers whose internal version is one of five
 * supported values. Each online player gets a repeating one-tick task, started on enable or on
 * join. The task shares five UUID-keyed maps with the event handlers: the active mode, a sneak
 * counter, a seconds countdown, a sneak latch and a click cooldown. Sneaking ten times while
 * holding a compass or clock fills a progress bar and switches the mode to coordinates or time.
 * Right-clicking a compass toggles between coordinates and a nether calculator, and dropping the
 * item turns its mode off. Every message goes through the ActionBar class that matches the version
 * string set in onEnable, which is set before any task or listener is started.
 */
package com.telrodor.hud.core;

import com.telrodor.hud.commands.ClockCommand;
import com.telrodor.hud.commands.CompassCommand;
import com.telrodor.hud.utils.HUDTask;
import com.telrodor.hud.utils.PlayerUtils;
import com.telrodor.hud.version.ActionBar_v1_13_R1;
import com.telrodor.hud.version.ActionBar_v1_13_R2;
import com.telrodor.hud.version.ActionBar_v1_14_R1;
import com.telrodor.hud.version.ActionBar_v1_15_R1;
import com.telrodor.hud.version.ActionBar_v1_16_R1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The plugin is also its own event listener, so the task, the drop, click and join handlers all
 * read and write the same map instances. Every map is keyed by player UUID and filled on join or
 * enable.
 */
public class HUD extends JavaPlugin implements Listener{
	/**
	 * Holds the fourth dot-separated part of the server implementation's package name. It is
	 * compared by exact string against the five supported values wherever an action bar is sent,
	 * so it must be assigned before the first task runs.
	 */
	public String ServerVersion;
	/**
	 * Active display mode per player: 0 is off, 1 shows the clock line, 2 shows coordinates and 3
	 * shows the nether calculator. Modes 1 and 2 are entered by a full sneak bar, and mode 3 only
	 * by right-clicking a compass while in mode 2.
	 */
	HashMap <UUID, Integer> pid = new HashMap <UUID, Integer>();
	/**
	 * Counted sneaks toward activation, from 0 to 10. The task adds one per new sneak while a
	 * compass or clock is held, and a value of 10 triggers activation in the same run. The top of
	 * the next run returns it to 0.
	 */
	HashMap <UUID, Integer> sneak = new HashMap <UUID, Integer>();
	/**
	 * Seconds left before unfinished sneak progress is dropped. A counted sneak sets it to 4, the
	 * task lowers it by one every 20 runs, and it is set to 0 on activation or when the item
	 * leaves the hand. A value of 1 turns the bar red.
	 */
	HashMap <UUID, Integer> deaction = new HashMap <UUID, Integer>();
	/**
	 * Latch that lets one continuous sneak count only once. It is set when a sneak is counted and
	 * cleared on the first run in which the player is not sneaking.
	 */
	HashMap <UUID, Boolean> slock = new HashMap <UUID, Boolean>();
	/**
	 * True for 45 ticks after a right-click has switched between modes 2 and 3. While it is true,
	 * further compass right-clicks only print a wait message.
	 */
	HashMap <UUID, Boolean> cooldown = new HashMap <UUID, Boolean>();
	/**
	 * The field has the same name as its type. In Java a variable obscures a type of the same
	 * simple name, so every PlayerUtils.Cal... call in this class goes through this one instance.
	 */
	PlayerUtils PlayerUtils = new PlayerUtils();
	/**
	 * Receives the ID from each scheduleSyncRepeatingTask call. It is shared, so its value is only
	 * meaningful right after the call that set it.
	 */
	private int taskID;
	/**
	 * Created once with the plugin object, so the startup banner shows the time this instance was
	 * built, not the moment each line is printed.
	 */
	Date dateday = new Date();
	/**
	 * Day/month/year and 24-hour time pattern, used only for the banner line in onEnable.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	

	/**
	 * Enable sequence: identify the server version, stop at once if it is unsupported, otherwise
	 * print a banner, register the listener and commands, and set up every player already online.
	 * The order matters, because the tasks started at the end read ServerVersion.
	 */
	public void onEnable() {
		// The package name is split with an escaped dot because split takes a regular expression.
		// For a package such as org.bukkit.craftbukkit.v1_16_R1, index 3 gives v1_16_R1. A package
		// with fewer than four parts makes the index throw before the check below.
		ServerVersion = getServer().getClass().getPackage().getName().split("\\.")[3];
        // Only these five strings have a matching ActionBar class in the send chains. Any other
        // value leaves the plugin unable to send, so it is rejected here.
        if(!ServerVersion.equals("v1_13_R1")
        		&& !ServerVersion.equals("v1_13_R2")
        		&& !ServerVersion.equals("v1_14_R1")
        		&& !ServerVersion.equals("v1_15_R1")
        		&& !ServerVersion.equals("v1_16_R1"))
        {
        	// The unsupported path reports the full server version text from Bukkit rather than
        	// the short package string, to the console only.
        	getServer().getConsoleSender().sendMessage(ChatColor.RED + "Nova HUD Not Support " + ChatColor.GOLD + Bukkit.getServer().getVersion());
			getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Please Report This to Discord NovaDev!!");
        	// Disabling the plugin does not end this method, so the return is what keeps the
        	// listener, commands and tasks from being set up for an unsupported version.
        	getServer().getPluginManager().disablePlugin(this);
        	return;
        }
		else
        {
        	// The supported path prints a five-line banner to the console with colour codes.
        	// Nothing in it changes state.
        	getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "============= " + ChatColor.WHITE + "Nova HUD" + ChatColor.GOLD + " =====================");
        	getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "HUD Support: " + ChatColor.GREEN + "true");
        	getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Server Version: " + ChatColor.WHITE + Bukkit.getServer().getVersion());
        	// Formats the Date captured when the field was initialised, using the dd/MM/yyyy HH:mm
        	// pattern above.
        	getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "Time: " + ChatColor.WHITE + dateFormat.format(dateday));
        	getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "=============================================");
        }
		// The same object is passed as listener and as owning plugin, which is why the handlers
		// below can touch the maps and the scheduler directly.
		getServer().getPluginManager().registerEvents(this, this);
		// Looks up each command by name in the plugin's descriptor and attaches its executor.
		// Nothing in this class reads back from these executors.
		getCommand("clock").setExecutor(new ClockCommand());
		getCommand("compass").setExecutor(new CompassCommand());
		// Join events never fire for players who are already online when the plugin enables, such
		// as after a reload. This loop gives them the same starting values and task that onJoin
		// gives new players.
		for(Player all : Bukkit.getOnlinePlayers()) {
			pid.put(all.getUniqueId(), 0);
			sneak.put(all.getUniqueId(), 0);
			deaction.put(all.getUniqueId(), 0);
			slock.put(all.getUniqueId(), false);
			cooldown.put(all.getUniqueId(), false);
			// Must come after the five puts: the task's first run unboxes map values for this
			// UUID, and a missing entry would make that unboxing throw.
			HUDTask(all);
		}
	}
	
	/**
	 * Nothing is saved or cleared here. Every map lives only in memory, so modes and progress
	 * start over at 0 the next time the plugin enables.
	 */
	public void onDisable() 
	{
		
	}
	
	/**
	 * Gives a joining player all-off starting values and a fresh repeating task. A rejoining
	 * player's old task was stopped by onQuit, so each session has its own task and its own tick
	 * counter.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) 
	{
		Player p = e.getPlayer();
		// The maps are overwritten rather than merged, so a mode the player had before leaving is
		// not kept across a rejoin.
		pid.put(p.getUniqueId(), 0);
		sneak.put(p.getUniqueId(), 0);
		deaction.put(p.getUniqueId(), 0);
		slock.put(p.getUniqueId(), false);
		cooldown.put(p.getUniqueId(), false);
		// Called last so the first run, which happens right away with a zero delay, finds every
		// map entry already in place.
		HUDTask(p);
	}
	
	/**
	 * Stops the player's repeating display task only if a HUDTask for their UUID reports an ID.
	 * That ID is recorded as soon as the task is scheduled. The per-player map entries are left
	 * in place.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) 
	{
		// HUDTask(Player) stores the ID through its own new HUDTask built from the same UUID, so
		// the UUID is the only link between that instance and this one.
		HUDTask board = new HUDTask(e.getPlayer().getUniqueId());
		if(board.hasID()) 
		{
			board.stop();
		}
	}
	
	/**
	 * Dropping the item that belongs to the active mode turns that mode off. A drop that does not
	 * match the current mode changes nothing, for example a clock dropped while coordinates are
	 * shown.
	 */
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) 
	{
		Player p = e.getPlayer();
		Item drop = e.getItemDrop();
		// The type is read from the dropped stack, not from the hand, so dropping from any
		// inventory slot counts the same way.
		if(drop.getItemStack().getType().equals(Material.CLOCK)) {
			// Comparing the map's Integer with an int literal unboxes it, so this is a value
			// compare. A player with no entry would throw here, and entries are created on join
			// and enable.
			if(pid.get(p.getUniqueId()) == 1) {
				pid.put(p.getUniqueId(), 0);
				sneak.put(p.getUniqueId(), 0);
				p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT,  100, 0);
				p.sendMessage(ChatColor.RED + "Clock has been deactivate!!");
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Clock!!");
			}
		}
		else if(drop.getItemStack().getType().equals(Material.COMPASS)) {
			// A compass drop turns off both compass modes, coordinates (2) and the nether
			// calculator (3). Each has its own messages, and both reset the mode and the sneak
			// count.
			if(pid.get(p.getUniqueId()) == 2) {
				pid.put(p.getUniqueId(), 0);
				sneak.put(p.getUniqueId(), 0);
				p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT,  100, 0);
				p.sendMessage(ChatColor.RED + "Coords has been deactivated!!");
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Coords!!");
			}
			else if (pid.get(p.getUniqueId()) == 3) {
				pid.put(p.getUniqueId(), 0);
				sneak.put(p.getUniqueId(), 0);
				p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT,  100, 0);
				p.sendMessage(ChatColor.RED + "Nether Calculator has been deactivated!!");
				getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Clock!!");
			}
		}
	}
	
	/**
	 * Starts one repeating sync task per call that handles the whole HUD for this player. Each run
	 * moves the sneak counter, countdown and latch forward, then sends the mode line and, while an
	 * item is held, the progress bar. When a bar completes it switches the mode. The ID is then
	 * recorded under the player's UUID so onQuit can stop it.
	 */
	public void HUDTask(Player p) 
	{
		// taskID is a single field shared by all players and overwritten by every call, so it is
		// recorded for this player as soon as scheduleSyncRepeatingTask has returned it.
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			// Counts runs of this task only. With a one-tick period it tracks game ticks, and each
			// player's task keeps its own count.
			int s = 0;
			@Override
			public void run() {
				// A count of 10 has already caused activation in the previous run, because the bar
				// code checks it right after the increment. Here it returns to 0 so the next
				// sequence starts empty.
				if(sneak.get(p.getUniqueId()) >= 10) {
					sneak.put(p.getUniqueId(), 0);
				}
				// Once per second, count down the activation timeout; when it runs out the sneak progress resets
				if (s == 20) {
					// Example: a sneak sets the countdown to 4, and the next three 20-run steps
					// take it to 3, 2 and 1. The fourth step finds 1, clears the count and stores
					// 0. Unfinished progress therefore resets 61 to 80 ticks after the last
					// counted sneak, and a value of 0 is never lowered.
					int Deaction = deaction.get(p.getUniqueId());
					if(Deaction == 1) {
						sneak.put(p.getUniqueId(), 0);
					}
					if(Deaction >= 1) {
						deaction.put(p.getUniqueId(),Deaction - 1);
					}
					// Resetting to 0 before the s++ at the end of run gives 1 on the next run. The
					// step therefore fires on run 21, 41, 61 and so on: the first wait is 21 runs
					// and every later one is 20.
					s = 0;
				}
				// Progress is dropped as soon as the main hand holds neither a compass nor a
				// clock, so all ten sneaks must be made with one of them held. Switching between a
				// compass and a clock keeps the count.
				if(sneak.get(p.getUniqueId()) >= 1) {
					if(!p.getInventory().getItemInMainHand().getType().equals(Material.COMPASS)) {
						if(!p.getInventory().getItemInMainHand().getType().equals(Material.CLOCK)) {
							sneak.put(p.getUniqueId(), 0);
							deaction.put(p.getUniqueId(), 0);
							slock.put(p.getUniqueId(), false);
						}
					}
				}
				// Sends the active mode's line on every run. When the player is holding the
				// compass or clock with a count above 0, the bar code further down sends its own
				// message later in the same run.
				if(sneak.get(p.getUniqueId()) < 1 || deaction.get(p.getUniqueId()) != -1) {
					// Mode 1 comes from a full bar with a clock in hand and is cleared by dropping
					// a clock. Integer.equals(1) autoboxes the literal and compares by value.
					if(pid.get(p.getUniqueId()).equals(1)) {
						// Only the overworld gets the real day and time from PlayerUtils. The
						// nether, the end and any other environment fall through to the scrambled
						// placeholder below.
						if(p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
							// Each chain like this picks the ActionBar class whose name matches
							// ServerVersion. onEnable disables the plugin for any other value, so
							// exactly one branch sends. The same string is copied into all five
							// branches.
							if(ServerVersion.equals("v1_16_R1")){
								new ActionBar_v1_16_R1(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);
							}
							else if(ServerVersion.equals("v1_15_R1")){
								new ActionBar_v1_15_R1(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);
							}
							else if(ServerVersion.equals("v1_14_R1")){
								new ActionBar_v1_14_R1(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);	
							}
							else if(ServerVersion.equals("v1_13_R2")){
								new ActionBar_v1_13_R2(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);
							}
							else if(ServerVersion.equals("v1_13_R1")){
								new ActionBar_v1_13_R1(ChatColor.WHITE + "Day: " + PlayerUtils.CalDay(p) + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + PlayerUtils.CalHour(p) + ":" + PlayerUtils.CalMinute(p) + " " + PlayerUtils.Emoji(p)).send(p);
							}
						}
						else {
							// ChatColor.MAGIC makes the client draw the placeholder digits as
							// constantly changing characters. Outside the overworld the line keeps
							// its shape but shows no usable day or time.
							if(ServerVersion.equals("v1_16_R1")){
								new ActionBar_v1_16_R1(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							}
							else if(ServerVersion.equals("v1_15_R1")){
								new ActionBar_v1_15_R1(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							}
							else if(ServerVersion.equals("v1_14_R1")){
								new ActionBar_v1_14_R1(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							}
							else if(ServerVersion.equals("v1_13_R2")){
								new ActionBar_v1_13_R2(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							}
							else if(ServerVersion.equals("v1_13_R1")){
								new ActionBar_v1_13_R1(ChatColor.WHITE + "Day: " + ChatColor.MAGIC + "0" + ChatColor.DARK_GRAY + " | " + ChatColor.GOLD + ChatColor.MAGIC + "00:00" + ChatColor.RED + ChatColor.MAGIC + " 000").send(p);
							}
						}
					}
					// Mode 2 shows block coordinates, floored by getBlockX/Y/Z, and the facing
					// text from PlayerUtils in every world. Modes 1 and 3, by contrast, check the
					// environment first.
					if(pid.get(p.getUniqueId()).equals(2)) {
						if(ServerVersion.equals("v1_16_R1")){
							// Example: standing at x = -3.4, the floored block coordinate is -4,
							// so the line shows -4, not -3.
							new ActionBar_v1_16_R1(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "XYZ: " + ChatColor.WHITE + p.getLocation().getBlockX() + " " + p.getLocation().getBlockY() + " " + p.getLocation().getBlockZ() + " " + ChatColor.GOLD + PlayerUtils.getPlayerDire(p)).send(p);
						}
					}
					// Mode 3 is reached only from mode 2 by right-clicking a compass. In an
					// environment other than NORMAL or NETHER, such as the end, neither branch
					// matches and no mode line is sent.
					if(pid.get(p.getUniqueId()).equals(3)) {
						if(p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
							if(ServerVersion.equals("v1_16_R1")){
								// translateAlternateColorCodes turns the ampersand codes in the
								// label into the colour and bold codes the client reads. The RESET
								// that follows stops the bold from carrying into the coordinate
								// text.
								new ActionBar_v1_16_R1(ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							}
							else if(ServerVersion.equals("v1_15_R1")){
								new ActionBar_v1_15_R1(ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							}
							else if(ServerVersion.equals("v1_14_R1")){
								new ActionBar_v1_14_R1(ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							}
							else if(ServerVersion.equals("v1_13_R2")){
								new ActionBar_v1_13_R2(ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							}
							else if(ServerVersion.equals("v1_13_R1")){
								new ActionBar_v1_13_R1(ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.RESET + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ() + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p)).send(p);
							}
						}
						else if(p.getWorld().getEnvironment().equals(World.Environment.NETHER)) {
							// In the nether the two labels swap sides, so the label for the
							// current dimension is always listed first, before the separator
							// character.
							if(ServerVersion.equals("v1_16_R1")){
								new ActionBar_v1_16_R1(ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p) + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ()).send(p);
							}
							else if(ServerVersion.equals("v1_15_R1")){
								new ActionBar_v1_15_R1(ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p) + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ()).send(p);
							}
							else if(ServerVersion.equals("v1_14_R1")){
								new ActionBar_v1_14_R1(ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p) + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ()).send(p);
							}
							else if(ServerVersion.equals("v1_13_R2")){
								new ActionBar_v1_13_R2(ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p) + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ()).send(p);
							}
							else if(ServerVersion.equals("v1_13_R1")){
								new ActionBar_v1_13_R1(ChatColor.translateAlternateColorCodes('&',"&6&l[Nether]") + ChatColor.RESET + ChatColor.GOLD + " X: " + PlayerUtils.CalNetherX(p)  + " Z: " + PlayerUtils.CalNetherZ(p) + ChatColor.WHITE + " \u27a3 " + ChatColor.translateAlternateColorCodes('&',"&a&l[Overworld]") + ChatColor.GREEN + " X: " + p.getLocation().getBlockX() + " Z: " + p.getLocation().getBlockZ()).send(p);
							}
						}
					}
				}
				// Each new sneak while holding a compass or clock adds one step to the activation bar
				if (p.isSneaking() && !p.isFlying() && slock.get(p.getUniqueId()) == false) {
					// Only a main-hand compass or clock counts. Because of the latch, holding the
					// sneak key down across many runs adds just one step.
					if(p.getInventory().getItemInMainHand().getType().equals(Material.COMPASS) || p.getInventory().getItemInMainHand().getType().equals(Material.CLOCK)) {
						// Example: sneaking on tick 10 gives a count of 1 and sets the latch.
						// Ticks 11 to 15, still sneaking, add nothing. Releasing on tick 16 clears
						// the latch, so sneaking again on tick 20 gives a count of 2.
						int Sneak = sneak.get(p.getUniqueId());
						sneak.put(p.getUniqueId(), Sneak + 1);
						// Every counted sneak restarts the countdown at 4. At the normal 20 ticks
						// per second, the player always has at least three full seconds before the
						// next sneak is needed.
						deaction.put(p.getUniqueId(), 4);
						// Set in the same run as the count, so the sneak key still being held on
						// the next run cannot be counted a second time.
						slock.put(p.getUniqueId(), true);
					}
				}
				// Clearing the latch on any run without sneaking re-arms counting. Flying players
				// can release the latch here even though their sneaks are not counted.
				if(!p.isSneaking()) {
					slock.put(p.getUniqueId(), false);
				}
				// While a compass is held, at most one bar frame is sent per run. The all-red
				// frame goes out when the countdown is on its last second. Otherwise the frame for
				// the current count is sent, and a count of 0 sends nothing here.
				if(p.getInventory().getItemInMainHand().getType().equals(Material.COMPASS)) {
					// A countdown of 1 means the next one-second step will clear the count. All
					// ten segments turn red as a warning, hiding how many sneaks were counted.
					if(deaction.get(p.getUniqueId()) == 1) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 1) {
						// A count of 1 gives one green segment and nine gray ones. Each frame up
						// to 9 keeps ten segments in total, with green equal to the count.
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 2) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 3) {
						if(ServerVersion.equals("v1_16_R1")){
							// Example: after three counted sneaks this frame shows three green
							// segments and seven gray ones, and a fourth sneak moves it to the
							// next frame.
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 4) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 5) {
						if(ServerVersion.equals("v1_16_R1")){
							// At the halfway point the split is five green and five gray, with the
							// same brackets and colours as the other frames.
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" +  ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" +  ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" +  ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" +  ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" +  ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 6) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 7) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 8) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 9) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 10) {
						// The full frame is sent once, in the run where the tenth sneak was
						// counted. The lines after the chain then complete activation in that same
						// run.
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Coords " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						// Setting the mode to 2 replaces whatever was active before, including the
						// clock display and the nether calculator, because a player holds only one
						// mode at a time.
						pid.put(p.getUniqueId(), 2);
						// Clearing the countdown stops the one-second step from treating this
						// finished sequence as a timeout. The count itself returns to 0 at the top
						// of the next run.
						deaction.put(p.getUniqueId(), 0);
						// Volume 100 and pitch 2 play the level-up sound at its highest pitch, at
						// the player's own location.
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP,  100, 2);
						p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
						getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
						// A single-space message replaces the full bar straight away. From the
						// next run, the mode line sent by the display block takes over the action
						// bar.
						if(ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(" ").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(" ").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(" ").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(" ").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(" ").send(p);
						}
					}
				}
				// Mirrors the compass bar with the Clock label. Only one item is in the main hand,
				// so at most one of the two bar blocks runs per tick.
				if(p.getInventory().getItemInMainHand().getType().equals(Material.CLOCK)) {
					// Same last-second warning as for the compass: a countdown of 1 shows ten red
					// segments, whatever the count.
					if(deaction.get(p.getUniqueId()) == 1) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED  + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED  + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.RED + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 1) {
						// First step of the clock bar: one green segment, nine gray.
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 2) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 3) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 4) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 5) {
						if(ServerVersion.equals("v1_16_R1")){
							// Halfway frame for the clock bar, five green and five gray, built the
							// same way as the compass frames.
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 6) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 7) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 8) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 9) {
						if(ServerVersion.equals("v1_16_R1")){
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.GRAY + "\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
					}
					else if(sneak.get(p.getUniqueId()) == 10) {
						if(ServerVersion.equals("v1_16_R1")){
							// All ten segments green. Activation into mode 1 follows directly
							// below in this run.
							new ActionBar_v1_16_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")){
							new ActionBar_v1_15_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")){
							new ActionBar_v1_14_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")){
							new ActionBar_v1_13_R2(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")){
							new ActionBar_v1_13_R1(ChatColor.GOLD + "Show Clock " + ChatColor.AQUA + ChatColor.BOLD + "[" + ChatColor.GREEN + "\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759\u2759" + ChatColor.AQUA + ChatColor.BOLD + "]").send(p);
						}
						// A full clock bar selects mode 1, replacing coordinates or the nether
						// calculator if either was active.
						pid.put(p.getUniqueId(), 1);
						// As for the compass, the countdown is cleared so no timeout step fires
						// against the finished sequence.
						deaction.put(p.getUniqueId(), 0);
						p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP,  100, 2);
						p.sendMessage(ChatColor.GREEN + "Clock has been activated!!");
						getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
						// Blanks the action bar so the full clock bar does not linger. The next
						// run then shows the day and time line.
						if(ServerVersion.equals("v1_16_R1")) {
							new ActionBar_v1_16_R1(" ").send(p);
						}
						else if(ServerVersion.equals("v1_15_R1")) {
							new ActionBar_v1_15_R1(" ").send(p);
						}
						else if(ServerVersion.equals("v1_14_R1")) {
							new ActionBar_v1_14_R1(" ").send(p);
						}
						else if(ServerVersion.equals("v1_13_R2")) {
							new ActionBar_v1_13_R2(" ").send(p);
						}
						else if(ServerVersion.equals("v1_13_R1")) {
							new ActionBar_v1_13_R1(" ").send(p);
						}
					}
				}
				// Incremented at the very end of every run, after all early branches, so the
				// one-second step above sees exactly 20 increments between firings.
				s++;
			}
		}, 0, 1L);
		// Records the ID right after scheduling, while taskID still holds this call's value, so
		// onQuit can stop this player's task.
		new HUDTask(p.getUniqueId()).setID(taskID);
	}
	
	/**
	 * Toggles an active coordinate display between mode 2 and the nether calculator (mode 3) on
	 * right-click with a compass, with a 45-tick lockout after each switch. Clicks in modes 0 and
	 * 1 change nothing.
	 */
	@EventHandler
	public void onClickItem(PlayerInteractEvent e) 
	{
		Player p = e.getPlayer();
		Action a = e.getAction();
		// Only right-clicks on air or on a block are handled. Left-clicks and physical actions
		// such as stepping on plates pass through untouched.
		if (a.equals(Action.RIGHT_CLICK_AIR) || a.equals(Action.RIGHT_CLICK_BLOCK)) {
			// getItemInHand returns the main-hand item, the same slot the task reads through
			// getInventory().getItemInMainHand().
			if(p.getItemInHand().getType() == Material.COMPASS) {
				// During the cooldown the player gets only this message. Both branches below also
				// require the cooldown to be false, so no switch happens on that click.
				if(cooldown.get(p.getUniqueId()).equals(true)) {
					p.sendMessage(ChatColor.RED + "You mush wait " + ChatColor.YELLOW + "2" + ChatColor.GOLD + "s" + ChatColor.RED + " between uses!!");
				}
				// Mode 2 becomes 3 only from the coordinates display, so the calculator cannot be
				// opened from mode 0 or from the clock mode.
				if(pid.get(p.getUniqueId()).equals(2) && cooldown.get(p.getUniqueId()).equals(false)) {
					pid.put(p.getUniqueId(), 3);
					p.sendMessage(ChatColor.GREEN + "Nether Calculator has been activated!!");
					getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Nether Calcutor!!");
					// The flag is set before the reset is scheduled, so any click arriving in the
					// next 45 ticks is refused by the checks above.
					cooldown.put(p.getUniqueId(), true);
					// The this passed to runTaskLater sits outside the anonymous class body, so it
					// is the plugin. A 45-tick delay is 2.25 seconds at the normal 20 ticks per
					// second, after which the flag is cleared.
					new BukkitRunnable() {
						@Override
						public void run() {
							cooldown.put(p.getUniqueId(), false);
						}
					}.runTaskLater(this, 45);
					// Ends the handler right after the switch. Because the next test is an
					// else-if, mode 3 set just above is not switched back on the same click.
					return;
				}
				else if(pid.get(p.getUniqueId()).equals(3) && cooldown.get(p.getUniqueId()).equals(false)) {
					// Mode 3 goes back to 2, keeping the coordinates display active rather than
					// turning the HUD off. Dropping a compass is what clears the mode entirely.
					pid.put(p.getUniqueId(), 2);
					p.sendMessage(ChatColor.RED + "Nether Calculator has been deactivated!!");
					getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Nether Calcutor!!");
					cooldown.put(p.getUniqueId(), true);
					// Same delayed reset as the other branch: 45 ticks, then the cooldown returns
					// to false for this UUID, even if the player has left by then.
					new BukkitRunnable() {
						@Override
						public void run() {
							cooldown.put(p.getUniqueId(), false);
						}
					}.runTaskLater(this, 45);
					return;
				}
			}
		}
	}
}
