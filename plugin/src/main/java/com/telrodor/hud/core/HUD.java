/*
 * Shows a per-player line in the action bar, choosing its content from a numeric mode id kept for
 * each player in pid and saved through FileManager. onEnable checks the server's internal version
 * name against a supported list. If it is supported, onEnable loads players who are already
 * online, starts one repeating task per player, and registers the event handlers and commands.
 * Each task counts sneak presses made while a compass or clock is held to switch a mode on, counts
 * held-sneak ticks to toggle the radar sub-mode, switches off modes whose item is gone, and draws
 * the bar. Jump and right-click handlers step the compass modes through a fixed cycle, and the two
 * anvil handlers record an anvil's position so that a compass renamed there gets a named radar
 * target. The handlers and tasks all share the UUID-keyed maps below, which the task unboxes
 * without null checks, so each player needs entries before its task's first tick.
 */
package com.telrodor.hud.core;

import api.telrodor.MinecraftAPI;
import com.telrodor.hud.api.title.TitleAPI;

import com.telrodor.hud.cal.Coords;
import com.telrodor.hud.cal.Radar;
import com.telrodor.hud.commands.ClockCommand;
import com.telrodor.hud.commands.CompassCommand;
import com.telrodor.hud.commands.DebugPing;
import com.telrodor.hud.utils.FileManager;
import com.telrodor.hud.utils.HUDSystem;
import com.telrodor.hud.utils.PlayerState;
import com.telrodor.hud.utils.RadarData;
import com.telrodor.hud.utils.SpawnPoint;
import com.telrodor.hud.utils.TaskManager;
import com.telrodor.hud.utils.loadTitle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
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
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class HUD extends JavaPlugin implements Listener {
	
	/**
	 * Internal version name of the running server, taken in onEnable from the server class's
	 * package name and compared against HUDSPList.
	 */
	public static String MCVersion;
	public static String HUDName;
	public static String HUDVersion;
	public static List<String> HUDAuthor;
	/**
	 * Material name of the clock item, chosen per server version by updateItemNames; every clock
	 * check turns it into a Material with Material.matchMaterial.
	 */
	public static String clockItem;
	/**
	 * Sound enum name played when a mode is switched off. It is resolved with Sound.valueOf, which
	 * throws if the name does not exist in the running server's enum, so updateItemNames picks it
	 * per version.
	 */
	public static String deactivateSound;
	
	/**
	 * Mode id per player, as the messages in this class show: 0 none, 1 clock, 2 coords, 3 nether
	 * calculator, 4 measure, 5 find spawn point, 6 radar, and 140 the ping display. It is public
	 * and static, so it can be reached without this instance.
	 */
	public static HashMap<UUID, Integer> pid = new HashMap<>();
	/**
	 * Sneak presses counted while a compass or clock is in the main hand. Reaching 10 activates
	 * coords or clock, and the task sets the count back to 0 at the start of the next tick.
	 */
	HashMap<UUID, Integer> sneak = new HashMap<>();
	/**
	 * Seconds left before sneak progress is dropped. Each counted press sets it to 4, and the
	 * once-a-second step lowers it by one, clearing sneak when it stands at 1.
	 */
	HashMap<UUID, Integer> deaction = new HashMap<>();
	/**
	 * True once the current sneak press has been counted, so holding sneak adds only one to sneak;
	 * the task clears it whenever the player is not sneaking.
	 */
	HashMap<UUID, Boolean> slock = new HashMap<>();
	/**
	 * View used by modes 5 and 6: 1 draws the radar, 2 draws the measure view, and 0 is stored
	 * when either mode is switched off.
	 */
	HashMap<UUID, Integer> radarmode = new HashMap<>();
	
	/**
	 * While true, jump and click switching is ignored. It is set after each switch and cleared 15
	 * ticks later, because a single jump produces many move events.
	 */
	HashMap<UUID, Boolean> cooldown = new HashMap<>();
	/**
	 * While true, another radar view toggle cannot fire and SneakS does not count. It is set by
	 * each toggle and cleared 45 ticks later.
	 */
	HashMap<UUID, Boolean> cooltime = new HashMap<>();
	
	/**
	 * Measure origin, X part. Together with my and mz it is captured from Coords when mode 4
	 * starts and restored from file by onload.
	 */
	HashMap<UUID, Integer> mx = new HashMap<>();
	HashMap<UUID, Integer> my = new HashMap<>();
	HashMap<UUID, Integer> mz = new HashMap<>();
	/**
	 * Color code per player for the radar target of modes 5 and 6, picked by randomColor and saved
	 * with FileManager.setColor.
	 */
	HashMap<UUID, String> color = new HashMap<>();
	/**
	 * Pool read by randomColor; it is filled once by loadColor from HUDSetup.
	 */
	ArrayList<String> colorCodes = new ArrayList<>();
	
	/**
	 * Version names onEnable accepts; HUDSetup appends to it once before the check.
	 */
	public static ArrayList<String> HUDSPList = new ArrayList<>();
	/**
	 * Version names listed as older ones, all of which are also in HUDSPList.
	 */
	public static ArrayList<String> HUDOLDList = new ArrayList<>();
	
	/**
	 * Set when the plugin object is created; the startup banner prints it in the format below.
	 */
	Date HUDDate = new Date();
	SimpleDateFormat HUDDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

	/**
	 * This is overwritten by every startLoop call, which records it in the player's TaskManager at
	 * once, so two loops started in one tick keep their own ids. onQuit uses that record to stop
	 * the task.
	 */
	private int LoopID;
	
	@Override
	public void onEnable() {
		// Splits the package name on dots and takes index 3. For example,
		// "org.bukkit.craftbukkit.v1_16_R2" gives "v1_16_R2".
		MCVersion = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		// Must run before the support check, since it fills HUDSPList and reads HUDVersion for the
		// banner.
		HUDSetup();
		if (HUDSPList.contains(MCVersion)) {
			getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "\n\n============= " + ChatColor.WHITE + "TelroDor HUD" + ChatColor.GOLD + " =====================" + ChatColor.YELLOW + "\nHUD Support: " + ChatColor.GREEN + "true" + ChatColor.YELLOW + "\nHUD Version: " + ChatColor.GREEN + HUDVersion + ChatColor.YELLOW + "\nServer Version: " + ChatColor.WHITE + Bukkit.getServer().getVersion() + ChatColor.YELLOW + "\nServer vName: " + ChatColor.WHITE + MCVersion + ChatColor.YELLOW + "\nTime: " + ChatColor.WHITE + HUDDateFormat.format(HUDDate) + ChatColor.GOLD + "\n=============================================\n");
			// Order matters here. Folder and file exist before CheckFile and onload read player
			// data, and onload starts the per-player tasks. updateItemNames still sets clockItem
			// in time, because sync tasks cannot run until onEnable returns.
			FileManager.SetupFolder();
			FileManager.SetupFile();
			CheckFile();
			onload();
			updateItemNames();
			// Handlers are registered after onload has filled the maps of players already online,
			// so no event for them finds missing entries.
			getServer().getPluginManager().registerEvents(this, this);
			getCommand("clock").setExecutor(new ClockCommand());
			getCommand("compass").setExecutor(new CompassCommand());
			getCommand("debugping").setExecutor(new DebugPing());
		} else {
			getServer().getConsoleSender().sendMessage(ChatColor.GOLD + "\n\n============= " + ChatColor.WHITE + "TelroDor HUD" + ChatColor.GOLD + " =====================" + ChatColor.YELLOW + "\nHUD Support: " + ChatColor.RED + "false" + ChatColor.YELLOW + "\nHUD Version: " + ChatColor.RED + HUDVersion + ChatColor.YELLOW + "\nServer Version: " + ChatColor.WHITE + Bukkit.getServer().getVersion() + ChatColor.YELLOW + "\nServer vName: " + ChatColor.WHITE + MCVersion + ChatColor.YELLOW + "\nTime: " + ChatColor.WHITE + HUDDateFormat.format(HUDDate) + ChatColor.GOLD + "\n=============================================" + ChatColor.RED + "\n\nPlease Report This to  " + ChatColor.AQUA + "https://chat.example/hud-support" + ChatColor.RED + " Discord HelpDesk!!\n");
			// Unsupported version: the plugin disables itself, and no handler, task or command
			// executor is set up.
			getServer().getPluginManager().disablePlugin(this);
		}
	}

	private void HUDSetup() {
		HUDSPList.add("v1_11_R1");
		HUDSPList.add("v1_12_R1");
		HUDSPList.add("v1_13_R1");
		HUDSPList.add("v1_13_R2");
		HUDSPList.add("v1_14_R1");
		HUDSPList.add("v1_15_R1");
		HUDSPList.add("v1_16_R1");
		HUDSPList.add("v1_16_R2");
		
		HUDOLDList.add("v1_11_R1");
		HUDOLDList.add("v1_12_R1");
		
		// Must run before any randomColor call, since nextInt(0) on an empty pool throws.
		loadColor();
		
		// These three values come from the plugin's own description; HUDVersion is printed in both
		// startup banners.
		HUDName = this.getDescription().getName();
		HUDVersion = this.getDescription().getVersion();
		HUDAuthor = this.getDescription().getAuthors();
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The task reads cooltime unboxed on its first tick, so it is set before startLoop.
		// PlayerState.register receives the other shared maps before the task starts.
		cooltime.put(p.getUniqueId(), false);
		PlayerState.register(p, sneak, deaction, cooldown, slock, pid, mx, my, mz);
		startLoop(p);
		// Modes 5 and 6 need radarmode and color, which the task reads for those ids. Mode 6 also
		// reloads the target coordinates stored under the saved in-use radar name.
		if (pid.get(p.getUniqueId()).equals(5)) {
			radarmode.put(p.getUniqueId(), FileManager.getRadarMode(p));
			color.put(p.getUniqueId(), FileManager.getColor(p));
		}
		if (pid.get(p.getUniqueId()).equals(6)) {
			RadarData.set_Radar_name(p, FileManager.getUseRadar(p));
			RadarData.set_Radar_x(p, FileManager.getRadarX(p, FileManager.getUseRadar(p)));
			RadarData.set_Radar_y(p, FileManager.getRadarY(p, FileManager.getUseRadar(p)));
			RadarData.set_Radar_z(p, FileManager.getRadarZ(p, FileManager.getUseRadar(p)));
			radarmode.put(p.getUniqueId(), FileManager.getRadarMode(p));
			color.put(p.getUniqueId(), FileManager.getColor(p));
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// The task is stopped only when an id has been recorded for this UUID; the player's map
		// entries are left in place.
		TaskManager HUDmgTask = new TaskManager(p.getUniqueId());
		if (HUDmgTask.hasID()) HUDmgTask.stop();
	}

	// Per-player tick loop: handles sneak activation, auto-deactivation and the action bar display
	public void startLoop(Player p) {
		// Delay 0 and period 1 make the task run once per tick. CountS and SneakS are fields of
		// this Runnable, so each player's task keeps its own counters.
		LoopID = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			int CountS;
			int SneakS = 0;
			@SuppressWarnings("deprecation")
			public void run() {
				// Resetting at the start of the tick lets the tick where sneak reaches 10 draw the
				// last step and activate the mode once, before counting starts over.
				if (sneak.get(p.getUniqueId()) >= 10) {
					sneak.put(p.getUniqueId(), 0);
				}
				
				// 60 ticks of held sneak, three seconds at 20 ticks per second, toggles the view
				// between 1 and 2. Mode 5 has no cooltime test here because SneakS only grows
				// while cooltime is false.
				if (SneakS == 60) {
					if (pid.get(p.getUniqueId()).equals(5) || (pid.get(p.getUniqueId()).equals(6) && !cooltime.get(p.getUniqueId()))) {
						if (radarmode.get(p.getUniqueId()).equals(1)) {
							radarmode.put(p.getUniqueId(), 2);
							FileManager.setRMode(p, 2);
							// The note sound's enum name differs between server versions, and
							// valueOf throws on a name that does not exist, so the name is picked
							// by version.
							p.playSound(p.getLocation(), Sound.valueOf(HUDSystem.isOldVersion() ? "BLOCK_NOTE_BASS" : "BLOCK_NOTE_BLOCK_BASS"), 100, 0);
							p.sendMessage(ChatColor.GREEN + "Selected Mode Measure!!");
							cooltime.put(p.getUniqueId(), true);
							// SneakS is reset so that the next toggle needs another full 60 ticks,
							// and cooltime blocks counting for 45 ticks after that.
							scheduleCooltimeReset(p);
							SneakS = 0;
						} else if (radarmode.get(p.getUniqueId()).equals(2)) {
							radarmode.put(p.getUniqueId(), 1);
							FileManager.setRMode(p, 1);
							p.playSound(p.getLocation(), Sound.valueOf(HUDSystem.isOldVersion() ? "BLOCK_NOTE_BASS" : "BLOCK_NOTE_BLOCK_BASS"), 100, 0);
							p.sendMessage(ChatColor.GREEN + "Selected Mode Radar!!");
							cooltime.put(p.getUniqueId(), true);
							scheduleCooltimeReset(p);
							SneakS = 0;
						}
					}
				}

				// Runs once every 20 ticks, first on the 21st run, since CountS starts at 0. After
				// a press sets deaction to 4, passes take it to 3, 2 and 1, and the pass that
				// finds 1 clears sneak and stores 0, so four passes without a new press drop
				// progress.
				if (CountS == 20) {
					int Deaction = deaction.get(p.getUniqueId());
					if (Deaction == 1) {
						sneak.put(p.getUniqueId(), 0);
					}
					if (Deaction >= 1) {
						deaction.put(p.getUniqueId(), Deaction -1);
					}
					
					// The compass counts as owned if it is in the ender chest, in the inventory or
					// on the cursor. These ifs are not chained, but each one sets pid to 0, so the
					// ones after it see 0 and at most one fires.
					if (!p.getEnderChest().contains(Material.COMPASS) && !p.getInventory().contains(Material.COMPASS) && !p.getItemOnCursor().getType().equals(Material.COMPASS)) {
						if (comtrue(p)) {
							if (pid.get(p.getUniqueId()).equals(2)) {
								pid.put(p.getUniqueId(), 0);
								FileManager.saveID(p, 0);
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
								p.sendMessage(ChatColor.RED + "Coords has been deactivated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Coords!!");
							}
							if (pid.get(p.getUniqueId()).equals(3)) {
								pid.put(p.getUniqueId(), 0);
								FileManager.saveID(p, 0);
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
								p.sendMessage(ChatColor.RED + "Nether Calculator has been deactivated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Nether Calculator!!");
							}
							if (pid.get(p.getUniqueId()).equals(4)) {
								pid.put(p.getUniqueId(), 0);
								FileManager.saveID(p, 0);
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
								p.sendMessage(ChatColor.RED + "Measure Mode has been deactivated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Measure Mode!!");
							}
							// Modes 5 and 6 also store radarmode 0 in memory and in the file.
							if (pid.get(p.getUniqueId()).equals(5)) {
								pid.put(p.getUniqueId(), 0);
								FileManager.saveID(p, 0);
								sneak.put(p.getUniqueId(), 0);
								radarmode.put(p.getUniqueId(), 0);
								FileManager.setRMode(p, 0);
								p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
								p.sendMessage(ChatColor.RED + "Find SpawnPoint has been deactivated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Find SpawnPoint!!");
							}
							if (pid.get(p.getUniqueId()).equals(6)) {
								pid.put(p.getUniqueId(), 0);
								FileManager.setRMode(p, 0);
								FileManager.saveID(p, 0);
								sneak.put(p.getUniqueId(), 0);
								radarmode.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
								p.sendMessage(ChatColor.RED + "Radar Mode has been deactivated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Radar Mode!!");
							}
						}
					}
					
					// Same test for the clock item. clotrue holds for 0 and 1, and only 1 has
					// anything to switch off.
					if (!p.getEnderChest().contains(Material.matchMaterial(clockItem)) && !p.getInventory().contains(Material.matchMaterial(clockItem)) && !p.getItemOnCursor().getType().equals(Material.matchMaterial(clockItem))) {
						if (clotrue(p)) {
							if (pid.get(p.getUniqueId()).equals(1)) {
								pid.put(p.getUniqueId(), 0);
								FileManager.saveID(p, 0);
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
								p.sendMessage(ChatColor.RED + "Clock has been deactivate!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Clock!!");
							}
						}
					}
					CountS = 0;
				}

				// Changing the main hand to anything but a compass or clock drops sneak progress,
				// its timer and the press lock.
				if (sneak.get(p.getUniqueId()) >= 1) {
					if (!p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass"))) {
						if (!p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial(clockItem))) {
							sneak.put(p.getUniqueId(), 0);
							deaction.put(p.getUniqueId(), 0);
							slock.put(p.getUniqueId(), false);
						}
					}
				}

				// The bar is left undrawn only while a press is counted and deaction is -1;
				// otherwise every mode below gets its chance.
				if (sneak.get(p.getUniqueId()) >= 1 && deaction.get(p.getUniqueId()) == -1) {
				} else {
					if (pid.get(p.getUniqueId()).equals(140)) {
						// Ping is in milliseconds and is shown as seconds with three decimals.
						// millis is the millisecond part and seconds the whole seconds. For example
						// 45 gives "0.045" and 1234 gives "1.234".
						int millis = MinecraftAPI.getPing(p) % 1000;
						int seconds = MinecraftAPI.getPing(p) / 1000;
						String zeros = "";
						if (millis > 99) {
							zeros = "";
						} else {
							if (millis > 9) {
								zeros = "0";
							} else {
								zeros = "00";
							}
						}
						String ping = String.valueOf(MinecraftAPI.getPing(p));
						String delay = seconds + "." + zeros + millis;
						String bars = "";
						
						// Tiers: above 324 shows red with one lit bar, 161 to 324 gold with two,
						// and 160 or less green with three. For example, 200 gives a gold "0.200"
						// with two bars.
						if (MinecraftAPI.getPing(p) > 324) {
							ping = ChatColor.RED + ping;
							delay = ChatColor.RED + delay;
							bars = ChatColor.RED + "" + ChatColor.BOLD + "|" + ChatColor.GRAY + "" + ChatColor.BOLD + "||";
						} else if (MinecraftAPI.getPing(p) > 160) {
							ping = ChatColor.GOLD + ping;
							delay = ChatColor.GOLD + delay;
							bars = ChatColor.GOLD + "" + ChatColor.BOLD + "||" + ChatColor.GRAY + "" + ChatColor.BOLD + "|";
						} else {
							ping = ChatColor.GREEN + ping;
							delay = ChatColor.GREEN + delay;
							bars = ChatColor.GREEN + "" + ChatColor.BOLD + "" + ChatColor.BOLD + "|||";
						}
						// A ping of 0 shows the delay as "no" but keeps the green ping and three
						// bars from the branch above.
						if (MinecraftAPI.getPing(p) == 0) {
							delay = ChatColor.GREEN + "no";
						}
						TitleAPI.sendActionBar(p, ChatColor.GRAY + "Ping: " + ping + ChatColor.GRAY + " Delay: " + delay + " " + bars);
					}
					
					// Only the main inventory is searched here, so a clock held only in the ender
					// chest keeps mode 1 on without drawing its bar.
					if (p.getInventory().contains(Material.matchMaterial(clockItem))) {
						if (pid.get(p.getUniqueId()).equals(1)) {
							// The clock view is drawn in the overworld; every other environment
							// gets loadNoClock.
							if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
								TitleAPI.sendActionBar(p, loadTitle.loadClock(p));
							} else {
								TitleAPI.sendActionBar(p, loadTitle.loadNoClock());
							}
						}
					}

					// Compass modes are drawn only while a compass is in the main inventory.
					if (p.getInventory().contains(Material.matchMaterial("compass"))) {
						if (pid.get(p.getUniqueId()).equals(2)) {
							TitleAPI.sendActionBar(p, loadTitle.loadCompass(p));
						}
						if (pid.get(p.getUniqueId()).equals(3)) {
							// Shows loadNether in the overworld and loadOverworld in the Nether;
							// any other environment gets an error line.
							if (p.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {
								TitleAPI.sendActionBar(p, loadTitle.loadNether(p));
							} else if (p.getWorld().getEnvironment().equals(World.Environment.NETHER)) {
								TitleAPI.sendActionBar(p, loadTitle.loadOverworld(p));
							} else {
								TitleAPI.sendActionBar(p, ChatColor.RED + "Can not use in The End World!!");
							}
						}
						if (pid.get(p.getUniqueId()).equals(4)) {
							// Measure view gets the origin stored when mode 4 was entered.
							TitleAPI.sendActionBar(p, loadTitle.loadMeasure(p, mx.get(p.getUniqueId()), my.get(p.getUniqueId()), mz.get(p.getUniqueId())));
						}
						// SneakS == 0 keeps the normal view; while sneak is held, the countdown
						// below replaces it. The compass target is reset every tick to the spawn
						// point in the player's current world.
						if (pid.get(p.getUniqueId()).equals(5) && SneakS == 0) {
							Location loc = new Location(p.getWorld(), SpawnPoint.X(p), SpawnPoint.Y(p), SpawnPoint.Z(p));
							p.setCompassTarget(loc);
							if (radarmode.get(p.getUniqueId()).equals(1)) {
								TitleAPI.sendActionBar(p, Radar.show(p, SpawnPoint.X(p), SpawnPoint.Z(p), "Spawn", color.get(p.getUniqueId())));
							} else if (radarmode.get(p.getUniqueId()).equals(2)) {
								TitleAPI.sendActionBar(p, loadTitle.loadSpawnMeasure(p, SpawnPoint.X(p), SpawnPoint.Z(p)));
							}
						}
						
						// Same as mode 5, but the target and label come from RadarData, which
						// RadarSetup, onJoin or onload filled.
						if (pid.get(p.getUniqueId()).equals(6) && SneakS == 0) {
							Location loc = new Location(p.getWorld(), RadarData.get_radar_x(p), RadarData.get_radar_y(p), RadarData.get_radar_z(p));
							p.setCompassTarget(loc);
							if (radarmode.get(p.getUniqueId()).equals(1)) {
								TitleAPI.sendActionBar(p, Radar.show(p, RadarData.get_radar_x(p), RadarData.get_radar_z(p), RadarData.get_radar_name(p), color.get(p.getUniqueId())));
							} else if (radarmode.get(p.getUniqueId()).equals(2)) {
								TitleAPI.sendActionBar(p, loadTitle.loadRadarMeasure(p, RadarData.get_radar_x(p), RadarData.get_radar_z(p), RadarData.get_radar_name(p), color.get(p.getUniqueId())));
							}
						}
						
						// Integer division gives the seconds shown: SneakS 1 to 19 shows 3s, 20 to
						// 39 shows 2s, 40 to 59 shows 1s. Once it reaches 60, the next run toggles
						// the view.
						if (pid.get(p.getUniqueId()).equals(6) && SneakS != 0) {
							if (radarmode.get(p.getUniqueId()).equals(1)) {
								TitleAPI.sendActionBar(p, ChatColor.GREEN + "Switch to Measure Mode in " + ChatColor.GOLD + (3 - SneakS / 20) + "s");
							} else {
								TitleAPI.sendActionBar(p, ChatColor.GREEN + "Switch to Radar Mode in " + ChatColor.GOLD + (3 - SneakS / 20) + "s");
							}
						} else if (pid.get(p.getUniqueId()).equals(5) && SneakS != 0) {
							if (radarmode.get(p.getUniqueId()).equals(1)) {
								TitleAPI.sendActionBar(p, ChatColor.GREEN + "Switch to Measure Mode in " + ChatColor.GOLD + (3 - SneakS / 20) + "s");
							} else {
								TitleAPI.sendActionBar(p, ChatColor.GREEN + "Switch to Radar Mode in " + ChatColor.GOLD + (3 - SneakS / 20) + "s");
							}
						}

						
					}
				}

				// A press is counted only when slock is false, so holding sneak adds one. Each
				// counted press restarts the four-pass timer by setting deaction to 4.
				if (p.isSneaking() && !p.isFlying()) {
					if (!slock.get(p.getUniqueId())) {
						if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass")) || p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial(clockItem))) {
							int Sneak = sneak.get(p.getUniqueId());
							sneak.put(p.getUniqueId(), Sneak + 1);
							deaction.put(p.getUniqueId(), 4);
							slock.put(p.getUniqueId(), true);
						}
					}
					
					// Counts held-sneak ticks only with a compass in hand, in mode 5 or 6, and
					// outside cooltime.
					if(!cooltime.get(p.getUniqueId())) {
						if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass"))) {
							if (pid.get(p.getUniqueId()).equals(5) || pid.get(p.getUniqueId()).equals(6)) {
								SneakS++;
							}
						}
					}
				}

				// Releasing sneak unlocks the next press and throws away any toggle countdown.
				if (!p.isSneaking()) {
					slock.put(p.getUniqueId(), false);
					SneakS = 0;
				}

				// Sneak activation and its progress messages run only when the defaultBar setting
				// (FileManager.getDefaultBar()) is true.
				if (FileManager.getDefaultBar()) {
					// Ids at most 2 other than 2 reach this, so sneaking with a compass activates
					// coords from no mode or from clock mode.
					if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass"))) {
						if (pid.get(p.getUniqueId()) <= 2) {
							if (!pid.get(p.getUniqueId()).equals(2)) {
								// deaction 1 is tested first, so in the last pass before progress
								// is dropped the reset warning replaces the step line.
								if (deaction.get(p.getUniqueId()) == 1) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsReset());
								} else if (sneak.get(p.getUniqueId()) == 1) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsOne());
								} else if (sneak.get(p.getUniqueId()) == 2) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsTwo());
								} else if (sneak.get(p.getUniqueId()) == 3) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsThree());
								} else if (sneak.get(p.getUniqueId()) == 4) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsFour());
								} else if (sneak.get(p.getUniqueId()) == 5) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsFive());
								} else if (sneak.get(p.getUniqueId()) == 6) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsSix());
								} else if (sneak.get(p.getUniqueId()) == 7) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsSeven());
								} else if (sneak.get(p.getUniqueId()) == 8) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsEight());
								} else if (sneak.get(p.getUniqueId()) == 9) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsNine());
								} else if (sneak.get(p.getUniqueId()) == 10) {
									TitleAPI.sendActionBar(p, loadTitle.SneakCoordsTen());
									deaction.put(p.getUniqueId(), 0);
									FileManager.saveID(p, 2);
									pid.put(p.getUniqueId(), 2);
									p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
									p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
									if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
									TitleAPI.sendActionBar(p, " ");
								}
							}
						}
					}
					
					// Clock activation works from any id other than 1, compass modes included.
					// Presses made while holding either item add to the same sneak counter, since
					// progress is reset only when neither is held.
					if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial(clockItem))) {
						if (!pid.get(p.getUniqueId()).equals(1)) {
							if (!pid.get(p.getUniqueId()).equals(1)) {
								if (deaction.get(p.getUniqueId()) == 1) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockReset());
								} else if (sneak.get(p.getUniqueId()) == 1) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockOne());
								} else if (sneak.get(p.getUniqueId()) == 2) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockTwo());
								} else if (sneak.get(p.getUniqueId()) == 3) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockThree());
								} else if (sneak.get(p.getUniqueId()) == 4) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockFour());
								} else if (sneak.get(p.getUniqueId()) == 5) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockFive());
								} else if (sneak.get(p.getUniqueId()) == 6) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockSix());
								} else if (sneak.get(p.getUniqueId()) == 7) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockSeven());
								} else if (sneak.get(p.getUniqueId()) == 8) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockEight());
								} else if (sneak.get(p.getUniqueId()) == 9) {
									TitleAPI.sendActionBar(p, loadTitle.SneakClockNine());
								} else if (sneak.get(p.getUniqueId()) == 10) {
									// Tenth press with the clock: id 1 is saved and set, and the
									// bar is blanked.
									TitleAPI.sendActionBar(p, loadTitle.SneakClockTen());
									deaction.put(p.getUniqueId(), 0);
									FileManager.saveID(p, 1);
									pid.put(p.getUniqueId(), 1);
									p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
									p.sendMessage(ChatColor.GREEN + "Clock has been activated!!");
									if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Clock!!");
									TitleAPI.sendActionBar(p, " ");
								}
							}
						}
					}
				}
				
				CountS++;
			}
		}, 0L, 1L);
		new TaskManager(p.getUniqueId()).setID(LoopID);
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDropItem(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		Item drop = e.getItemDrop();
		// The mode is switched off only when no item of that type remains in the main inventory.
		// Unlike the task, this handler does not look at the ender chest or cursor.
		if (drop.getItemStack().getType().equals(Material.matchMaterial(clockItem)) && !p.getInventory().contains(Material.matchMaterial(clockItem))) {
			if (pid.get(p.getUniqueId()).equals(1)) {
				pid.put(p.getUniqueId(), 0);
				FileManager.saveID(p, 0);
				sneak.put(p.getUniqueId(), 0);
				p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
				p.sendMessage(ChatColor.RED + "Clock has been deactivate!!");
				if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Clock!!");
			}
		}
		
		// Each if sets pid to 0, so at most one of the compass modes below switches off for one
		// drop.
		if (drop.getItemStack().getType().equals(Material.matchMaterial("compass")) && (!p.getInventory().contains(Material.matchMaterial("compass")))) {
			if (pid.get(p.getUniqueId()).equals(2)) {
				pid.put(p.getUniqueId(), 0);
				FileManager.saveID(p, 0);
				sneak.put(p.getUniqueId(), 0);
				p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
				p.sendMessage(ChatColor.RED + "Coords has been deactivated!!");
				if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Coords!!");
			}
			if (pid.get(p.getUniqueId()).equals(3)) {
				pid.put(p.getUniqueId(), 0);
				FileManager.saveID(p, 0);
				sneak.put(p.getUniqueId(), 0);
				p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
				p.sendMessage(ChatColor.RED + "Nether Calculator has been deactivated!!");
				if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Nether Calculator!!");
			}
			if (pid.get(p.getUniqueId()).equals(4)) {
				pid.put(p.getUniqueId(), 0);
				FileManager.saveID(p, 0);
				sneak.put(p.getUniqueId(), 0);
				p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
				p.sendMessage(ChatColor.RED + "Measure Mode has been deactivated!!");
				if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Measure Mode!!");
			}
			if (pid.get(p.getUniqueId()).equals(5)) {
				pid.put(p.getUniqueId(), 0);
				FileManager.saveID(p, 0);
				sneak.put(p.getUniqueId(), 0);
				// Modes 5 and 6 also store radarmode 0 in memory and in the file.
				radarmode.put(p.getUniqueId(), 0);
				FileManager.setRMode(p, 0);
				p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
				p.sendMessage(ChatColor.RED + "Find SpawnPoint has been deactivated!!");
				if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Find SpawnPoint!!");
			}
			if (pid.get(p.getUniqueId()).equals(6)) {
				pid.put(p.getUniqueId(), 0);
				FileManager.setRMode(p, 0);
				FileManager.saveID(p, 0);
				sneak.put(p.getUniqueId(), 0);
				radarmode.put(p.getUniqueId(), 0);
				p.playSound(p.getLocation(), Sound.valueOf(deactivateSound), 100, 0);
				p.sendMessage(ChatColor.RED + "Radar Mode has been deactivated!!");
				if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.RED + " is Deactivated Radar Mode!!");
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJump(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Any rise in Y while not flying passes, not only a jump. One rise produces several move
		// events, and the cooldown below lets only the first one act.
		if (e.getTo().getY() > e.getFrom().getY() && !p.isFlying()) {
			// Both settings must allow it: jump switching enabled, and HUDSystem reporting a
			// switch method on.
			if (FileManager.SwitchWithJump()) {
				if (HUDSystem.isOneSwitchOn()) {
					if (cooldown.get(p.getUniqueId()).equals(true)) {
					} else {
						// With a compass in hand the cycle is 2, 3, 4, 5, then 6 if the compass is
						// renamed and back to 2 if not, and 6 goes to 2. Ids 0 and 1 are not in
						// the cycle, so a compass mode is entered first by sneaking.
						if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass"))) {
							if (pid.get(p.getUniqueId()).equals(2)) {
								PlayerState.setid(p, pid, 3);
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
								p.sendMessage(ChatColor.GREEN + "Nether Calculator has been activated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Nether Calculator!!");
								cooldown.put(p.getUniqueId(), true);
								scheduleCooldownReset(p);
							} else if (pid.get(p.getUniqueId()).equals(3)) {
								PlayerState.setid(p, pid, 4);
								// The origin is taken at the moment of switching and also saved,
								// so onload can restore it for mode 4.
								mx.put(p.getUniqueId(), Coords.X(p));
								my.put(p.getUniqueId(), Coords.Y(p));
								mz.put(p.getUniqueId(), Coords.Z(p));
								FileManager.saveMX(p, Coords.X(p));
								FileManager.saveMY(p, Coords.Y(p));
								FileManager.saveMZ(p, Coords.Z(p));
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
								p.sendMessage(ChatColor.GREEN + "Measure Mode has been activated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Measure Mode!!");
								cooldown.put(p.getUniqueId(), true);
								scheduleCooldownReset(p);
							} else if (pid.get(p.getUniqueId()).equals(4)) {
								// Entering mode 5 picks a new random color and starts in radar
								// view, radarmode 1, both saved to file.
								PlayerState.setid(p, pid, 5);
								FileManager.saveID(p, 5);
								sneak.put(p.getUniqueId(), 0);
								color.put(p.getUniqueId(), randomColor());
								FileManager.setColor(p, color.get(p.getUniqueId()));
								radarmode.put(p.getUniqueId(), 1);
								FileManager.setRMode(p, 1);
								p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
								p.sendMessage(ChatColor.GREEN + "Find SpawnPoint has been activated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Find SpawnPoint!!");
								cooldown.put(p.getUniqueId(), true);
								scheduleCooldownReset(p);
							} else if (pid.get(p.getUniqueId()).equals(5)) {
								// Mode 6 needs a renamed compass, because its display name selects
								// the radar target. Null and empty names both send the player back
								// to mode 2 with a hint.
								if (p.getItemInHand().getItemMeta().getDisplayName() != null) {
									if (!p.getItemInHand().getItemMeta().getDisplayName().isEmpty()) {
										PlayerState.setid(p, pid, 6);
										sneak.put(p.getUniqueId(), 0);
										color.put(p.getUniqueId(), randomColor());
										FileManager.setColor(p,color.get(p.getUniqueId()));
										p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
										RadarSetup(p);
										p.sendMessage(ChatColor.GREEN + "Radar Mode has been activated!!");
										if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Radar Mode!!");
										cooldown.put(p.getUniqueId(), true);
										scheduleCooldownReset(p);
									} else {
										PlayerState.setid(p, pid, 2);
										sneak.put(p.getUniqueId(), 0);
										p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
										p.sendMessage(ChatColor.RED + "Please Setup Compass in Anvil (Rename)!!");
										p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
										if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
										cooldown.put(p.getUniqueId(), true);
										scheduleCooldownReset(p);
									}
								} else {
									PlayerState.setid(p, pid, 2);
									sneak.put(p.getUniqueId(), 0);
									p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
									p.sendMessage(ChatColor.RED + "Please Setup Compass in Anvil (Rename)!!");
									p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
									if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
									cooldown.put(p.getUniqueId(), true);
									scheduleCooldownReset(p);
								}
							} else if (pid.get(p.getUniqueId()).equals(6)) {
								PlayerState.setid(p, pid, 2);
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
								p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
								cooldown.put(p.getUniqueId(), true);
								scheduleCooldownReset(p);
							}
						}
					}
				}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action a = e.getAction();
		// Same cycle, cooldown and checks as onJump, started by a right-click in air or on a block
		// and gated by the click setting.
		if (a.equals(Action.RIGHT_CLICK_AIR) || a.equals(Action.RIGHT_CLICK_BLOCK)) {
			if (FileManager.SwitchWithClick()) {
				if (HUDSystem.isOneSwitchOn()) {
					if (cooldown.get(p.getUniqueId()).equals(true)) {
					} else {
						if (p.getInventory().getItemInMainHand().getType().equals(Material.matchMaterial("compass"))) {
							if (pid.get(p.getUniqueId()).equals(2)) {
								PlayerState.setid(p, pid, 3);
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
								p.sendMessage(ChatColor.GREEN + "Nether Calculator has been activated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Nether Calculator!!");
								cooldown.put(p.getUniqueId(), true);
								scheduleCooldownReset(p);
							} else if (pid.get(p.getUniqueId()).equals(3)) {
								PlayerState.setid(p, pid, 4);
								mx.put(p.getUniqueId(), Coords.X(p));
								my.put(p.getUniqueId(), Coords.Y(p));
								mz.put(p.getUniqueId(), Coords.Z(p));
								FileManager.saveMX(p, Coords.X(p));
								FileManager.saveMY(p, Coords.Y(p));
								FileManager.saveMZ(p, Coords.Z(p));
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
								p.sendMessage(ChatColor.GREEN + "Measure Mode has been activated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Measure Mode!!");
								cooldown.put(p.getUniqueId(), true);
								scheduleCooldownReset(p);
							} else if (pid.get(p.getUniqueId()).equals(4)) {
								// Entering mode 5 picks a new random color and starts in radar
								// view, both saved to file.
								PlayerState.setid(p, pid, 5);
								FileManager.saveID(p, 5);
								sneak.put(p.getUniqueId(), 0);
								color.put(p.getUniqueId(), randomColor());
								radarmode.put(p.getUniqueId(), 1);
								FileManager.setColor(p, color.get(p.getUniqueId()));
								FileManager.setRMode(p, 1);
								p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
								p.sendMessage(ChatColor.GREEN + "Find SpawnPoint has been activated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Find SpawnPoint!!");
								cooldown.put(p.getUniqueId(), true);
								scheduleCooldownReset(p);
							} else if (pid.get(p.getUniqueId()).equals(5)) {
								// A missing or empty compass name falls back to mode 2, because
								// mode 6 looks up its target by that name.
								if (p.getItemInHand().getItemMeta().getDisplayName() != null) {
									if (!p.getItemInHand().getItemMeta().getDisplayName().isEmpty()) {
										PlayerState.setid(p, pid, 6);
										sneak.put(p.getUniqueId(), 0);
										color.put(p.getUniqueId(), randomColor());
										FileManager.setColor(p, color.get(p.getUniqueId()));
										p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
										RadarSetup(p);
										p.sendMessage(ChatColor.GREEN + "Radar Mode has been activated!!");
										if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Radar Mode!!");
										cooldown.put(p.getUniqueId(), true);
										scheduleCooldownReset(p);
									} else {
										PlayerState.setid(p, pid, 2);
										sneak.put(p.getUniqueId(), 0);
										p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
										p.sendMessage(ChatColor.RED + "Please Setup Compass in Anvil (Rename)!!");
										p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
										if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
										cooldown.put(p.getUniqueId(), true);
										scheduleCooldownReset(p);
									}
								} else {
									PlayerState.setid(p, pid, 2);
									sneak.put(p.getUniqueId(), 0);
									p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
									p.sendMessage(ChatColor.RED + "Please Setup Compass in Anvil (Rename)!!");
									p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
									if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
									cooldown.put(p.getUniqueId(), true);
									scheduleCooldownReset(p);
								}
							} else if (pid.get(p.getUniqueId()).equals(6)) {
								PlayerState.setid(p, pid, 2);
								sneak.put(p.getUniqueId(), 0);
								p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 100, 2);
								p.sendMessage(ChatColor.GREEN + "Coords has been activated!!");
								if (FileManager.getShowONOFF(p)) getServer().getConsoleSender().sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + " is Activated Coords!!");
								cooldown.put(p.getUniqueId(), true);
								scheduleCooldownReset(p);
							}
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onAnvil(PlayerInteractEvent e) {
		Action a = e.getAction();
		if (a.equals(Action.RIGHT_CLICK_BLOCK)) {
			// Chipped and damaged anvils are materials of their own from 1.13 on.
			if (!e.getClickedBlock().getType().name().endsWith("ANVIL")) {
			} else {
				// Stores the clicked anvil's block coordinates and world name for this player. The
				// inventory handler writes these into the renamed compass's lore.
				RadarData.set_Radar_savex(e.getPlayer(), e.getClickedBlock().getX());
				RadarData.set_Radar_savey(e.getPlayer(), e.getClickedBlock().getY());
				RadarData.set_Radar_savez(e.getPlayer(), e.getClickedBlock().getZ());
				RadarData.setRadar_savew(e.getPlayer(), e.getClickedBlock().getWorld().getName());
			}
		}
	}
	
	@EventHandler
	public void onAnvil(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		// Clicks on an empty slot or air end here, before any item meta is read.
		if (e.getCurrentItem() == null) return;
		if (e.getCurrentItem().getType() == Material.AIR) return;
		if (e.getInventory().getType() == InventoryType.ANVIL) {
			// Only a click on the anvil's result slot is handled.
			if (e.getSlotType() == InventoryType.SlotType.RESULT) {
				// The world stored by the interact handler must match the player's current world.
				// If it does not, any result click in an anvil sends Unknown World.
				if (RadarData.get_radar_savew(p).equals(p.getWorld().getName())) {
					if (e.getCurrentItem().getType().equals(Material.COMPASS)) {
						if (e.getCurrentItem().getItemMeta().getDisplayName() != null) {
							if (!e.getCurrentItem().getItemMeta().getDisplayName().isEmpty()) {
								// RadarData.setup receives the new name before the result item is
								// rebuilt.
								RadarData.setup(p, e.getCurrentItem().getItemMeta().getDisplayName());
								// A fresh compass keeps only the result's amount and display name,
								// then gets lore built from the stored coordinates; other meta of
								// the result is not carried over.
								ItemStack item = new ItemStack(Material.COMPASS, e.getCurrentItem().getAmount());
								ItemMeta meta = item.getItemMeta();
								meta.setDisplayName(e.getCurrentItem().getItemMeta().getDisplayName());
								ArrayList<String> lore = new ArrayList<>();
								lore.add(ChatColor.GOLD + "X: " + ChatColor.GREEN + RadarData.get_Radar_savex(p));
								lore.add(ChatColor.GOLD + "Y: " + ChatColor.GREEN + RadarData.get_Radar_savey(p));
								lore.add(ChatColor.GOLD + "Z: " + ChatColor.GREEN + RadarData.get_Radar_savez(p));
								// These three names are the platform's default world names, and
								// each is shown as Default World instead of its own name.
								if (RadarData.get_radar_savew(p).equals("world") || RadarData.get_radar_savew(p).equals("world_nether") || RadarData.get_radar_savew(p).equals("world_the_end")) {
									lore.add(ChatColor.GOLD + "World: " + ChatColor.GREEN + "Default World");
								} else {
									lore.add(ChatColor.GOLD + "World: " + ChatColor.GREEN + RadarData.get_radar_savew(p));
								}
								meta.setLore(lore);
								item.setItemMeta(meta);
								// Replaces the result item, so the player takes the compass with
								// the new lore.
								e.setCurrentItem(item);
							}
						}
					}
				} else {
					p.sendMessage(ChatColor.RED + "Unknown World!!");
				}
			}
		}
	}
	
	private void CheckFile() {
		// Runs at once, then every 200 ticks (ten seconds at 20 ticks per second). Each run
		// recreates the folder and file if needed, warns when no switch method is on, and
		// refreshes clockItem and deactivateSound.
		new BukkitRunnable() {
			public void run() {
				FileManager.SetupFolder();
				FileManager.SetupFile();
				if (!HUDSystem.isOneSwitchOn()) {
					Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "Warn!!" +  ChatColor.DARK_GRAY + " | " + ChatColor.RED + "Switch Function Service is stop!!");
					Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Please choose one jump or click to switch function!!");
				}
				updateItemNames();
			}
		}.runTaskTimer(this, 0, 200);
	}
	
	@SuppressWarnings("deprecation")
	private void onload() {
		// Handles players already online when the plugin is enabled, who get no join event here.
		// Each map is filled directly, and the id is loaded from file.
		for (Player all : Bukkit.getOnlinePlayers()) {
			FileManager.SetupData(all);
			sneak.put(all.getUniqueId(), 0);
			cooltime.put(all.getUniqueId(), false);
			cooldown.put(all.getUniqueId(), false);
			deaction.put(all.getUniqueId(), 0);
			slock.put(all.getUniqueId(), false);
			pid.put(all.getUniqueId(), FileManager.getID(all));
			// Mode 4 needs its saved measure origin, because the task passes mx, my and mz to
			// loadMeasure.
			if (pid.get(all.getUniqueId()).equals(4)) {
				mx.put(all.getUniqueId(), FileManager.getMX(all));
				my.put(all.getUniqueId(), FileManager.getMY(all));
				mz.put(all.getUniqueId(), FileManager.getMZ(all));
			}
			if (pid.get(all.getUniqueId()).equals(5)) {
				color.put(all.getUniqueId(), FileManager.getColor(all));
				radarmode.put(all.getUniqueId(), FileManager.getRadarMode(all));
			} else {
				radarmode.put(all.getUniqueId(), 0);
			}
			if (pid.get(all.getUniqueId()).equals(6)) {
				color.put(all.getUniqueId(), FileManager.getColor(all));
				RadarData.set_Radar_name(all, FileManager.getUseRadar(all));
				RadarData.set_Radar_x(all, FileManager.getRadarX(all, RadarData.get_radar_name(all)));
				RadarData.set_Radar_y(all, FileManager.getRadarY(all, RadarData.get_radar_name(all)));
				RadarData.set_Radar_z(all, FileManager.getRadarZ(all, RadarData.get_radar_name(all)));
				radarmode.put(all.getUniqueId(), FileManager.getRadarMode(all));
			}
			// The task starts last, once every map the task reads holds this player's entry.
			startLoop(all);
		}
	}
	
	private void scheduleCooldownReset(final Player p) {
        // 15 ticks, three quarters of a second at 20 ticks per second, before jump or click
        // switching works again.
        new BukkitRunnable() {
            public void run() {
                cooldown.put(p.getUniqueId(), false);
            }
        }.runTaskLater(this, 15);
    }
	
	private void updateItemNames() {
        // Reads the version flag once and uses it for both keys, so the item and the sound always
        // match the same version.
        boolean oldVersion = HUDSystem.isOldVersion();
        
        clockItem = HUDSystem.getClockKey(oldVersion);
        deactivateSound = HUDSystem.getTeleportSoundKey(oldVersion);
	}
	
	private String randomColor() {
		// Uses a new Random on each call and picks evenly among the eight codes from loadColor.
		return colorCodes.get(new Random().nextInt(colorCodes.size()));
	}
	
	private void loadColor() {
		// Codes are stored as "&" text, and this class passes them on to Radar.show and
		// FileManager without translating them.
		colorCodes.add("&6");
		colorCodes.add("&e");
		colorCodes.add("&2");
		colorCodes.add("&a");
		colorCodes.add("&b");
		colorCodes.add("&3");
		colorCodes.add("&9");
		colorCodes.add("&d");
	}
	
	private void RadarSetup(Player p) {
		// Callers have already checked that the held item has a non-empty display name. That name
		// is the key for the coordinate lookups and is saved as the in-use radar for later joins
		// and reloads. Entering radar view (1) is saved as well.
		RadarData.set_Radar_name(p, p.getItemInHand().getItemMeta().getDisplayName());
		FileManager.setUseRadar(p, p.getItemInHand().getItemMeta().getDisplayName());
		RadarData.set_Radar_x(p, FileManager.getRadarX(p, RadarData.get_radar_name(p)));
		RadarData.set_Radar_y(p, FileManager.getRadarY(p, RadarData.get_radar_name(p)));
		RadarData.set_Radar_z(p, FileManager.getRadarZ(p, RadarData.get_radar_name(p)));
		radarmode.put(p.getUniqueId(), 1);
		FileManager.setRMode(p, 1);
	}
	
	private void scheduleCooltimeReset(final Player p) {
        // 45 ticks, 2.25 seconds at 20 ticks per second, before another held-sneak toggle can
        // start counting.
        new BukkitRunnable() {
            public void run() {
                cooltime.put(p.getUniqueId(), false);
            }
        }.runTaskLater(this, 45);
    }
	
	private boolean comtrue(Player p) {
		// True for ids 2 through 6. For example, 140 gives false, so the ping display is not
		// switched off when no compass is owned.
		int id = pid.get(p.getUniqueId());
		return id > 1 && id < 7;
	}
	
	private boolean clotrue(Player p) {
		// True for ids below 2, that is 0 and 1 and any negative id; the caller acts only on 1.
		return pid.get(p.getUniqueId()) < 2;
	}
}
